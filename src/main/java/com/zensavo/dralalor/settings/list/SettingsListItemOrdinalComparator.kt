/*
 * Sorts settings list items by their id's enum ordinal, so items follow the id enum's declaration
 * order.
 */
package com.zensavo.dralalor.settings.list

class SettingsListItemOrdinalComparator : Comparator<SettingsListContract.SettingsListItem> {

    override fun compare(o1: SettingsListContract.SettingsListItem, o2: SettingsListContract.SettingsListItem): Int =
        compareValues(o1.id.ordinal, o2.id.ordinal)
}
