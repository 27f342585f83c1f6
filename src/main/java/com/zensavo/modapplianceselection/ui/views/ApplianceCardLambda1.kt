/*
 * Supplies a fixed composable body that renders ApplianceCard with a remote image, a long name, a
 * line limit of two, maxImageWidth 1 and a connected IoT device state whose link is enabled.
 */
package com.zensavo.modapplianceselection.ui.views

import androidx.compose.runtime.Composable

import com.zensavo.aspitefal.R
import com.zensavo.modapplianceselection.api.data.ApplianceDeviceState
import com.zensavo.modapplianceselection.api.data.ApplianceDeviceType
import com.zensavo.modapplianceselection.api.data.DeviceConnectionState

internal class ApplianceCardLambda1 : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The name is long on purpose, so the two-line limit actually applies; the device state
        // uses the shared appliance drawable for its icon.
        ApplianceCard(
            imageUrl = "https://cdn.example/statics/540x405/6a03e8ee-20b6-4b03-b2cf-e63487465cad.png",
            applianceName = "Appliance name avec un nom vraiment tres tres long parce que faut verifier que ça case pas tout ",
            maxImageWidth = 1,
            maxNumberOfLines = 2,
            deviceState = ApplianceDeviceState(
                applianceId = "1",
                deviceType = ApplianceDeviceType.IOT,
                state = DeviceConnectionState.CONNECTED,
                connectionLabel = "connecté",
                connectionIcon = R.drawable.ic_appliance,
                enableLink = true
            )
        )
    }
}
