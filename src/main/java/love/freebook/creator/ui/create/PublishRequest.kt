package love.freebook.creator.ui.create

import love.freebook.core.net.response.ApiResponse
import love.freebook.creator.bean.AddPostBean

/**
 * A cleared title or content is sent as an empty string.
 */
suspend fun LetterCreatorViewModel.requestPublish(topicStr:String, imageIds:String, bookStr:String): ApiResponse<AddPostBean> {
    return api.addPost(letterType.value,title.get().orEmpty(),content.get().orEmpty(),
        topicStr,imageIds,bookStr)
}
