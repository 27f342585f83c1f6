/*
 * Adapter that shows map entries as list rows, inflating one holder per row and passing the same
 * click listener to each on bind. Callers fill the public items list and notify the adapter
 * themselves; the adapter never changes it.
 */
package com.zensavo.dralalor.map.permanent.mulitmap.mapslist.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zensavo.dralalor.components.recyclerview.ClickableViewHolder
import com.zensavo.dralalor.map.permanent.mulitmap.mapslist.adapter.viewholder.MultiMapListViewHolder
import com.zensavo.dralalor.map.permanent.mulitmap.selection.adapter.model.MultiMapListAdapterData
import com.zensavo.aspitefal.R

class MultiMapListAdapter(onItemClickListener: ClickableViewHolder.OnItemClickListener) :
    RecyclerView.Adapter<ClickableViewHolder>() {

    private val clickListener: ClickableViewHolder.OnItemClickListener
    val items = ArrayList<MultiMapListAdapterData>()

    init {
        this.clickListener = onItemClickListener
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ClickableViewHolder, position: Int) {
        // A position past the end of items skips binding, so the holder keeps whatever it showed
        // before.
        val item = items.getOrNull(position) ?: return
        holder.bind(item, clickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClickableViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_multi_map_list, parent, false)
        return MultiMapListViewHolder(view)
    }
}
