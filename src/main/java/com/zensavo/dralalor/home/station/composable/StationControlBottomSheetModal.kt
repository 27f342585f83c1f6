/*
 * Shows the station command sheet, with cards to clean the mop, dry the mop and empty the dust
 * box, plus a confirmation dialog. The view-model overload collects the state flow and maps each
 * action state to a StationControlActionState with toActionCardState. It then passes those states
 * to the stateless overload, which draws the sheet from parameters alone. A card click passes the
 * card's current ButtonState to a per-action lambda, which may send a user intent to the view
 * model. The dialog is driven by state.dialogState, and its confirm and cancel buttons are handled
 * by DialogStateIntentMapper instances.
 */
package com.zensavo.dralalor.home.station.composable

import androidx.annotation.DrawableRes
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.zensavo.architecture.mvi.viewmodel.koinViewModelWithLifecycle
import com.zensavo.dralalor.home.station.StationControlBottomSheetModalContract
import com.zensavo.dralalor.home.station.StationControlBottomSheetModalContract.StationControlBottomSheetModalState
import com.zensavo.dralalor.home.station.StationControlBottomSheetModalViewModel
import com.zensavo.dralalor.home.station.composable.StationControlActionState.ButtonState.IN_PROGRESS
import com.zensavo.dralalor.home.station.composable.StationControlActionState.ButtonState.START
import com.zensavo.dralalor.home.station.composable.StationControlActionState.ButtonState.STOP
import com.zensavo.dralalor.theme.compose.AppTheme
import com.zensavo.aspitefal.R
import com.zensavo.modchartev2.compose.GSComposeTheme
import com.zensavo.modchartev2.compose.uikit.button.GSFloatingIconPrimaryButton
import com.zensavo.modchartev2.compose.uikit.button.GSQuickAccessButton
import com.zensavo.modchartev2.compose.uikit.card.GSClickableCard
import com.zensavo.modchartev2.compose.uikit.dialog.GSAlertDialogSimple
import com.zensavo.modcore.ui.TextResource
import com.zensavo.modcore.ui.extension.isInspectionMode

