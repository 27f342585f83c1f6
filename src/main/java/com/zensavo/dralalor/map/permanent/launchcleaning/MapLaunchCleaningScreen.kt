/*
 * Builds the launch-cleaning map screen in Compose. MapLaunchCleaningScreen gets its view model
 * through koinViewModelWithLifecycle, turns the view model's state flow into plain arguments for
 * MapLaunchCleaningContent, and turns each user intent back into a view-model call through one
 * remembered action object. The content stacks three parts: a top bar for choosing the mode and
 * map, the map for the selected mode with an information toast over it, and a row of bottom
 * buttons. The bottom sheet and the dialog chosen by state are drawn outside the Scaffold.
 * LaunchCleaningMapContainer picks the map view per mode, and cleaning parameters are copied field
 * by field into the configuration sheet's own type and back. A preview entry point shows fixed
 * content in inspection mode and the real screen otherwise.
 */
package com.zensavo.dralalor.map.permanent.launchcleaning

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.zensavo.architecture.mvi.viewmodel.collectEvent
import com.zensavo.architecture.mvi.viewmodel.koinViewModelWithLifecycle
import com.zensavo.dralalor.helpmetouse.composable.AspiTooltip
import com.zensavo.dralalor.helpmetouse.model.TooltipConfiguration
import com.zensavo.dralalor.home.remote.cleaningconfiguration.RemoteCleaningConfiguration
import com.zensavo.dralalor.home.remote.cleaningconfiguration.RemoteCleaningConfigurationContract.RemoteCleaningConfigurationParameters
import com.zensavo.dralalor.map.permanent.launchcleaning.MapLaunchCleaningContract.CustomCleaningParameters
import com.zensavo.dralalor.map.permanent.launchcleaning.MapLaunchCleaningContract.LaunchCleaningMode
import com.zensavo.dralalor.map.permanent.launchcleaning.MapLaunchCleaningContract.MapLaunchCleaningBottomSheetState
import com.zensavo.dralalor.map.permanent.launchcleaning.MapLaunchCleaningContract.MapLaunchCleaningDialogState
import com.zensavo.dralalor.map.permanent.launchcleaning.MapLaunchCleaningContract.MapLaunchCleaningInformationToastState
import com.zensavo.dralalor.map.permanent.launchcleaning.composable.ConfigureBottomButton
import com.zensavo.dralalor.map.permanent.launchcleaning.composable.FavoriteBottomButton
import com.zensavo.dralalor.map.permanent.launchcleaning.composable.StartBottomButton
import com.zensavo.dralalor.map.permanent.mulitmap.selection.composable.MultiMapBottomSheetModalMode
import com.zensavo.dralalor.map.permanent.mulitmap.selection.composable.MultiMapBottomSheetModal
import com.zensavo.dralalor.map.permanent.launchcleaning.composable.LaunchCleaningMapTopBar
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import com.zensavo.dralalor.map.permanent.widget.PolygonDrawingComponentWrapper
import com.zensavo.dralalor.map.permanent.widget.PolygonMapViewWrapper
import com.zensavo.dralalor.map.permanent.zone.component.NoGoZoneMapComponent
import com.zensavo.dralalor.map.permanent.zone.component.NoMopZoneMapComponent
import com.zensavo.dralalor.map.permanent.zone.component.ZoneInteractiveMapComponent
import com.zensavo.dralalor.map.permanent.zone.configuration.ZoneType
import com.zensavo.dralalor.map.polygon.model.MopElementsInChipsVisibility
import com.zensavo.dralalor.theme.compose.AppTheme
import com.zensavo.dralalor.widget.compose.ProgressDialog
import com.zensavo.dralalor.widget.customToast.CustomToast
import com.zensavo.dralalor.widget.customToast.CustomToastComposableVisibility
import com.zensavo.dralalor.widget.customToast.CustomToastViewConfiguration
import com.zensavo.aspitefal.R
import com.zensavo.modchartev2.compose.extension.ComposableVisibility
import com.zensavo.modchartev2.compose.extension.setVisibility
import androidx.compose.ui.text.AnnotatedString
import com.zensavo.modchartev2.compose.uikit.dialog.GSAlertDialog
import com.zensavo.modcore.ui.extension.dpToPx
import com.zensavo.modcore.ui.extension.isInspectionMode
import com.zensavo.modtooltips.compose.model.Padding
import com.zensavo.modtooltips.compose.model.TooltipOverlayCutoutShape
import com.zensavo.modtooltips.model.TooltipAlignment

/**
 * Stateful entry point: it collects the view model's state and events and hands plain values and
 * callbacks to MapLaunchCleaningContent, which holds no state of its own. Passing a model lets a
 * caller replace the default one from koinViewModelWithLifecycle.
 */
