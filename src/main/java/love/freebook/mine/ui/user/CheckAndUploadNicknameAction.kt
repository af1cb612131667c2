/*
 * A singleton no-argument function object whose invoke runs no statements and returns Unit.
 */
package love.freebook.mine.ui.user

object CheckAndUploadNicknameAction : () -> Unit {
    override fun invoke() {

    }

}
