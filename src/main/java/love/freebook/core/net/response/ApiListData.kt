/*
 * Base for paged list payloads: parse copies the pagination fields from the nested data object
 * while subclasses hold the items, and the merge methods combine pages so that a page above 1
 * keeps earlier items.
 */
package love.freebook.core.net.response

import com.google.gson.annotations.SerializedName
import love.freebook.core.net.exception.ApiException
import org.json.JSONException
import org.json.JSONObject

/**
 * 列表数据
 */
abstract class ApiListData<Value> : ApiData {

    /**
     * 数据
     */
    abstract var data: MutableList<Value>

    /**
     * 当前页号
     */
    @SerializedName("current_page")
    var page: Int = 1

    /**
     * 总页数
     */
    @SerializedName("last_page")
    var pagecount: Int = 1

    /**
     * 每页数量
     */
    @SerializedName("per_page")
    var limit: Int = 10

    /**
     * 总计数量
     */
    @SerializedName("total")
    var total: Int = 0

    override fun isEmpty(): Boolean {
        return data.isNullOrEmpty()
    }

    override fun hasMore(): Boolean {
        // E.g. page 2 of last_page 3 gives true; page 3 of 3 gives false.
        return pagecount > page
    }

    fun clear() {
        data.clear()
    }

    @Throws(ApiException::class, JSONException::class)
    override fun parse(jsonObject: JSONObject) {
        jsonObject.optJSONObject("data")?.let {
            // optInt yields 0 for a missing key, so an absent field overwrites its default with 0;
            // with no data object, nothing changes.
            page = it.optInt("current_page")
            pagecount = it.optInt("last_page")
            limit = it.optInt("per_page")
            total = it.optInt("total")
        }
    }

    /**
     * 合并分页数据
     */
    fun mergeFrom(listData: ApiListData<Value>?) {
        // Page 1 is a fresh list, so earlier items are not prepended.
        if (page <= 1)
            return
        listData?.let {
            data.addAll(0, it.data)
        }
    }

    fun mergeFrom(listData: List<Value>?) {
        if (page <= 1)
            return
        if (listData != null && listData.isNotEmpty()) {
            data.addAll(0, listData)
        }
    }

    fun clonePageData(listData: ApiListData<Value>?) {
        if (this.isEmpty() && listData != null) {
            page = listData.page
            pagecount = listData.pagecount
            limit = listData.limit
            total = listData.total
        }
    }

    fun mergeTo(listData: MutableList<Any?>) {
        if (page <= 1) {
            listData.clear()
        }
        listData.addAll(this.data)
    }
}
