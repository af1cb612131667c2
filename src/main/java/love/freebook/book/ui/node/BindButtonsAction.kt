/*
 * Click handler for the sort toggle of a NoteListFragment. It switches the sortKey of the
 * BookNodeViewModel, scrolls the list to the top and requests page 1 again.
 */
package love.freebook.book.ui.node

import android.view.View
import android.widget.TextView
import app.book.binding.BookNodeBaseBinding
import book.note.letter.NoteListFragment
import app.core.scrollToPositionWithOffset

class BindButtonsAction(private val fragment: NoteListFragment) : (View) -> Unit {

    override fun invoke(click: View) {
        // Toggles the sort order between likes and creation time, then reloads from the first page
        if (click.isSelected) {
            (click as TextView).text = "按喜欢"
            (fragment.viewModel as BookNodeViewModel).sortKey = "like_num"
        } else {
            (click as TextView).text = "按时间"
            (fragment.viewModel as BookNodeViewModel).sortKey = "create_time"
        }
        (click as TextView).isSelected = !(click as TextView).isSelected
        val binding = fragment.binding as BookNodeBaseBinding
        // Scrolling to the top first keeps the view aligned with the reload from page 1.
        binding.recyclerView.scrollToPositionWithOffset(0, 0)
        (fragment.viewModel as BookNodeViewModel).requestData(1, true)
    }

}
