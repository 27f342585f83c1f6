/*
 * Feeds a RecyclerView with floor rows. It inflates one item layout per row and passes each row's
 * data, along with the single click listener given at construction, to the holder's bind. The
 * adapter owns its own list, and setItems replaces that list wholesale.
 */
package com.zensavo.dralalor.map.permanent.mutlifloor.floorslist.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zensavo.dralalor.R
import com.zensavo.dralalor.components.recyclerview.ClickableViewHolder
import com.zensavo.dralalor.map.permanent.mutlifloor.floorslist.adapter.viewholder.MultiFloorListViewHolder
import com.zensavo.dralalor.map.permanent.mutlifloor.selection.adapter.model.MultiFloorListAdapterData

class MultiFloorListAdapter(
    private val onItemClickListener: ClickableViewHolder.OnItemClickListener
) : RecyclerView.Adapter<ClickableViewHolder>() {

    private val items: MutableList<MultiFloorListAdapterData> =  mutableListOf()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ClickableViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView attaches the row view itself; attaching it
        // here would add it to the parent twice.
        val floorListViewHolderViewInflate =
            inflater.inflate(R.layout.item_multifloor_list, parent, false)
        return MultiFloorListViewHolder(floorListViewHolderViewInflate)
    }

    override fun onBindViewHolder(
        holder: ClickableViewHolder,
        position: Int
    ) {
       // getOrNull leaves the holder untouched if the position is past the end of the list,
       // instead of throwing.
       items.getOrNull(position)?.let { data ->
           holder.bind(data, onItemClickListener)
       }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun setItems(multiFloorItems: List<MultiFloorListAdapterData>) {
        items.clear()
        items.addAll(multiFloorItems)
        // Every call redraws all rows, since the whole list may have changed and no per-item diff
        // is computed.
        notifyDataSetChanged()
    }
}
