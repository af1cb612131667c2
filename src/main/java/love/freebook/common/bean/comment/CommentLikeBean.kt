package love.freebook.common.bean.comment

import java.io.Serializable

/**
 * 评论点赞
 */
class CommentLikeBean : Serializable
