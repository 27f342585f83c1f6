/*
 * Composes an appliance editing tile: a square product image, an editable name field and an
 * optional card inviting the user to pair a device. The name field keeps its own text state,
 * seeded from applianceName. It forwards each edit to onTextChanged and reports focus changes
 * through sendHasFocusEvent, and pressing Done clears focus. pairingCard renders only for an
 * authenticated user whose IoT device is not yet associated, and routes its button to
 * onPairingClick.
 */
package com.zensavo.modapplianceselection.ui.screens.selectionv3.view.composable

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import com.zensavo.aspitefal.R
import com.zensavo.modapplianceselection.api.data.ApplianceDeviceState
import com.zensavo.modapplianceselection.api.data.ApplianceDeviceType
import com.zensavo.modapplianceselection.api.data.DeviceConnectionState
import com.zensavo.modapplianceselection.ui.theme.AppTheme
import com.zensavo.modchartev2.compose.uikit.button.GSPrimaryButton
import com.zensavo.modimageloader.ImageLoaderUtils
import com.zensavo.modimageloader.ui.AsyncImageResized

@Composable
fun ApplianceEditionTile(
    modifier: Modifier = Modifier,
    applianceName: String,
    imageUrl: String?,
    onTextChanged: ((String) -> Unit)?,
    onPairingClick: (() -> Unit)? = null,
    sendHasFocusEvent: (Boolean) -> Unit,
    domainName: String,
    brandName: String? = null,
    state: ApplianceDeviceState? = null,
) {
    // Seeded once from applianceName, because remember has no key here. Later changes to
    // applianceName from the caller therefore do not reset the field's text.
    val currentText = remember {
        mutableStateOf(value = applianceName)
    }

    val focusManager = LocalFocusManager.current
    // Label text built from a format string with domainName inserted into it.
    val placeholder = stringResource(R.string.applianceselection_applianceedition_edit_instruction, domainName)

    // Writes local state before notifying the caller, so the field shows the edit even when
    // onTextChanged is null. Keyed on onTextChanged so that a new callback instance is picked up.
    val callbackTextChanged: (String) -> Unit = remember(onTextChanged, currentText) {
        { it: String ->
            currentText.value = it
            onTextChanged?.invoke(it)
        }
    }
    // Clearing focus through the focus manager also fires onFocusChanged on the field, which
    // reports hasFocus false through sendHasFocusEvent.
    val callbackDone = remember(focusManager) {
        { focusManager.clearFocus() }
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null imageUrl becomes an empty string. The image is requested at 210dp converted to
        // pixels on both sides, and it is laid out as a square capped at 210dp.
        AsyncImageResized(
            imageUrl.orEmpty(),
            ImageLoaderUtils.dpToPx(210f),
            ImageLoaderUtils.dpToPx(210f),
            modifier = Modifier
                .widthIn(max = 210.dp)
                .heightIn(max = 210.dp)
                .aspectRatio(1f)
                .testTag(stringResource(R.string.tag_appliance_selection_v3_product_details_product_image)),
        )

        // Remembered per sendHasFocusEvent so the modifier gets a stable lambda; only the hasFocus
        // flag of FocusState is passed on.
        val callbackFocus = remember(sendHasFocusEvent) {
            { it: FocusState -> sendHasFocusEvent(it.hasFocus) }
        }
        // The field is controlled by currentText, so it displays only what callbackTextChanged has
        // written back.
        OutlinedTextField(
            value = currentText.value,
            onValueChange = callbackTextChanged,
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .onFocusChanged(callbackFocus)
                .testTag(stringResource(R.string.tag_appliance_selection_v3_product_details_product_name_input)),
            label = { Text(text = placeholder) },
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { callbackDone() })
        )
        // Placed unconditionally, because pairingCard itself decides whether to emit anything.
        pairingCard(
            modifier = Modifier,
            onClick = onPairingClick,
            domainName = domainName,
            brandName = brandName,
            state = state,
        )
    }
}

/**
 * Emits nothing unless every condition checked below holds.
 */
@Composable
fun pairingCard(
    modifier: Modifier,
    onClick: (() -> Unit)?,
    domainName: String,
    brandName: String?,
    state: ApplianceDeviceState?,
) {
    // For example, an IOT device with isUserAuthenticated true and connectionState NOT_ASSOCIATED
    // shows the card. A null state, any other type, an unauthenticated user or any other
    // connection state shows nothing.
    if (state != null
        && state.type == ApplianceDeviceType.IOT
        && state.isUserAuthenticated
        && state.connectionState == DeviceConnectionState.NOT_ASSOCIATED
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = modifier
                .fillMaxWidth()
                .padding(16.dp)
                .border(1.dp, AppTheme.colors.cardBorder, RoundedCornerShape(8.dp))
                .testTag(stringResource(R.string.tag_appliance_selection_v3_product_details_pairing_card)),
        ) {
            Text(
                text = stringResource(
                    R.string.applianceselection_detail_product_card_association_title,
                    domainName
                ),
                style = AppTheme.typography.title3,
                modifier = Modifier
                    .wrapContentHeight()
                    .padding(16.dp)
                    .testTag(stringResource(R.string.tag_appliance_selection_v3_product_details_pairing_card_title)),
            )
            // A null brandName falls back to an empty string, so the subtitle format always
            // receives both of its arguments.
            Text(
                text = stringResource(
                    R.string.applianceselection_detail_product_card_association_subtitle,
                    domainName,
                    brandName ?: ""
                ),
                style = AppTheme.typography.body,
                modifier = Modifier
                    .wrapContentHeight()
                    .padding(horizontal = 16.dp)
                    .testTag(stringResource(R.string.tag_appliance_selection_v3_product_details_pairing_card_description)),
            )
            // The click lambda is remembered per onClick. When onClick is null, the button still
            // shows but tapping it does nothing.
            GSPrimaryButton(
                text = stringResource(R.string.applianceselection_detail_product_card_association_button),
                onClick = remember(onClick) { { onClick?.invoke() } },
                modifier = Modifier
                    .wrapContentHeight()
                    .padding(16.dp)
                    .testTag(stringResource(R.string.tag_appliance_selection_v3_product_details_pairing_card_button)),
            )
        }
    }
}
