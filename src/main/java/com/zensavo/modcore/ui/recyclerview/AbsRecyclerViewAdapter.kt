package com.zensavo.modcore.ui.recyclerview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

abstract class AbsRecyclerViewAdapter<T, U : AbsRecyclerViewHolder<T, V>, V>(val listener: AbsRecyclerViewHolder.OnViewHolderSelectedItemChangeListener<V>) :
    RecyclerView.Adapter<U>() {

    // Keeps a copy of the given list and refreshes the whole list
    var items: MutableList<T> = mutableListOf()
        set(value) {
            // Copying keeps later changes to the caller's list from desynchronising the adapter.
            field = value.toMutableList()
            // Every setter call redraws all rows, with no item-level animation.
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Whatever getItemType returns is passed on as the view type.
     */
    override fun getItemViewType(position: Int): Int {
        return getItemType(items[position])
    }

    override fun onBindViewHolder(holder: U, position: Int) {
        bindItem(holder, items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): U {
        return inflateViewHolder(parent, viewType)
    }

    /**
     * Should return the view type for the item.
     *
     * @param item Item to get the view type for.
     *
     * @return The view type Id for the item.
     */
    abstract fun getItemType(item: T): Int

    /**
     * Creates a recycler view item
     *
     * @return A view
     */
    abstract fun createViewHolder(view: View): U

    /**
     * Inflate a view from [parent] and creates a view holder from it.
     *
     * @param parent The view group the view will be inflated from.
     * @param viewType The view type associated with the inflation operation.
     *
     * @return A new instance of view holder.
     */
    open fun inflateViewHolder(parent: ViewGroup, viewType: Int): U {
        // The view type is used as a layout resource id, so getItemType must return a layout id
        // unless this is overridden.
        val inflatedView = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return createViewHolder(inflatedView)
    }

    /**
     * Lets each holder drop its listeners before reuse.
     */
    override fun onViewRecycled(holder: U) {
        holder.recycle()
    }

    /**
     * Binds the value of the item to a view holder.
     *
     * @param holder Holder where the value of the item needs to be set.
     */
    open fun bindItem(holder: AbsRecyclerViewHolder<T, V>, item: T) {
        holder.bind(item, listener)
    }
}
