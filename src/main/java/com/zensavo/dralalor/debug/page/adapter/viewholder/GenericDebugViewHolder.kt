package com.zensavo.dralalor.debug.page.adapter.viewholder

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.zensavo.dralalor.databinding.ItemDebugGenericBinding
import com.zensavo.dralalor.debug.page.adapter.GenericDebugItem

/**
 * Class used to describe a generic Holder
 */
class GenericDebugViewHolder(private val viewBinding: ItemDebugGenericBinding) : RecyclerView.ViewHolder(viewBinding.root) {

    /**
     * Displays the content element. If no onClickListener specified in the given [genericItem], then
     * we'll put a onClickListener that will copy the subtitle to the clipboard
     */
    fun bind(genericItem: GenericDebugItem) {
        viewBinding.tvTitle.text = genericItem.title
        viewBinding.tvSubtitle.text = genericItem.subtitle

        // The click listener is always reset, because a recycled holder would otherwise keep the
        // listener from its previous item.
        viewBinding.root.apply {
            genericItem.onClickListener?.let {
                setOnClickListener(it)
            } ?: setOnClickListener { copyToClipboard(genericItem.subtitle) }
        }
    }

    /**
     * A null subtitle is still passed to the clip. No clipboard service means nothing is copied
     * and no toast is shown.
     */
    private fun copyToClipboard(valueToCopy: String?) {
        // The holder is bound to an inflated view, so its context is expected to be present here.
        itemView.context!!.apply {
            val clipboard = this.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
            val clip = ClipData.newPlainText("Copied text", valueToCopy)
            if (clipboard != null) {
                clipboard.setPrimaryClip(clip)
                Toast.makeText(this, "Text copied", Toast.LENGTH_LONG).show()
            }
        }
    }
}
