@file:JvmName("KitchenwareKt")

package com.zensavo.modapplianceselection.api.data.remote.kitchenware.model

import com.zensavo.modapplianceselection.api.data.selection.userkitchenware.model.UserKitchenware

/**
 * Extend the class Kitchenware to implement the toUserKitchenware method
 *
 * @param userApplianceId various connected kitchenwares could have the same kitchenwareId but should always have a different userApplianceId
 * @return an Userkitchenware containing the kitchenwareId and the applianceGroupId
 */
fun Kitchenware.toUserKitchenware(userApplianceId: String): UserKitchenware {
    // Throws a NullPointerException when key is missing or when no compatibility gives an
    // applianceGroup, so call this only on fully populated items.
    val userKitchenwareId: String = this.key!!
    val applianceGroupId: String = this.applianceGroupId!!
    // A missing isSelectable counts as not selected, so the item is marked unselected instead of
    // the call failing.
    val isSelected: Boolean = this.isSelectable ?: false
    return UserKitchenware(userKitchenwareId, userApplianceId, applianceGroupId, isSelected)
}
