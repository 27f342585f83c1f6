/*
 * Draws the home screen of the robot app and wires user actions back to a view model. HomeScreen
 * collects the view model's state and starts three effects: the deep-link effect, the product-id
 * effect and the event collector. It then passes each state field and an action wrapper for each
 * callback to HomeScreenContent. HomeScreenContent puts HomeContent inside a Surface and composes
 * the dialogs, bottom sheets and remote control beside it. HomeContent, HomeDialog and
 * HomeBottomSheet each choose what to draw by type-matching one sealed-style state value, so the
 * view model decides what is visible and these functions only render it and report clicks.
 */
package com.zensavo.dralalor.home

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.unit.dp
import com.zensavo.dralalor.home.homeloaded.HomeLoadedScreen
import com.zensavo.dralalor.home.homeloading.HomeLoadingScreen
import com.zensavo.dralalor.home.hometopbar.composable.HomeTopBar
import com.zensavo.dralalor.home.mapvalidation.MapValidationScreen
import com.zensavo.dralalor.widget.customToast.CustomToast
import com.zensavo.dralalor.widget.customToast.CustomToastComposableVisibility
import com.zensavo.dralalor.widget.customToast.CustomToastViewConfiguration
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.zensavo.architecture.mvi.viewmodel.koinViewModelWithLifecycle
import com.zensavo.dralalor.analytics.dictionary.DralalorCustomEvent
import com.zensavo.dralalor.beans.LocalRobotAlert
import com.zensavo.dralalor.guidedtour.dialog.GuidedTourDialog
import com.zensavo.dralalor.home.HomeContract.HomeBottomSheetState
import com.zensavo.dralalor.home.HomeContract.HomeDialogState
import com.zensavo.dralalor.home.HomeContract.HomeErrorToastState
import com.zensavo.dralalor.home.HomeContract.HomeInfoToastState
import com.zensavo.dralalor.home.HomeContract.HomeRecognizedObjectToastState
import com.zensavo.dralalor.home.HomeContract.HomeViewState
import com.zensavo.dralalor.home.alert.composable.StepByStepAlertBottomSheetModal
import com.zensavo.dralalor.home.autodustemptyingwarning.AutoDustEmptyingWarningRoute
import com.zensavo.dralalor.home.remote.robotcontrol.RemoteRobotControl
import com.zensavo.dralalor.home.robotcamerawarning.composable.RobotCameraWarning
import com.zensavo.dralalor.home.startrobotrequirement.StartRobotRequirementState
import com.zensavo.dralalor.home.station.composable.StationControlBottomSheetModal
import com.zensavo.dralalor.map.common.model.RecognizedObject
import com.zensavo.dralalor.map.permanent.mulitmap.selection.composable.MultiMapBottomSheetModal
import com.zensavo.dralalor.map.permanent.mulitmap.selection.composable.MultiMapBottomSheetModalMode
import com.zensavo.dralalor.multiproduct.MultiProductBottomSheetModalContract
import com.zensavo.dralalor.multiproduct.composable.MultiProductBottomSheetModal
import com.zensavo.dralalor.widget.compose.ProgressDialog
import com.zensavo.aspitefal.R
import com.zensavo.modchartev2.compose.uikit.dialog.GSAlertDialogSimple

