/*
 * Builds the header row of a book-detail list. onCreate wires debounced click handlers on the
 * star, name, cover and rank-bar views and keeps the description TextView in a field. Each onBind
 * fills the step view from the recommended intro, sets the description ending in a "more" icon and
 * binds the watch sub-layout. The factory is also the description's global-layout listener: it
 * shortens text that overflows and rebuilds it with the icon. buildIntroText reads the stored
 * view's context, so onCreate must run before any bind with a non-blank intro.
 */
package love.freebook.book.ui.detail.item

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.alibaba.android.arouter.launcher.ARouter
import love.freebook.book.R
import love.freebook.book.bean.BookDetailBean
import app.book.binding.BaseBookDetailBinding
import app.book.binding.BookDetailWatchBinding
import androidx.databinding.DataBindingUtil
import love.freebook.book.ui.detail.BookDetailIntroActivity
import love.freebook.common.bean.letter.LetterType
import app.ui.click.LetterActions
import book.detail.pager.BookDetailStepNoop
import love.freebook.common.router.provider.LetterCreatorProvider
import app.ui.pagelist.BaseItemFactory
import app.core.util.DebouncedClickListener
import love.freebook.core.view.brv.BindingViewHolder
import java.util.concurrent.TimeUnit

class BookDetailHeaderItemFactory(lifecycleOwner: LifecycleOwner) : BaseItemFactory<BookDetailBean, BaseBookDetailBinding>(lifecycleOwner, R.layout.bk_item_book_detail_header), ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Set in onCreate; buildIntroText needs its context, and onGlobalLayout reads and rewrites its
     * text.
     */
    private var bookIntro: TextView? = null

    override fun onBind(holder: BindingViewHolder) {
        val book = getModel(holder).book
        if (book != null && book.recommendIntro != null) {
            val list = mutableListOf<String>()
            // Splits on line breaks, drops blank lines and trims the rest, so "a\n \n b" gives
            // ["a", "b"].
            book.recommendIntro!!.split("\n").forEach { if (!it.isNullOrBlank()) list.add(it.trim()) }
            if (list.isNotEmpty()) {
                getBinding(holder).stepView.setDatas(list)
            }
        }
        getBinding(holder).descriptionText.text = buildIntroText(getModel(holder).book?.intro)
        // Binds the watch sub-layout on the fly with the same model; a null binding skips the
        // call.
        DataBindingUtil.bind<BookDetailWatchBinding>(holder.itemView.findViewById(R.id.watchLayout))?.setBookDetail(getModel(holder))
        // Removing first keeps a single registration; onGlobalLayout unregisters itself once it
        // has handled laid-out, non-empty text.
        getBinding(holder).descriptionText.viewTreeObserver.removeOnGlobalLayoutListener(this)
        getBinding(holder).descriptionText.viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    override fun onCreate(parent: ViewGroup, holder: BindingViewHolder) {
        super.onCreate(parent, holder)
        val binding = getBinding(holder)
        binding.stepView.setBindViewListener(BookDetailStepNoop.INSTANCE)
        // Both star buttons open the book-review letter creator for the bound book and differ only
        // in the last argument; clicks on every view here are debounced at 500 ms.
        binding.starFans.setOnClickListener(DebouncedClickListener(500L, TimeUnit.MILLISECONDS) {
            (ARouter.getInstance().build("/creator/provider").navigation() as? LetterCreatorProvider)?.openLetterCreator(
                parent.context,
                LetterType.BOOK_REVIEW,
                null,
                getModel(holder).book,
                1
            )
        })
        binding.starRewards.setOnClickListener(DebouncedClickListener(500L, TimeUnit.MILLISECONDS) {
            (ARouter.getInstance().build("/creator/provider").navigation() as? LetterCreatorProvider)?.openLetterCreator(
                parent.context,
                LetterType.BOOK_REVIEW,
                null,
                getModel(holder).book,
                2
            )
        })
        binding.nameText.setOnClickListener(DebouncedClickListener(500L, TimeUnit.MILLISECONDS) {
            BookDetailIntroActivity.start(parent.context, getModel(holder).book)
        })
        binding.imageCover.setOnClickListener(DebouncedClickListener(500L, TimeUnit.MILLISECONDS) {
            BookDetailIntroActivity.start(parent.context, getModel(holder).book)
        })
        binding.rankBarLayout.setOnClickListener(DebouncedClickListener(500L, TimeUnit.MILLISECONDS) {
            getModel(holder).innerData?.also {
                LetterActions.Companion.openNormalDetail(it.rankLetterId, false)
            }
        })
        bookIntro = binding.descriptionText
    }

    // Trimmed intro followed by the "more" icon as its last character
    fun buildIntroText(intro: CharSequence?): CharSequence {
        if (intro == null || intro.isNullOrBlank()) {
            return ""
        }
        // Two spaces are appended and the image span covers only the last one, so a plain space
        // separates the text from the icon.
        return SpannableString(intro.trim().toString() + "  ").apply {
            setSpan(
                ImageSpan(bookIntro!!.context, R.drawable.bd_book_more, ImageSpan.ALIGN_BASELINE),
                this.length - 1, this.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    // Cuts the intro at maxLines so the trailing icon stays visible
    override fun onGlobalLayout() {
        // Acts only once the view has a layout and non-empty text; until then the listener stays
        // registered for later passes.
        bookIntro?.takeIf { it.layout != null }?.takeIf { !bookIntro!!.text.isNullOrEmpty() }?.let {
            val layout = it.layout
            val maxLine = it.maxLines
            if (layout.lineCount > maxLine) {
                val lastLineEnd = layout.getLineVisibleEnd(maxLine - 1)
                var last = lastLineEnd - 1
                var lastCharWidth =
                    it.paint.measureText(bookIntro!!.text[layout.getLineVisibleEnd(maxLine - 1) - 1].toString())
                var dotsWidth = it.paint.measureText("我")
                // A last character narrower than the reference glyph costs one more character,
                // which frees room for the icon.
                if (lastCharWidth < dotsWidth) {
                    last -= 1
                }
                bookIntro!!.text = buildIntroText(bookIntro!!.text.subSequence(0, last).toString())
            }
            it.viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    }
}
