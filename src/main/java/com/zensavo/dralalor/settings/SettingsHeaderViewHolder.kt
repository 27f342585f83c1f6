/*
 * Binds a section header row in the settings list. It casts the bound object to a
 * SectionedHeaderItemList, shows its title upper-cased with the device locale, and shows or hides
 * the header icon depending on the item's resourceId.
 */
package com.zensavo.dralalor.settings

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.zensavo.dralalor.R
import com.zensavo.dralalor.beans.item_list.SectionedHeaderItemList
import com.zensavo.dralalor.components.recyclerview.ClickableViewHolder
import java.util.Locale

class SettingsHeaderViewHolder(itemView: View) : ClickableViewHolder(itemView) {

    private val context: Context = itemView.context
    private val tvTitle: TextView = itemView.findViewById(R.id.tv_item_settings_header)
    private val ivIcon: ImageView = itemView.findViewById(R.id.iv_item_settings_header)

    override fun bind(obj: Any, listener: OnItemClickListener?) {
        super.bind(obj, listener)
        val list = obj as SectionedHeaderItemList

        tvTitle.text = list.getTitle(context).uppercase(Locale.getDefault())

        val imageResource = list.resourceId
        // A resourceId of -1 means there is no icon; INVISIBLE hides it but keeps its layout
        // space.
        if (imageResource == -1) {
            ivIcon.visibility = View.INVISIBLE
        } else {
            ivIcon.visibility = View.VISIBLE
            ivIcon.setImageResource(imageResource)
        }
    }

    /**
     * Binds without a click listener.
     */
    fun bind(obj: SectionedHeaderItemList) {
        bind(obj, null)
    }
}