/**
 * Stateful entry point that connects the view model to the stateless sheet and to the confirmation
 * dialog. The model defaults to the one supplied by koinViewModelWithLifecycle.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun StationControlBottomSheetModal(
    onBottomSheetDismissed: () -> Unit,
    model: StationControlBottomSheetModalViewModel = koinViewModelWithLifecycle(),
) {
    // The state is collected with lifecycle awareness, and each new emission recomposes the sheet
    // and the dialog.
    val state by model.stateFlow.collectAsStateWithLifecycle()

    val onClickTutorial: () -> Unit = {
    }
    // Only START sends an intent, so a click while the card shows STOP or IN_PROGRESS is dropped
    // here rather than reaching the view model.
    val onClickCleanMop: (StationControlActionState.ButtonState) -> Unit = {
        when (it) {
            START ->
                model.onUserIntent(
                    StationControlBottomSheetModalContract.StationControlBottomSheetModalUserIntent.ActionCardClicked.StartCleanMop,
                )
            STOP,
            IN_PROGRESS,
            -> Unit // Do nothing
        }
    }
    // Dry mop is the only action whose STOP state sends an intent (StopDryMop); IN_PROGRESS clicks
    // are ignored.
    val onClickDryMop: (StationControlActionState.ButtonState) -> Unit = {
        when (it) {
            START ->
                model.onUserIntent(
                    StationControlBottomSheetModalContract.StationControlBottomSheetModalUserIntent.ActionCardClicked.StartDryMop,
                )
            STOP ->
                model.onUserIntent(
                    StationControlBottomSheetModalContract.StationControlBottomSheetModalUserIntent.ActionCardClicked.StopDryMop,
                )
            IN_PROGRESS,
            -> Unit // Do nothing
        }
    }
    // As with clean mop, only START sends an intent; the other states are ignored.
    val onClickEmptyDustBox: (StationControlActionState.ButtonState) -> Unit = {
        when (it) {
            START ->
                model.onUserIntent(
                    StationControlBottomSheetModalContract.StationControlBottomSheetModalUserIntent.ActionCardClicked.StartEmptyDustBox,
                )
            STOP,
            IN_PROGRESS,
            -> Unit // Do nothing
        }
    }
    // Dismissing the dialog without choosing a button sends its own intent, separate from the
    // confirm and cancel handlers below.
    val onDialogDismissed: () -> Unit = {
        model.onUserIntent(StationControlBottomSheetModalContract.StationControlBottomSheetModalUserIntent.DialogDismissed)
    }

    // Passes false for tutorialEnabled, so the title row never shows the tutorial button from this
    // entry point, and the empty onClickTutorial is never reached.
    StationControlBottomSheetModal(
        tutorialEnabled = false,
        onClickTutorial = onClickTutorial,
        cleanMopActionState = state.cleanMopActionState.toActionCardState(),
        dryMopActionState = state.dryMopActionState.toActionCardState(),
        emptyDustBoxActionState = state.emptyDustBoxActionState.toActionCardState(),
        onClickCleanMop = onClickCleanMop,
        onClickDryMop = onClickDryMop,
        onClickEmptyDustBox = onClickEmptyDustBox,
        onBottomSheetDismissed = onBottomSheetDismissed,
    )

    // Composed next to the sheet rather than inside it; it draws nothing while the dialog state is
    // None.
    StationControlConfirmationDialog(
        onConfirm = DialogStateIntentMapper(model, 0),
        onCancel = DialogStateIntentMapper(model, 1),
        onDismiss = onDialogDismissed,
        state = state.dialogState,
    )
}

/**
 * Stateless overload: every value comes from parameters, so it can be composed without a view
 * model. The sheet state is remembered by default but can be passed in to control the sheet from
 * outside.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun StationControlBottomSheetModal(
    tutorialEnabled: Boolean,
    onClickTutorial: () -> Unit,
    cleanMopActionState: StationControlActionState,
    dryMopActionState: StationControlActionState,
    emptyDustBoxActionState: StationControlActionState,
    onClickCleanMop: (StationControlActionState.ButtonState) -> Unit,
    onClickDryMop: (StationControlActionState.ButtonState) -> Unit,
    onClickEmptyDustBox: (StationControlActionState.ButtonState) -> Unit,
    onBottomSheetDismissed: () -> Unit,
    modifier: Modifier = Modifier,
    sheetState: SheetState = rememberModalBottomSheetState(),
) {
    // The dismiss request goes straight to the caller; this composable does not hide or remove
    // itself.
    ModalBottomSheet(
        onDismissRequest = onBottomSheetDismissed,
        modifier = modifier,
        sheetState = sheetState,
        containerColor = AppTheme.currentColors.backgroundComplementary,
        scrimColor = AppTheme.currentAdditionalColors.scrimColor,
    ) {
        StationControlTitle(
            onClickTutorial = onClickTutorial,
            tutorialEnabled = tutorialEnabled,
        )
        HorizontalDivider(
            modifier = Modifier.padding(vertical = 8.dp),
            thickness = 1.dp,
            color = AppTheme.currentColors.backgroundMain,
        )
        // The 16 dp padding surrounds the whole action area, below the divider.
        StationControlActionsColumn(
            modifier = Modifier.padding(16.dp),
            cleanMopActionState = cleanMopActionState,
            dryMopActionState = dryMopActionState,
            emptyDustBoxActionState = emptyDustBoxActionState,
            onClickCleanMop = onClickCleanMop,
            onClickDryMop = onClickDryMop,
            onClickEmptyDustBox = onClickEmptyDustBox,
        )
    }
}

/**
 * Picks the title and body for the current dialog state and shows a two-button alert. Each button
 * handler receives the same state that was shown, so the caller can tell which action is being
 * confirmed or cancelled.
 */
