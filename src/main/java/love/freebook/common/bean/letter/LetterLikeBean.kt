package love.freebook.common.bean.letter

import java.io.Serializable

/**
 * 书单点赞
 */
class LetterLikeBean : Serializable
