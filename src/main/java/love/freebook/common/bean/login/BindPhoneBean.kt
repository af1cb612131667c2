package love.freebook.common.bean.login

import app.net.annotation.JsonDataKey
import love.freebook.core.net.response.ApiData

/**
 * 绑定手机号返回
 */
@JsonDataKey
data class BindPhoneBean(
    var token: String,
    var tel: String,
    var uid: String
) : ApiData
