/*
 * Scrolls the list so its last model sits at offset 0; the index is the adapter's model count
 * minus one, so 12 models give index 11.
 */
package app.letter.detail.observer;

import androidx.recyclerview.widget.RecyclerView;

import app.core.CommonUtilsKt;

public final  class ScrollToLastRunnable implements Runnable {


    public final RecyclerView recyclerView;


    @Override
    public final void run() {
        RecyclerView it = this.recyclerView;
        CommonUtilsKt.scrollToPositionWithOffset(it, CommonUtilsKt.getBindingAdapter( this.recyclerView).getModelCount() - 1, 0);
    }

    public ScrollToLastRunnable(RecyclerView recyclerView) {
        super();
        this.recyclerView = recyclerView;
    }
}
