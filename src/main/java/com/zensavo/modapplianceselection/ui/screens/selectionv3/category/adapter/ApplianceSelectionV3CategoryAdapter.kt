/*
 * Backs a RecyclerView list of appliance categories. The selection listener given at construction
 * goes to the base adapter, every model maps to one category row layout, and each inflated view is
 * wrapped in a category view holder that binds the row and reports taps.
 */
package com.zensavo.modapplianceselection.ui.screens.selectionv3.category.adapter

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import com.zensavo.aspitefal.R
import com.zensavo.modapplianceselection.ui.screens.selectionv3.category.adapter.model.ApplianceSelectionV3CategoryAdapterModel
import com.zensavo.modapplianceselection.ui.screens.selectionv3.category.adapter.viewholder.ApplianceSelectionV3CategoryViewHolder
import com.zensavo.modcore.ui.recyclerview.AbsRecyclerViewAdapter
import com.zensavo.modcore.ui.recyclerview.AbsRecyclerViewHolder

@StabilityInferred(parameters = 0)
class ApplianceSelectionV3CategoryAdapter(listener: AbsRecyclerViewHolder.OnViewHolderSelectedItemChangeListener<ApplianceSelectionV3CategoryAdapterModel>) :
        AbsRecyclerViewAdapter<ApplianceSelectionV3CategoryAdapterModel, ApplianceSelectionV3CategoryViewHolder, ApplianceSelectionV3CategoryAdapterModel>(
                listener) {

    /**
     * The model is ignored, so all rows share a single view type, and the layout resource id
     * doubles as that type value.
     */
    override fun getItemType(obj: ApplianceSelectionV3CategoryAdapterModel): Int = R.layout.view_appliance_selection_v3_category

    override fun createViewHolder(view: View): ApplianceSelectionV3CategoryViewHolder {
        return ApplianceSelectionV3CategoryViewHolder(view)
    }

}
