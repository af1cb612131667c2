/*
 * Loads the user's profile through Retrofit inside viewModelScope and, when the response reports
 * success, passes the returned UserEntry to loginProvider.saveUser.
 */
package love.freebook.mine.ui.main

import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import app.mine.api.MineApi
import kotlinx.coroutines.launch
import love.freebook.common.room.entry.UserEntry
import love.freebook.common.router.provider.loginProvider
import love.freebook.core.base.BaseMvvmViewModel
import love.freebook.core.net.retorfit.retrofit
import love.freebook.core.net.retorfit.requestHttp

class MineMainViewModel: BaseMvvmViewModel() {

    private val apiService = retrofit.create(MineApi::class.java)

    var userInfo = ObservableField<UserEntry>()


    fun requestUserInfo(){
        // Starts no request once the base class reports that the view model is destroyed.
        if (isDestroyed)return
        // The coroutine is cancelled together with viewModelScope when the view model is cleared.
        viewModelScope.launch {
           var entry = requestHttp { apiService.getUserInfo() }
            if (entry.isSuccess()){
                // On success, data is asserted non-null, so a successful response without data
                // throws here.
                loginProvider.saveUser(entry.data!!)
            }
        }
    }

}
