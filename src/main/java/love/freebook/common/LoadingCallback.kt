package love.freebook.common

import android.view.View

/** 加载中回调：不做任何处理 */
val LoadingCallback = { _: View, _: Any? -> }
