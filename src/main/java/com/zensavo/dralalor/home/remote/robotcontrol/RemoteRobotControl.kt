/*
 * Shows the robot's remote-control bottom sheet and wires it to RemoteRobotControlViewModel. The
 * view model's state flow is collected as Compose state and mapped, section by section, onto the
 * sheet's own availability types. The sheet's clicks and picks go back to the view model as user
 * intents through onUserIntent. One-off events from publicEventFlow are handled only while the
 * view model's lifecycle owner is at least RESUMED, and that owner must already be set when the
 * event effect launches. A preview entry point draws the same sheet from fixed sample data in
 * inspection mode and otherwise falls back to the live composable.
 */
package com.zensavo.dralalor.home.remote.robotcontrol

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.zensavo.architecture.mvi.viewmodel.ViewModelLifecycleOwner
import com.zensavo.dralalor.beans.localenum.LocalCleaningMethod
import com.zensavo.dralalor.beans.localenum.LocalMopHumidificationLevel
import com.zensavo.dralalor.beans.localenum.LocalVacuumPower
import com.zensavo.dralalor.home.remote.composable.CleaningMethodItem
import com.zensavo.dralalor.home.remote.composable.RemoteBottomSheet
import com.zensavo.dralalor.home.remote.composable.RemoteBottomSheetButtonItem
import com.zensavo.dralalor.home.remote.composable.RemoteBottomSheetCleaningMethodButtonsAvailability
import com.zensavo.dralalor.home.remote.composable.RemoteBottomSheetCustomizedCleaningAvailability
import com.zensavo.dralalor.home.remote.composable.RemoteBottomSheetDeepModeAvailability
import com.zensavo.dralalor.home.remote.composable.RemoteBottomSheetMopHumidificationAvailability
import com.zensavo.dralalor.home.remote.composable.RemoteBottomSheetRobotActionButtonsAvailability
import com.zensavo.dralalor.home.remote.composable.RemoteBottomSheetVacuumPowerAvailability
import com.zensavo.dralalor.home.remote.composable.RemoteBottomSheetWorkModeAvailability
import com.zensavo.dralalor.home.remote.robotactions.RemoteRobotActions
import com.zensavo.dralalor.home.remote.robotcontrol.RemoteRobotControlContract.RemoteRobotControlEvent
import com.zensavo.dralalor.home.remote.robotcontrol.RemoteRobotControlContract.RemoteRobotControlState
import com.zensavo.dralalor.home.remote.robotcontrol.RemoteRobotControlContract.RemoteRobotControlUserIntent
import com.zensavo.dralalor.spot.CleaningSpotActivity
import com.zensavo.aspitefal.R
import com.zensavo.modcore.ui.extension.isInspectionMode
import org.koin.androidx.compose.koinViewModel

/**
 * Live sheet: isVisible only drives whether the sheet is expanded, and onDismiss is called both
 * when the sheet itself is dismissed and when the view model sends CloseRemoteBottomSheet. The
 * model defaults to the instance resolved by koinViewModel().
 */
