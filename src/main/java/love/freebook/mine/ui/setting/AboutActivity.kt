/*
 * Shows the about screen, registered with ARouter at /mine/about. bindView puts the app label and
 * the version name into two text views and makes two other text views open web pages in
 * WebViewActivity. AboutViewModel adds nothing, so all content comes from app-level helpers.
 */
package love.freebook.mine.ui.setting

import android.view.View
import app.core.getAppLabel
import app.core.getVersionName
import app.core.util.DebouncedClickListener
import app.databinding2.ToolbarBaseBinding
import com.alibaba.android.arouter.facade.annotation.Route
import java.util.concurrent.TimeUnit
import love.freebook.common.ui.WebViewActivity
import love.freebook.core.base.BaseMvvmActivity
import love.freebook.mine.R

@Route(name = "关于页面", path = "/mine/about")
class AboutActivity : BaseMvvmActivity<ToolbarBaseBinding, AboutViewModel>() {

    // Data binding variable id of the view model
    override val viewModelId: Int get() {
        return 6
    }

    override val layoutId3: Int get() {
        return R.layout.mine_activity_about
    }

    override fun bindView(view: View) {
        binding.weixinText.text = getAppLabel()
        // With a version name of 2.3.1, this shows "版本 V2.3.1".
        binding.versionText.text = "版本 V${getVersionName()}"
        // websiteText opens the service page and qqText opens the privacy page, each behind a 500
        // ms DebouncedClickListener.
        binding.websiteText.setOnClickListener(DebouncedClickListener(500L, TimeUnit.MILLISECONDS) {
            WebViewActivity.start(this, "https://web.reader.example/pages/about/service.html")
        })
        binding.qqText.setOnClickListener(DebouncedClickListener(500L, TimeUnit.MILLISECONDS) {
            WebViewActivity.start(this, "https://web.reader.example/pages/about/privacy.html")
        })
    }
}
