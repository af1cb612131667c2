/*
 * Implements the LoginProvider routing service on top of UserRepository and LiveEventBus. The
 * state queries isLoggedIn, value and getUserLiveData read the repository's current user, while
 * logout clears that user and then broadcasts EventLogout. requireLogin and observeUser both go
 * through checkLogin, which either hands back the current user at once or opens the login route
 * and waits for an EventLogin. The companion field loginObserver is shared by all pending
 * checkLogin calls, so only the newest waiting observer can deliver a login result.
 */
package love.freebook.login.provider

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.core.observeOnce
import app.user.UserEntryObserver
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import love.freebook.common.bus.event.EventLogin
import love.freebook.common.bus.event.EventLogout
import love.freebook.common.room.entry.UserEntry
import love.freebook.common.router.provider.LoginProvider
import love.freebook.core.user.UserRepository
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@Route(path = "/login/provider", name = "登录服务")
class LoginProviderIml : LoginProvider {
    override fun init(context: Context?) {}

    override suspend fun saveUser(user: UserEntry) {
        UserRepository.save(user)
    }

    override fun logout() {
        // Runs in GlobalScope, so the logout is not tied to any caller's lifecycle; the event is
        // posted only after UserRepository.logout returns, so subscribers see the logged-out
        // state.
        GlobalScope.launch {
        UserRepository.logout()
        LiveEventBus.get(EventLogout::class.java.name, EventLogout::class.java)
                .post(EventLogout())
        }
    }

    override fun setup() {
        // observeForever binds UserEntryObserver.INSTANCE to no lifecycle, so it receives every
        // later change of the user LiveData.
        UserRepository.userLazy.value.observeForever(UserEntryObserver.INSTANCE)
    }

    override fun getUserLiveData(): LiveData<UserEntry?> = UserRepository.userLazy.value

    fun checkLogin(owner: LifecycleOwner?,
                   bundle: Bundle?,
                   onComplete: ((user:UserEntry)->Unit)?) {
        if (UserRepository.getCurrentUser() == null) {
            ARouter.getInstance().build("/login/activity").with(null).navigation()
            onComplete?.apply {
                LiveEventBus
                    .get(EventLogin::class.java.name, EventLogin::class.java)
                    .observeOnce(owner, object : Observer<EventLogin> {
                        init {
                            loginObserver = this
                        }

                        override fun onChanged(t: EventLogin) {
                            // An observer made by an earlier checkLogin call fails this test once
                            // a newer one has replaced loginObserver, so that earlier onComplete
                            // is never invoked.
                            if (loginObserver == this) {
                                onComplete?.invoke(t.userEntry)
                            }
                        }
                    })
            }
        } else {
            onComplete?.invoke(UserRepository.getCurrentUser()!!)
        }
    }

    override fun observeUser(owner: LifecycleOwner?) {
        // Passing a null callback means a logged-out user is only sent to the login route, and no
        // EventLogin observer is registered.
        checkLogin(owner,null,null)
    }

    override fun requireLogin(owner: LifecycleOwner?, onComplete: ((user:UserEntry)->Unit)?) {
        checkLogin(owner,null,onComplete)
    }

    override fun isLoggedIn(): Boolean {
        return UserRepository.getCurrentUser() != null
    }

    override fun value(): UserEntry? {
        return UserRepository.getCurrentUser()
    }

    companion object {
        // Only the most recently registered login observer delivers the result
        var loginObserver: Observer<*>? = null
    }
}
