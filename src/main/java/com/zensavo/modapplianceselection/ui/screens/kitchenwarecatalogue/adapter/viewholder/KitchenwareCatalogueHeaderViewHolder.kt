/*
 * Holds the generated binding for a catalogue header row, so an adapter can reach its views
 * without lookups.
 */
package com.zensavo.modapplianceselection.ui.screens.kitchenwarecatalogue.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView

import com.zensavo.modapplianceselection.ui.databinding.ViewholderKitchenwareHeaderBinding

class KitchenwareCatalogueHeaderViewHolder(val viewBinding: ViewholderKitchenwareHeaderBinding) :
    RecyclerView.ViewHolder(viewBinding.root)
