/*
 * Immutable description of one remote-control block: its id, title and icon resources, optional
 * extra data, and initial selected, enabled and visible flags.
 */
package com.zensavo.dralalor.widget.remotecontrol.component

data class RemoteControlBlockSetting(
        val id: String,
        val titleResourceId: Int,
        val iconResourceId: Int,
        val additionalData: String? = null,
        val isInitiallySelected: Boolean = false,
        val isInitiallyEnabled: Boolean = true,
        val isInitiallyVisible: Boolean = true)
