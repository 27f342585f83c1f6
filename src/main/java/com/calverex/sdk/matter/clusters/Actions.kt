/*
 * Bundles two Action lists in one mutable holder, each empty unless supplied.
 */
package com.calverex.sdk.matter.clusters

import androidx.annotation.Keep

@Keep
data class Actions(
    var actionList: List<Action> = emptyList(),
    var endpointList: List<Action> = emptyList()
)
