/*
 * Shows the push settings screen at /mine/push. bindView gives each of its six switches its own
 * checked-change listener. Only the night switch's listener is built with this activity. The other
 * five use shared INSTANCE singletons, which hold no reference to any activity.
 */
package love.freebook.mine.ui.setting

import android.view.View
import app.databinding2.SwitchToolbarBinding
import app.image2.PushSwitchListener
import app.image2.PushSwitchNoopListener
import app.image2.PushSwitchNoopListenerB
import app.image2.PushSwitchNoopListenerC
import app.image2.PushSwitchNoopListenerD
import app.image2.PushSwitchToastListener
import com.alibaba.android.arouter.facade.annotation.Route
import love.freebook.core.base.BaseMvvmActivity
import love.freebook.mine.R

@Route(name = "设置页面", path = "/mine/push")
class MinePushActivity : BaseMvvmActivity<SwitchToolbarBinding, MinePushViewModel>() {
    companion object {
        const val defaultFlag = 0
    }


    // Data binding variable id of the view model
    override val viewModelId: Int get() {
        return 6
    }

    override val layoutId3: Int get() {
        return R.layout.mine_activity_push
    }

    override fun bindView(view: View) {
        // This listener is the only one given the activity, which it needs as a context.
        binding.switchNight.setOnCheckedChangeListener(PushSwitchToastListener(this))
        binding.switchPush.setOnCheckedChangeListener(PushSwitchNoopListenerB.INSTANCE);
        binding.switchComment.setOnCheckedChangeListener(PushSwitchNoopListenerC.INSTANCE);
        binding.switchLike.setOnCheckedChangeListener(PushSwitchNoopListener.INSTANCE);
        binding.switchFollow.setOnCheckedChangeListener(PushSwitchNoopListenerD.INSTANCE);
        binding.switchSync.setOnCheckedChangeListener(PushSwitchListener.INSTANCE);
    }
}
