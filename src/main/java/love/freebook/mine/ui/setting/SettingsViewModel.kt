/*
 * View model for the settings screen, holding the MineApi service used for account cancellation
 * and the user entry read for the masked phone number.
 */
package love.freebook.mine.ui.setting

import androidx.databinding.ObservableField
import app.mine.api.MineApi
import love.freebook.common.room.entry.UserEntry
import love.freebook.core.base.BaseMvvmViewModel
import love.freebook.core.net.retorfit.retrofit

class SettingsViewModel : BaseMvvmViewModel() {
    val apiService = retrofit.create(MineApi::class.java)
    var userEntry = ObservableField<UserEntry>()
}
