/*
 * A selected appliance with its chosen kitchenware keys; capacity and nickname may be absent.
 */
package com.zensavo.modapplianceselection.ui.screens.selectionv3.model

import android.os.Parcelable
import com.zensavo.modapplianceselection.api.data.remote.appliance.model.ApplianceCapacity
import kotlinx.parcelize.Parcelize

@Parcelize
data class ApplianceSelectionV3Appliance(
    val id: String,
    val capacity: ApplianceCapacity?,
    val selectedKitchenwareKeys: List<String>,
    val nickname: String?
) : Parcelable