@Composable
internal fun MapLaunchCleaningScreen(
    modifier: Modifier = Modifier,
    model: MapLaunchCleaningViewModel = koinViewModelWithLifecycle()
) {
    // Read once here so the event collector below can reach the hosting Activity.
    val context: Context = LocalContext.current
    // Only FinishActivity is acted on, and other events fall through. The safe cast makes
    // finishing a no-op when the composition's Context is not an Activity.
    model.publicEventFlow.collectEvent { event ->
        if (event is MapLaunchCleaningContract.MapLaunchCleaningEvent.FinishActivity) {
            (context as? Activity)?.finish()
        }
    }
    // Forwards every user action to the view model; member references are handed down to the content
    val actions = remember {
        // A single anonymous object held by remember keeps the same identity across
        // recompositions, so the member references passed below stay equal and do not force the
        // content to recompose just because new lambdas were made.
        // Each action is the package's holder that sends its user intent to the view model.
        val screenActions = MapLaunchCleaningActionsImpl(model)
        // Every method below has the same shape: it passes screenActions to a handler and
        // immediately invokes the result with the callback's arguments, so no handler outlives a
        // call. Because remember has no keys, this object and screenActions last as long as the
        // composition and stay bound to the model of the first composition.
        object {
            // Room taps on the map in room mode arrive here through the listener built in
            // LaunchCleaningMapContainer.
            fun onRoomSelected(room: Room) {
                RoomSelectedHandler(screenActions)(room)
            }

            // In this screen it is wired to the room selection listener's onRoomInfoRequested
            // callback.
            fun onRoomDeselected(room: Room) {
                RoomDeselectedHandler(screenActions)(room)
            }

            // Called by the spot-mode zone component each time it creates a temporary zone, with
            // the room that component reports.
            fun onNewTemporaryZoneCreated(room: Room) {
                NewTemporaryZoneHandler(screenActions)(room)
            }

            // The three mode callbacks come from LaunchCleaningMapTopBar. The new mode reaches the
            // screen again only through state.mode.
            fun onModeAllSelected() {
                ModeAllSelectedHandler(screenActions)()
            }

            fun onModeRoomSelected() {
                ModeRoomSelectedHandler(screenActions)()
            }

            fun onModeSpotSelected() {
                ModeSpotSelectedHandler(screenActions)()
            }

            // The Start button's lambda in MapLaunchCleaningContent gathers the map id, mode and
            // parameters at click time, and it never calls this while the map is null.
            fun onStartCleaningClicked(
                mapId: Long,
                mode: LaunchCleaningMode,
                customCleaningParameters: CustomCleaningParameters
            ) {
                StartCleaningHandler(screenActions)(mapId, mode, customCleaningParameters)
            }

            // Receives the mode that was selected when the Configure button was pressed.
            fun onConfigureCleaningClicked(mode: LaunchCleaningMode) {
                ConfigureCleaningHandler(screenActions)(mode)
            }

            fun onSaveToFavoriteClicked() {
                SaveToFavoriteAction(screenActions)()
            }

            // Raised from the top bar. A map picked in the sheet that follows comes back through
            // onNewMapSelected.
            fun onSwitchMapClicked() {
                SwitchMapAction(screenActions)()
            }

            // Only the picked map's id reaches the view model, because BottomSheet drops the rest
            // of the sheet's map object.
            fun onNewMapSelected(mapId: Long) {
                UseMapAction(screenActions)(mapId)
            }

            // Receives parameters that toCustomCleaningParameters has already converted back from
            // the sheet's type.
            fun onCleaningConfigurationChanged(customCleaningParameters: CustomCleaningParameters) {
                CleaningConfigurationChangedAction(screenActions)(customCleaningParameters)
            }

            // Bound only to the OK button of the fill-clean-water-tank dialog; dismissing that
            // dialog goes to onDialogDismissed instead.
            fun onFillCleanWaterTankDialogConfirmed() {
                FillCleanWaterTankAction(screenActions)()
            }

            // Shared by the error dialog's button and by the outside dismissal of both alert
            // dialogs.
            fun onDialogDismissed() {
                DialogDismissedAction(screenActions)()
            }

            // Shared by both sheets, the map selection sheet and the cleaning configuration sheet.
            fun onBottomSheetDismissed() {
                BottomSheetDismissedAction(screenActions)()
            }

            // The uid identifies which toast was closed, as read from the NoRoomSelected state
            // when the toast was built.
            fun onInformationToastDismissed(uid: String) {
                InformationToastDismissedHandler(screenActions)(uid)
            }
        }
    }
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED and
    // resumes with the latest value, so the screen shows the newest state when it returns to the
    // foreground.
    val state by model.stateFlow.collectAsStateWithLifecycle()

    // isCleaningInProgress is not a state field: it is true exactly while the dialog state is
    // LaunchingCleaningInProgress. mapTitle is resolved against the current resources on each
    // recomposition and stays null when the state has no title.
    MapLaunchCleaningContent(
        map = state.polygonGlobalMap,
        isSwitchMapAvailable = state.isSwitchMapAvailable,
        shouldShowCenterChipsData = state.shouldShowCenterChipsData,
        isSaveToFavoriteButtonEnabled = state.isSaveToFavoriteButtonEnabled,
        isSaveToFavoriteButtonVisible = state.isSaveToFavoriteButtonVisible,
        isConfigureCleaningButtonVisible = state.isConfigureCleaningButtonVisible,
        isCleaningInProgress = state.mapLaunchCleaningDialogState is MapLaunchCleaningDialogState.LaunchingCleaningInProgress,
        mopElementsInChipsVisibility = state.mopElementsInChipsVisibility,
        selectedMode = state.mode,
        hasCleaningZone = state.hasCleaningZone,
        mapTitle = state.mapTitle?.resolve(context.resources),
        customCleaningParameters = state.customCleaningParameters,
        onRoomSelected = actions::onRoomSelected,
        onRoomDeselected = actions::onRoomDeselected,
        onNewTemporaryZoneCreated = actions::onNewTemporaryZoneCreated,
        onModeAllSelected = actions::onModeAllSelected,
        onModeRoomSelected = actions::onModeRoomSelected,
        onModeSpotSelected = actions::onModeSpotSelected,
        onStartCleaningClicked = actions::onStartCleaningClicked,
        onConfigureCleaningClicked = actions::onConfigureCleaningClicked,
        onSaveToFavoriteClicked = actions::onSaveToFavoriteClicked,
        onSwitchMapClicked = actions::onSwitchMapClicked,
        onNewMapSelected = actions::onNewMapSelected,
        onChangeCleaningConfiguration = actions::onCleaningConfigurationChanged,
        onFillCleanWaterTankDialogConfirmed = actions::onFillCleanWaterTankDialogConfirmed,
        onDialogDismissed = actions::onDialogDismissed,
        onBottomSheetDismissed = actions::onBottomSheetDismissed,
        onInformationToastDismissed = actions::onInformationToastDismissed,
        modifier = modifier,
        dialogState = state.mapLaunchCleaningDialogState,
        bottomSheetState = state.mapLaunchCleaningBottomSheetState,
        toastState = state.mapLaunchCleaningInformationToastState
    )
}

