/*
 * Sends the draft through requestPublish while circleLoading is shown. On success it runs the
 * caller's callback, shows a toast and broadcasts an EventLetterSend with the letter type and book
 * id.
 */
package love.freebook.creator.ui.create

import app.core.postToast
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlin.jvm.internal.Ref
import love.freebook.common.bus.event.EventLetterSend
import love.freebook.core.net.retorfit.requestHttp

suspend fun LetterCreatorViewModel.publishLetter(topicStr:String, imageIds:String, bookStr:String,
    success:()->Unit, bookId:Ref.LongRef){

    circleLoading.postValue(true)
    val response = requestHttp { requestPublish(topicStr,imageIds,bookStr) }
    if(response.isSuccess()){
        val data = response.data!!
        success()
        postToast("发布成功")
        // 通知他人
        LiveEventBus.get(EventLetterSend::class.java.name, EventLetterSend::class.java)
            .post(EventLetterSend(letterType, bookId.element))
    }
    // Any error message is shown as a toast, and the loader is then hidden whatever the outcome.
    response.exception?.let { postToast(it.message) }
    circleLoading.postValue(false)
}
