/*
 * Opens UserModifyActivity as a logged-in user and follows the intro row to
 * UserDescModifyActivity. A 101-character intro must be refused with a toast. A padded, multi-line
 * intro must be saved in normalised form, close the editor, and show up on the server and back on
 * the modify screen.
 */
package love.freebook.mine.ui.user

import love.freebook.mine.logOut
import love.freebook.mine.loginAs
import love.freebook.mine.serverUser
import love.freebook.mine.shownToast
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.awaitMain
import testing.nextStartedActivity

/** 从个人信息编辑进入简介编辑：过长的简介被拒，合规的简介规范化后保存并关闭 */
@RunWith(RobolectricTestRunner::class)
class UserDescModifyActivityTest {

    @After
    fun endSession() = logOut()

    @Test
    fun overLongIntroRefusedThenSaved() {
        loginAs("13800000001")
        val modify = Robolectric.buildActivity(UserModifyActivity::class.java).setup().get()
        awaitMain { modify.viewModel.userEntry }
        modify.binding.rootLayout.performClick()
        val intent = nextStartedActivity()!!
        // The editor is handed the current intro in the intro extra.
        assertEquals(modify.viewModel.userEntry!!.intro, intent.getStringExtra("intro"))
        val desc = Robolectric.buildActivity(UserDescModifyActivity::class.java, intent).setup().get()

        desc.binding.descEditText.setText("书".repeat(101))
        // The hint counts down from 100, so 101 characters show -1.
        assertEquals("-1", desc.viewModel.countHint.get())
        desc.binding.saveText.performClick()
        assertEquals("简介不能超过100个字", awaitMain { shownToast() })
        assertFalse(desc.isFinishing)

        Thread.sleep(600) // the save button drops taps within 500 ms
        // Trimming and collapsing turn this into 爱读书 爱散步: outer spaces go, and the blank line with
        // its indent becomes one space.
        desc.binding.descEditText.setText("  爱读书\n\n  爱散步 ")
        desc.binding.saveText.performClick()
        assertTrue(awaitMain { desc.isFinishing.takeIf { it } } == true)
        assertEquals("简介修改成功", shownToast())
        assertEquals("爱读书 爱散步", serverUser("13800000001").intro)
        // The modify screen picks up the new intro without being reopened.
        assertEquals("爱读书 爱散步", awaitMain { modify.viewModel.intro.get()?.takeIf { it == "爱读书 爱散步" } })
    }
}
