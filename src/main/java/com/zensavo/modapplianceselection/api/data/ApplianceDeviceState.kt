/*
 * Immutable parcelable snapshot of one device: its link type, connection state, label, drawable
 * icon and whether the user is authenticated.
 */
package com.zensavo.modapplianceselection.api.data

import android.os.Parcelable

import androidx.annotation.DrawableRes

import kotlinx.parcelize.Parcelize

@Parcelize
data class ApplianceDeviceState(
    val id: String,
    val type: ApplianceDeviceType,
    val connectionState: DeviceConnectionState,
    val label: String,
    @DrawableRes val iconResId: Int,
    val isUserAuthenticated: Boolean
) : Parcelable
