package mappers

import com.zensavo.modcore.iot.scheduling.model.Reminder
import com.zensavo.modcore.iot.scheduling.model.Schedule
import com.zensavo.modscheduling.model.SchedulingProduct
import com.zensavo.modscheduling.ui.configuration.SchedulingConfigurationViewModel
import com.zensavo.modscheduling.ui.configuration.core.model.InitialValuesConfiguration
import com.zensavo.modscheduling.ui.configuration.feature.model.FeatureSubViewData
import com.zensavo.modscheduling.ui.configuration.product.model.ProductSubViewData
import com.zensavo.modscheduling.ui.configuration.recurrence.model.RecurrenceSubViewData
import com.zensavo.modscheduling.ui.configuration.startstop.model.StartStopSubViewData
import io.reactivex.functions.Function

/**
 * Turns the schedule being edited into the initial values of the configuration screen: its product's
 * entries of the per-product maps take the schedule's reminder, days, times and feature settings (the
 * step `scheduling.configuration.ConfigurationBranchLambda` holds as its last kind).
 */
internal class InitialValuesMapper(
    val products: List<SchedulingProduct>,
    val uuidToReminderMap: MutableMap<String, Reminder?>,
    val uuidToRecurrenceMap: MutableMap<String, RecurrenceSubViewData>,
    val uuidToStartStopMap: MutableMap<String, StartStopSubViewData>,
    val uuidToFeaturesMap: MutableMap<String, FeatureSubViewData>
) : Function<Schedule, InitialValuesConfiguration> {

    override fun apply(schedule: Schedule): InitialValuesConfiguration {
        val product = products.find { it.id == schedule.selectedProductId }
        val features = product?.features
        // A saved setting that is still offered is kept; otherwise the feature's first setting is used.
        val settingsMap = schedule.selectedSettings.toList()
            .map { (featureId, settingId) ->
                val settings = features?.find { it.id == featureId }?.settings
                if (settings?.any { it.id == settingId } == true) featureId to settingId
                else featureId to settings?.firstOrNull()?.id
            }
            .toMap()
            .toMutableMap()
        // The schedule may not hold all features: the missing ones take their first setting.
        features?.forEach {
            if (!settingsMap.containsKey(it.id)) settingsMap[it.id] = it.settings.first().id
        }
        uuidToReminderMap[schedule.selectedProductId] = schedule.reminder
        uuidToRecurrenceMap[schedule.selectedProductId]?.apply { schedulingDays = schedule.daysOfWeek.toSet() }
        uuidToStartStopMap[schedule.selectedProductId] =
            StartStopSubViewData(schedule.startTime, schedule.stopTime, product?.isTrial ?: false)
        val productSubViewData = ProductSubViewData(schedule.selectedProductId, product?.name ?: "")
        val featureSubViewData = FeatureSubViewData(settingsMap, false)
        SchedulingConfigurationViewModel.applyFeatureSelection(product, featureSubViewData)
        uuidToFeaturesMap[schedule.selectedProductId] = featureSubViewData
        return InitialValuesConfiguration(
            schedule.name, uuidToReminderMap, uuidToRecurrenceMap, uuidToStartStopMap, productSubViewData, uuidToFeaturesMap
        )
    }
}