@Composable
fun RemoteRobotControl(
    isVisible: Boolean,
    onDismiss: () -> Unit,
    model: RemoteRobotControlViewModel = koinViewModel()
) {
    // The composition's current lifecycle owner is handed to the view model, which later uses it
    // to scope event collection.
    val lifecycleOwner = LocalLifecycleOwner.current
    // When the two values compare equal, the owner is set again on every recomposition, with no
    // retain or release. Otherwise the DisposableEffect branch below pairs the calls.
    if (ViewModelLifecycleOwner.Composable == ViewModelLifecycleOwner.Activity) {
        model.setLifecycleOwner(lifecycleOwner)
    } else {
        // Keyed on both model and lifecycleOwner, so a change to either disposes the old effect,
        // calling release, before the new one runs retain again. Each retain is therefore matched
        // by exactly one release.
        DisposableEffect(model, lifecycleOwner) {
            // retain runs before setLifecycleOwner, so the owner is only set on a model this
            // composable has retained.
            model.retain()
            model.setLifecycleOwner(lifecycleOwner)
            onDispose { model.release() }
        }
    }
    // Each new value on stateFlow triggers recomposition, and every viewState.value read below
    // takes that latest snapshot.
    val viewState = model.stateFlow.collectAsState()

    // The same context resolves the back-to-base text and starts the spot cleaning activity.
    val context = LocalContext.current

    // Keyed only on model, so a later change of lifecycleOwner does not restart this collection.
    // model.lifecycleOwner is read once, when the coroutine starts. If it is null at that moment,
    // the safe call skips the whole block and no events are handled for this model.
    LaunchedEffect(model) {
        // This function performs some work when event is sent by the model
        // once the lifecycle is in a RESUMED state
        model.lifecycleOwner?.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            // repeatOnLifecycle cancels this collect whenever the lifecycle drops below RESUMED
            // and starts a new one on each return to RESUMED.
            model.publicEventFlow.collect { event ->
                when (event) {
                    is RemoteRobotControlEvent.CloseRemoteBottomSheet -> onDismiss()
                    is RemoteRobotControlEvent.GoToSpotCleaning -> {
                        // Starts the activity from the context captured at composition rather than
                        // dismissing the sheet.
                        CleaningSpotActivity.start(context)
                    }
                }
            }
        }
    }
    // Customized cleaning, deep mode and work mode are always passed as Unavailable, and their
    // toggle callbacks below do nothing. The confirm button is hidden and its handler is empty.
    // Vacuum power and mop picks are converted by constant name with valueOf. The picked item's
    // name must therefore match a LocalVacuumPower or LocalMopHumidificationLevel constant, or
    // valueOf throws IllegalArgumentException.
    RemoteBottomSheet(
        expanded = isVisible,
        headerTitle = stringResource(id = R.string.remote_control_header_title),
        showTutorialButton = viewState.value.isTutorialAvailable,
        showConfirmButton = false,
        showBackToBaseButton = viewState.value.isBackToBaseVisible,
        backToBaseButtonText = viewState.value.backToBaseButtonText.resolve(context.resources),
        robotActionButtonsAvailability = when (val availability = viewState.value.robotActionButtonsAvailability) {
            is RemoteRobotControlState.RobotActionButtonsAvailability.Available ->
                RemoteBottomSheetRobotActionButtonsAvailability.Available(
                    availability.buttons,
                    availability.hasPermanentMap
                )
            // Unavailable is matched as a single value without is, so this when covers the state's
            // two cases.
            RemoteRobotControlState.RobotActionButtonsAvailability.Unavailable ->
                RemoteBottomSheetRobotActionButtonsAvailability.Unavailable
        },
        cleaningMethodButtonsAvailability = when (val availability =
            viewState.value.cleaningMethodButtonsAvailability) {
            is RemoteRobotControlState.CleaningMethodButtonsAvailability.Available ->
                RemoteBottomSheetCleaningMethodButtonsAvailability.Available(
                    availability.cleaningMethods,
                    availability.selectedCleaningMethod
                )
            // A selected method outside the listed ones is passed through unchanged; no check is
            // made here.
            RemoteRobotControlState.CleaningMethodButtonsAvailability.Unavailable ->
                RemoteBottomSheetCleaningMethodButtonsAvailability.Unavailable
        },
        customizedCleaningAvailability = RemoteBottomSheetCustomizedCleaningAvailability.Unavailable,
        deepModeAvailability = RemoteBottomSheetDeepModeAvailability.Unavailable,
        workModeAvailability = RemoteBottomSheetWorkModeAvailability.Unavailable,
        vacuumPowerAvailability = when (val availability = viewState.value.vacuumPowerAvailability) {
            is RemoteRobotControlState.VacuumPowerAvailability.Available ->
                RemoteBottomSheetVacuumPowerAvailability.Available(
                    availability.vacuumPowers,
                    availability.selectedVacuumPower,
                    true
                )
            // The enabled flag for vacuum power is always true, unlike the mop level, which takes
            // isEnabled from state.
            RemoteRobotControlState.VacuumPowerAvailability.Unavailable ->
                RemoteBottomSheetVacuumPowerAvailability.Unavailable
        },
        mopHumidificationAvailability = when (val availability = viewState.value.mopHumidificationAvailability) {
            is RemoteRobotControlState.MopHumidificationAvailability.Available ->
                RemoteBottomSheetMopHumidificationAvailability.Available(
                    availability.mopHumidificationLevels,
                    availability.selectedMopHumidificationLevel,
                    availability.isEnabled
                )
            // Unavailable mop humidification hides the section entirely. There is no disabled
            // variant here, unlike the isEnabled flag carried by Available.
            RemoteRobotControlState.MopHumidificationAvailability.Unavailable ->
                RemoteBottomSheetMopHumidificationAvailability.Unavailable
        },
        onDismiss = {
            onDismiss()
        },
        onClickTutorial = {
            model.onUserIntent(RemoteRobotControlUserIntent.TutorialButtonClicked)
        },
        onClickCleaningControlButton = {
            model.onUserIntent(RemoteRobotControlUserIntent.CleaningControlButtonClicked(it.toRemoteRobotAction()))
        },
        onClickCleaningMethodButton = {
            model.onUserIntent(RemoteRobotControlUserIntent.CleaningModeButtonClicked(it.toLocalCleaningMethod()))
        },
        onToggleUseRoomProperties = {},
        onToggleDeepMode = {},
        onToggleUseMopMode = { _, _ -> },
        onToggleCleanThenMopMode = { _, _ -> },
        onPickVacuumPower = {
            model.onUserIntent(RemoteRobotControlUserIntent.VacuumPowerPicked(LocalVacuumPower.valueOf(it.name)))
        },
        onPickMopHumidification = {
            model.onUserIntent(RemoteRobotControlUserIntent.MopHumidificationPicked(LocalMopHumidificationLevel.valueOf(it.name)))
        },
        onClickConfirm = {},
        onClickBackToBase = {
            model.onUserIntent(RemoteRobotControlUserIntent.BackToBaseClicked)
        }
    )
}

