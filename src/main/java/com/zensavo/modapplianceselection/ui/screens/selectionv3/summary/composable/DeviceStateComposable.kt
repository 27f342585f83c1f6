/*
 * Renders an appliance's connection state as a pill: a row with a round border, holding the
 * state's icon and label. The connection state only picks the accent colour. The icon and text
 * come straight from the ApplianceDeviceState. All three are first gathered into an
 * IconDeviceState, so the row reads a single value.
 */
package com.zensavo.modapplianceselection.ui.screens.selectionv3.summary.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.zensavo.modapplianceselection.api.data.ApplianceDeviceState
import com.zensavo.modapplianceselection.api.data.DeviceConnectionState
import com.zensavo.modapplianceselection.ui.theme.AppTheme

@Suppress("LongMethod")
@Composable
internal fun DeviceStateComposable(deviceState: ApplianceDeviceState) {
    // This when is an expression with a branch for each of the four DeviceConnectionState values
    // and no else. A new enum value will not compile until it gets a branch here.
    val state = when (deviceState.connectionState) {
        DeviceConnectionState.CONNECTED -> {
            IconDeviceState(
                icon = deviceState.iconResId,
                text = deviceState.label,
                color = AppTheme.colors.state.connectionMain
            )
        }
        DeviceConnectionState.DISCONNECTED -> {
            IconDeviceState(
                icon = deviceState.iconResId,
                text = deviceState.label,
                color = AppTheme.colors.disabled
            )
        }
        // NOT_ASSOCIATED is the only state drawn in the warning colour.
        DeviceConnectionState.NOT_ASSOCIATED -> {
            IconDeviceState(
                icon = deviceState.iconResId,
                text = deviceState.label,
                color = AppTheme.colors.state.warningMain
            )
        }
        // CONNECTING uses the same colour as CONNECTED, so on screen the two differ only by icon
        // and label.
        DeviceConnectionState.CONNECTING -> {
            IconDeviceState(
                icon = deviceState.iconResId,
                text = deviceState.label,
                color = AppTheme.colors.state.connectionMain
            )
        }
    }
    // The border colour is the only styling that changes per state. The padding keeps the icon and
    // text inside the round outline.
    Row(
        modifier = Modifier
            .border(
                width = 1.dp,
                shape = CircleShape,
                color = state.color
            )
            .padding(horizontal = 8.dp, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The null contentDescription marks the icon as decorative, so accessibility services read
        // only the label beside it.
        Image(
            painter = painterResource(id = state.icon),
            contentDescription = null,
            modifier = Modifier.size(24.dp)
        )
        Spacer(modifier = Modifier.width(8.dp))
        // No maxLines is set, so a long label can wrap onto more lines; the ellipsis appears only
        // when the row's height is constrained.
        Text(
            text = state.text,
            overflow = TextOverflow.Ellipsis,
            style = AppTheme.typography.label
        )
    }
}