/**
 * Stateless layout of the screen, driven only by its arguments, which lets
 * MapLaunchCleaningPreview show it with fixed values. Dialog, sheet and toast default to their
 * empty states, so callers may omit them.
 */
@Composable
fun MapLaunchCleaningContent(
    map: PolygonGlobalMap?,
    isSwitchMapAvailable: Boolean,
    shouldShowCenterChipsData: Boolean,
    isSaveToFavoriteButtonEnabled: Boolean,
    isSaveToFavoriteButtonVisible: Boolean,
    isConfigureCleaningButtonVisible: Boolean,
    isCleaningInProgress: Boolean,
    mopElementsInChipsVisibility: MopElementsInChipsVisibility,
    selectedMode: LaunchCleaningMode,
    hasCleaningZone: Boolean,
    mapTitle: String?,
    customCleaningParameters: CustomCleaningParameters,
    onRoomSelected: (Room) -> Unit,
    onRoomDeselected: (Room) -> Unit,
    onNewTemporaryZoneCreated: (Room) -> Unit,
    onModeAllSelected: () -> Unit,
    onModeRoomSelected: () -> Unit,
    onModeSpotSelected: () -> Unit,
    onStartCleaningClicked: (mapId: Long, mode: LaunchCleaningMode, customCleaningParameters: CustomCleaningParameters) -> Unit,
    onConfigureCleaningClicked: (mode: LaunchCleaningMode) -> Unit,
    onSaveToFavoriteClicked: () -> Unit,
    onSwitchMapClicked: () -> Unit,
    onNewMapSelected: (mapId: Long) -> Unit,
    onChangeCleaningConfiguration: (CustomCleaningParameters) -> Unit,
    onFillCleanWaterTankDialogConfirmed: () -> Unit,
    onDialogDismissed: () -> Unit,
    onBottomSheetDismissed: () -> Unit,
    onInformationToastDismissed: (uid: String) -> Unit,
    modifier: Modifier,
    dialogState: MapLaunchCleaningDialogState = MapLaunchCleaningDialogState.None,
    bottomSheetState: MapLaunchCleaningBottomSheetState = MapLaunchCleaningBottomSheetState.None,
    toastState: MapLaunchCleaningInformationToastState = MapLaunchCleaningInformationToastState.Hidden
) {
    // The Scaffold's top bar slot is left empty and LaunchCleaningMapTopBar sits inside the
    // content column instead. The caller's modifier is applied to that column, with the Scaffold's
    // padding added.
    Scaffold(
        topBar = {},
        content = { paddingValues ->
            Column(modifier = modifier.padding(paddingValues)) {
                // Gets the current mode and zone flag to show the present choice, and raises the
                // mode and map-switch clicks.
                LaunchCleaningMapTopBar(
                    mode = selectedMode,
                    hasCleaningZone = hasCleaningZone,
                    mapTitle = mapTitle,
                    shouldShowCenterChipsData = shouldShowCenterChipsData,
                    isSwitchMapAvailable = isSwitchMapAvailable,
                    onSwitchMapClicked = onSwitchMapClicked,
                    onModeAllSelected = onModeAllSelected,
                    onModeRoomSelected = onModeRoomSelected,
                    onModeSpotSelected = onModeSpotSelected,
                )
                // Weight 1 gives the map all the height left by the top bar and the bottom
                // buttons. The Box lets the toast overlay the map's top edge instead of pushing
                // the map down.
                Box(modifier = Modifier.weight(1f)) {
                    // fillMaxSize makes the map fill the whole weighted Box.
                    LaunchCleaningMapContainer(
                        mode = selectedMode,
                        map = map,
                        isCleaningInProgress = isCleaningInProgress,
                        mopElementsInChipsVisibility = mopElementsInChipsVisibility,
                        onRoomSelected = onRoomSelected,
                        onRoomDeselected = onRoomDeselected,
                        onNewTemporaryZoneCreated = onNewTemporaryZoneCreated,
                        modifier = Modifier.fillMaxSize()
                    )
                    // Placed after the map in the Box, so it is drawn on top of the map.
                    InformationToast(
                        state = toastState,
                        onDismiss = onInformationToastDismissed,
                        modifier = Modifier.align(Alignment.TopCenter)
                    )
                }
                // The Start lambda reads map, selectedMode and customCleaningParameters from the
                // latest composition when clicked, and the click does nothing while no map is
                // loaded. Configure likewise forwards the current mode.
                BottomButtons(
                    isSaveToFavoriteButtonEnabled = isSaveToFavoriteButtonEnabled,
                    isSaveToFavoriteButtonVisible = isSaveToFavoriteButtonVisible,
                    isConfigureCleaningButtonVisible = isConfigureCleaningButtonVisible,
                    onStartCleaningClicked = {
                        map?.let { onStartCleaningClicked(it.mapId, selectedMode, customCleaningParameters) }
                    },
                    onConfigureCleaningClicked = { onConfigureCleaningClicked(selectedMode) },
                    onSaveToFavoriteClicked = onSaveToFavoriteClicked,
                    modifier = Modifier
                )
            }
        }
    )

    // The sheet and the dialog are emitted after the Scaffold, outside its layout, and each draws
    // nothing while its state is None.
    BottomSheet(
        state = bottomSheetState,
        parameters = customCleaningParameters,
        onNewMapSelected = onNewMapSelected,
        onChangeCleaningConfiguration = onChangeCleaningConfiguration,
        onDismiss = onBottomSheetDismissed,
    )

    Dialog(
        state = dialogState,
        onConfirm = onFillCleanWaterTankDialogConfirmed,
        onDismiss = onDialogDismissed
    )
}

