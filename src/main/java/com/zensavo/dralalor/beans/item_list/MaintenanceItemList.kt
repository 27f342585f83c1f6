/*
 * Builds one maintenance entry by passing null and its title resource to AbsSubItemList, adding a
 * kind, an icon resource and a badge flag.
 */
package com.zensavo.dralalor.beans.item_list

open class MaintenanceItemList(
    titleResource: Int,
    var type: MaintenanceItemListType,
    var iconResource: Int,
    var mustDisplayBadge: Boolean
) : AbsSubItemList(null, titleResource) {

    enum class MaintenanceItemListType {
        BRUSH,
        CYCLONIC_SYSTEM,
        FILTERS,
        MOP,
        SENSORS
    }
}
