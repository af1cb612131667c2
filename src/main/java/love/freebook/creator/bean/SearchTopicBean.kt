/*
 * List response for topic search results, backed by a mutable list that starts empty.
 */
package love.freebook.creator.bean

import app.net.annotation.JsonDataKey

import love.freebook.common.bean.topic.TopicBean
import love.freebook.core.net.response.ApiListData

@JsonDataKey
class SearchTopicBean : ApiListData<TopicBean>(){
    override var data = mutableListOf<TopicBean>()
}
