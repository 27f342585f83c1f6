/*
 * Draws one selectable setting button with its uppercased title and shows the title only while the
 * setting is selected. A click reports the setting id together with the inverse of the button's
 * current selected state, so the adapter can tell a new choice from a deselection. The holder
 * keeps no state between binds, so recycle does nothing.
 */
package com.zensavo.modscheduling.ui.configuration.feature.adapter.viewholder

import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import com.zensavo.aspitefal.R
import com.zensavo.modcore.ui.recyclerview.AbsRecyclerViewHolder
import com.zensavo.modscheduling.ui.configuration.feature.adapter.model.FeaturesSettingAdapterData
import com.zensavo.modscheduling.ui.configuration.feature.adapter.viewholder.model.FeaturesSettingAdapterEmittedData

class FeaturesSettingViewHolder(view: View)
    : AbsRecyclerViewHolder<FeaturesSettingAdapterData, FeaturesSettingAdapterEmittedData>(view) {

    @JvmField val nameView: TextView = view.findViewById(R.id.name)
    @JvmField val settingButton: ImageButton = view.findViewById(R.id.settingButton)

    override fun recycle() = Unit

    override fun bind(
        item: FeaturesSettingAdapterData,
        listener: AbsRecyclerViewHolder.OnViewHolderSelectedItemChangeListener<FeaturesSettingAdapterEmittedData>) {

        val adapterSetting = item.setting
        // The title is optional and resolved against the app resources; when absent, the text
        // becomes null.
        val settingName = adapterSetting.title?.resolve(itemView.context.resources)?.uppercase()
        nameView.text = settingName

        val isSelected = item.isSelected
        // When resourceId is null, the button keeps whatever image this recycled view already had.
        adapterSetting.resourceId?.apply { settingButton.setImageResource(toInt()) }
        settingButton.isSelected = isSelected
        // INVISIBLE rather than GONE keeps the label's space, so rows do not shift when the
        // selection moves.
        nameView.visibility = if (isSelected) View.VISIBLE else View.INVISIBLE

        // The selected state is read at click time, so it reflects the last bind until the adapter
        // redraws.
        settingButton.setOnClickListener {
            listener.onSelectedItemChanged(
                FeaturesSettingAdapterEmittedData(adapterSetting.id, !it.isSelected)
            )
        }
    }
}
