package com.zensavo.modapplianceselection.api.data.remote.kitchenware.model

/**
 * Describes the different logistik type of the kitchenware (i.e. if it is included in the applianceGroup box)
 */
enum class EnumKitchenwareType(val value: String) {
    /**
     * OOP kitchenware is shipped outside of the box
     */
    OUT_OF_PACK("OUT_OF_PACK"),

    /**
     * InPack kitchenware is shipped within the box of the applianceGroup
     */
    IN_PACK("IN_PACK");
}