/**
 * Chooses the map view for the launch mode. The default zone drawing components are shared by all
 * modes. Room mode also attaches a room selection listener, and spot mode adds a cleaning zone
 * component sized by SPOT_ZONE_SIZE that reports each temporary zone it creates.
 */
@Composable
fun LaunchCleaningMapContainer(
    mode: LaunchCleaningMode,
    map: PolygonGlobalMap?,
    isCleaningInProgress: Boolean,
    mopElementsInChipsVisibility: MopElementsInChipsVisibility,
    onRoomSelected: (Room) -> Unit,
    onRoomDeselected: (Room) -> Unit,
    onNewTemporaryZoneCreated: (Room) -> Unit,
    modifier: Modifier
) {
    // Used both by the remembered default components and by the spot component built on each
    // recomposition.
    val context = LocalContext.current

    // Remembered without keys, so the three components (no-mop zones, no-go zones, cleaning zones)
    // are built once with the first context and reused by every mode. This call runs before the
    // null-map return, so the list survives a composition in which the map is missing.
    val defaultZoneComponents = remember {
        listOf(
            PolygonDrawingComponentWrapper(NoMopZoneMapComponent(context)),
            PolygonDrawingComponentWrapper(NoGoZoneMapComponent(context)),
            PolygonDrawingComponentWrapper(
                ZoneInteractiveMapComponent(
                    context = context,
                    zoneType = ZoneType.CLEANING
                )
            ),
        )
    }

    // Nothing is drawn before the map is known.
    if (map == null) return
    // The rooms tapped on the map (room mode) are handed on as selected or deselected.
    val roomSelection = remember {
        // Also remembered without keys, so the callbacks it holds are those of the composition
        // that first reached this line. A null room from the listener is dropped, and the
        // room-info callback is routed to onRoomDeselected.
        LaunchCleaningRoomSelectionListener(onRoomSelected = { room -> room?.let(onRoomSelected) }, onRoomInfoRequested = onRoomDeselected)
    }
    // Each branch builds its own PolygonMapViewWrapper, and only room mode passes interactive =
    // true and a content block. In that block the listener is removed before it is added, so
    // running the block again with the same remembered instance does not register it twice.
    when (mode) {
        is LaunchCleaningMode.ModeAll -> PolygonMapViewWrapper(
            polygonGlobalMap = map,
            modifier = modifier,
            chipsVisibility = mopElementsInChipsVisibility,
            suggestions = defaultZoneComponents
        )

        is LaunchCleaningMode.ModeRoom -> PolygonMapViewWrapper(
            polygonGlobalMap = map,
            modifier = modifier,
            chipsVisibility = mopElementsInChipsVisibility,
            interactive = true,
            suggestions = defaultZoneComponents,
            content = { _, container ->
                container.removeRoomSelectionListener(roomSelection)
                container.addRoomSelectionListener(roomSelection)
            }
        )

        is LaunchCleaningMode.ModeSpot -> {
            // Not remembered: each recomposition in spot mode makes a new spot component, so its
            // callback always targets the newest onNewTemporaryZoneCreated. Appending it to the
            // three defaults gives four components, two of them for cleaning zones; only the last
            // one has zoneSize set, to SPOT_ZONE_SIZE.
            val components = defaultZoneComponents + PolygonDrawingComponentWrapper(
                ZoneInteractiveMapComponent(
                    context = context,
                    zoneType = ZoneType.CLEANING,
                    zoneSize = SPOT_ZONE_SIZE
                ).apply {
                    // The component reports each temporary zone it creates as a Room, which is
                    // passed on unchanged.
                    callbackOnNewTemporaryZoneCreated = { room -> onNewTemporaryZoneCreated(room) }
                }
            )
            // Unlike room mode, no interactive flag or listener is set here; the spot component in
            // the list is what reports new zones.
            PolygonMapViewWrapper(
                polygonGlobalMap = map,
                modifier = modifier,
                chipsVisibility = mopElementsInChipsVisibility,
                suggestions = components
            )
        }
    }
}

