/*
 * Binds a single settings row. It casts the bound object to SettingsItemList, resolves its title
 * with the item view's context, and keeps the badge view hidden.
 */
package com.zensavo.dralalor.settings

import android.content.Context
import android.view.View
import android.widget.TextView
import com.zensavo.dralalor.R
import com.zensavo.dralalor.components.recyclerview.ClickableViewHolder

/**
 * Handling the UI display of the Settings ViewHolder
 */
class SettingsViewHolder(itemView: View) : ClickableViewHolder(itemView) {

    private val context: Context
    private val tvTitle: TextView
    private val tvBadge: TextView

    /**
     * Views are looked up once per holder here and reused on every bind.
     */
    init {
        this.context = itemView.context
        this.tvTitle = itemView.findViewById(R.id.tv_item_settings)
        this.tvBadge = itemView.findViewById(R.id.tv_item_settings_badge)
    }

    override fun bind(obj: Any, listener: OnItemClickListener) {
        super.bind(obj, listener)
        val list = obj as SettingsItemList
        tvTitle.text = list.getTitle(context)
        // The badge is never shown
        tvBadge.visibility = View.GONE
    }
}
