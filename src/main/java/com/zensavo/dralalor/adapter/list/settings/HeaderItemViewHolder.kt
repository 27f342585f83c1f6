/*
 * Binds a section header row. The title comes from a string resource when one is set, otherwise
 * from the item's own title or a fallback string, and is shown upper-cased. The icon is shown only
 * when the item carries one.
 */
package com.zensavo.dralalor.adapter.list.settings

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.zensavo.dralalor.beans.item_list.SectionedHeaderItemList
import com.zensavo.dralalor.components.recyclerview.ClickableViewHolder
import com.zensavo.aspitefal.R

import java.util.Locale

class HeaderItemViewHolder constructor(itemView: View) : ClickableViewHolder(itemView) {

    private val context: Context = itemView.context
    private val titleView: TextView = itemView.findViewById<View>(R.id.tv_item_settings_header) as TextView
    private val iconView: ImageView = itemView.findViewById(R.id.iv_item_settings_header)

    override fun bind(`object`: Any, itemClickListener: OnItemClickListener?) {
        super.bind(`object`, itemClickListener)

        val sectionedHeaderItem = `object` as SectionedHeaderItemList

        // A resourceId of -1 or below means there is no resource. For example, resourceId -1 with
        // a null title shows the favorite list title string.
        val resourceString = if (sectionedHeaderItem.resourceId > -1)
            context.getString(sectionedHeaderItem.resourceId)
        else
            sectionedHeaderItem.title ?: context.getString(R.string.favorite_list_title)

        titleView.text = resourceString.uppercase(Locale.getDefault())

        val headerIconView = iconView
        // position is used here as a drawable resource id, with -1 meaning no icon. INVISIBLE
        // hides the icon but keeps its space in the layout.
        if (sectionedHeaderItem.position != -1) {
            headerIconView.visibility = View.VISIBLE
            headerIconView.setImageResource(sectionedHeaderItem.position)
        } else {
            headerIconView.visibility = View.INVISIBLE
        }
    }
}
