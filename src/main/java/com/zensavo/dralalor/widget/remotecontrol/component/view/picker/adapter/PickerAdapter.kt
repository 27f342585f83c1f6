/*
 * Turns PickerAdapterData items into PickerViewHolder rows. It hands the selection listener to the
 * base adapter and clears each holder's subscriptions when its view leaves the window.
 */
package com.zensavo.dralalor.widget.remotecontrol.component.view.picker.adapter

import android.view.View
import com.zensavo.dralalor.R
import com.zensavo.modcore.ui.recyclerview.AbsRecyclerViewAdapter
import com.zensavo.modcore.ui.recyclerview.AbsRecyclerViewHolder

class PickerAdapter(listener: AbsRecyclerViewHolder.OnViewHolderSelectedItemChangeListener<PickerAdapterData>) :
    AbsRecyclerViewAdapter<PickerAdapterData, PickerViewHolder, PickerAdapterData>(listener) {

    override fun createViewHolder(view: View): PickerViewHolder {
        return PickerViewHolder(view)
    }

    /**
     * Every item returns the same layout, whatever its fields.
     */
    override fun getItemType(item: PickerAdapterData): Int {
        return R.layout.item_remote_component_picker
    }

    override fun onViewDetachedFromWindow(holder: PickerViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // Clearing here stops a detached view from still taking updates from its item's
        // observables.
        holder.clearDisposable()
    }
}
