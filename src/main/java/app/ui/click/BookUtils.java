/*
 * Helpers for book items: stars and label text derived from a book's rank score, login-gated
 * watch, unwatch and move requests, and book detail navigation. A score of 50 or more counts as
 * recommended, both in the static isRecommended and in the companion's version, which rankText and
 * rankLabel consult. Each of the three request methods checks the shared watchedBooks map by book
 * id and returns early on a hit. Otherwise it hands a handler action to the login provider's
 * requireLogin. The methods here only read that map and never add to it.
 */
package app.ui.click;

import android.util.LongSparseArray;

import com.alibaba.android.arouter.launcher.ARouter;

import kotlin.jvm.internal.DefaultConstructorMarker;

import love.freebook.common.bean.book.BookBean;
import love.freebook.common.handler.WatchAction;
import love.freebook.common.handler.WatchDeleteAction;
import love.freebook.common.handler.WatchMoveAction;
import love.freebook.common.router.provider.LoginProviderKt;

/**
 * 书籍工具：推荐判定、指数映射、标签文案、跳转与收藏，供各类点击监听委托使用
 */
public final class BookUtils {

    public static final BookUtilsCompanion Companion = new BookUtilsCompanion(null);

    /** 含有该书 id 时跳过收藏 / 取消收藏请求 */
    public static final LongSparseArray<Boolean> watchedBooks = new LongSparseArray<>();

    /** 指数 50 ~ 60 → 3星；61 ~ 80 → 4星；81 ~ 100 → 5星；其余 0 */
    public static float rankToStars(BookBean b) {
        // A null book scores 0, so it gets 0 stars, as does any score outside 50 to 100. For
        // example, 75 fails the 50 to 60 range, falls in 61 to 80 and returns 4.
        int index = b == null ? 0 : b.getRankScore();
        boolean low = index >= 50 && index <= 60;
        boolean mid = index >= 61 && index <= 80;
        boolean high = index >= 81 && index <= 100;
        return low ? 3 : mid ? 4 : high ? 5 : 0;
    }

    /** 推荐时为 “xx%”，否则为空 */
    public static String rankText(BookBean book) {
        // Scores below 50 give an empty string, and 72 gives "72%". The null check sits in
        // isRecommended, so a null book never reaches getRankScore.
        return Companion.isRecommended(book) ? book.getRankScore() + "%" : "";
    }

    /** 推荐指数标签（未推荐时“暂无”后换行） */
    public static String rankLabel(BookBean book) {
        // Passing true puts a newline between 暂无 and 指数, so an unrecommended book's label spans
        // two lines; a recommended one still gets 推荐.
        return Companion.describeRank(book, true);
    }

    /** 登录后收藏书籍（watchedBooks 中已有该书时跳过） */
    public static void watch(BookBean b, int from, int fromId) {
        if (b == null) return;
        // indexOfKey is negative when the id is absent, so only an id already in watchedBooks
        // stops the request, before login is even checked.
        if (watchedBooks.indexOfKey(b.getId()) >= 0) return;
        // The action carries from and fromId along with the book; requireLogin receives null as
        // its first argument.
        LoginProviderKt.getLoginProvider().requireLogin(null, new WatchAction(from, fromId, b));
    }

    /** 登录后取消收藏书籍（watchedBooks 中已有该书时跳过） */
    public static void unwatchBook(android.view.View view, BookBean b, int from) {
        if (b == null) return;
        // Uses the same watchedBooks guard as watch, so an id present there also blocks
        // unwatching.
        if (watchedBooks.indexOfKey(b.getId()) >= 0) return;
        LoginProviderKt.getLoginProvider().requireLogin(null, new WatchDeleteAction(view, b, from));
    }

    /** 登录后将想看的书移入看过（watchedBooks 中已有该书时跳过） */
    public static void moveToRead(android.view.View view, BookBean b) {
        if (b == null) return;
        // This is the same watchedBooks guard shared with watch and unwatchBook.
        if (watchedBooks.indexOfKey(b.getId()) >= 0) return;
        LoginProviderKt.getLoginProvider().requireLogin(null, new WatchMoveAction(view, b));
    }

    /** 是否作为推荐书籍展示：推荐指数 ≥ 50 */
    public static boolean isRecommended(BookBean b) {
        int index = b == null ? 0 : b.getRankScore();
        // The 0 given to a null book is below the threshold, so null is never recommended.
        return index >= 50;
    }

    public static final class BookUtilsCompanion {

        /**
         * The marker argument is ignored; the single Companion instance is built with null.
         */
        public BookUtilsCompanion(DefaultConstructorMarker marker) {}

        /** 跳转书籍详情 */
        public void openDetail(BookBean b) {
            if (b == null) return;
            // The book's id and name travel as the route extras "id" and "name".
            ARouter.getInstance().build("/book/detail")
                    .withLong("id", b.getId())
                    .withString("name", b.getName())
                    .navigation();
        }

        /**
         * 推荐指数标签：推荐时为“推荐”，否则为“暂无指数”，
         * {@code showScoreText=true} 时在“暂无”与“指数”之间换行。
         */
        public String describeRank(BookBean book, boolean showScoreText) {
            // Calls the companion's own isRecommended, which applies the same threshold of 50 as
            // the static one.
            if (isRecommended(book)) {
                return "推荐";
            }
            // With showScoreText false the result is 暂无指数 on a single line.
            return "暂无" + (showScoreText ? "\n" : "") + "指数";
        }

        /** 推荐书籍：指数 ≥ 50 */
        public boolean isRecommended(BookBean b) {
            int index = b == null ? 0 : b.getRankScore();
            return index >= 50;
        }
    }
}
