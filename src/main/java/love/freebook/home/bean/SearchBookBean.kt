/*
 * Holds book search results as a mutable BookBean list on ApiListData, annotated with JsonDataKey.
 */
package love.freebook.home.bean

import app.net.annotation.JsonDataKey
import love.freebook.common.bean.book.BookBean
import love.freebook.core.net.response.ApiListData

@JsonDataKey
class SearchBookBean : ApiListData<BookBean>() {

    override var data: MutableList<BookBean> = mutableListOf()

}
