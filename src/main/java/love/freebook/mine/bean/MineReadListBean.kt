/*
 * Parses a paged list of reading records into MineReadBean rows and adjusts paging after a record
 * is removed. parse appends rows after the base class has parsed its fields, building each book
 * from the same flat item object through parseBookBean. reducePage rewrites the total, pagecount
 * and page fields inherited from ApiListData.
 */
package love.freebook.mine.bean

import love.freebook.common.bean.book.BookBean
import love.freebook.core.net.response.ApiListData

import org.json.JSONObject

class MineReadListBean : ApiListData<MineReadBean>() {

    override var data: MutableList<MineReadBean> = ArrayList()

    private fun parseBookBean(json: JSONObject?): BookBean? {
        json ?: return null
        val book = BookBean()

        // Book fields are read from the record object itself, and only the cover comes from a
        // nested object.
        book.id = json.optLong("book_id")
        book.name = json.optString("book_name")
        book.author = json.optString("author_info")
        book.rankScore = json.optInt("rank_score")
        book.publisher = json.optString("producer_info")
        book.intro = json.optString("book_intro")
        val coverJson = json.optJSONObject("book_cover")
        book.cover = coverJson?.optString("book_cover")
        return book
    }

    override fun parse(jsonObject: JSONObject) {
        super.parse(jsonObject)

        val data = jsonObject.optJSONObject("data") ?: return
        val dataList = data.optJSONArray("data") ?: return
        if (dataList.length() <= 0) return
        for (i in 0 until dataList.length()) {
            // A non-object entry stops parsing of the rest of the list.
            val json = dataList.optJSONObject(i) ?: return
            val mineReadBean = MineReadBean()

            mineReadBean.id = json.optLong("id")
            mineReadBean.user_id = json.optLong("user_id")
            mineReadBean.watch_type = json.optInt("watch_type")
            mineReadBean.create_time = json.optLong("create_time")
            mineReadBean.update_time = json.optLong("update_time")
            mineReadBean.book = parseBookBean(json)

            this.data.add(mineReadBean)
        }
    }

    /**
     * Decrements the total and recalculates the page count; returns true if the
     * current page was before the previous page count.
     */
    fun reducePage(): Boolean {
        total--
        if (total < 0) {
            total = 0
        }
        // This is ceiling division: a total of 21 with limit 10 gives 3 pages, and a total of 20
        // gives 2.
        var pageCount = if (total % limit > 0) {
            total / limit + 1
        } else {
            total / limit
        }
        // An empty list still counts as one page.
        if (pageCount <= 0) {
            pageCount = 1
        }
        // This is compared against the old page count before it is replaced. For example, with
        // total 11, limit 10, page 2 and pagecount 2, total becomes 10 and pageCount 1.
        // willLoadMore is then false, so page drops to 1.
        val willLoadMore = page < pagecount
        this.pagecount = pageCount
        if (!willLoadMore) {
            this.page = this.pagecount
        }
        return willLoadMore
    }
}
