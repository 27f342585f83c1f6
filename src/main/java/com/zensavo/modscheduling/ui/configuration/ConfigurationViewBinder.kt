/*
 * Applies view-model output to the scheduling configuration screen's binding, with the behavior
 * fixed by the action number given at construction. Action 0 treats target as the binding and the
 * input as the list of sub-view configurations. It hides the loading view and binds each entry to
 * the sub-view matching its type. Action 1 reads UiInitialValues to set the toolbar title and the
 * delete item's visibility. Any other action ignores the input and returns the deleteRxAlert of
 * target, which must then be a SchedulingConfigurationViewModel.Input.
 */
package com.zensavo.modscheduling.ui.configuration

import android.view.View
import androidx.appcompat.widget.Toolbar
import com.zensavo.aspitefal.R
import com.zensavo.modscheduling.databinding.FragmentSchedulingConfigurationBinding
import com.zensavo.modscheduling.ui.configuration.core.ViewTypes
import com.zensavo.modscheduling.ui.configuration.core.view.model.SubViewConfiguration
import com.zensavo.modscheduling.ui.configuration.feature.model.FeatureSubViewData
import com.zensavo.modscheduling.ui.configuration.product.model.ProductSubViewData
import com.zensavo.modscheduling.ui.configuration.recurrence.model.RecurrenceSubViewData
import com.zensavo.modscheduling.ui.configuration.reminder.model.ReminderSubViewDataToDisplay
import com.zensavo.modscheduling.ui.configuration.startstop.model.StartStopSubViewData
import com.zensavo.modscheduling.ui.configuration.startstop.model.StartStopSubViewDataToDisplay
import com.zensavo.modcore.iot.scheduling.model.Reminder
import com.zensavo.modscheduling.model.Feature

class ConfigurationViewBinder(
    val target: Any,
    val action: Int
) : (Any?) -> Any {
    override fun invoke(input: Any?): Any = when (action) {
        // Hides the loading view and hands each configuration to the sub-view of its type
        0 -> {
            val binding = target as FragmentSchedulingConfigurationBinding
            // The loading view is hidden before binding, so it goes away even when the list is
            // empty.
            binding.loadingView.visibility = View.GONE
            // input must be a list of configurations. Each entry is cast to the generic types its
            // viewType implies, so a mismatched viewType fails only later, when the sub-view reads
            // the data.
            for (configuration in input as List<SubViewConfiguration<*, *>>) {
                // This when has no else, so an entry whose type matches none of the six branches
                // is skipped without error.
                when (configuration.type) {
                    ViewTypes.NAME ->
                        binding.nameSubView.bind(configuration as SubViewConfiguration<String, Unit>)
                    ViewTypes.REMINDER ->
                        binding.reminderSubView.bind(
                            configuration as SubViewConfiguration<Reminder, ReminderSubViewDataToDisplay>
                        )
                    ViewTypes.RECURRENCE ->
                        binding.recurrenceSubView.bind(
                            configuration as SubViewConfiguration<RecurrenceSubViewData, Unit>
                        )
                    ViewTypes.START_STOP ->
                        binding.startStopSubView.bind(
                            configuration as SubViewConfiguration<StartStopSubViewData, StartStopSubViewDataToDisplay>
                        )
                    ViewTypes.PRODUCT ->
                        binding.productSubView.bind(
                            configuration as SubViewConfiguration<ProductSubViewData, List<ProductSubViewData>>
                        )
                    ViewTypes.FEATURES ->
                        binding.featuresSubView.bind(
                            configuration as SubViewConfiguration<FeatureSubViewData, List<Feature>>
                        )
                }
            }
            Unit
        }
        // Applies the toolbar title and the delete action visibility
        1 -> {
            // The input must be UiInitialValues and target must be the binding, or these casts
            // throw.
            val values = input as SchedulingConfigurationViewModel.UiInitialValues
            val toolbar: Toolbar = (target as FragmentSchedulingConfigurationBinding).toolbar
            toolbar.setTitle(values.toolbarTitleResourceId)
            // The toolbar menu must already hold the delete item, since findItem returns null for
            // an id it lacks.
            toolbar.menu.findItem(R.id.delete).isVisible = values.deleteVisibility
            // Actions 0 and 1 return Unit because the function's result type is non-null Any.
            Unit
        }
        else -> (target as SchedulingConfigurationViewModel.Input).deleteRxAlert
    }
}
