/*
 * Declares no members, so all behaviour comes from BaseMvvmViewModel.
 */
package love.freebook.mine.ui.favorite

import love.freebook.core.base.BaseMvvmViewModel

class MyFavoriteViewModel : BaseMvvmViewModel() {
}