/**
 * Turns the current bottom sheet state into at most one modal; every modal receives
 * onDismissBottomSheet, so closing any sheet is reported the same way, and None draws nothing. The
 * map sheet reports only the chosen map's id, and the product sheet forwards its pairing and error
 * callbacks unchanged.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HomeBottomSheet(
    modifier: Modifier = Modifier,
    state: HomeContract.HomeBottomSheetState,
    onAlertStepLinkClicked: (Uri) -> Unit,
    onMapSelected: (Long) -> Unit,
    onProductSelected: (String) -> Unit,
    onPairingLoading: () -> Unit,
    onPairingStarted: () -> Unit,
    onAddProductError: () -> Unit,
    onDismissBottomSheet: () -> Unit,
) {
    when (state) {
        is HomeBottomSheetState.SelectMap ->
            MultiMapBottomSheetModal(
                mode = MultiMapBottomSheetModalMode.Edition,
                onMapSelected = { onMapSelected(it.mapId) },
                onDismiss = onDismissBottomSheet
            )

        is HomeBottomSheetState.MultiProduct ->
            MultiProductBottomSheetModal(
                multiProductBottomSheetConfigurationParameters =
                    MultiProductBottomSheetModalContract
                        .MultiProductBottomSheetConfigurationParameters(
                            multiProductEventSource =
                                DralalorCustomEvent.MultiProductEvent.MultiProductEventSource.FROM_HOME
                        ),
                shouldStartPairingAutomatically = state.shouldStartPairingAutomatically,
                onProductSelected = onProductSelected,
                onPairingLoading = onPairingLoading,
                onPairingStarted = onPairingStarted,
                onAddProductError = onAddProductError,
                onDismiss = onDismissBottomSheet
            )

        is HomeBottomSheetState.StationControl ->
            StationControlBottomSheetModal(onDismissBottomSheet)

        is HomeBottomSheetState.StepByStepAlert -> {
            // The icon follows the alert's criticality: ERROR uses the error icon and INFO uses
            // the info icon. This when is an expression assigned to a val, so Kotlin requires it
            // to cover every criticality, and adding a new criticality will not compile until it
            // gets a branch here.
            val iconResId =
                when (state.alertCriticality) {
                    LocalRobotAlert.Alert.Criticality.ERROR -> R.drawable.ic_navigation_error
                    LocalRobotAlert.Alert.Criticality.INFO -> R.drawable.ic_navigation_info
                }
            // The sheet gets the alert's step data as it is, and step links go out through
            // onAlertStepLinkClicked; in HomeScreen that callback is wired to the new-deep-link
            // action.
            StepByStepAlertBottomSheetModal(
                stepByStepData = state.alertData,
                onClickStepLink = onAlertStepLinkClicked,
                onBottomSheetDismissed = onDismissBottomSheet,
                iconId = iconResId,
            )
        }

        is HomeBottomSheetState.None -> {
            // Do nothing.
        }
    }
}

/**
 * Shows a dialog for the current dialog state: a progress dialog while a map is fetched, pairing
 * is prepared or a map is saved, or an alert for the three error states. Only the appliance
 * connection error uses onRetryButtonClick. The other alerts call onCancelButtonClick from both
 * their button and their dismissal, and Hidden draws nothing.
 */
@Composable
fun HomeDialog(
    state: HomeContract.HomeDialogState,
    onRetryButtonClick: () -> Unit,
    onCancelButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    when (state) {
        is HomeContract.HomeDialogState.UseMapInProgress -> {
            // No callback is passed to the progress dialog, so it is drawn for as long as the
            // state stays UseMapInProgress, and closing it is left to the view model changing that
            // state.
            ProgressDialog(
                message = stringResource(id = R.string.temporary_map_fetch_in_progress),
                modifier = modifier
            )
        }

        is HomeContract.HomeDialogState.LoadPairingInProgress -> {
            ProgressDialog(
                modifier = modifier,
                message = stringResource(id = R.string.pairing_preparation_in_progress)
            )
        }

        is HomeContract.HomeDialogState.ApplianceConnectionError -> {
            // This alert has no negative button: its positive button is a retry and goes to
            // onRetryButtonClick, while dismissing it outside the button goes to
            // onCancelButtonClick.
            GSAlertDialogSimple(
                title = stringResource(R.string.error_base_title_label),
                text = stringResource(R.string.product_connection_error),
                positiveButtonText = stringResource(id = R.string.common_retry),
                negativeButtonText = null,
                modifier = modifier,
                onPositive = onRetryButtonClick,
                onDismiss = onCancelButtonClick,
            )
        }

        is HomeContract.HomeDialogState.SaveMapInProgress -> {
            ProgressDialog(
                message = stringResource(id = R.string.map_save_in_progress)
            )
        }

        is HomeContract.HomeDialogState.SaveMapError -> {
            // The button and the dismissal both go to onCancelButtonClick, so the user has no path
            // here besides closing the dialog.
            GSAlertDialogSimple(
                title = stringResource(R.string.error_base_title_label),
                text = stringResource(R.string.map_save_error),
                positiveButtonText = stringResource(id = R.string.alert_base_button_title),
                negativeButtonText = null,
                modifier = modifier,
                onPositive = onCancelButtonClick,
                onDismiss = onCancelButtonClick,
            )
        }

        is HomeContract.HomeDialogState.DefaultError -> {
            // Fallback alert with the generic error text; like the save-map error, both of its
            // exits call onCancelButtonClick.
            GSAlertDialogSimple(
                title = stringResource(R.string.error_base_title_label),
                text = stringResource(R.string.common_error_default_message),
                positiveButtonText = stringResource(R.string.alert_base_button_title),
                negativeButtonText = null,
                modifier = modifier,
                onPositive = onCancelButtonClick,
                onDismiss = onCancelButtonClick,
            )
        }

        is HomeContract.HomeDialogState.Hidden -> {
            // Do nothing.
        }
    }
}