/** The sheet's button back to the robot action it stands for. */
private fun RemoteBottomSheetButtonItem.toRemoteRobotAction(): RemoteRobotActions = when (this) {
    // Start and Localize are matched as single values, while Spot is matched with is. Any Spot
    // instance becomes SPOT and whatever it carries is not passed on.
    RemoteBottomSheetButtonItem.Start -> RemoteRobotActions.START
    RemoteBottomSheetButtonItem.Localize -> RemoteRobotActions.LOCALIZE
    is RemoteBottomSheetButtonItem.Spot -> RemoteRobotActions.SPOT
}

/** The sheet's method back to the robot's: AUTO is the random method the sheet shows under it. */
private fun CleaningMethodItem.toLocalCleaningMethod(): LocalCleaningMethod = when (this) {
    // The when is an expression over the sheet's method items, so it must stay exhaustive. Adding
    // a new CleaningMethodItem requires a new branch here before this compiles.
    CleaningMethodItem.SMART -> LocalCleaningMethod.SMART
    CleaningMethodItem.WALL_FOLLOW -> LocalCleaningMethod.WALL_FOLLOW
    // Names differ across the two types here: the sheet's EXPRESS is sent as SMALL_ROOM_CLEAN.
    CleaningMethodItem.EXPRESS -> LocalCleaningMethod.SMALL_ROOM_CLEAN
    CleaningMethodItem.AUTO -> LocalCleaningMethod.RANDOM
}

/**
 * Preview entry point with the same visibility and dismiss parameters as the live composable. Only
 * the inspection branch draws sample content, and the other branch needs a view model from Koin.
 */
@Composable
fun RemoteRobotControlPreview(
    isVisible: Boolean,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier
) {
    // When isInspectionMode() returns true, the sheet is drawn directly from literals, with no
    // view model, state flow or lifecycle involved.
    if (isInspectionMode()) {
        // Every section is Available here, unlike the live sheet, so all blocks and toggles can be
        // seen at once. Texts are fixed literals instead of string resources, and every callback
        // is empty.
        RemoteBottomSheet(
            expanded = isVisible,
            headerTitle = "Contrôler votre robot",
            showTutorialButton = true,
            showConfirmButton = false,
            showBackToBaseButton = true,
            backToBaseButtonText = "Retour à la base",
            robotActionButtonsAvailability = RemoteBottomSheetRobotActionButtonsAvailability.Available(
                buttons = listOf(
                    RemoteRobotActions.START,
                    RemoteRobotActions.SPOT
                ),
                hasPermanentMap = true
            ),
            cleaningMethodButtonsAvailability = RemoteBottomSheetCleaningMethodButtonsAvailability.Available(
                cleaningMethods = listOf(
                    LocalCleaningMethod.SMART,
                    LocalCleaningMethod.WALL_FOLLOW,
                    LocalCleaningMethod.RANDOM
                ),
                selectedCleaningMethod = LocalCleaningMethod.SMART
            ),
            customizedCleaningAvailability = RemoteBottomSheetCustomizedCleaningAvailability.Available(
                true
            ),
            deepModeAvailability = RemoteBottomSheetDeepModeAvailability.Available(
                isBlockEnabled = true,
                isSwitchChecked = true
            ),
            workModeAvailability = RemoteBottomSheetWorkModeAvailability.Available(
                isUseMopBlockEnabled = true,
                isUseMopChecked = true,
                isCleanThenMopBlockEnabled = true,
                isCleanThenMopChecked = true
            ),
            vacuumPowerAvailability = RemoteBottomSheetVacuumPowerAvailability.Available(
                selectedVacuumPower = LocalVacuumPower.NORMAL,
                vacuumPowers = listOf(
                    LocalVacuumPower.ECO,
                    LocalVacuumPower.QUIET,
                    LocalVacuumPower.NORMAL,
                    LocalVacuumPower.BOOST,
                ),
                isEnabled = true
            ),
            mopHumidificationAvailability = RemoteBottomSheetMopHumidificationAvailability.Available(
                selectedMopHumidificationLevel = LocalMopHumidificationLevel.LOW,
                mopHumidificationLevels = listOf(
                    LocalMopHumidificationLevel.DRY,
                    LocalMopHumidificationLevel.LOW,
                    LocalMopHumidificationLevel.MEDIUM,
                    LocalMopHumidificationLevel.HIGH
                ),
                isEnabled = true
            ),
            onDismiss = {},
            onClickTutorial = {},
            onClickCleaningControlButton = {},
            onClickCleaningMethodButton = {},
            onToggleUseRoomProperties = {},
            onToggleDeepMode = {},
            onToggleUseMopMode = { _, _ -> },
            onToggleCleanThenMopMode = { _, _ -> },
            onPickVacuumPower = {},
            onPickMopHumidification = {},
            onClickConfirm = {},
            onClickBackToBase = {}
        )
    } else {
        // Outside inspection mode, this delegates with the default koinViewModel() model, so it
        // behaves exactly like the live sheet.
        RemoteRobotControl(
            isVisible = isVisible,
            onDismiss = onDismiss
        )
    }
}
