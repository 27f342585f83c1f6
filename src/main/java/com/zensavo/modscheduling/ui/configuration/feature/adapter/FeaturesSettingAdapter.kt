/*
 * Shows the possible settings of one picker feature as item_feature_setting rows and keeps at most
 * one of them selected. A click from a FeaturesSettingViewHolder arrives in the listener built by
 * bindItem. That listener records or clears selectedSetting, rewrites every item's isSelected flag
 * to match, redraws all rows and forwards the result for the owning feature through bindListener.
 * FeaturesViewHolder creates one of these adapters per bind and sets bindListener before assigning
 * items.
 */
package com.zensavo.modscheduling.ui.configuration.feature.adapter

import android.view.View
import com.zensavo.aspitefal.R
import com.zensavo.modcore.iot.scheduling.model.SchedulingFeatureSetting
import com.zensavo.modcore.ui.recyclerview.AbsRecyclerViewAdapter
import com.zensavo.modcore.ui.recyclerview.AbsRecyclerViewHolder
import com.zensavo.modscheduling.ui.configuration.feature.adapter.model.FeaturesSettingAdapterData
import com.zensavo.modscheduling.ui.configuration.feature.adapter.viewholder.FeatureSettingsListener
import com.zensavo.modscheduling.ui.configuration.feature.adapter.viewholder.FeaturesSettingViewHolder
import com.zensavo.modscheduling.ui.configuration.feature.adapter.viewholder.model.FeaturesSettingAdapterEmittedData
import com.zensavo.modscheduling.ui.configuration.feature.adapter.viewholder.model.FeaturesViewHolderEmittedData

class FeaturesSettingAdapter(
    listener: AbsRecyclerViewHolder.OnViewHolderSelectedItemChangeListener<FeaturesSettingAdapterEmittedData>?
) : AbsRecyclerViewAdapter<FeaturesSettingAdapterData, FeaturesSettingViewHolder, FeaturesSettingAdapterEmittedData>(
    // The rows report through bindItem's own listener, so the adapter's is never called.
    listener ?: object : AbsRecyclerViewHolder.OnViewHolderSelectedItemChangeListener<FeaturesSettingAdapterEmittedData> {
        override fun onSelectedItemChanged(item: FeaturesSettingAdapterEmittedData) = Unit
    }
) {

    // Id of the chosen setting, compared against each item's setting.id; null means no setting of
    // this feature is chosen.
    var selectedSetting: SchedulingFeatureSetting? = null
    // Without it, selection still updates the rows but nothing is reported to the feature row.
    var bindListener: FeatureSettingsListener? = null

    interface OnSelectedItemsChangeListener

    override fun createViewHolder(view: View)
            : FeaturesSettingViewHolder =
        FeaturesSettingViewHolder(view)

    override fun getItemType(item: FeaturesSettingAdapterData): Int = R.layout.item_feature_setting

    override fun bindItem(holder: AbsRecyclerViewHolder<FeaturesSettingAdapterData, FeaturesSettingAdapterEmittedData>, element: FeaturesSettingAdapterData) {
        holder.bind(element, object : AbsRecyclerViewHolder.OnViewHolderSelectedItemChangeListener<FeaturesSettingAdapterEmittedData> {
            override fun onSelectedItemChanged(selectedItem: FeaturesSettingAdapterEmittedData) {
                val setting = selectedItem.setting
                // The emitted flag is the requested new state. Clicking the already selected
                // button arrives as false and clears the choice; clicking another arrives as true
                // and replaces it.
                if (selectedItem.isSelected) {
                    selectedSetting = setting
                } else {
                    selectedSetting = null
                }
                // Every flag is recomputed from selectedSetting, which enforces single selection:
                // choosing B after A turns A off and B on.
                items.toList().forEach {
                    it.isSelected = it.setting.id == selectedSetting
                }
                // A full refresh is used because up to two rows change at once, the old and the
                // new selection.
                notifyDataSetChanged()
                // Inside run, listener and feature refer to the FeatureSettingsListener's
                // properties. The feature row therefore receives this feature's id with the new
                // setting, or null when it was cleared.
                bindListener?.run {
                    listener?.onSelectedItemChanged(FeaturesViewHolderEmittedData(this.feature.id, selectedSetting))
                }
            }
        })
    }
}
