/*
 * View model for HomeMainFragment that adds nothing to BaseMvvmViewModel.
 */
package love.freebook.home.ui.main

import love.freebook.core.base.BaseMvvmViewModel

class HomeMainModel : BaseMvvmViewModel() {

}
