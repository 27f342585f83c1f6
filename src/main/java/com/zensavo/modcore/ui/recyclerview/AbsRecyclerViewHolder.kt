package com.zensavo.modcore.ui.recyclerview

import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * T is the bound item type, V the type reported on selection.
 */
abstract class AbsRecyclerViewHolder<T, V>(view: View) : RecyclerView.ViewHolder(view) {
    
    interface OnViewHolderSelectedItemChangeListener<V> {
        fun onSelectedItemChanged(item: V)
    }
    
    /**
     * Binds data to the view.
     *
     * @param item The item provided from the data set.
     * @param listener A listener is provided to notify the callee that a holder item has been selected.
     */
    abstract fun bind(item: T, listener: OnViewHolderSelectedItemChangeListener<V>)

    /**
     * Allows the view holder to clear potential listeners before recycling.
     */
    abstract fun recycle()
}
