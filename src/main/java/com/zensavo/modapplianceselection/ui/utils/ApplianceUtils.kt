package com.zensavo.modapplianceselection.ui.utils

import android.content.Context
import android.icu.text.MeasureFormat
import android.icu.util.Measure
import android.icu.util.MeasureUnit
import android.icu.util.ULocale
import com.zensavo.modapplianceselection.api.data.remote.appliance.model.ApplianceCapacity

object ApplianceUtils {

    /**
     * Formats a volume in liters according to the device locale
     *
     * @param context: the context of the application
     * @param value: the volume value
     */
    fun formatLiters(context: Context, value: Number): String {
        // Only the first configured locale is used, and it is rebuilt from language and region
        // alone, so any script or extension on that locale is dropped.
        val country = context.resources.configuration.locales[0].country
        val language = context.resources.configuration.locales[0].language

        // NUMERIC width gives the short unit form; the number and unit order follow that locale.
        return MeasureFormat.getInstance(
            ULocale.Builder().setLanguage(language).setRegion(country).build(),
            MeasureFormat.FormatWidth.NUMERIC
        ).format(Measure(value, MeasureUnit.LITER))
    }

    /**
     * The capacities' quantities as plain numbers ("1.5"), as the capacity dialog lists them and
     * the selection adapter reads them back.
     */
    fun getCapacitiesValuesListFromCapacities(capacities: List<ApplianceCapacity>): List<String> =
        capacities.map { it.quantity.toString() }
}
