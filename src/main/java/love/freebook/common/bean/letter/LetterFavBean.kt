package love.freebook.common.bean.letter

import java.io.Serializable

/**
 * 文章收藏
 */
class LetterFavBean : Serializable {

}
