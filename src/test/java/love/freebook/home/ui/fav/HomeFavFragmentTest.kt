/*
 * Checks the home screen's follow tab, reached at index 1, against the server from startSession.
 * While logged out, the tab shows a prompt inflated from a ViewStub, and the prompt's button
 * starts the login screen. After a login through LoginViewModel, the same binding's list fills
 * with letters. Because the binding and prompt view are kept across the login, the test shows the
 * tab itself reacting: the prompt hides and only letters by the followed users appear.
 */
package love.freebook.home.ui.fav

import android.view.View
import home.databinding.HomeFavFragmentBinding
import love.freebook.common.bean.letter.LetterBean
import love.freebook.common.router.provider.loginProvider
import love.freebook.core.view.brv.BindingAdapter
import love.freebook.home.R
import love.freebook.home.ui.main.HomeMainFragment
import love.freebook.login.await
import love.freebook.login.startSession
import love.freebook.login.ui.LoginActivity
import love.freebook.login.ui.LoginViewModel
import love.freebook.reader.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.awaitMain
import testing.nextStartedActivity

/** 关注页：未登录时显示登录提示，点按钮去登录；登录后列出所关注用户的帖子 */
@RunWith(RobolectricTestRunner::class)
class HomeFavFragmentTest {

    @Test
    fun loggedOutPromptOpensLoginAndLoginListsFollowedLetters() {
        val server = startSession()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = awaitMain { main.supportFragmentManager.fragments.firstOrNull { it is HomeMainFragment } } as HomeMainFragment
        // Posting index 1 to the main view model switches home to the follow tab so that tab's
        // fragment is created.
        main.viewModel.indexLiveData.postValue(1)
        val fav = awaitMain { home.childFragmentManager.fragments.firstOrNull { it is HomeFavFragment } } as HomeFavFragment
        val binding = fav.binding as HomeFavFragmentBinding
        val prompt = awaitMain { binding.viewStubProxy.root?.takeIf { it.visibility == View.VISIBLE } }!!
        prompt.findViewById<View>(R.id.btnLogin).performClick()
        assertEquals(LoginActivity::class.java.name, nextStartedActivity()!!.component!!.className)

        // 晚风读书 (13800000002) follows users 1 and 3
        val tel = "13800000002"
        // The view model is driven directly instead of through the login screen. requestVcode
        // sends the code, which is then read back from the server.
        val vm = LoginViewModel().apply { phone.set(tel); requestVcode {} }
        await("sms code") { server.lastSmsCode(tel) != null }
        vm.code.set(server.lastSmsCode(tel))
        vm.requestPhone {}
        await("login") { loginProvider.isLoggedIn() }
        val rows = awaitMain { (binding.recyclerView.adapter as BindingAdapter).models.takeIf { it.isNotEmpty() } }!!
        assertEquals(View.GONE, prompt.visibility)
        // Every row has to belong to user 1 or 3, the users the comment above names as followed.
        assertTrue(rows.all { (it as LetterBean).user!!.id in setOf(1L, 3L) })
    }
}