/**
 * The map of [MapLaunchCleaningScreenContent]: the [LaunchCleaningMapContainer] of the mode, a map
 * not ready yet counting as a cleaning in progress. A room picked on the map and the spot placed on
 * it are handed to [onElementSelected], an unpicked room to [onElementDeselected].
 */
@Composable
internal fun LaunchCleaningMap(
    mode: LaunchCleaningMode,
    map: PolygonGlobalMap?,
    isMapReady: Boolean,
    mopElementsInChipsVisibility: MopElementsInChipsVisibility,
    onMopChipClick: (Any?) -> Unit,
    onElementSelected: (Any?) -> Unit,
    onElementDeselected: (Any?) -> Unit,
    modifier: Modifier
) {
    // The (Any?) -> Unit callbacks fit the (Room) -> Unit parameters because function types are
    // contravariant in their parameter types.
    LaunchCleaningMapContainer(
        mode = mode,
        map = map,
        isCleaningInProgress = !isMapReady,
        mopElementsInChipsVisibility = mopElementsInChipsVisibility,
        onRoomSelected = onElementSelected,
        onRoomDeselected = onElementDeselected,
        onNewTemporaryZoneCreated = onElementSelected,
        modifier = modifier
    )
}

/**
 * Three equal-weight slots hold Configure, Start and Favorite, from left to right. The Configure
 * Box and the Favorite button keep their weighted slots when hidden, so Start stays in the middle
 * slot whatever the flags are.
 */
