// Stands in for drake BRV's BindingAdapter (com.github.liangjingkanji:BRV, not served here): a
// RecyclerView adapter over `models` whose item layout is chosen by the model's type (addType), with
// onBind and per-view onClick blocks run on a BindingViewHolder.
package com.drake.brv

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

class BindingAdapter : RecyclerView.Adapter<BindingAdapter.BindingViewHolder>() {
    @PublishedApi
    internal val typeLayouts = LinkedHashMap<Class<*>, Int>()
    private var onBind: (BindingViewHolder.() -> Unit)? = null
    private val clickListeners = LinkedHashMap<Int, BindingViewHolder.(viewId: Int) -> Unit>()

    /** The list is kept as given, so later changes to it show after notifyDataSetChanged. */
    var models: List<Any?>? = null
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /** Models that are instances of [M] are shown with [layout]. */
    inline fun <reified M> addType(@LayoutRes layout: Int) {
        typeLayouts[M::class.java] = layout
    }

    fun onBind(block: BindingViewHolder.() -> Unit) {
        onBind = block
    }

    fun onClick(@IdRes id: Int, block: BindingViewHolder.(viewId: Int) -> Unit) {
        clickListeners[id] = block
    }

    override fun getItemCount(): Int = models?.size ?: 0

    /** The view type is the layout of the model's type. */
    override fun getItemViewType(position: Int): Int {
        val model = models!![position]
        return typeLayouts.entries.firstOrNull { it.key.isInstance(model) }?.value
            ?: throw NoSuchElementException("no addType for ${model?.javaClass?.name}")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val holder = BindingViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))
        clickListeners.forEach { (id, block) ->
            holder.itemView.findViewById<View>(id)?.setOnClickListener { holder.block(id) }
        }
        return holder
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        holder.model = models!![position]
        onBind?.invoke(holder)
    }

    /**
     * Here modelPosition is just layoutPosition, since this stub has no headers; BRV's holder
     * subtracts its header count.
     */
    inner class BindingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal var model: Any? = null

        /** The position of this holder's model in `models`. */
        val modelPosition: Int get() = layoutPosition

        fun <V : View> findView(@IdRes id: Int): V = itemView.findViewById<V>(id)!!

        @Suppress("UNCHECKED_CAST")
        fun <M> getModel(): M = model as M
    }
}
