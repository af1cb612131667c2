/*
 * Login response data: a token and an integer is_bind_tel flag.
 */
package love.freebook.common.bean.login

import app.net.annotation.JsonDataKey
import love.freebook.core.net.response.ApiData

@JsonDataKey
data class LoginBean(
    var token: String,
    var is_bind_tel: Int
) : ApiData
