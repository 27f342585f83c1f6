/*
 * Orders summary appliances by id using compareValues, which sorts the ids in their natural
 * ascending order.
 */
package com.zensavo.modapplianceselection.ui.screens.selectionv3.summary

import com.zensavo.modapplianceselection.ui.screens.selectionv3.summary.model.SummaryAppliance

import java.util.Comparator

internal class SummaryApplianceIdComparator : Comparator<SummaryAppliance> {
    override fun compare(a: SummaryAppliance, b: SummaryAppliance): Int {
        return compareValues(a.id, b.id)
    }
}
