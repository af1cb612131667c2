/*
 * Backs the letter editor screen: it holds the draft's book, topics, rating, title and content as
 * observable fields, decides whether the draft may be sent, and builds the request payloads.
 * onCreate reads the launching intent once to seed a default topic, book and letter type, and adds
 * a matching tag topic for reviews and notes. isPublishable combines the content, rating and book
 * rules, and updatePublishState copies that result into canPublish. publish turns topics and book
 * into JSON strings, then hands them to publishLetter on viewModelScope.
 */
package love.freebook.creator.ui.create

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.creator.api.CreatorApi
import com.luck.picture.lib.entity.LocalMedia
import kotlinx.coroutines.launch
import kotlin.math.max
import love.freebook.common.bean.book.BookBean
import love.freebook.common.bean.letter.LetterType
import love.freebook.common.bean.topic.TopicBean
import love.freebook.core.base.BaseMvvmViewModel
import love.freebook.core.net.retorfit.retrofit
import org.json.JSONArray
import org.json.JSONObject

class LetterCreatorViewModel : BaseMvvmViewModel() {

    val api: CreatorApi = retrofit.create(CreatorApi::class.java)

    var book = ObservableField<BookBean>()
    @JvmField var items = MutableLiveData<ArrayList<LocalMedia>>(arrayListOf())
    @JvmField var topics = MutableLiveData<ArrayList<TopicBean>>(arrayListOf())
    /**
     * -1 means no rating was given; onCreate sets it to 0 or more only for reviews.
     */
    var recommendCount = ObservableInt(-1)

    var letterType: LetterType = LetterType.OTHER
    var title = ObservableField("")
    var content = ObservableField("")
    var canPublish = ObservableField(false)

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        intent?.let { intent ->
            var topic = intent.getSerializableExtra("defaultTopic") as? TopicBean
            if (topic != null) { topics.value?.add(topic) }

            var book = intent.getSerializableExtra("defaultBook") as? BookBean
            book?.let { this.book.set(book) }

            letterType = (intent.getSerializableExtra("letterType") as? LetterType) ?: LetterType.OTHER
            // 书评和读书笔记默认带上对应的话题
            when (letterType){
                LetterType.BOOK_REVIEW -> {
                    // Only the first topic is checked, so a default topic "书评" is not added twice,
                    // while any other default topic gives two entries, for example [default, 书评].
                    if(!(topics.value?.isNotEmpty() == true && topics.value!![0].topic_name == "书评")){
                        topics.value!!.add(TopicBean("书评").apply { topic_type = 2 })
                    }
                    // A negative or missing extra is clamped to 0, for example -3 becomes 0, which
                    // keeps a review unpublishable until a rating above 0 is set.
                    recommendCount.set(max(intent.getIntExtra("recommend",0),0))
                }
                LetterType.BOOK_NOTE -> {
                    if(!(topics.value?.isNotEmpty() == true && topics.value!![0].topic_name == "读书笔记")){
                        topics.value!!.add(TopicBean("读书笔记").apply { topic_type = 2 })
                    }
                }
                else -> {}
            }
        }
    }

    fun isPublishable():Boolean{
        // Rules are checked in order: content must be non-blank and at most 2000 characters (2001
        // fails), a review needs a rating above 0, and a review needs a book.
        return if (content.get().isNullOrBlank() || content.get()!!.length > 2000) false
        else if (letterType == LetterType.BOOK_REVIEW && recommendCount.get() <= 0) false
        else !isBookMissing()
    }

    fun isBookMissing():Boolean{
        return letterType == LetterType.BOOK_REVIEW && book.get() == null
    }

    /**
     * canPublish only changes when this is called, so callers must call it after each edit that
     * matters.
     */
    fun updatePublishState(){ canPublish.set(isPublishable()) }

    /**
     * Sends the draft with the uploaded images (a JSON array string); the book carries the review's
     * rating as evaluation_status when one was chosen.
     */
    fun publish(images: String?, success: () -> Unit) {
        // Only topic names are sent, as a JSON string array such as ["name1","name2"]; a null list
        // gives "[]".
        val topicStr = JSONArray(topics.value.orEmpty().map { it.topic_name }).toString()
        // The element stays 0 when no book is set, and that 0 is what the send event then carries.
        val bookRef = kotlin.jvm.internal.Ref.LongRef()
        val books = JSONArray()
        book.get()?.let {
            bookRef.element = it.id
            val item = JSONObject().put("book_id", it.id)
            // Ratings of 0 or -1 are left out, so the item is {"book_id":id} or, for example,
            // {"book_id":id,"evaluation_status":3}.
            if (recommendCount.get() > 0) item.put("evaluation_status", recommendCount.get())
            books.put(item)
        }
        viewModelScope.launch {
            // Null images are sent as an empty JSON array.
            publishLetter(topicStr, images ?: "[]", books.toString(), success, bookRef)
        }
    }

}
