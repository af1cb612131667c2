/*
 * ARouter provider contract for the signed-in user: it saves a UserEntry, reports login state and
 * exposes the current user as LiveData or a direct value.
 */
package love.freebook.common.router.provider

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.alibaba.android.arouter.facade.template.IProvider
import love.freebook.common.room.entry.UserEntry

interface LoginProvider : IProvider {
    suspend fun saveUser(user: UserEntry)
    fun isLoggedIn(): Boolean
    fun logout()
    /**
     * Both the owner and the completion callback, which receives the UserEntry, may be null.
     */
    fun requireLogin(owner: LifecycleOwner?, onComplete: ((UserEntry)->Unit)?)
    fun setup()
    fun getUserLiveData():LiveData<UserEntry?>
    fun observeUser(owner: LifecycleOwner?)
    fun value():UserEntry?
}
