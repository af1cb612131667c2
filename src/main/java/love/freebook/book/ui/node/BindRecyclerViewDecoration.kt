/*
 * Decoration callback that only turns off includeFirst on the given divider.
 */
package love.freebook.book.ui.node

import app.core.view.recycler.AppItemDecoration

object BindRecyclerViewDecoration : (AppItemDecoration) -> Unit {

    override fun invoke(divider: AppItemDecoration) {
        divider.includeFirst = false
    }

}