/**
 * The main content: the top bar over the screen of the current view state (loading, loaded robot,
 * map validation), with the error, info and recognised-object toasts at the bottom.
 */
@Composable
fun HomeContent(
    viewState: HomeViewState,
    infoToastState: HomeInfoToastState,
    errorToastState: HomeErrorToastState,
    recognizedObjectToastState: HomeRecognizedObjectToastState,
    canMultiProductTooltipBeShown: Boolean,
    onOpenRemoteBottomSheet: () -> Unit,
    onOpenStationControl: () -> Unit,
    onStartExploration: () -> Unit,
    onStartCleanError: (StartRobotRequirementState.NotSatisfied) -> Unit,
    onGoToCustomizeMap: () -> Unit,
    onClickRecognizedObject: (RecognizedObject) -> Unit,
    onClickSaveMap: () -> Unit,
    onDismissInfoToast: () -> Unit,
    onDismissWarningToast: () -> Unit,
    onClickErrorToast: (Int, LocalRobotAlert.Alert.Criticality) -> Unit,
    onDismissRecognizedObjectToast: () -> Unit,
    onClickRecognizedObjectToastButton: () -> Unit,
    onSwitchProductClicked: () -> Unit,
) {
    // The Box lets the three toasts below be laid over the screen content and aligned to its
    // bottom edge, rather than being stacked under it.
    Box {
        // The top bar sits above the animated area, so it stays in place while the content below
        // it changes.
        Column {
            // The switch-product callback and the tooltip flag are the only inputs the top bar
            // takes from this screen.
            HomeTopBar(
                onSwitchApplianceClicked = onSwitchProductClicked,
                tooltipEnabled = canMultiProductTooltipBeShown,
            )
            // Only a change of the kind of state fades; a new state of the same kind updates in place.
            AnimatedContent(
                targetState = viewState,
                transitionSpec = { fadeIn() togetherWith fadeOut() },
                label = "Transition HomeInactive/HomeActive/MapValidation",
                contentKey = { it::class },
            ) { state ->
                when (state) {
                    is HomeViewState.Loading -> HomeLoadingScreen()
                    is HomeViewState.Loaded -> HomeLoadedScreen(
                        onOpenRemoteBottomSheet = onOpenRemoteBottomSheet,
                        onOpenStationControl = onOpenStationControl,
                        onStartExploration = onStartExploration,
                        onStartCleanError = onStartCleanError,
                        onGoToCustomizeMap = onGoToCustomizeMap,
                        onClickRecognizedObject = onClickRecognizedObject,
                    )
                    is HomeViewState.MapValidation -> MapValidationScreen(onClickSaveMap = onClickSaveMap)
                }
            }
        }

        // All three toasts share this modifier, so they sit at the same spot 80 dp above the
        // bottom. When several are visible at once, they overlap, and the one composed later is
        // drawn on top.
        val toastModifier = Modifier
            .fillMaxWidth()
            .align(Alignment.BottomCenter)
            .padding(bottom = 80.dp)
        // The resources are read once here and then used to resolve the descriptions the view
        // model sends for the warning, error and start-clean toasts.
        val resources = LocalResources.current

        // The error toast takes the alert code as its config id. Its Warning and Error branches
        // differ in their icon, in whether the toast can be dismissed and in the criticality
        // reported when it is clicked.
        CustomToast(
            modifier = toastModifier,
            visibility = when (errorToastState) {
                is HomeErrorToastState.Hidden -> CustomToastComposableVisibility.Hidden
                // A warning can be swiped away; an error stays until the state changes.
                is HomeErrorToastState.Warning -> CustomToastComposableVisibility.Visible(
                    CustomToastViewConfiguration.Builder(
                        configId = errorToastState.alertCode,
                        iconResId = R.drawable.ic_navigation_info,
                        description = errorToastState.description.resolve(resources),
                    ).apply {
                        // Only the warning sets onDismiss, so onDismissWarningToast is fired just
                        // for warnings.
                        dismissible = true
                        onDismiss = { onDismissWarningToast() }
                        clickable = errorToastState.isClickable
                        // The click passes the alert code with INFO, so the handler can tell a
                        // warning apart from an error that has the same code.
                        onClick = { onClickErrorToast(errorToastState.alertCode, LocalRobotAlert.Alert.Criticality.INFO) }
                    }.build()
                )
                is HomeErrorToastState.Error -> CustomToastComposableVisibility.Visible(
                    CustomToastViewConfiguration.Builder(
                        configId = errorToastState.alertCode,
                        iconResId = R.drawable.ic_navigation_error,
                        description = errorToastState.description.resolve(resources),
                    ).apply {
                        // With no onDismiss set, the only way back from an error toast is a click,
                        // when isClickable allows it, or a change of state.
                        dismissible = false
                        clickable = errorToastState.isClickable
                        // The same alert code is sent here with ERROR, which matches the icon
                        // chosen for this branch.
                        onClick = { onClickErrorToast(errorToastState.alertCode, LocalRobotAlert.Alert.Criticality.ERROR) }
                    }.build()
                )
            },
        )

        // The info toast uses the fixed config id 0 in both of its visible states; only the icon
        // and the text tell them apart.
        CustomToast(
            modifier = toastModifier,
            visibility = when (infoToastState) {
                is HomeInfoToastState.Hidden -> CustomToastComposableVisibility.Hidden
                is HomeInfoToastState.MapSaved -> CustomToastComposableVisibility.Visible(
                    CustomToastViewConfiguration.Builder(
                        configId = 0,
                        iconResId = R.drawable.ic_check_filled_success,
                        description = stringResource(R.string.home_exploration_validation_map_toast),
                    ).apply {
                        // The map-saved text is a fixed string resource, and dismissing the toast
                        // goes to onDismissInfoToast.
                        onDismiss = { onDismissInfoToast() }
                    }.build()
                )
                is HomeInfoToastState.StartCleanError -> CustomToastComposableVisibility.Visible(
                    CustomToastViewConfiguration.Builder(
                        configId = 0,
                        iconResId = R.drawable.ic_navigation_info,
                        description = infoToastState.message.resolve(resources),
                    ).apply {
                        // The text here comes from the state's message, resolved with the
                        // resources read above, so each start-clean failure can show its own
                        // reason.
                        onDismiss = { onDismissInfoToast() }
                    }.build()
                )
            },
        )

        // The recognised-object toast builds its icon and name from the selected object in the
        // state, and it adds a button that opens the object's details.
        CustomToast(
            modifier = toastModifier,
            visibility = when (recognizedObjectToastState) {
                is HomeRecognizedObjectToastState.Hidden -> CustomToastComposableVisibility.Hidden
                is HomeRecognizedObjectToastState.Visible -> CustomToastComposableVisibility.Visible(
                    CustomToastViewConfiguration.Builder(
                        configId = 0,
                        iconResId = recognizedObjectToastState.selectedRecognizedObject.iconResId,
                        description = stringResource(recognizedObjectToastState.selectedRecognizedObject.nameResId),
                    ).apply {
                        // A theme attribute is passed as the tint, so the object icon takes the
                        // theme's main content color.
                        tintColor = R.attr.gs_content_color_main
                        onDismiss = { onDismissRecognizedObjectToast() }
                        // The button is turned on only for this toast; its click goes to
                        // onClickRecognizedObjectToastButton, and its dismissal goes to
                        // onDismissRecognizedObjectToast.
                        showButton = true
                        buttonText = stringResource(R.string.map_object_recognition_detail_button)
                        onButtonClick = { onClickRecognizedObjectToastButton() }
                    }.build()
                )
            },
        )
    }
}

