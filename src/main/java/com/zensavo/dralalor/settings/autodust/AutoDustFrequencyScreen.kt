/*
 * Renders a settings screen that lists auto-dust frequency options as a single-choice list and
 * shows an error snackbar driven by a state value. The caller supplies the items and snackbar
 * state. Each row's click calls onFrequencySelected with that item's type, so selection changes
 * only when the caller sends new items. After a non-None snackbar state has been shown,
 * onSnackBarShown is called so the caller can reset it. With null actions, clicks and the
 * acknowledgement do nothing.
 */
package com.zensavo.dralalor.settings.autodust

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material3.Divider
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp

import com.zensavo.dralalor.settings.autodust.AutoDustFrequencyContract.AutoDustFrequencyState.AutoDustFrequencyItem
import com.zensavo.dralalor.settings.autodust.AutoDustFrequencyContract.AutoDustFrequencyState.SnackBarState
import com.zensavo.dralalor.settings.autodust.AutoDustFrequencyContract.AutoDustFrequencyState.SnackBarState.None
import com.zensavo.dralalor.settings.autodust.AutoDustFrequencyContract.AutoDustFrequencyState.SnackBarState.SendSettingError
import com.zensavo.dralalor.theme.compose.AppTheme
import com.zensavo.dralalor.widget.compose.AspiSnackbarHost
import com.zensavo.dralalor.widget.compose.SnackbarVisualsWithIcon
import com.zensavo.aspitefal.R

/**
 * The whole row carries the selectable modifier with the radio-button role, so both touch and
 * accessibility treat the row as one option.
 */
@Composable
fun AutoDustFrequencyRow(
    modifier: Modifier,
    label: String,
    message: String,
    checked: Boolean,
    onClick: () -> Unit
) {
    Row(modifier = Modifier
        .selectable(checked, role = Role.RadioButton, onClick = onClick)
        .background(color = AppTheme.currentColors.cardBackground, shape = RectangleShape)
        .padding(24.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top) {
        // A weight of 1f gives the text the leftover width, so long messages wrap and the radio
        // button stays at the end.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {
            Text(label)
            Spacer(modifier = Modifier.size(4.dp))
            Text(
                message,
                color = AppTheme.currentColors.inactiveText,
                style = AppTheme.currentTypography.footnote
            )
        }
        Spacer(modifier = Modifier.width(16.dp))
        // With onClick null and enabled false, the button only shows the checked state and takes
        // no clicks of its own; the row's selectable handles them.
        RadioButton(
            selected = checked,
            enabled = false,
            onClick = null,
            modifier = Modifier
                .padding(8.dp)
                .align(Alignment.CenterVertically))
    }
}

@Composable
fun AutoDustFrequencyScreen(
    modifier: Modifier,
    items: List<AutoDustFrequencyItem>,
    snackBarState: SnackBarState,
    actions: AutoDustFrequencyScreenActions?) {

    // Remembered so the same host, and any snackbar it is showing, survives recomposition.
    val snackbarHostState = remember { SnackbarHostState() }

    // Resolved here because stringResource is composable and cannot be called inside the
    // LaunchedEffect coroutine.
    val errorSnackbarText = stringResource(R.string.auto_dust_frequency_send_new_settings_error_message)
    val icon = R.drawable.ic_error_filled
    // Keyed on snackBarState, so the effect restarts only when the state changes. Showing the same
    // error twice in a row needs the state to pass through None first, which onSnackBarShown is
    // expected to cause.
    LaunchedEffect(snackBarState) {
        when(snackBarState) {
            None -> {
            }
            SendSettingError -> {
                // showSnackbar suspends until the snackbar is dismissed or times out, so
                // onSnackBarShown runs only afterwards. If snackBarState changes first, this
                // effect is cancelled and the callback for the old state is skipped.
                snackbarHostState.showSnackbar(SnackbarVisualsWithIcon(
                    errorSnackbarText, icon))
            }
        }
        // Any state other than None has been handled at this point
        if (snackBarState != None) {
            actions?.onSnackBarShown()
        }
    }

    Scaffold(
        snackbarHost = { AspiSnackbarHost(hostState = snackbarHostState) },
    ) {
        // Read inside the content lambda so item titles and descriptions can be resolved against
        // the current resources.
        val context = LocalContext.current
        Surface(
            color = AppTheme.currentColors.background,
            modifier = Modifier
                .padding(it)
                .fillMaxSize()) {
            // Marks the rows as one selectable group, so accessibility services present them as a
            // set of mutually exclusive choices.
            LazyColumn(
                modifier = Modifier.selectableGroup(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                itemsIndexed(items,) { index, item ->
                    AutoDustFrequencyRow(
                        modifier = modifier,
                        label = item.title.resolve(context.resources),
                        message = item.description.resolve(context.resources),
                        checked = item.isSelected,
                        onClick = { actions?.onFrequencySelected(item.type) }
                    )
                    // Adds dividers only between rows. For three items, indices 0 and 1 are below
                    // lastIndex 2, giving two dividers. Their background colour shows as a gap
                    // between the card-coloured rows.
                    if (index < items.lastIndex) {
                        Divider(thickness = 1.dp, color = AppTheme.currentColors.background)
                    }
                }
            }
        }
    }
}
