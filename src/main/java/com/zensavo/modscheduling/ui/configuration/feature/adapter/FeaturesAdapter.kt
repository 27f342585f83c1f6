/*
 * Builds the list of features on the scheduling configuration screen, one item_feature row per
 * FeaturesAdapterData. Each row's FeaturesViewHolder reports a chosen setting through the listener
 * created in bindItem. That listener writes the choice into the shared selectedSettings map and
 * pushes the whole map to the sub view's configuration relay. selectedSettings must be assigned
 * before any row reports a change.
 */
package com.zensavo.modscheduling.ui.configuration.feature.adapter

import android.view.View
import androidx.annotation.LayoutRes
import com.zensavo.aspitefal.R
import com.zensavo.modcore.iot.scheduling.model.SchedulingFeature
import com.zensavo.modcore.iot.scheduling.model.SchedulingFeatureSetting
import com.zensavo.modcore.ui.recyclerview.AbsRecyclerViewAdapter
import com.zensavo.modcore.ui.recyclerview.AbsRecyclerViewHolder
import com.zensavo.modscheduling.ui.configuration.feature.FeatureSubView
import com.zensavo.modscheduling.ui.configuration.feature.adapter.model.FeaturesAdapterData
import com.zensavo.modscheduling.ui.configuration.feature.adapter.viewholder.FeaturesViewHolder
import com.zensavo.modscheduling.ui.configuration.feature.adapter.viewholder.model.FeaturesViewHolderEmittedData
import com.zensavo.modscheduling.ui.configuration.feature.model.FeatureSubViewData

class FeaturesAdapter(
    listener: AbsRecyclerViewHolder.OnViewHolderSelectedItemChangeListener<FeaturesViewHolderEmittedData>? = null
) : AbsRecyclerViewAdapter<FeaturesAdapterData, FeaturesViewHolder, FeaturesViewHolderEmittedData>(
    // The rows report through bindItem's own listener, so the adapter's is never called.
    listener ?: object : AbsRecyclerViewHolder.OnViewHolderSelectedItemChangeListener<FeaturesViewHolderEmittedData> {
        override fun onSelectedItemChanged(item: FeaturesViewHolderEmittedData) = Unit
    }
) {

    interface OnSelectedItemsChangeListener

    // Optional; while null, choices still reach selectedSettings but nothing is published.
    var subView: FeatureSubView? = null
    // Lateinit, so any row change before assignment throws. The assigned map object itself is
    // mutated in place, so whoever passed it in sees every update.
    lateinit var selectedSettings: MutableMap<SchedulingFeature, SchedulingFeatureSetting?>

    override fun createViewHolder(view: View): FeaturesViewHolder =
        FeaturesViewHolder(view)

    @LayoutRes
    override fun getItemType(item: FeaturesAdapterData): Int = R.layout.item_feature

    override fun bindItem(holder: AbsRecyclerViewHolder<FeaturesAdapterData, FeaturesViewHolderEmittedData>, element: FeaturesAdapterData) {
        holder.bind(element, object : AbsRecyclerViewHolder.OnViewHolderSelectedItemChangeListener<FeaturesViewHolderEmittedData> {
            override fun onSelectedItemChanged(selectedItem: FeaturesViewHolderEmittedData) {
                val setting: SchedulingFeatureSetting? = selectedItem.selectedSetting
                // A cleared choice is stored as a null value under the feature rather than
                // removing the key.
                selectedSettings[selectedItem.feature] = setting
                subView?.apply {
                    // The full map is sent, not just the changed entry, so the receiver always
                    // gets every feature's current choice.
                    configuration.relay.accept(FeatureSubViewData(selectedSettings, true))
                }
            }
        })
    }
}
