package love.freebook.letter

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.comment.api2.CommentApi
import app.ui.binding.LetterItemBinding2
import app.ui.binding.LetterPageBinding
import home.databinding.HomeRecommendBinding
import kotlinx.coroutines.runBlocking
import love.freebook.common.bean.letter.LetterBean
import love.freebook.common.dialog.CommonAlertDialog
import love.freebook.common.router.provider.loginProvider
import love.freebook.core.net.retorfit.requestHttp
import love.freebook.core.net.retorfit.retrofit
import love.freebook.core.view.brv.BindingAdapter
import love.freebook.home.ui.recommend.HomeRecommendFragment
import love.freebook.letter.ui.detail.LetterDetailActivity
import love.freebook.login.ui.LoginViewModel
import love.freebook.reader.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.TestServer
import testing.awaitMain
import testing.nextStartedActivity

/** J06–J10: letter cards in the home feed, letter detail, share sheet, report and topic detail. */
@RunWith(RobolectricTestRunner::class)
class LetterJobsTest {

    private val server = TestServer.use()

    /** Logs in through the login screen's view model, as the app does. */
    private fun logIn(tel: String) {
        val vm = LoginViewModel()
        vm.phone.set(tel)
        vm.requestVcode {}
        vm.code.set(awaitMain(10_000) { server.lastSmsCode(tel) })
        vm.requestPhone {}
        assertNotNull(awaitMain(10_000) { loginProvider.value()?.takeIf { it.bind_tel == tel } })
    }

    private fun post(id: Long) = runBlocking { requestHttp { retrofit.create(CommentApi::class.java).getPostDetail(id) } }

    @Suppress("UNCHECKED_CAST")
    private fun start(intent: Intent): AppCompatActivity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
            .setup().get() as AppCompatActivity

    private fun tap(view: android.view.View) {
        Thread.sleep(600) // throttled clicks
        view.performClick()
    }

    @Test
    fun feedCardLikesFavouritesAndOpensDetail() {
        logIn("13800000004")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val feed = awaitMain(10_000) {
            main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<HomeRecommendFragment>().firstOrNull()
                ?.let { (it.binding as HomeRecommendBinding).recyclerView }
                ?.takeIf { ((it.adapter as? BindingAdapter)?.modelCount ?: 0) > 0 }
        }!!
        val adapter = feed.adapter as BindingAdapter
        val row = adapter.models.indexOfFirst { it is LetterBean && !it.isBookList() && !it.like && !it.fav }
        val letter = adapter.models[row] as LetterBean
        val at = row + adapter.headerCount
        feed.scrollToPosition(at)
        val card = awaitMain { feed.findViewHolderForAdapterPosition(at) }!!
        val binding = (card as love.freebook.core.view.brv.BindingViewHolder).getBinding<LetterPageBinding>()
        val likes = letter.likeNum
        tap(binding.footerBinding.likeView)
        awaitMain(10_000) { post(letter.id).data?.letterBean?.takeIf { it.like } }
        assertEquals(likes + 1, post(letter.id).data!!.letterBean!!.likeNum)
        assertEquals(likes + 1, awaitMain { letter.likeNum.takeIf { it == likes + 1 } })
        assertEquals("${likes + 1}", binding.footerBinding.likeView.text.toString())

        tap(binding.footerBinding.favView)
        awaitMain(10_000) { post(letter.id).data?.letterBean?.takeIf { it.fav } }
        assertTrue(awaitMain { binding.footerBinding.favView.isSelected.takeIf { it } } == true)
        tap(binding.footerBinding.favView)
        val confirm = awaitMain { main.supportFragmentManager.fragments.filterIsInstance<CommonAlertDialog>().firstOrNull() }!!
        assertEquals("确定要取消收藏吗？", confirm.title)
        (confirm.binding as app.ui.binding.CommentHeaderBinding).timeText.performClick()
        awaitMain(10_000) { post(letter.id).data?.letterBean?.takeIf { !it.fav } }
        assertFalse(post(letter.id).data!!.letterBean!!.fav)

        tap((binding as LetterItemBinding2).containerLayout)
        val detail = nextStartedActivity()!!
        assertEquals(LetterDetailActivity::class.java.name, detail.component!!.className)
        assertEquals(letter.id, detail.getLongExtra("id", 0))
    }
}
