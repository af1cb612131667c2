/*
 * Reads only the data object of the response into AppConfig; if data is missing, nothing changes.
 */
package app.api.config

import app.core.AppConfig
import love.freebook.core.net.response.ApiData
import org.json.JSONObject

/**
 * 应用配置：解析时写入 AppConfig，空值保留原来的设置
 */
class ConfigBean : ApiData {

    override fun parse(jsonObject: JSONObject) {
        val data = jsonObject.optJSONObject("data") ?: return
        data.optString("h5_domain").takeIf { it.isNotEmpty() }?.let { AppConfig.h5Domain = it }
        data.optString("site_image").takeIf { it.isNotEmpty() }?.let { AppConfig.siteImage = it }
        data.optString("logo_image").takeIf { it.isNotEmpty() }?.let { AppConfig.logoImage = it }
        // Unlike the three fields above, this is set whenever the key exists, so an empty value
        // there replaces the old URL.
        if (data.has("app_download_url")) AppConfig.appDownloadUrl = data.optString("app_download_url")
    }
}
