/*
 * Shows one favorite row: after the base bind runs, it casts the bound object to
 * FavoriteRemoteAdapterData and puts its title into the name view.
 */
package com.zensavo.dralalor.widget.remotecontrol.component.view.favorite.adapter

import android.view.View
import android.widget.TextView

import com.zensavo.dralalor.R
import com.zensavo.dralalor.components.recyclerview.ClickableViewHolder

internal class FavoriteRemoteViewHolder(view: View) : ClickableViewHolder(view) {

    private val name: TextView = view.findViewById(R.id.name)

    override fun bind(obj: Any?, listener: OnItemClickListener?) {
        super.bind(obj, listener)
        val item = obj as FavoriteRemoteAdapterData
        name.text = item.title
    }
}