@Composable
fun BottomButtons(
    isSaveToFavoriteButtonEnabled: Boolean,
    isSaveToFavoriteButtonVisible: Boolean,
    isConfigureCleaningButtonVisible: Boolean,
    onStartCleaningClicked: () -> Unit,
    onConfigureCleaningClicked: () -> Unit,
    onSaveToFavoriteClicked: () -> Unit,
    modifier: Modifier,
) {
    // The background is drawn before the padding, so the 24 dp vertical padding lies inside the
    // rounded background.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(AppTheme.currentColors.background, RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
            .padding(vertical = 24.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.Center) {
            // When the button is hidden, the empty Box still takes its third of the row.
            if (isConfigureCleaningButtonVisible) {
                // The tooltip wraps the button as its anchor. Its cutout is padded 16 dp
                // vertically and 4 dp horizontally, converted to pixels by dpToPx.
                AspiTooltip(
                    tooltipConfiguration = TooltipConfiguration.MapLaunchCleaning.Configure,
                    tooltipOverlayCutoutShape = TooltipOverlayCutoutShape.RoundedRectangle(
                        Padding(vertical = 16.dpToPx()),
                        Padding(horizontal = 4.dpToPx())
                    ),
                    tooltipAlignment = TooltipAlignment.Top,
                    anchor = { ConfigureBottomButton(onClick = onConfigureCleaningClicked) }
                )
            }
        }
        Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.Center) {
            // Start is always shown. Its cutout uses 8 dp of vertical padding, half the Configure
            // value, and the same 4 dp horizontally.
            AspiTooltip(
                tooltipConfiguration = TooltipConfiguration.MapLaunchCleaning.Start,
                tooltipOverlayCutoutShape = TooltipOverlayCutoutShape.RoundedRectangle(
                    Padding(vertical = 8.dpToPx()),
                    Padding(horizontal = 4.dpToPx())
                ),
                tooltipAlignment = TooltipAlignment.Top,
                anchor = { StartBottomButton(onClick = onStartCleaningClicked) }
            )
        }
        // Visibility switches between VISIBLE and INVISIBLE instead of removing the button, and
        // enabled is applied separately, so the button can be visible but disabled.
        FavoriteBottomButton(
            modifier = Modifier
                .weight(1f)
                .setVisibility(
                    if (isSaveToFavoriteButtonVisible) ComposableVisibility.VISIBLE else ComposableVisibility.INVISIBLE
                ),
            enabled = isSaveToFavoriteButtonEnabled,
            onClick = { onSaveToFavoriteClicked() }
        )
    }
}

/**
 * Shows at most one sheet, chosen by state: map selection or cleaning configuration. Both report
 * closing through onDismiss.
 */
@Composable
fun BottomSheet(
    modifier: Modifier = Modifier,
    state: MapLaunchCleaningBottomSheetState,
    parameters: CustomCleaningParameters,
    onNewMapSelected: (mapId: Long) -> Unit,
    onChangeCleaningConfiguration: (CustomCleaningParameters) -> Unit,
    onDismiss: () -> Unit
) {
    when (state) {
        is MapLaunchCleaningBottomSheetState.None -> Unit
        is MapLaunchCleaningBottomSheetState.SelectMap -> {
            // Opened in Selection mode, and only the selected map's mapId is forwarded.
            MultiMapBottomSheetModal(
                MultiMapBottomSheetModalMode.Selection,
                onMapSelected = { onNewMapSelected(it.mapId) },
                onDismiss = onDismiss
            )
        }

        is MapLaunchCleaningBottomSheetState.ConfigureCleaning -> {
            // Each of the five availability fields is copied into the sheet's own parameter type,
            // branch by branch. Unavailable stays Unavailable and Available keeps its one value:
            // CustomizedCleaningAvailability.Available(isEnabled = true) becomes the sheet's
            // Available(isEnabled = true). mopHumidificationLevel is renamed to mopHumidification.
            // Changes come back through toCustomCleaningParameters, which maps in reverse, so a
            // round trip keeps each field's branch and value.
            RemoteCleaningConfiguration(
                parameters = RemoteCleaningConfigurationParameters(
                    customizedCleaningAvailability = when (val it = parameters.customizedCleaningAvailability) {
                        is CustomCleaningParameters.CustomizedCleaningAvailability.Available -> RemoteCleaningConfigurationParameters.CustomizedCleaningAvailability.Available(isEnabled = it.isEnabled)
                        is CustomCleaningParameters.CustomizedCleaningAvailability.Unavailable -> RemoteCleaningConfigurationParameters.CustomizedCleaningAvailability.Unavailable
                    },
                    vacuumPowerAvailability = when (val it = parameters.vacuumPowerAvailability) {
                        is CustomCleaningParameters.VacuumPowerAvailability.Available -> RemoteCleaningConfigurationParameters.VacuumPowerAvailability.Available(vacuumPower = it.vacuumPower)
                        is CustomCleaningParameters.VacuumPowerAvailability.Unavailable -> RemoteCleaningConfigurationParameters.VacuumPowerAvailability.Unavailable
                    },
                    mopHumidificationAvailability = when (val it = parameters.mopHumidificationAvailability) {
                        is CustomCleaningParameters.MopHumidificationAvailability.Available -> RemoteCleaningConfigurationParameters.MopHumidificationAvailability.Available(mopHumidification = it.mopHumidificationLevel)
                        is CustomCleaningParameters.MopHumidificationAvailability.Unavailable -> RemoteCleaningConfigurationParameters.MopHumidificationAvailability.Unavailable
                    },
                    workModeAvailability = when (val it = parameters.workModeAvailability) {
                        is CustomCleaningParameters.WorkModeAvailability.Available -> RemoteCleaningConfigurationParameters.WorkModeAvailability.Available(useMop = it.useMop)
                        is CustomCleaningParameters.WorkModeAvailability.Unavailable -> RemoteCleaningConfigurationParameters.WorkModeAvailability.Unavailable
                    },
                    deepModeAvailability = when (val it = parameters.deepModeAvailability) {
                        is CustomCleaningParameters.DeepModeAvailability.Available -> RemoteCleaningConfigurationParameters.DeepModeAvailability.Available(isEnabled = it.isEnabled)
                        is CustomCleaningParameters.DeepModeAvailability.Unavailable -> RemoteCleaningConfigurationParameters.DeepModeAvailability.Unavailable
                    },
                ),
                onDismiss = onDismiss,
                onChangeCleaningConfiguration = { onChangeCleaningConfiguration(it.toCustomCleaningParameters()) }
            )
        }
    }
}

