/*
 * An ApiData with no fields whose three overrides only call the interface defaults.
 */
package love.freebook.login.bean

import love.freebook.core.net.response.ApiData
import org.json.JSONObject

class EmptyBean : ApiData {
    override fun hasMore(): Boolean {
        return super.hasMore()
    }

    override fun isEmpty(): Boolean {
        return super.isEmpty()
    }

    override fun parse(jsonObject: JSONObject) {
        super.parse(jsonObject)
    }
}
