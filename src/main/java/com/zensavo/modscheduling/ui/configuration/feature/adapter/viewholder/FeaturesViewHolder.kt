/*
 * Renders one feature row with an uppercased title and, depending on the feature type, either a
 * slider or a list of setting buttons. For SLIDER, the slider is bound only when an initial
 * selection exists, and its output reaches the row listener through a cached lambda. For PICKER, a
 * new FeaturesSettingAdapter is built on every bind. Its FeatureSettingsListener carries the row
 * listener and the feature, so the nested choice comes back as FeaturesViewHolderEmittedData.
 * Other feature types leave both views as they were.
 */
package com.zensavo.modscheduling.ui.configuration.feature.adapter.viewholder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zensavo.aspitefal.R
import com.zensavo.modcore.iot.scheduling.model.SchedulingFeatureSetting
import com.zensavo.modcore.ui.recyclerview.AbsRecyclerViewHolder
import com.zensavo.modscheduling.model.FeatureType
import com.zensavo.modscheduling.ui.configuration.feature.adapter.FeaturesSettingAdapter
import com.zensavo.modscheduling.ui.configuration.feature.adapter.model.FeaturesAdapterData
import com.zensavo.modscheduling.ui.configuration.feature.adapter.model.FeaturesSettingAdapterData
import com.zensavo.modscheduling.ui.configuration.feature.adapter.viewholder.model.FeaturesViewHolderEmittedData
import com.zensavo.modscheduling.ui.configuration.feature.widget.SliderView
import io.reactivex.Observable
import java.util.Locale

class FeaturesViewHolder(view: View) : AbsRecyclerViewHolder<FeaturesAdapterData, FeaturesViewHolderEmittedData>(view) {

    @JvmField
    val titleView: TextView = view.findViewById(R.id.title)

    @JvmField
    val settingsRecycler: RecyclerView = view.findViewById(R.id.settingsComponent)

    @JvmField
    val sliderView: SliderView = view.findViewById(R.id.sliderComponent)

    /**
     * Created on the first slider bind and kept until recycle. It captures the listener and
     * feature of the bind that created it.
     */
    private var sliderListener: ((SchedulingFeatureSetting) -> Unit)? = null

    override fun recycle() {
        // Dropped so that the next bind creates a new slider listener.
        sliderListener = null
    }

    override fun bind(item: FeaturesAdapterData, listener: AbsRecyclerViewHolder.OnViewHolderSelectedItemChangeListener<FeaturesViewHolderEmittedData>) {
        val context = itemView.context
        val feature = item.feature
        titleView.text = context.getString(feature.name)
        // Uppercasing uses the device's default locale.
        titleView.text = titleView.text.toString().uppercase(Locale.getDefault())

        val featureType = feature.featureType
        val possibleSettings = feature.settings
        val selectedSetting = item.initialSelectedSetting
        when (featureType) {
            FeatureType.SLIDER -> {
                settingsRecycler.visibility = View.GONE
                sliderView.visibility = View.VISIBLE
                // With no initial selection, this call leaves the slider unbound.
                selectedSetting?.also { setting ->
                    if (sliderListener == null) {
                        sliderListener = { selected ->
                            listener.onSelectedItemChanged(FeaturesViewHolderEmittedData(feature.id, selected))
                        }
                    }
                    // The slider is given a single initial value and a single enabled flag of
                    // true; user changes come back through sliderListener.
                    sliderView.bind(
                        SliderView.Configuration(
                            settingConfigurations = possibleSettings,
                            inputSelectedSettingsObservable = Observable.just(setting),
                            inputEnabledSettingsObservable = Observable.just(true),
                            outputSelectedSettingConsumer = sliderListener!!
                        )
                    )
                }
            }
            FeatureType.PICKER -> {
                settingsRecycler.visibility = View.VISIBLE
                sliderView.visibility = View.GONE
                // Bridges the nested adapter to this row: it holds the row listener and the
                // feature whose id is emitted.
                val adapterListener = FeatureSettingsListener(listener, feature)
                // A null listener makes the nested adapter use its no-op default; results travel
                // only through bindListener.
                val adapter = FeaturesSettingAdapter(null).apply {
                    bindListener = adapterListener
                }
                val settings = ArrayList<FeaturesSettingAdapterData>(possibleSettings.size)
                possibleSettings.forEach {
                    // A null initial selection matches no setting, so every button starts
                    // unselected.
                    val isSelected = it.id == selectedSetting
                    settings.add(FeaturesSettingAdapterData(it, isSelected))
                }
                // The list sits inside the outer scrolling list, so its own nested scrolling is
                // turned off.
                settingsRecycler.isNestedScrollingEnabled = false
                settingsRecycler.setHasFixedSize(true)
                // More than 4 settings use a 4-column grid; 6 settings, for example, give rows of
                // 4 and 2. Four or fewer sit in one horizontal row.
                settingsRecycler.layoutManager = if (settings.size > 4) GridLayoutManager(context, 4) else LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                settingsRecycler.adapter = adapter
                // Items are assigned last, once bindListener and the layout manager are in place.
                adapter.items = settings
            }
            else -> Unit
        }
    }
}
