package com.zensavo.modapplianceselection.ui.screens.selectionv3.summary.model

import android.os.Parcelable

import androidx.annotation.Keep

import com.zensavo.modapplianceselection.api.data.ApplianceDeviceState
import com.zensavo.modapplianceselection.api.data.remote.appliance.model.ApplianceCapacity

import kotlinx.parcelize.Parcelize

/**
 * The appliance information to display in the summary screen
 */
@Keep
@Parcelize
data class SummaryAppliance(
    val id: String,
    /**
     * The id of the matching UserAppliance if any
     */
    val userApplianceId: String?,
    val domainKey: String,
    val capacity: ApplianceCapacity?,
    val selectedKitchenwareCount: Int?,
    val nickname: String?,
    val imageUrl: String?,
    val deviceState: ApplianceDeviceState?
) : Parcelable
