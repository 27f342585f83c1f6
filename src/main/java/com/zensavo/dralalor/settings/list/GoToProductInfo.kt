package com.zensavo.dralalor.settings.list

import com.zensavo.dralalor.extension.onFailureExceptCancellation
import com.zensavo.dralalor.settings.list.SettingsListContract.SettingsListDialogState.Error
import com.zensavo.dralalor.settings.list.SettingsListContract.SettingsListEvent.GoToApplianceDetail
import com.zensavo.dralalor.settings.list.SettingsListViewModel.SettingsListActionResult.DialogStateChanged
import kotlinx.coroutines.rx2.await

internal suspend fun SettingsListViewModel.goToProductInfo() =
    runCatching {
        // Get the current user appliances.
        val userAppliances = applianceSelectionApi.getUserAppliances().await()

        // Get the Product ID of the current IoT Appliance.
        val currentIotAppliance = getCurrentIotApplianceUseCase()
        // A missing appliance and a missing product ID are handled the same way.
        val productId = currentIotAppliance?.productId

        // If we can't do anything further, just throw an exception.
        if (productId == null) {
            // Caught below and turned into the product info error dialog rather than a crash.
            throw IllegalStateException("No current IoT Appliance found.")
        }

        // Use the Product ID to retrieve the User Appliance ID.
        val userAppliance = userAppliances.firstOrNull { it.productId == productId }
        val userApplianceId = userAppliance?.id

        if (userApplianceId == null) {
            throw IllegalStateException("No user appliance found for product ID: $productId")
        }

        // If everything is OK, we can go to the product information page now.
        publishEvent(GoToApplianceDetail(userApplianceId))
    }.onFailureExceptCancellation {
        // If any error other than cancellation occurred, display one.
        publishActionResult(DialogStateChanged(Error))
    }
