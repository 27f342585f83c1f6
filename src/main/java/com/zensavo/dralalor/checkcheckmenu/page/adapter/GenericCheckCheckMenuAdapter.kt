package com.zensavo.dralalor.checkcheckmenu.page.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zensavo.dralalor.checkcheckmenu.page.adapter.viewholder.GenericCheckCheckMenuViewHolder
import com.zensavo.dralalor.databinding.ItemCheckCheckMenuGenericBinding
import app.ui.click.ClickDispatcher

internal class GenericCheckCheckMenuAdapter : RecyclerView.Adapter<GenericCheckCheckMenuViewHolder>() {

    private val items = emptyList<GenericCheckCheckMenuItem>().toMutableList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GenericCheckCheckMenuViewHolder {
        val binding = ItemCheckCheckMenuGenericBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GenericCheckCheckMenuViewHolder(binding)
    }

    override fun onBindViewHolder(holder: GenericCheckCheckMenuViewHolder, position: Int) {
        // position is always below items.size, because getItemCount reports that size.
        val item = items[position]
        holder.binding.run {
            tvTitle.text = item.title
            tvSubtitle.text = item.subtitle
            val onClickListener = item.onClickListener
            // A recycled row keeps its old listener, so both branches must set one on every bind.
            if (onClickListener != null) {
                root.setOnClickListener(onClickListener)
            } else {
                // Items without their own listener get the default click handling
                root.setOnClickListener(ClickDispatcher(6, holder, item))
            }
        }
    }

    override fun getItemCount() = items.size

    /**
     * Copies the new elements into the adapter's own list and redraws every row, so later changes
     * to newItems are not shown.
     */
    fun setItems(newItems: List<GenericCheckCheckMenuItem>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }
}
