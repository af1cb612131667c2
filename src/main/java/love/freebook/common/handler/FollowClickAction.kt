/*
 * Handles a follow tap when the entry's uid differs from the user's id: a followed user gets a
 * confirmation dialog before UserActions.sendFollow runs, while an unfollowed user is sent
 * straight away.
 */
package love.freebook.common.handler

import android.view.View
import app.core.findAppCompatActivity
import app.ui.click.UserActions
import love.freebook.common.bean.user.UserBean
import love.freebook.common.dialog.CommonAlertDialog
import love.freebook.common.room.entry.UserEntry

/**
 * 用户关注点击操作
 */
class FollowClickAction(val user: UserBean, val view: View) : (UserEntry) -> Unit {

	override fun invoke(entry: UserEntry) {
		if (entry.uid != user.id) {
			if (user.follow) {
				CommonAlertDialog().apply {
					title = "确定要取消关注吗？"
					setNegativeButton("取消") {
						// Cancel only closes the dialog and leaves the follow state unchanged.
						dismissSafely()
					}
					setPositiveButton("确定") {
						dismissSafely()
						UserActions.sendFollow(user)
					}
				}.showSafely(view.context.findAppCompatActivity()!!.supportFragmentManager)

			} else {
				UserActions.sendFollow(user)
			}
		}
	}
}
