/*
 * An empty view model whose behaviour all comes from BaseMvvmViewModel.
 */
package love.freebook.common.ui

import love.freebook.core.base.BaseMvvmViewModel

class WebViewModel : BaseMvvmViewModel()
