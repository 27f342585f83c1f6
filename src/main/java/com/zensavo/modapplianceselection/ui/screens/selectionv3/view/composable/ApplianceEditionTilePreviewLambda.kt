/*
 * Holds a private composable lambda that renders ApplianceEditionTile with fixed sample values.
 * The sample state meets every pairingCard condition (IOT type, authenticated user, NOT_ASSOCIATED
 * connection), so the pairing card appears. The null imageUrl and null onTextChanged exercise the
 * empty-image and no-callback paths.
 */
package com.zensavo.modapplianceselection.ui.screens.selectionv3.view.composable

import androidx.compose.runtime.Composable
import com.zensavo.modapplianceselection.api.data.ApplianceDeviceState
import com.zensavo.modapplianceselection.api.data.ApplianceDeviceType
import com.zensavo.modapplianceselection.api.data.DeviceConnectionState

private val ApplianceEditionTilePreviewLambda: @Composable () -> Unit = {
    ApplianceEditionTile(
        applianceName = "applianceName",
        imageUrl = null,
        onTextChanged = null,
        onPairingClick = {},
        domainName = "domainName",
        sendHasFocusEvent = {},
        brandName = "SampleBrand",
        state = ApplianceDeviceState(
            id = "",
            type = ApplianceDeviceType.IOT,
            connectionState = DeviceConnectionState.NOT_ASSOCIATED,
            label = "",
            iconResId = -1,
            isUserAuthenticated = true,
        )
    )
}
