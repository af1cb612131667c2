package app.comment.api

import love.freebook.common.bean.comment.CommentListBean
import love.freebook.core.net.response.ApiResponse
import m.c0.f_2
import m.c0.t

interface CommentApi {

    /**
     * Only page and page_size are required. The object id, type and parent id may be null.
     */
    @f_2("flyBird/comment_list")
    suspend fun fetchComments(
        @t("obj_id")obj_id:Long?,
        @t("obj_type")obj_type:Int?,
        @t("parent_id")parent_id:Long?,
        @t("page")page:Int,
        @t("page_size")page_size:Int,
    ): ApiResponse<CommentListBean>

}
