/*
 * Drives a user profile page by fetching a user's profile and that user's paged letter list, then
 * exposing them as a header list in items plus the letters LiveData. The header list is
 * positional: index 0 holds the user bean, 1 the total counter, 2 the letter-type filter, and 3 an
 * optional PageState slot for loading, error or empty. bindData builds that list after a refresh,
 * and setLoadState swaps only the slot. applyFilter changes the type code that later calls to
 * request send.
 */
package love.freebook.mine.ui.user

import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.core.isContentState
import app.core.postContentResult
import app.core.postContentState
import app.core.postEmptyStateOrDefault
import app.core.postErrorState
import app.core.postErrorStateOrDefault
import app.core.postToast
import app.core.refreshLiveData
import app.state.PageState
import app.mine.api.MineApi
import app.letter.model.LetterTypeState
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import love.freebook.common.bean.letter.LetterListBean
import love.freebook.common.bean.letter.LetterType
import love.freebook.core.base.BaseMvvmViewModel
import love.freebook.core.net.exception.ErrorType
import love.freebook.core.net.retorfit.requestHttp
import love.freebook.core.net.retorfit.retrofit
import love.freebook.core.view.statelayout.Status
import love.freebook.mine.bean.MineUserBean

class UserPageViewModel : BaseMvvmViewModel() {

    /**
     * Read lazily from the "id" long extra, so intent must be set before userId is first used;
     * with no intent the id is 0.
     */
    private val userIdLazy = lazy { intent?.getLongExtra("id", 0)?:0L }
    val userId  by userIdLazy
    var items: MutableLiveData<MutableList<Any>> = MutableLiveData(mutableListOf())
    @JvmField val letters = MutableLiveData<LetterListBean>()

    @JvmField var userInfo: MineUserBean? = null


    @JvmField var total = ObservableInt(0)
    var letterFilter = LetterTypeState()
    @JvmField var postCount = 0

    /**
     * The PageState kept for index 3 of items; bindData reuses it when the letter request failed
     * during a refresh.
     */
    var pageState3:PageState ?= null

    /**
     * Cleared only after a refresh in which both requests succeed; until then a failed user
     * request shows a full error page instead of a toast.
     */
    var isFirstLoad = true
    private val api = retrofit.create(MineApi::class.java)
    var filterIndex = 0
    var filterCode = ""

    override fun onCleared() {
        super.onCleared()
        job?.cancel()
    }

    private var job: Job?=null
    /**
     * Cancelling the previous job first means only the latest call posts results, so a slow reply
     * for an old page or filter can't overwrite a newer one. With refresh false it loads one
     * letter page; with refresh true it ignores page and loads the user and letter page 1
     * together.
     */
    fun request(refresh: Boolean, page: Int) {
        job?.cancel()
        job = viewModelScope.launch {
            if (!refresh) {
                val response = requestHttp {
                    api.getLetterList(
                        page = page, user_id = userId, type = filterCode
                    )
                }
                if (response.isSuccess()){
                    val bean = response.data!!
                    if (page == 1 && response.isEmpty()){
                        setLoadState(2)//显示空白布局
                    }else{
                        setLoadState(3,letterList = bean)//显示文字列表
                        pageState.postContentResult(bean.hasMore())
                        bean.mergeFrom(letters.value)
                        letters.postValue(bean)
                    }

                }
                response.exception?.let {
                    if (page == 1){
                        // True when no letter list is held or it has no entries, so the error
                        // replaces the slot only when nothing would be hidden; otherwise a toast
                        // keeps the shown letters.
                        if (letters.value?.isEmpty() in arrayOf(true,null)){
                            setLoadState(1,error = it.message)//显示错误页面
                        }else{
                            postToast(it.message)
                        }
                    }else{
                        // On later pages an error keeps the list visible, only toasting when page
                        // content is already shown.
                        if (!pageState.isContentState()) pageState.postErrorState(it.message, false)
                        else {
                            pageState.postContentState()
                            postToast(it.message)
                        }
                    }
                }

            }else{
                // Both requests start at once, so awaiting the user first does not delay the
                // letter request.
                val userRequest = async { requestHttp { api.getUser(userId) } }
                val letterRequest = async { requestHttp { api.getLetterList(page = 1, user_id = userId,type = filterCode) } }
                val response = userRequest.await()
                val response2 = letterRequest.await()
                if (!response.isFailure()){
                    if (response.isEmpty()) {
                        pageState.postErrorStateOrDefault()
                    } else if (response.data.user.status == 3){
                        pageState.postEmptyStateOrDefault()
                    }else{
                        if (response2.isFailure()){
                            // A failed letter load still shows the profile: the error is stored in
                            // pageState3, the old letters are cleared, and bindData is told to put
                            // that error in the slot.
                            pageState3 = PageState(Status.ERROR , false, response2.exception?.message, false)
                            letters.value?.clear()
                            pageState.postContentResult(false)
                            bindData(response.data , null ,true)
                        }else{
                            pageState.postContentResult(response2.data.hasMore())
                            bindData(response.data ,response2.data , false)
                            letters.postValue(response2.data)
                            postCount = response.data.user.postCount
                            // Falls back to the list total when the profile reports no posts, e.g.
                            // postCount 0 with total 12 gives 12.
                            if (postCount <= 0) postCount = response2.data.total
                            isFirstLoad = false
                        }

                    }
                }else{
                    val exception = response.exception
                    if (exception != null) {
                        // API errors and first loads replace the page with an error; other
                        // failures keep existing letters shown and only toast.
                        if ((exception.errorType == ErrorType.API || isFirstLoad)){
                            pageState.postErrorStateOrDefault(msg = exception.message)
                        }else{
                            letters.value?.run {
                                pageState.postContentResult(this.hasMore())
                            }
                            postToast(exception.message)
                        }
                    } else {
                        pageState.postEmptyStateOrDefault()
                    }
                }
            }
        }
    }

