package love.freebook.creator.ui.create

import love.freebook.core.net.response.ApiResponse
import love.freebook.creator.bean.AddPostBean

/**
 * Title and content are passed as read, so either may be null when the fields were cleared.
 */
suspend fun LetterCreatorViewModel.requestPublish(topicStr:String, imageIds:String, bookStr:String): ApiResponse<AddPostBean> {
    return api.addPost(letterType.value,title.get(),content.get(),
        topicStr,imageIds,bookStr)
}
