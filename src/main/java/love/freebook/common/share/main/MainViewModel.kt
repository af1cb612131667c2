/*
 * Holds main-screen LiveData: a selected index read from an Intent, and user message data.
 */
package love.freebook.common.share.main

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import love.freebook.common.bean.user.UserMessageBean
import love.freebook.core.base.BaseMvvmViewModel

class MainViewModel : BaseMvvmViewModel() {
    var indexLiveData: MutableLiveData<Int> = MutableLiveData(-1)
    @JvmField
    var userMessageLiveData : MutableLiveData<UserMessageBean> =MutableLiveData()


    fun updateIndex(intent: Intent?) {
        // postValue lets this run off the main thread, and a null Intent or a missing "index"
        // extra yields -1.
        indexLiveData.postValue(intent?.getIntExtra("index", -1) ?: -1)
    }
}