    /**
     * Rebuilds items from scratch in header order. total is replaced by a new ObservableInt, so
     * later setLoadState calls update this new instance. Role 1, or a missing user, gets three
     * letter types; any other role gets five. The current filterIndex is stored in unreadCount of
     * the new filter. The slot at index 3 gets the stored pageState3 when showLetterLoading is
     * true and it exists, otherwise an empty state when there are no letters, otherwise nothing.
     */
    fun bindData(bean: MineUserBean, letterBean: LetterListBean?, showLetterLoading: Boolean){
        items.value?.run {
            clear()
            userInfo = bean
            add(bean)
            total = ObservableInt(letterBean?.total?:0)
            add(total)
            LetterTypeState().run {
                this.letterTypes.clear()
                if ((bean.user?.role ?: 1) == 1){
                    this.letterTypes.add(LetterType.OTHER)
                    this.letterTypes.add(LetterType.BOOK_REVIEW)
                    this.letterTypes.add(LetterType.BOOK_NOTE)
                }else{
                    this.letterTypes.add(LetterType.OTHER)
                    this.letterTypes.add(LetterType.BOOK_REVIEW)
                    this.letterTypes.add(LetterType.BOOK_NOTE)
                    this.letterTypes.add(LetterType.BOOK_LIST)
                    this.letterTypes.add(LetterType.BOOK_RANK)
                }
                this.unreadCount.set(filterIndex)
                letterFilter = this
                add(this)
            }
            if (showLetterLoading && pageState3 != null) {
                add(pageState3!!)
            }else{
                if (letterBean == null || letterBean.isEmpty()){
                    pageState3 = PageState(Status.EMPTY, false)
                    add(pageState3!!)
                }
            }

        }
        items.refreshLiveData()
    }

    /**
     * Positions 0 to 4 map to codes "" and "1" to "4", and any other position maps to "9"; for
     * example, position 2 sends type "2" on the next request. The filter and the loading slot
     * change only when logged in, but the letters are always reset to an empty list.
     */
    fun applyFilter(haslogin: Boolean, position: Int) {
        if (haslogin) {
            filterIndex = position
            filterCode = when(position){
                1 -> "1"
                2 -> "2"
                3 -> "3"
                4 -> "4"
                0 -> ""
                else -> "9"
            }
            setLoadState(0)
        }
        letters.value = LetterListBean()
        letters.refreshLiveData()
    }

    /**
     * Removes whatever sits at index 3. States 0, 1 and 2 then append a loading, error or empty
     * PageState and zero the total. Any other state leaves the slot empty and sets total from
     * letterList, or 0 when it is null. With fewer than three header entries, the appended state
     * lands before index 3.
     */
    fun setLoadState(loadingState: Int, letterList: LetterListBean? = null, error: String? = null) {
        items.value?.run {
            if (size > 3){
                removeAt(3)
            }
            when (loadingState) {
                0 -> {
                    total.set(0)
                    pageState3 = PageState(Status.LOADING)
                    add(pageState3!!)
                }
                1 -> {
                    total.set(0)
                    pageState3 = PageState(Status.ERROR, false, error)
                    add(pageState3!!)
                }
                2 -> {
                    total.set(0)
                    pageState3 = PageState(Status.EMPTY)
                    add(pageState3!!)
                }
                else -> {
                    total.set(letterList?.total?:0)
                }
            }

        }
        items.refreshLiveData()
    }
}
