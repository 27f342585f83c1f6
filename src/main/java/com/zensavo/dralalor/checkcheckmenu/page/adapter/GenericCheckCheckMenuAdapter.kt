/*
 * Shows a list of title and subtitle rows in a RecyclerView, each row bound through
 * GenericCheckCheckMenuViewHolder's view binding. Callers push a whole list with setItems, which
 * replaces the backing list and redraws every row. onBindViewHolder then reads the row at its
 * position and attaches either the item's own click listener or a clipboard copy action.
 */
package com.zensavo.dralalor.checkcheckmenu.page.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zensavo.dralalor.checkcheckmenu.page.adapter.viewholder.GenericCheckCheckMenuViewHolder
import com.zensavo.dralalor.databinding.ItemCheckCheckMenuGenericBinding
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast

internal class GenericCheckCheckMenuAdapter : RecyclerView.Adapter<GenericCheckCheckMenuViewHolder>() {

    /**
     * Owned by the adapter and changed only in setItems, so getItemCount and onBindViewHolder read
     * the same list.
     */
    private val items = emptyList<GenericCheckCheckMenuItem>().toMutableList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GenericCheckCheckMenuViewHolder {
        val binding = ItemCheckCheckMenuGenericBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GenericCheckCheckMenuViewHolder(binding)
    }

    override fun onBindViewHolder(holder: GenericCheckCheckMenuViewHolder, position: Int) {
        val item = items[position]
        holder.binding.run {
            tvTitle.text = item.title
            tvSubtitle.text = item.subtitle
            val onClickListener = item.onClickListener
            // A listener is set in both branches because row views are recycled; skipping one
            // branch would leave the previous item's action on the row.
            if (onClickListener != null) {
                root.setOnClickListener(onClickListener)
            } else {
                // Items without their own listener copy their value (the subtitle) to the clipboard;
                // without a clipboard service nothing is copied and no toast is shown.
                root.setOnClickListener {
                    val context = holder.itemView.context
                    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
                    if (clipboard != null) {
                        clipboard.setPrimaryClip(ClipData.newPlainText("Copied text", item.subtitle))
                        Toast.makeText(context, "Text copied", Toast.LENGTH_LONG).show()
                    }
                }
            }
        }
    }

    override fun getItemCount() = items.size

    fun setItems(newItems: List<GenericCheckCheckMenuItem>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }
}