@Composable
private fun StationControlConfirmationDialog(
    onConfirm: (StationControlBottomSheetModalState.DialogState) -> Unit,
    onCancel: (StationControlBottomSheetModalState.DialogState) -> Unit,
    onDismiss: () -> Unit,
    state: StationControlBottomSheetModalState.DialogState,
    modifier: Modifier = Modifier,
) {
    // The early return leaves nothing composed for None, so the None branches in the when blocks
    // below are needed only to make them exhaustive.
    if (state is StationControlBottomSheetModalState.DialogState.None) {
        return
    }

    // Holds Resources, not a Context, and the TextResource values below are resolved against it.
    val context = LocalContext.current.resources

    // Each action has its own title. Both dry-mop variants sit under DialogState.DryMop, so
    // starting and stopping get different titles.
    val title =
        when (state) {
            is StationControlBottomSheetModalState.DialogState.StartCleanMop ->
                TextResource.fromResourceId(R.string.station_commands_clean_mop_confirmation_popup_title, null)
            is StationControlBottomSheetModalState.DialogState.DryMop.Start ->
                TextResource.fromResourceId(R.string.station_commands_dry_mop_start_confirmation_popup_title, null)
            is StationControlBottomSheetModalState.DialogState.DryMop.Stop ->
                TextResource.fromResourceId(R.string.station_commands_dry_mop_stop_confirmation_popup_title, null)
            is StationControlBottomSheetModalState.DialogState.StartEmptyDustBox ->
                TextResource.fromResourceId(R.string.station_commands_empty_dust_box_confirmation_popup_title, null)
            is StationControlBottomSheetModalState.DialogState.None -> null
        }?.resolve(context)

    // The clean-mop and dust-box bodies switch to a different message when isRobotCleaning is
    // true. The dry-mop start body passes durationInHours as its only format argument; for
    // example, a state holding 3 fills the message's placeholder with 3.
    val body =
        when (state) {
            is StationControlBottomSheetModalState.DialogState.StartCleanMop ->
                if (state.isRobotCleaning) {
                    TextResource.fromResourceId(R.string.station_commands_clean_mop_confirmation_when_cleaning_popup_message, null)
                } else {
                    TextResource.fromResourceId(R.string.station_commands_clean_mop_confirmation_popup_message, null)
                }
            is StationControlBottomSheetModalState.DialogState.DryMop.Start ->
                TextResource.fromResourceId(R.string.station_commands_dry_mop_start_confirmation_popup_message, listOf(state.durationInHours))
            is StationControlBottomSheetModalState.DialogState.DryMop.Stop ->
                TextResource.fromResourceId(R.string.station_commands_dry_mop_stop_confirmation_popup_message, null)
            is StationControlBottomSheetModalState.DialogState.StartEmptyDustBox ->
                if (state.isRobotCleaning) {
                    TextResource.fromResourceId(R.string.station_commands_empty_dust_box_confirmation_when_cleaning_popup_message, null)
                } else {
                    TextResource.fromResourceId(R.string.station_commands_empty_dust_box_confirmation_popup_message, null)
                }
            is StationControlBottomSheetModalState.DialogState.None -> null
        }?.resolve(context)

    // The button labels are shared strings, the same for every dialog state.
    val confirmButtonText = stringResource(R.string.common_confirm)
    val cancelButtonText = stringResource(R.string.common_back)

    // onPositive and onNegative capture the state of this composition, so a click reports the
    // state that was on screen when the dialog was drawn.
    GSAlertDialogSimple(
        title = title,
        text = body,
        positiveButtonText = confirmButtonText,
        negativeButtonText = cancelButtonText,
        modifier = modifier,
        onPositive = { onConfirm(state) },
        onNegative = { onCancel(state) },
        onDismiss = onDismiss,
    )
}

/**
 * Lays out the mop section with two cards side by side and the dust-box section with one card.
 * Each card's content description depends on its current button state.
 */
@Composable
private fun StationControlActionsColumn(
    modifier: Modifier,
    cleanMopActionState: StationControlActionState,
    dryMopActionState: StationControlActionState,
    emptyDustBoxActionState: StationControlActionState,
    onClickCleanMop: (StationControlActionState.ButtonState) -> Unit,
    onClickDryMop: (StationControlActionState.ButtonState) -> Unit,
    onClickEmptyDustBox: (StationControlActionState.ButtonState) -> Unit,
) {
    // There is 16 dp between the two sections and 12 dp between a section title and its row of
    // cards.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            StationControlSectionTitle(title = stringResource(R.string.station_commands_mop_title))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // Weight 1f on each card splits the row width equally after the 16 dp gap.
                StationControlActionCard(
                    modifier = Modifier.weight(1f),
                    icon = painterResource(id = R.drawable.ic_station_control_mop_clean),
                    title = stringResource(R.string.station_commands_clean_mop_button_title),
                    buttonState = cleanMopActionState.buttonState,
                    enabled = cleanMopActionState.enable,
                    onClick = onClickCleanMop,
                    contentDescription =
                        when (cleanMopActionState.buttonState) {
                            START ->
                                stringResource(R.string.station_commands_clean_mop_start_button_accessibility_description)
                            STOP -> ""
                            IN_PROGRESS ->
                                stringResource(R.string.station_commands_clean_mop_in_progress_accessibility_description)
                        },
                )
                StationControlActionCard(
                    modifier = Modifier.weight(1f),
                    icon = painterResource(id = R.drawable.ic_station_control_mop_dry),
                    title = stringResource(R.string.station_commands_dry_mop_button_title),
                    buttonState = dryMopActionState.buttonState,
                    enabled = dryMopActionState.enable,
                    onClick = onClickDryMop,
                    contentDescription =
                        when (dryMopActionState.buttonState) {
                            START ->
                                stringResource(R.string.station_commands_dry_mop_start_button_accessibility_description)
                            STOP ->
                                stringResource(R.string.station_commands_dry_mop_stop_button_accessibility_description)
                            IN_PROGRESS -> ""
                        },
                )
            }
        }

        Column(
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            StationControlSectionTitle(title = stringResource(R.string.station_commands_dust_box_title))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // The dust-box card uses the same weight as the mop cards, and the spacer after it
                // takes the other half of the row.
                StationControlActionCard(
                    modifier = Modifier.weight(1f),
                    icon = painterResource(id = R.drawable.ic_station_control_dustbox_empty),
                    title = stringResource(R.string.station_commands_empty_dust_box_button_title),
                    buttonState = emptyDustBoxActionState.buttonState,
                    enabled = emptyDustBoxActionState.enable,
                    onClick = onClickEmptyDustBox,
                    contentDescription =
                        when (emptyDustBoxActionState.buttonState) {
                            START ->
                                stringResource(R.string.station_commands_empty_dust_box_start_button_accessibility_description)
                            STOP -> ""
                            IN_PROGRESS ->
                                stringResource(R.string.station_commands_empty_dust_box_in_progress_accessibility_description)
                        },
                )
                // Keeps the single card at the same width as the mop cards
                Spacer(modifier = Modifier.weight(1f))
            }
        }
    }
}

