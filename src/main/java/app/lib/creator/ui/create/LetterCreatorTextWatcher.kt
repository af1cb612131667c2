package app.lib.creator.ui.create

import android.text.Editable
import android.text.TextWatcher
import love.freebook.creator.ui.create.LetterCreatorActivity

/**
 * Watches the letter's text: after each edit (the binding has written it into the view model by
 * then) the publish button's state is worked out again.
 */
class LetterCreatorTextWatcher(val activity: LetterCreatorActivity) : TextWatcher {
    /**
     * The two earlier callbacks stay empty; only the finished text matters.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // This also runs for text set from code, not only for typing.
        activity.viewModel.updatePublishState()
    }
}
