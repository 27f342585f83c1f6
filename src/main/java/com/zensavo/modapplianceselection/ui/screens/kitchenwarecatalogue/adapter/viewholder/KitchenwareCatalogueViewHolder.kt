/*
 * Wraps the generated binding of one kitchenware row and exposes it, so an adapter can fill that
 * row's views.
 */
package com.zensavo.modapplianceselection.ui.screens.kitchenwarecatalogue.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView

import com.zensavo.modapplianceselection.ui.databinding.ViewholderKitchenwareBinding

class KitchenwareCatalogueViewHolder(
    val viewBinding: ViewholderKitchenwareBinding,
) : RecyclerView.ViewHolder(viewBinding.root)