/**
 * Stateless layout for the whole home screen: it takes every state value and callback as a
 * parameter and holds no state of its own, so it can be composed with hand-made states. Only the
 * Surface gets the modifier. The warning routes, dialogs, bottom sheets and remote control are
 * composed next to it and read nothing from the modifier.
 */
@Composable
fun HomeScreenContent(
    modifier: Modifier,
    viewState: HomeViewState,
    infoToastState: HomeInfoToastState,
    errorToastState: HomeErrorToastState,
    recognizedObjectToastState: HomeRecognizedObjectToastState,
    bottomSheetState: HomeBottomSheetState,
    dialogState: HomeDialogState,
    isRemoteBottomSheetOpened: Boolean,
    canMultiProductTooltipBeShown: Boolean,
    onCloseRemoteBottomSheet: () -> Unit,
    onOpenRemoteBottomSheet: () -> Unit,
    onOpenStationControl: () -> Unit,
    onStartExploration: () -> Unit,
    onStartCleanError: (StartRobotRequirementState.NotSatisfied) -> Unit,
    onDismissRecognizedObjectToast: () -> Unit,
    onClickRecognizedObjectToastButton: () -> Unit,
    onDismissInfoToast: () -> Unit,
    onDismissWarningToast: () -> Unit,
    onClickRecognizedObject: (RecognizedObject) -> Unit,
    onAlertStepLinkClicked: (Uri) -> Unit,
    onClickErrorToast: (Int, LocalRobotAlert.Alert.Criticality) -> Unit,
    onClickSaveMap: () -> Unit,
    onDismissDialog: () -> Unit,
    onClickRetryApplianceConnection: () -> Unit,
    onDismissBottomSheet: () -> Unit,
    onGoToCustomizeMap: () -> Unit,
    onMapSelected: (Long) -> Unit,
    onProductSelected: (String) -> Unit,
    onPairingLoading: () -> Unit,
    onPairingStarted: () -> Unit,
    onAddProductError: () -> Unit,
    onSwitchProductClicked: () -> Unit,
) {
    // The Surface gives HomeContent its background and content color; the caller's modifier
    // applies to it and to nothing composed after it.
    Surface(modifier) {
        HomeContent(
            viewState = viewState,
            infoToastState = infoToastState,
            errorToastState = errorToastState,
            recognizedObjectToastState = recognizedObjectToastState,
            canMultiProductTooltipBeShown = canMultiProductTooltipBeShown,
            onOpenRemoteBottomSheet = onOpenRemoteBottomSheet,
            onOpenStationControl = onOpenStationControl,
            onStartExploration = onStartExploration,
            onStartCleanError = onStartCleanError,
            onGoToCustomizeMap = onGoToCustomizeMap,
            onClickRecognizedObject = onClickRecognizedObject,
            onClickSaveMap = onClickSaveMap,
            onDismissInfoToast = onDismissInfoToast,
            onDismissWarningToast = onDismissWarningToast,
            onClickErrorToast = onClickErrorToast,
            onDismissRecognizedObjectToast = onDismissRecognizedObjectToast,
            onClickRecognizedObjectToastButton = onClickRecognizedObjectToastButton,
            onSwitchProductClicked = onSwitchProductClicked
        )
    }

    // AutoDustEmptyingWarningDialog
    AutoDustEmptyingWarningRoute()
    // The guided tour dialog, like the auto dust emptying and camera warnings around it, takes no
    // argument from this screen, so its showing does not depend on the home state passed in.
    GuidedTourDialog()

    // Robot Camera Warning
    RobotCameraWarning()

    // The retry action goes to the appliance connection retry, and every other way of closing a
    // dialog goes to onDismissDialog.
    HomeDialog(
        state = dialogState,
        onRetryButtonClick = onClickRetryApplianceConnection,
        onCancelButtonClick = onDismissDialog
    )

    // Bottom Sheet
    HomeBottomSheet(
        state = bottomSheetState,
        onAlertStepLinkClicked = onAlertStepLinkClicked,
        onMapSelected = onMapSelected,
        onProductSelected = onProductSelected,
        onPairingLoading = onPairingLoading,
        onPairingStarted = onPairingStarted,
        onAddProductError = onAddProductError,
        onDismissBottomSheet = onDismissBottomSheet
    )
    // Remote Robot Control
    RemoteRobotControl(
        isRemoteBottomSheetOpened,
        onCloseRemoteBottomSheet
    )
}