/**
 * One action card: an icon, a state button and a title, all clickable through the card. Every
 * click path calls onClick with the buttonState captured at composition, so the caller decides
 * what each state means.
 */
@Composable
internal fun StationControlActionCard(
    modifier: Modifier,
    icon: Painter,
    title: String,
    buttonState: StationControlActionState.ButtonState,
    enabled: Boolean,
    onClick: (StationControlActionState.ButtonState) -> Unit,
    contentDescription: String,
) {
    // The semantics block replaces the card's spoken label with contentDescription and registers a
    // click action for accessibility services. That action calls the same handler as a touch on
    // the card.
    GSClickableCard(
        modifier = modifier
            .semantics {
                this.contentDescription = contentDescription
                // A null label keeps the default click action label. The lambda returns true to
                // report the action as handled, even when the caller's handler ignores that state.
                this.onClick(null) {
                    when (buttonState) {
                        START -> onClick(START)
                        IN_PROGRESS -> onClick(IN_PROGRESS)
                        STOP -> onClick(STOP)
                    }
                    true
                }
            },
        onClick = {
            when (buttonState) {
                START -> onClick(START)
                STOP -> onClick(STOP)
                IN_PROGRESS -> onClick(IN_PROGRESS)
            }
        },
        enabled = enabled,
    ) {
        // The icon and the state button share the top row, and the title sits 32 dp below them.
        Column(modifier = Modifier.padding(12.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The icon is decorative and has no description. Its tint takes the alpha of the
                // current LocalContentColor, so the icon follows whatever alpha the surrounding
                // content color carries.
                Icon(
                    painter = icon,
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = AppTheme.currentColors.contentMedium.copy(alpha = LocalContentColor.current.alpha),
                )
                // The inner button is hidden from accessibility, so screen readers focus only on
                // the card node with its description and click action, and the button is not
                // announced twice.
                val buttonModifier = Modifier.semantics { hideFromAccessibility() }
                // The small button draws the state (play, spinning, stop), and a tap on it calls
                // the same onClick with the same state as a tap on the card.
                when (buttonState) {
                    START -> PlayActionButton(buttonModifier, { onClick(START) }, enabled)
                    IN_PROGRESS -> InProgressActionButton(buttonModifier, { onClick(IN_PROGRESS) }, enabled)
                    STOP -> StopActionButton(buttonModifier, { onClick(STOP) }, enabled)
                }
            }
            // Titles longer than two lines are cut with an ellipsis.
            Spacer(modifier = Modifier.height(32.dp))
            Text(
                text = title,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = AppTheme.currentTypography.bodyStyle,
            )
        }
    }
}

/**
 * Title row of the sheet. The info button is added only when tutorialEnabled is true.
 */
@Composable
private fun StationControlTitle(
    onClickTutorial: () -> Unit,
    tutorialEnabled: Boolean,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(id = R.string.station_commands_title),
            style = AppTheme.currentTypography.titleStyle,
        )
        if (tutorialEnabled) {
            GSQuickAccessButton(
                onClick = onClickTutorial,
                iconResId = R.drawable.ic_infos_16,
                contentDescription = stringResource(R.string.tutorial_button_accessibility_description),
                text = null,
            )
        }
    }
}

