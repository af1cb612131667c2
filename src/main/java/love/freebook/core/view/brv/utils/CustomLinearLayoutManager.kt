package love.freebook.core.view.brv.utils

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * The LinearLayoutManager that RecyclerView.setLinearLayoutManager sets.
 */
open class CustomLinearLayoutManager(context: Context, orientation: Int, reverseLayout: Boolean) :
    LinearLayoutManager(context, orientation, reverseLayout)
