/*
 * Resets the refresh layout to page 1 and reloads the topic's list from the start.
 */
package love.freebook.letter.ui.topic

class TopicDetailActivityBusLambda(
    private val mActivity: TopicDetailActivity
) : Function0<Unit> {
    override fun invoke() {
        mActivity.binding.refreshLayout.apply {
            index = 1
            refresh()
        }
    }
}
