package com.zensavo.modpairingiotoverwifi.ui.prerequisite.adapter

import androidx.recyclerview.widget.RecyclerView
import com.zensavo.modpairingiotoverwifi.databinding.ItemPrerequisiteBinding

/**
 * View holder for the prerequisite's list
 * @see PrerequisiteAdapter
 */
class PrerequisiteViewHolder(val viewBinding: ItemPrerequisiteBinding) : RecyclerView.ViewHolder(viewBinding.root)