/**
 * Section headers are upper-cased in code, so the string resources can be written in normal case.
 */
@Composable
private fun StationControlSectionTitle(
    title: String,
    modifier: Modifier = Modifier,
) {
    Text(
        text = title.uppercase(),
        modifier = modifier,
        color = AppTheme.currentColors.contentMedium,
        style = AppTheme.currentTypography.footnote,
    )
}

/**
 * The START button is a floating icon button with the play icon.
 */
@Composable
private fun PlayActionButton(
    modifier: Modifier,
    onClick: () -> Unit,
    enabled: Boolean,
) {
    FloatingIconActionButton(
        iconRes = R.drawable.ic_navigation_play_24,
        modifier = modifier,
        onClick,
        enabled,
    )
}

/**
 * The IN_PROGRESS button is a round success-colored button whose icon keeps spinning while it is
 * composed.
 */
@Composable
private fun InProgressActionButton(
    modifier: Modifier,
    onClick: () -> Unit,
    enabled: Boolean,
) {
    // The infinite transition restarts whenever this composable enters composition, so a card that
    // switches to IN_PROGRESS starts its spin from 360°.
    val lowDurationRotationDegreeTransition = rememberInfiniteTransition("InProgressActionButtonIconInfiniteTransition")
    // Animates linearly from 360 down to 0 every 4000 ms and then jumps back to 360. After 1000 ms
    // the value is 270°. Because the angle falls, the icon turns counter-clockwise, one full turn
    // every 4 s.
    val rotationDegree by lowDurationRotationDegreeTransition.animateFloat(
        initialValue = 360f,
        targetValue = 0f,
        animationSpec =
            infiniteRepeatable(
                animation = tween(durationMillis = 4000, easing = LinearEasing),
            ),
        label = "InProgressActionButtonIconRotationDegreeValue",
    )

    // Its 28 dp size and 8 dp padding match FloatingIconActionButton, so the three state buttons
    // take the same space.
    Button(
        onClick = onClick,
        modifier = modifier.size(28.dp),
        enabled = enabled,
        shape = CircleShape,
        colors =
            ButtonDefaults.buttonColors(
                containerColor = GSComposeTheme.colors.state.successMain,
                contentColor = GSComposeTheme.colors.accentReverse,
            ),
        elevation = null,
        contentPadding = PaddingValues(8.dp),
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_navigation_update_12),
            contentDescription = null,
            modifier = Modifier.rotate(rotationDegree),
        )
    }
}

@Composable
private fun StopActionButton(
    modifier: Modifier,
    onClick: () -> Unit,
    enabled: Boolean,
) {
    FloatingIconActionButton(
        iconRes = R.drawable.ic_stop_24,
        modifier = modifier,
        onClick,
        enabled,
    )
}

/**
 * Shared by the START and STOP buttons. It adds the 28 dp size to the caller's modifier, which
 * keeps the hideFromAccessibility semantics passed in from the card.
 */
@Composable
private fun FloatingIconActionButton(
    @DrawableRes iconRes: Int,
    modifier: Modifier,
    onClick: () -> Unit,
    enabled: Boolean,
) {
    GSFloatingIconPrimaryButton(
        iconResId = iconRes,
        onClick = onClick,
        modifier = modifier.size(28.dp),
        enabled = enabled,
        elevation = null,
        contentPadding = PaddingValues(8.dp),
    )
}

/**
 * Public wrapper that shows the sheet only outside inspection mode.
 */
@Composable
fun StationControlBottomSheet(onBottomSheetDismissed: () -> Unit) {
    // When isInspectionMode() is true, the function returns before the stateful overload runs, so
    // no view model is requested and nothing is drawn.
    if (isInspectionMode()) {
        return
    }

    StationControlBottomSheetModal(
        onBottomSheetDismissed = onBottomSheetDismissed,
    )
}

/**
 * Maps the contract's action state to the UI card state one to one: the enabled flag becomes
 * enable, and each ButtonState maps to the value of the same name. The when has no else branch, so
 * any new contract state must be mapped here before this compiles.
 */
private fun StationControlBottomSheetModalState.ActionState.toActionCardState(): StationControlActionState =
    StationControlActionState(
        enable = enabled,
        buttonState =
            when (buttonState) {
                StationControlBottomSheetModalState.ActionState.ButtonState.START -> START
                StationControlBottomSheetModalState.ActionState.ButtonState.STOP -> STOP
                StationControlBottomSheetModalState.ActionState.ButtonState.IN_PROGRESS -> IN_PROGRESS
            },
    )
