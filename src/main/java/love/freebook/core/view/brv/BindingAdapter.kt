package love.freebook.core.view.brv

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.modules.core.view.brv.listener.ElevationChangeListener
import app.ui.pagelist.BaseItemFactory
import app.ui.pagelist.listener.PreloadCallback

/**
 * Adapter over the header rows and then the model rows. A row takes the view type of the first
 * registered factory whose isFor accepts its model; the factory's layout is inflated with data
 * binding and the model set on the factory's model variable.
 */
open class BindingAdapter : RecyclerView.Adapter<BindingViewHolder>() {

    /**
     * View type to factory, in the order they were registered.
     */
    val itemFactories: MutableMap<Int, BaseItemFactory<*, *>> = LinkedHashMap()
    val headers: MutableList<Any?> = ArrayList()
    val models: MutableList<Any?> = ArrayList()

    /**
     * Told after each row is bound; a set, so adding the same listener again changes nothing.
     */
    @JvmField
    val onBindViewHolderListeners: MutableSet<PreloadCallback> = LinkedHashSet()

    /**
     * Told by a HoverLinearLayoutManager when a row starts and stops hovering.
     */
    var elevationListener: ElevationChangeListener? = null

    private val clickListeners = LinkedHashMap<Int, BindingViewHolder.(viewId: Int) -> Unit>()
    private var recyclerView: RecyclerView? = null

    val headerCount: Int get() = headers.size
    val modelCount: Int get() = models.size

    /**
     * Registers the factory for models of modelClass under the next free view type.
     */
    fun addType(factory: BaseItemFactory<*, *>, modelClass: Class<*>) {
        // The view type is the number of factories registered so far: the first is 0. Types stay
        // unique as long as none are removed.
        @Suppress("UNCHECKED_CAST")
        (factory as BaseItemFactory<Any?, *>).setModelType(itemFactories.size, modelClass as Class<Any?>)
        // Keyed by the view type that setModelType has just given the factory.
        itemFactories[factory.viewType] = factory
    }

    inline fun <reified M : Any> addType(factory: BaseItemFactory<*, *>) = addType(factory, M::class.javaObjectType)

    /**
     * Rows of M shown by a plain layout whose model variable takes the model.
     */
    inline fun <reified M : Any> addType(owner: LifecycleOwner, @LayoutRes layoutId: Int) =
        addType(BaseItemFactory<M, ViewDataBinding>(owner, layoutId), M::class.javaObjectType)

    /**
     * Runs block when a view of ids in a row is clicked, or the row itself when no id is given.
     */
    fun onClick(vararg ids: Int, block: BindingViewHolder.(viewId: Int) -> Unit) {
        // A later block for the same id replaces the earlier one. A block applies only to rows
        // created after it is set.
        if (ids.isEmpty()) clickListeners[View.NO_ID] = block else ids.forEach { clickListeners[it] = block }
    }

    fun addHeader(model: Any?) {
        headers.add(model)
        // Headers come before the models, so the new header's position equals its index.
        notifyItemInserted(headers.size - 1)
    }

    /**
     * Replaces the models with list (none when null).
     */
    fun setData(list: List<Any?>?) {
        models.clear()
        list?.let { models.addAll(it) }
        notifyDataSetChanged()
    }

    fun refresh() = notifyDataSetChanged()

    /**
     * Example: with 2 headers, position 5 is models[3].
     */
    fun getItem(position: Int): Any? =
        if (position < headers.size) headers[position] else models[position - headers.size]

    override fun getItemCount(): Int = headers.size + models.size

    override fun getItemViewType(position: Int): Int {
        // A null row cannot get a view type, so it throws.
        val model = getItem(position) ?: throw NullPointerException("Row $position has a null model")
        // The first match in registration order wins, so narrower types must be registered before
        // broader ones.
        return itemFactories.values.firstOrNull { it.isFor(model) }?.viewType
            ?: throw IllegalStateException("No item factory for ${model.javaClass.name}")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val factory = itemFactories[viewType]!!
        val holder = BindingViewHolder(LayoutInflater.from(parent.context).inflate(factory.layoutId, parent, false), this)
        // Lets LiveData used in the layout follow the factory's owner.
        holder.viewDataBinding?.lifecycleOwner = factory.lifecycleOwner
        for ((id, block) in clickListeners) {
            // Ids missing from this row's layout are skipped.
            val view = if (id == View.NO_ID) holder.itemView else holder.itemView.findViewById<View>(id) ?: continue
            view.setOnClickListener { holder.block(id) }
        }
        factory.onCreate(parent, holder)
        return holder
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val model = getItem(position)
        holder.boundModel = model
        val factory = itemFactories[holder.itemViewType]!!
        // generalVariableId takes precedence. When both are -1, the model is not set, but pending
        // bindings still run.
        val variableId = if (factory.generalVariableId != -1) factory.generalVariableId else factory.defaultStateSwitch
        holder.viewDataBinding?.let {
            if (variableId != -1) it.setVariable(variableId, model)
            // Applies the model now rather than on the next frame, so the row is measured with its
            // data.
            it.executePendingBindings()
        }
        factory.onBind(holder)
        val rv = recyclerView ?: return
        // Iterates over a copy, so a listener may remove itself while being told. Nothing is told
        // while the adapter is detached.
        onBindViewHolderListeners.toList().forEach { it.onPreloadScroll(rv, this, holder, position) }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = null
    }
}
