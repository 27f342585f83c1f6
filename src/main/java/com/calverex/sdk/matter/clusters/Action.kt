/*
 * Holds one action's fields; only id is required, and the others default to empty, zero or null.
 */
package com.calverex.sdk.matter.clusters

import androidx.annotation.Keep

@Keep
data class Action(
    var id: Long,
    var name: String = "",
    var type: Int = 0,
    var endpoints: List<Int> = emptyList(),
    var supportedCommands: Int? = null,
    var state: Int? = null
)
