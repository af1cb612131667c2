/*
 * Runnable that clears Glide's disk cache for the given context. Glide requires clearDiskCache to
 * run off the main thread.
 */
package app.image2;

import android.content.Context;

public final class ClearGlideCacheTask
        implements Runnable {
    public final Context context;

    public ClearGlideCacheTask( Context context ) {
        this.context = context;
    }

    @Override
    public final void run() {
        com.bumptech.glide.Glide.get( this.context ).clearDiskCache();
    }
}
