/*
 * Looks up the /login/provider service through ARouter once, on first use and under a lock, and
 * exposes it as loginProvider.
 */
@file:JvmName("LoginProviderKt")

package love.freebook.common.router.provider

import com.alibaba.android.arouter.launcher.ARouter

val userLazy = lazy<LoginProvider>(LazyThreadSafetyMode.SYNCHRONIZED) {
    ARouter.getInstance().build("/login/provider").navigation() as LoginProvider
}

val loginProvider: LoginProvider
    get() = userLazy.value