/**
 * Stateful entry point: it gets the view model from Koin unless one is passed, turns its state
 * flow into Compose state and starts the effects for the incoming deep link, the incoming product
 * id and the view model's one-off events. Every callback of HomeScreenContent is an action object
 * built over a single HomeScreenActions, except onStartExploration, which the caller passes in.
 */
@Composable
fun HomeScreen(
    modifier: Modifier,
    viewModel: HomeViewModel = koinViewModelWithLifecycle(),
    onStartExploration: () -> Unit,
    productId: String?,
    uri: Uri?
) {
    // Collecting with the lifecycle stops reading the flow while the screen is below the STARTED
    // state and starts again when it returns to it.
    val state = viewModel.stateFlow.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // Results of activities started from here are handed to a HomeResultHandler built with the
    // view model.
    val launcher =
        rememberLauncherForActivityResult(StartActivityForResult(),
            onResult = HomeResultHandler(viewModel, 0))

    //Get Initial Deep Link Param
    LaunchedEffect(uri) {
        // The effect is keyed on uri, so a new uri restarts it. Each value, null included, is
        // passed to handleDeepLink as it is.
        handleDeepLink(uri, viewModel)
    }

    //Get Initial ProductId Param
    LaunchedEffect(productId, block = HomeScreenSettingsProductSelectedAction(productId, viewModel))

    // The effect is keyed only on the view model, so it keeps running across recompositions and
    // uses the context and launcher from the composition in which it started. A new view model
    // restarts it, and leaving the composition cancels it.
    LaunchedEffect(viewModel) {
        // The launcher is handed to the event collector so that events from the view model can
        // start activities whose results reach the handler above.
        collectHomeEvents(
            viewModel = viewModel,
            context = context,
            activityResultLauncher = launcher
        )
    }

    // The actions are remembered with no key, so they are created once and keep the view model
    // that was current at that time.
    val actions = remember { HomeScreenActions(viewModel) }
    // Every new state recomposes from here. Each recomposition builds fresh action wrappers, which
    // all share the same remembered actions object.
    state.value.let {
        // Each field of the state goes to the matching parameter. The state holds the remote-sheet
        // flag and the tooltip flag alongside the sealed states.
        HomeScreenContent(
            modifier = modifier,
            viewState = it.homeViewState,
            infoToastState = it.homeInfoToastState,
            errorToastState = it.homeErrorToastState,
            recognizedObjectToastState = it.homeRecognizedObjectToastState,
            bottomSheetState = it.homeBottomSheetState,
            dialogState = it.homeDialogState,
            isRemoteBottomSheetOpened = it.isRemoteBottomSheetOpened,
            canMultiProductTooltipBeShown = it.canMultiProductTooltipBeShown,
            onCloseRemoteBottomSheet = CloseRemoteBottomSheetAction(actions),
            onOpenRemoteBottomSheet = OpenRemoteBottomSheetAction(actions),
            onOpenStationControl = StationControlClickedAction(actions),
            onStartExploration = onStartExploration,
            onStartCleanError = ShowStartCleanErrorAction(actions),
            onDismissRecognizedObjectToast = RecognizedObjectToastDismissedAction(actions),
            onClickRecognizedObjectToastButton = RecognizedObjectToastButtonClickedAction(actions),
            onDismissInfoToast = InfoToastDismissedAction(actions),
            onDismissWarningToast = ErrorToastDismissedAction(actions),
            onClickRecognizedObject = RecognizedObjectClickedAction(actions),
            onAlertStepLinkClicked = NewDeepLinkReceivedAction(actions),
            onClickErrorToast = ErrorToastClickedAction(actions),
            onClickSaveMap = SaveMapClickedAction(actions),
            onDismissDialog = DialogDismissedAction(actions),
            onClickRetryApplianceConnection = ApplianceConnectionErrorDialogRetryClickedAction(actions),
            onDismissBottomSheet = HomeScreenDismissBottomSheetAction(actions),
            onGoToCustomizeMap = GoToCustomizeMapClickedAction(actions),
            onMapSelected = HomeScreenMapSelectedAction(actions),
            onProductSelected = HomeScreenProductSelectedAction(actions),
            onPairingLoading = HomeScreenPairingLoadingAction(actions),
            onPairingStarted = HomeScreenPairingStartedAction(actions),
            onAddProductError = HomeScreenAddProductErrorAction(actions),
            onSwitchProductClicked = HomeScreenSwitchProductAction(actions)
        )
    }
}
