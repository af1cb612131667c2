/*
 * Binds one row of the user's comment list. The top text shows the comment, prefixed with a
 * tappable coloured "@name" when the comment is not type 1 and names a target user. The lower text
 * quotes the replied-to content with its own tappable author span. Tapping the time text opens
 * MineCommentDialog with the object id, the object type and the whole bean, including any
 * placeholder written into it during binding.
 */
package love.freebook.mine.factory

import android.graphics.Paint
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.lifecycle.LifecycleOwner
import app.ui.pagelist.BaseItemFactory
import app.core.util.DebouncedClickListener
import mine.binder.CommentReplyUserSpan
import mine.binder.CommentToUserSpan
import mine.binder.NoUnderlineSpan
import mine.binder.PlainLinkSpan
import app.databinding2.MineCommentBinding
import love.freebook.core.base.BaseActivity
import love.freebook.core.view.brv.BindingViewHolder
import love.freebook.mine.R
import love.freebook.mine.bean.MineCommentBean
import love.freebook.mine.dialog.MineCommentDialog
import java.util.concurrent.TimeUnit

class MineCommentItemFactory(
        lifecycleOwner: LifecycleOwner,
        @LayoutRes defItemViewId: Int = R.layout.mine_item_comment
) :
        BaseItemFactory<MineCommentBean, MineCommentBinding>(lifecycleOwner, defItemViewId) {
	override fun onCreate(parent: ViewGroup, holder: BindingViewHolder) {
		super.onCreate(parent, holder)
	}

	override fun onBind(holder: BindingViewHolder) {
		val bean = holder.getModel<MineCommentBean>()
		val binding = getBinding(holder)
		val nameText = binding.nameText
		// Type 1 comments, and comments whose toUser has no name, show only the raw content with
		// no spans.
		if (bean.comment_type != 1){
			val toUserName = bean.toUser?.name
			if (toUserName==null)
			nameText.text=bean.comment_content
			else{
				// The prefix has two characters before '@', so the span starts at '@' and covers
				// the name plus that sign. For the name "Tom" it spans indices 2 to 6 ("@Tom"),
				// leaving the colon uncoloured.
				val startIndex = 2
				val endIndex: Int = startIndex + toUserName.length + 1
				val spannableString = SpannableStringBuilder("回复@$toUserName: ${bean.comment_content}")
				// 设置"用户名字"的颜色
				spannableString.setSpan(
					ForegroundColorSpan(0xFF2EA0FA.toInt()),
					startIndex,
					endIndex,
					Spannable.SPAN_EXCLUSIVE_INCLUSIVE
				)
				// 添加点击事件
				val clickableSpan = CommentToUserSpan(bean)
				spannableString.setSpan(clickableSpan,
					startIndex,
					endIndex,
					Spannable.SPAN_EXCLUSIVE_INCLUSIVE)

				// 取消超链接下划线
				spannableString.setSpan(NoUnderlineSpan(nameText),
					startIndex,
					endIndex,
					Spannable.SPAN_INCLUSIVE_INCLUSIVE)
				nameText.text = spannableString
			}

		}else
			nameText.text=bean.comment_content
		// 让文字中的链接可以点击
		nameText.movementMethod = LinkMovementMethod.getInstance();
			// The quoted block is filled only when toUser is present; otherwise its text is
			// cleared.
			val contentText = bean.toUser
			// toUser drives both texts: without it the quote line is cleared, so a recycled row
			// does not keep the previous comment's quote.
			if (contentText!=null){
			val likeText = binding.likeText
			val toUserName = contentText.name
			if (bean.replay_comment_content.isNullOrEmpty()){
				// Writing the placeholder into the bean persists it, so later binds and the dialog
				// opened below see the placeholder instead of empty content.
				bean.replay_comment_content = "此内容已被删除"
			}
			// Strike-through is added for the placeholder and cleared otherwise; other paint
			// flags are kept.
			likeText.paint.flags = if (bean.replay_comment_content == "此内容已被删除")
				likeText.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
			else likeText.paint.flags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
				if (toUserName==null)
					likeText.text=bean.replay_comment_content
				else{
					// This text starts with '@', so the span runs from 0 to name length + 1; for
					// "Amy" that is 0 to 4 ("@Amy").
					val endIndex: Int = 0 + toUserName.length + 1
					val substring = bean.replay_comment_content
					val spannableString = SpannableStringBuilder("@$toUserName: $substring")
					// 设置"用户名字"的颜色
					spannableString.setSpan(
						ForegroundColorSpan(0xFF2EA0FA.toInt()),
						0,
						endIndex,
						Spannable.SPAN_EXCLUSIVE_INCLUSIVE
					)
					// 添加点击事件
					val clickableSpan = CommentReplyUserSpan(bean)
					spannableString.setSpan(clickableSpan,
						0,
						endIndex,
						Spannable.SPAN_EXCLUSIVE_INCLUSIVE)

					// 取消超链接下划线
					spannableString.setSpan(PlainLinkSpan(likeText),
						0,
						endIndex,
						Spannable.SPAN_INCLUSIVE_INCLUSIVE)
					likeText.text = spannableString
				}
				// Needed so the reply span receives taps; without a LinkMovementMethod, clickable
				// spans in a TextView do not react.
				likeText.movementMethod = LinkMovementMethod.getInstance()
			} else binding.likeText.text = null
//		生成监听事件
		val commentReplyBtn = getBinding(holder).timeText
		// The 500 ms debounce keeps rapid taps from stacking several dialogs.
		commentReplyBtn.setOnClickListener(DebouncedClickListener(500, TimeUnit.MILLISECONDS) { view ->
				val fragmentActivity = view.context as BaseActivity
				val fragmentManager = fragmentActivity.supportFragmentManager
				val objId = bean.obj_id
				val objType = bean.obj_type
				val dialog = MineCommentDialog()
				// Values are written only into an arguments bundle the dialog already holds.
				dialog.arguments?.let {
					it.putLong("objId", objId)
					it.putInt("objType", objType)
					it.putSerializable("comment", bean)
				}
				dialog.show(fragmentManager)
		})


	}



	/**
	 * The adapter picks this factory for any MineCommentBean model.
	 */
	override fun isFor(model: Any): Boolean {
		return model is MineCommentBean
	}
}
