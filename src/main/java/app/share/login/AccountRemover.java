/*
 * Clears a platform's stored authorization when run, and only if it is still valid; ShareLogin
 * runs it on a new thread after each successful login.
 */
package app.share.login;

import cn.sharesdk.framework.Platform;

import kotlin.jvm.internal.Intrinsics;

public final class AccountRemover implements Runnable {
    public final Platform platform;

    public AccountRemover(Platform platform) {
        this.platform = platform;
    }

    @Override
    public final void run() {
        Platform platform = this.platform;
        Intrinsics.checkNotNullParameter(platform, "$platform");
        if (platform.isAuthValid()) {
            platform.removeAccount(true);
        }
    }
}