/**
 * Shows at most one dialog, chosen by state. The progress dialogs take no callbacks, and each
 * alert dialog has a single positive button and no negative one.
 */
@Composable
fun Dialog(
    modifier: Modifier = Modifier,
    state: MapLaunchCleaningDialogState,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    when (state) {
        is MapLaunchCleaningDialogState.None -> Unit
        is MapLaunchCleaningDialogState.UseMapInProgress -> {
            // No callback is wired, so this dialog closes only when the state leaves
            // UseMapInProgress.
            ProgressDialog(
                modifier = modifier,
                message = stringResource(R.string.temporary_map_fetch_in_progress),
            )
        }

        is MapLaunchCleaningDialogState.LaunchingCleaningInProgress -> {
            // The same state also sets isCleaningInProgress on the map container.
            ProgressDialog(
                modifier = modifier,
                message = stringResource(R.string.areas_cleaning_loading_description),
            )
        }

        is MapLaunchCleaningDialogState.DefaultError -> {
            // The button and an outside dismissal both call onDismiss, so the error dialog has a
            // single exit.
            GSAlertDialog(
                title = stringResource(R.string.error_base_title_label),
                message = AnnotatedString(stringResource(R.string.common_error_default_message)),
                positiveButtonText = stringResource(R.string.alert_base_button_title),
                negativeButtonText = null,
                modifier = modifier,
                onPositive = onDismiss,
                onNegative = null,
                onDismiss = onDismiss,
                shape = RoundedCornerShape(16.dp),
            )
        }

        is MapLaunchCleaningDialogState.FillCleanWaterTank -> {
            // OK calls onConfirm, while dismissing the dialog without the button calls onDismiss,
            // so the view model receives the two as different calls.
            GSAlertDialog(
                title = stringResource(R.string.launch_cleaning_fill_clean_water_tank_dialog_title),
                message = AnnotatedString(stringResource(R.string.launch_cleaning_fill_clean_water_tank_dialog_message)),
                positiveButtonText = stringResource(R.string.common_ok),
                negativeButtonText = null,
                modifier = modifier,
                onPositive = onConfirm,
                onNegative = null,
                onDismiss = onDismiss,
                shape = RoundedCornerShape(16.dp),
            )
        }
    }
}

/**
 * Maps the toast state to CustomToast's visibility. CustomToast is composed in every state, Hidden
 * included.
 */
@Composable
fun InformationToast(
    state: MapLaunchCleaningInformationToastState,
    onDismiss: (uid: String) -> Unit,
    modifier: Modifier
) {
    // configId comes from the uid's hashCode, so equal uids always give the same id.
    val customToastViewConfiguration = when (state) {
        is MapLaunchCleaningInformationToastState.Hidden -> CustomToastComposableVisibility.Hidden
        is MapLaunchCleaningInformationToastState.NoRoomSelected -> CustomToastComposableVisibility.Visible(
            CustomToastViewConfiguration.Builder(
                configId = state.toastUid.hashCode(),
                iconResId = R.drawable.ic_navigation_info,
                description = stringResource(R.string.launch_cleaning_mode_room_no_selection_toast_title)
            ).apply {
                // Lets the user close the toast, and that close reports the uid back.
                dismissible = true
                // this. selects the builder's property. The bare onDismiss inside the lambda is
                // the function parameter, because a parameter takes precedence over members of the
                // apply receiver.
                this.onDismiss = { onDismiss(state.toastUid) }
            }.build()
        )
    }
    // fillMaxWidth is added to the caller's modifier, which in this screen aligns the toast to the
    // map's top centre.
    CustomToast(modifier = modifier.fillMaxWidth(), visibility = customToastViewConfiguration)
}

