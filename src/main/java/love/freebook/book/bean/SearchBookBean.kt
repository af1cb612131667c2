/*
 * Holds book search results as an ApiListData whose data list starts empty.
 */
package love.freebook.book.bean

import app.net.annotation.JsonDataKey
import love.freebook.common.bean.book.BookBean
import love.freebook.core.net.response.ApiListData

@JsonDataKey
class SearchBookBean : ApiListData<BookBean>() {

    override var data: MutableList<BookBean> = mutableListOf()
}
