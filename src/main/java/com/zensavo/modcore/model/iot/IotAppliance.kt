/*
 * Abstract base storing an asset's identifiers, topic names and an optional time zone.
 */
package com.zensavo.modcore.model.iot

import java.util.TimeZone

abstract class IotAppliance(
    val assetId: String,
    val thingType: String,
    val thingName: String,
    val topics: Array<String>,
    val timeZone: TimeZone? = null
)
