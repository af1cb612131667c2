/*
 * Extends letter list parsing with the topic shown at the top of the list. The base class parses
 * the letters first, and then data.topic_info is read with Gson into topic. A topic without a
 * usable name makes the whole parse fail.
 */
package love.freebook.letter.bean

import app.core.net.json.JsonParser
import love.freebook.common.bean.letter.LetterListBean
import love.freebook.common.bean.topic.TopicBean
import love.freebook.core.net.exception.ApiException
import love.freebook.core.net.exception.ErrorType
import love.freebook.letter.R
import org.json.JSONObject

class TopicDetailBean : LetterListBean() {
    var topic: TopicBean? = null

    override fun parse(jsonObject: JSONObject) {
        super.parse(jsonObject)
        val data = jsonObject.optJSONObject("data")
        if (data != null) {
            val topicInfo = data.optJSONObject("topic_info")
            if (topicInfo != null) {
                topic = JsonParser.gson.fromJson(
                    topicInfo.toString(),
                    TopicBean::class.java
                )
            }
        }
        // This also throws when "data" or "topic_info" is missing and topic is still null, because
        // isNullOrEmpty is true for a null name.
        if (topic?.topic_name.isNullOrEmpty()) {
            throw ApiException(
                ErrorType.PARSE,
                0,
                R.string.json_parse_fail,
                null
            )
        }
    }
}