/**
 * When isInspectionMode is true, it shows MapLaunchCleaningContent with fixed values and empty
 * callbacks, so no view model is needed; otherwise it shows the real screen.
 */
@Composable
fun MapLaunchCleaningPreview(
    modifier: Modifier = Modifier,
) {
    if (isInspectionMode()) {
        // Room mode with an empty selection and isCleaningInProgress set to true. Dialog, sheet
        // and toast take their defaults, so none of them is shown.
        MapLaunchCleaningContent(
            map = PolygonGlobalMap(iotApplianceId = "STUB_IOT_APPLIANCE_ID"),
            isSwitchMapAvailable = true,
            shouldShowCenterChipsData = true,
            isSaveToFavoriteButtonEnabled = true,
            isSaveToFavoriteButtonVisible = true,
            isConfigureCleaningButtonVisible = true,
            isCleaningInProgress = true,
            mopElementsInChipsVisibility = MopElementsInChipsVisibility.Hidden,
            selectedMode = LaunchCleaningMode.ModeRoom(selectedAreas = emptySet()),
            hasCleaningZone = false,
            mapTitle = stringResource(R.string.areas_cleaning_description),
            customCleaningParameters = CustomCleaningParameters.DEFAULT,
            onRoomSelected = {},
            onRoomDeselected = {},
            onNewTemporaryZoneCreated = {},
            onModeAllSelected = {},
            onModeRoomSelected = {},
            onModeSpotSelected = {},
            onStartCleaningClicked = { _, _, _ -> },
            onConfigureCleaningClicked = {},
            onSaveToFavoriteClicked = {},
            onSwitchMapClicked = {},
            onNewMapSelected = {},
            onChangeCleaningConfiguration = {},
            onFillCleanWaterTankDialogConfirmed = {},
            onDialogDismissed = {},
            onBottomSheetDismissed = {},
            onInformationToastDismissed = {},
            modifier = modifier
        )
    } else {
        // Outside inspection mode, the screen's default view model parameter is used.
        MapLaunchCleaningScreen(modifier = modifier)
    }
}

/** The side of the spot zone placed on the map's centre, in map units (as the zone tutorial's). */
private const val SPOT_ZONE_SIZE = 60

/** The configuration sheet's parameters as the launch-cleaning screen holds them. */
private fun RemoteCleaningConfigurationParameters.toCustomCleaningParameters() = CustomCleaningParameters(
    customizedCleaningAvailability = when (val it = customizedCleaningAvailability) {
        is RemoteCleaningConfigurationParameters.CustomizedCleaningAvailability.Available -> CustomCleaningParameters.CustomizedCleaningAvailability.Available(it.isEnabled)
        is RemoteCleaningConfigurationParameters.CustomizedCleaningAvailability.Unavailable -> CustomCleaningParameters.CustomizedCleaningAvailability.Unavailable
    },
    workModeAvailability = when (val it = workModeAvailability) {
        is RemoteCleaningConfigurationParameters.WorkModeAvailability.Available -> CustomCleaningParameters.WorkModeAvailability.Available(it.useMop)
        is RemoteCleaningConfigurationParameters.WorkModeAvailability.Unavailable -> CustomCleaningParameters.WorkModeAvailability.Unavailable
    },
    deepModeAvailability = when (val it = deepModeAvailability) {
        is RemoteCleaningConfigurationParameters.DeepModeAvailability.Available -> CustomCleaningParameters.DeepModeAvailability.Available(it.isEnabled)
        is RemoteCleaningConfigurationParameters.DeepModeAvailability.Unavailable -> CustomCleaningParameters.DeepModeAvailability.Unavailable
    },
    vacuumPowerAvailability = when (val it = vacuumPowerAvailability) {
        is RemoteCleaningConfigurationParameters.VacuumPowerAvailability.Available -> CustomCleaningParameters.VacuumPowerAvailability.Available(it.vacuumPower)
        is RemoteCleaningConfigurationParameters.VacuumPowerAvailability.Unavailable -> CustomCleaningParameters.VacuumPowerAvailability.Unavailable
    },
    mopHumidificationAvailability = when (val it = mopHumidificationAvailability) {
        is RemoteCleaningConfigurationParameters.MopHumidificationAvailability.Available -> CustomCleaningParameters.MopHumidificationAvailability.Available(it.mopHumidification)
        is RemoteCleaningConfigurationParameters.MopHumidificationAvailability.Unavailable -> CustomCleaningParameters.MopHumidificationAvailability.Unavailable
    },
)
