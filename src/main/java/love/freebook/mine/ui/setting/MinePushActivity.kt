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

/**
 * Routed by ARouter at this path; the page that opens it must build the same string.
 */
@Route(name = "设置页面", path = "/mine/push")
class MinePushActivity : BaseMvvmActivity<SwitchToolbarBinding, MinePushViewModel>() {
    companion object {
        const val defaultFlag = 0
    }


    // Data binding variable id of the view model
    override fun getViewModelId(): Int {
        return 6
    }

    override fun getLayoutId(): Int {
        return R.layout.mine_push
    }

    /**
     * Only the night switch gets a listener built with this activity; each of the others gets one
     * shared object with no activity reference.
     */
    override fun bindView(view: View) {
        binding.switchNight.setOnCheckedChangeListener(PushSwitchToastListener(this))
        binding.switchPush.setOnCheckedChangeListener(PushSwitchNoopListenerB);
        binding.switchComment.setOnCheckedChangeListener(PushSwitchNoopListenerC);
        binding.switchLike.setOnCheckedChangeListener(PushSwitchNoopListener);
        binding.switchFollow.setOnCheckedChangeListener(PushSwitchNoopListenerD);
        binding.switchSync.setOnCheckedChangeListener(PushSwitchListener);
    }
}
