/*
 * List response for book search results, backed by a mutable list that starts empty.
 */
package love.freebook.creator.bean

import app.net.annotation.JsonDataKey

import love.freebook.common.bean.book.BookBean
import love.freebook.core.net.response.ApiListData

@JsonDataKey
class SearchBookBean : ApiListData<BookBean>(){
    override var data = mutableListOf<BookBean>()
}
