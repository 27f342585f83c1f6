/*
 * Shows the enabled features with their chosen settings inside a configuration view, and hides the
 * view when there are no features. The base view calls bindValues with the current selection and
 * the feature list. The first non-empty bind creates the adapter once, gives it a reference to
 * this view and seeds it with a copy of the selected settings. Each later non-empty bind rebuilds
 * the item list. It only pushes that list to the adapter when the count changes or when a setting
 * the adapter holds differs from the new initial one.
 */
package com.zensavo.modscheduling.ui.configuration.feature

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.zensavo.modscheduling.databinding.ViewFeaturesBinding
import com.zensavo.modscheduling.model.Feature
import com.zensavo.modscheduling.ui.configuration.core.view.AbsSchedulingConfigurationView
import com.zensavo.modscheduling.ui.configuration.feature.adapter.FeaturesAdapter
import com.zensavo.modscheduling.ui.configuration.feature.adapter.model.FeaturesAdapterData
import com.zensavo.modscheduling.ui.configuration.feature.model.FeatureSubViewData
import kotlin.jvm.JvmOverloads

class FeatureSubView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AbsSchedulingConfigurationView<FeatureSubViewData, List<Feature>>(context, attrs, 0),
    FeaturesAdapter.OnSelectedItemsChangeListener {

    /**
     * Inflated without attaching, then added in init, so the binding root becomes this view's only
     * child.
     */
    private val binding: ViewFeaturesBinding =
        ViewFeaturesBinding.inflate(LayoutInflater.from(context), this, false)
    private var adapter: FeaturesAdapter? = null

    init {
        addView(binding.root)
    }

    override fun setLoading(isLoading: Boolean) {}

    override fun bindValues(initialValue: FeatureSubViewData, value: List<Feature>?) {
        // A null or empty list only hides the view; an existing adapter keeps its previous items.
        if (null == value || value.isEmpty()) {
            visibility = View.GONE
        } else {
            if (adapter == null) {
                adapter = FeaturesAdapter().also {
                    it.subView = this
                    // A separate mutable copy, so edits the adapter makes to its map leave
                    // initialValue.selectedSettings unchanged.
                    it.selectedSettings = initialValue.selectedSettings.toMutableMap()
                }
                with(binding.features) {
                    isNestedScrollingEnabled = false
                    setHasFixedSize(true)
                    layoutManager = LinearLayoutManager(context)
                    adapter = this@FeatureSubView.adapter
                }
            }

            // Example: three features with one disabled give two items, each paired with the
            // setting stored under its id, or null when none is stored.
            val items = value.filter { it.isEnabled }
                .map { it to initialValue.selectedSettings[it.id] }
                .map { (feature, selectedSetting) ->
                    FeaturesAdapterData(feature, selectedSetting)
                }
            // Refresh only when the item count changed or a setting already selected in the adapter differs
            if (items.size != adapter?.items?.size || items.any {
                    val adapterSetting = adapter?.selectedSettings?.get(it.feature.id)
                    // The !== check compares identity, so an equal but distinct setting object
                    // also forces a refresh; a feature with no setting in the adapter never does.
                    adapterSetting != null && adapterSetting !== it.initialSelectedSetting
                }) {
                adapter?.items = items.toMutableList()
            }

            visibility = View.VISIBLE
        }
    }
}
