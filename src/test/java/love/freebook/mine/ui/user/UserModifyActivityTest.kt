/*
 * Covers two profile edits. The nickname flow starts on the mine tab that MineMainFragmentTest
 * opens, goes through UserModifyActivity and MineNicknameDialog, then checks the new name on the
 * tab header, on the server and in the view model. The avatar flow hands a picked image over
 * through PictureSelector.pendingResult and checks that the upload changes the stored avatar both
 * locally and on the server. Each test logs in its own number and logs out afterwards.
 */
package love.freebook.mine.ui.user

import android.view.View
import android.view.inputmethod.EditorInfo
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import love.freebook.common.router.provider.loginProvider
import app.databinding2.EditTextBinding
import app.databinding2.MineMainBinding
import app.mine.main.MineMainFragmentTest
import love.freebook.mine.R
import love.freebook.mine.dialog.MineNicknameDialog
import love.freebook.mine.logOut
import love.freebook.mine.loginAs
import love.freebook.mine.serverUser
import love.freebook.mine.shownToast
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.awaitMain
import testing.nextStartedActivity

/** 从我的页点昵称进入个人信息编辑，经昵称弹窗改名，服务端与我的页都显示新昵称 */
@RunWith(RobolectricTestRunner::class)
class UserModifyActivityTest {

    @After
    fun endSession() = logOut()

    @Test
    fun nicknameChangeShowsOnMineTab() {
        loginAs("13800000002")
        val (_, mine) = MineMainFragmentTest().openMineTab()
        val header = (mine.binding as MineMainBinding).settingCount
        // The header must show the loaded nickname before it is tapped.
        awaitMain { header.text.takeIf { it.isNotEmpty() } }
        header.performClick()
        val modify = Robolectric.buildActivity(UserModifyActivity::class.java, nextStartedActivity()!!).setup().get()
        awaitMain { modify.viewModel.nickname.get() }
        modify.findViewById<View>(R.id.modifyuserNickname).performClick()
        val dialog = awaitMain { modify.supportFragmentManager.fragments.firstOrNull { it is MineNicknameDialog } as MineNicknameDialog? }!!
        val input = (dialog.binding as EditTextBinding).inputView
        assertEquals(modify.viewModel.nickname.get(), input.text.toString())
        // A nanoTime suffix makes the name differ from run to run, so a match cannot come from an
        // earlier run.
        val name = "新名字" + System.nanoTime() % 1000
        input.setText(" $name ")
        // The spaces around the name test trimming, and the IME done action submits the dialog.
        input.onEditorAction(EditorInfo.IME_ACTION_DONE)

        assertEquals(name, awaitMain { header.text.toString().takeIf { it == name } })
        assertEquals(name, serverUser("13800000002").nickname)
        assertEquals(name, modify.viewModel.nickname.get())
    }

    @Test
    fun pickedAvatarIsUploadedAndStored() {
        val before = loginAs("13800000003").avatar
        val file = File.createTempFile("avatar", ".png")
        // This writes a real 64x64 PNG so the upload has image data.
        ImageIO.write(BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB), "png", file)
        // The list is set before the avatar tap, and the tap puts this file's path into the view
        // model.
        PictureSelector.pendingResult = listOf(LocalMedia().apply { path = file.path })
        val modify = Robolectric.buildActivity(UserModifyActivity::class.java).setup().get()
        modify.findViewById<View>(R.id.mineUserAvator).performClick()
        assertEquals(file.path, modify.viewModel.avatar.get())
        // The wait lasts until the stored avatar differs from the one at login, and the server
        // must then hold that same value.
        val stored = awaitMain { loginProvider.value()?.avatar?.takeIf { it != before } }!!
        assertEquals(stored, serverUser("13800000003").avatar)
        assertEquals("头像修改成功", awaitMain { shownToast() })
    }
}
