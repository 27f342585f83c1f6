/*
 * Mutable device identity record whose defaulted properties let an instance start empty and be
 * filled in field by field.
 */
package com.calverex.sdk.matter.clusters

import androidx.annotation.Keep

@Keep
data class BasicInfo(
    var nodeLabel: String = "",
    var productName: String = "",
    var vendorName: String = "",
    var vendorId: Int = 0,
    var productId: Int = 0,
    var hardwareVersion: Int = 0,
    var softwareVersion: Int = 0,
    var location: String = "XX",
    var hardwareVersionString: String = "",
    var softwareVersionString: String = "",
    var uniqueId: String = "",
    var productUrl: String = "",
    var serialNumber: String = "",
    var productLabel: String = "",
    var partNumber: String = "",
    var manufacturingDate: String = "",
) {
    /**
     * Declared in the body, so it is excluded from data-class equals, hashCode, toString and copy;
     * Java sees it as a bare field.
     */
    @JvmField
    var partsBasicInfo: MatterClustersOperate.PartsBasicInfo? = null
}
