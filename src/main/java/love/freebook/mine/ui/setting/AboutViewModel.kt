/*
 * Empty view model for AboutActivity, adding nothing to BaseMvvmViewModel.
 */
package love.freebook.mine.ui.setting

import love.freebook.core.base.BaseMvvmViewModel

class AboutViewModel : BaseMvvmViewModel()
