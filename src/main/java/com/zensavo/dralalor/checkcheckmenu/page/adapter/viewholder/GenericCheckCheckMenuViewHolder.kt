/*
 * Keeps the inflated row binding so the adapter can set its title, subtitle and click action
 * directly.
 */
package com.zensavo.dralalor.checkcheckmenu.page.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.zensavo.dralalor.databinding.ItemCheckCheckMenuGenericBinding

class GenericCheckCheckMenuViewHolder(val binding: ItemCheckCheckMenuGenericBinding) :
    RecyclerView.ViewHolder(binding.root)
