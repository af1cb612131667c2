/*
 * Click listener that keeps one book and, on every click, hands it to the companion's detail
 * navigation, which ignores a null book.
 */
package app.ui.click;

import android.view.View;

import love.freebook.common.bean.book.BookBean;

/** 点击进入书籍详情 */
public final class BookClickListener implements View.OnClickListener {
    public final BookBean book;
    public BookClickListener(BookBean book) { this.book = book; }
    @Override public void onClick(View view) {
        BookUtils.Companion.openDetail(book);
    }
}
