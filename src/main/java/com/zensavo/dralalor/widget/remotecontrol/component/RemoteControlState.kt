/*
 * Pairs a title and icon resource with a mutable displayed flag, which defaults to shown.
 */
package com.zensavo.dralalor.widget.remotecontrol.component

internal data class RemoteControlState(
        val titleResourceId: Int,
        val iconResourceId: Int,
        var isDisplayed: Boolean = true
)
