/*
 * Displays a book's introduction by binding the BookBean passed in the "book" extra. start builds
 * that intent, and bindView reads it back.
 */
package love.freebook.book.ui.detail

import android.content.Context
import android.content.Intent
import android.view.View
import app.book.binding.BookBaseBinding
import love.freebook.book.R
import love.freebook.common.bean.book.BookBean
import love.freebook.core.base.BaseMvvmActivity
import love.freebook.core.base.EmptyViewModel

/**
 * 图书简介页面
 */
class BookDetailIntroActivity : BaseMvvmActivity<BookBaseBinding, EmptyViewModel>() {

    companion object {

        fun start(context: Context, book: BookBean?) {
            context.startActivity(Intent(context, BookDetailIntroActivity::class.java).putExtra("book", book))
        }
    }

    override val viewModelId = -1

    override fun bindView(view: View) = binding.run {

        // A missing extra binds null. executePendingBindings applies the binding at once instead
        // of waiting for the next frame.
        setBook(intent.getSerializableExtra("book") as BookBean?)
        executePendingBindings()
    }

    override val layoutId3 = R.layout.bk_detail_intro

    override fun getStatusBarColor() = R.color.color_background

    override val backgroundResId = R.color.color_page_background
}
