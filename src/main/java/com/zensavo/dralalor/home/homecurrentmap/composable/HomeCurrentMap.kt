/*
 * Renders the home screen's current robot map in Compose, picking a loader, a pixelized view or
 * one of three polygon layouts from the view model's state. HomeCurrentMap collects that state and
 * hands it to renderState, and it forwards the view model's RecognizedObjectSelected events to the
 * caller's callback. A click on a recognized object goes from the objects component to the
 * remembered handler, then into the view model as a RecognizedObjectClicked intent, and comes back
 * as an event. The polygon layouts create their drawing components once with remember. On each
 * recomposition they push the newest state into those components and pass them to
 * PolygonMapViewWrapper.
 */
package com.zensavo.dralalor.home.homecurrentmap.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.zensavo.architecture.mvi.viewmodel.koinViewModelWithLifecycle
import com.zensavo.dralalor.home.homecurrentmap.HomeCurrentMapContract
import com.zensavo.dralalor.home.homecurrentmap.HomeCurrentMapContract.HomeCurrentMapEvent.RecognizedObjectSelected
import com.zensavo.dralalor.home.homecurrentmap.HomeCurrentMapContract.HomeCurrentMapState.Gyro
import com.zensavo.dralalor.home.homecurrentmap.HomeCurrentMapContract.HomeCurrentMapState.Loading
import com.zensavo.dralalor.home.homecurrentmap.HomeCurrentMapContract.HomeCurrentMapState.Pixelized
import com.zensavo.dralalor.home.homecurrentmap.HomeCurrentMapContract.HomeCurrentMapState.Polygon
import com.zensavo.dralalor.home.homecurrentmap.HomeCurrentMapContract.HomeCurrentMapUserIntent.RecognizedObjectClicked
import com.zensavo.dralalor.home.homecurrentmap.HomeCurrentMapContract.RobotCleaningMapData
import com.zensavo.dralalor.home.homecurrentmap.HomeCurrentMapContract.RobotPositionState
import com.zensavo.dralalor.home.homecurrentmap.HomeCurrentMapViewModel
import com.zensavo.dralalor.iot.config.resourcesprovider.RobotShapeResourcesProvider
import com.zensavo.dralalor.iot.seb.gyro.repository.model.sharedmodel.PixelizedGlobalMap
import com.zensavo.dralalor.map.common.component.MapRobotLiveComponent
import com.zensavo.dralalor.map.common.model.RecognizedObject
import com.zensavo.dralalor.map.permanent.interfaces.RecognizedObjectClickListener
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap
import com.zensavo.dralalor.map.permanent.widget.PolygonDrawingComponentWrapper
import com.zensavo.dralalor.map.permanent.widget.PolygonMapViewWrapper
import com.zensavo.dralalor.map.permanent.zone.component.CleaningZoneMapComponent
import com.zensavo.dralalor.map.permanent.zone.component.NoGoZoneMapComponent
import com.zensavo.dralalor.map.permanent.zone.component.NoMopZoneMapComponent
import com.zensavo.dralalor.map.pixelized.widget.PixelizedMapView
import com.zensavo.dralalor.map.polygon.component.PolygonMapRobotLiveComponent
import com.zensavo.dralalor.map.polygon.component.RecognizedObjectsComponent
import com.zensavo.dralalor.map.polygon.component.RouteCleaningGridComponent
import com.zensavo.dralalor.map.polygon.component.TrailCleaningGridPointComponent
import com.zensavo.dralalor.map.polygon.component.TrailCleaningGridSquareComponent
import com.zensavo.dralalor.map.polygon.widget.PolygonMapViewContainer
import com.zensavo.dralalor.theme.compose.AppTheme
import com.zensavo.dralalor.utils.LottieUtils
import com.zensavo.aspitefal.R

@Composable
fun HomeCurrentMap(
    modifier: Modifier = Modifier,
    viewModel: HomeCurrentMapViewModel = koinViewModelWithLifecycle(),
    onRecognizedObjectClicked: ((RecognizedObject) -> Unit)? = null
) {
    // Keyed on viewModel, so collection restarts only when a different view model instance is
    // passed. If lifecycleOwner is null, the safe call skips everything and no events reach the
    // callback. repeatOnLifecycle cancels the collection whenever the owner drops below RESUMED
    // and starts it again on resume.
    LaunchedEffect(viewModel) {
        viewModel.lifecycleOwner?.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            viewModel.publicEventFlow.collect { event ->
                when (event) {
                    is RecognizedObjectSelected -> {
                        // With no callback supplied, events are still collected but nothing
                        // happens with them.
                        onRecognizedObjectClicked?.invoke(event.recognizedObject)
                    }
                }
            }
        }
    }

    // collectAsStateWithLifecycle stops collecting while the lifecycle is below its default
    // STARTED state, so the last collected state stays shown until collection resumes.
    val state by viewModel.stateFlow.collectAsStateWithLifecycle()

    // Created once and kept across recompositions, so the same function instance reaches
    // PermanentMapViewContainer every time. It holds the viewModel from the first composition.
    val handleRecognizedObjectClicked = remember {
        { recognizedObject: RecognizedObject ->
            viewModel.onUserIntent(RecognizedObjectClicked(recognizedObject))
        }
    }
    // State reading and event wiring stay above this call, so renderState only maps a state value
    // to UI and takes the click handler as a plain function.
    renderState(modifier, state, handleRecognizedObjectClicked)
}

@Composable
internal fun renderState(
    modifier: Modifier = Modifier,
    state: HomeCurrentMapContract.HomeCurrentMapState,
    onClickRecognizedObject: (RecognizedObject) -> Unit
) {
    // Fills the available space and centres its child, so the loader column and map views smaller
    // than the box sit in the middle.
    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // Each state variant picks exactly one renderer. RoomsOnly draws the bare polygon map with
        // no overlay components, ObstacleOnly adds only the robot marker, and All adds every
        // overlay.
        when (state) {
            is Loading -> mapLoader()

            is Pixelized -> pixelizedMap(state.pixelizedGlobalMap, state.robotShapeResourcesProvider)
            is Gyro -> gyroMap(state.pixelizedGlobalMap, state.robotShapeResourcesProvider)

            is Polygon.All -> PermanentMapViewContainer(
                state.polygonGlobalMap,
                state.robotShapeResourcesProvider,
                state.robotPositionState,
                state.robotCleaningMapData,
                state.recognizedObjects,
                state.currentlySelectedRecognizedObject,
                state.dockingStationImageOverride,
                onClickRecognizedObject,
            )
            is Polygon.RoomsOnly -> PolygonMapViewWrapper(
                polygonGlobalMap = state.polygonGlobalMap
            )
            is Polygon.ObstacleOnly -> obstacleMap(
                state.polygonGlobalMap,
                state.robotShapeResourcesProvider,
                state.robotPositionState,
            )
        }
    }
}

@Composable
internal fun mapLoader() {
    val mapLoaderLottieRawResId = R.raw.anim_map_loader
    // The composition loads asynchronously, and its value stays null until loading finishes. Until
    // then LottieAnimation draws nothing, while the label below is already shown.
    val lottieCompositionResult = rememberLottieComposition(
        spec = LottieCompositionSpec.RawRes(mapLoaderLottieRawResId),
    )
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        val context = LocalContext.current
        // IterateForever keeps the loader looping for as long as the Loading state keeps this
        // composable in the tree.
        LottieAnimation(
            composition = lottieCompositionResult.value,
            iterations = LottieConstants.IterateForever,
            dynamicProperties = LottieUtils.createDynamicProperties(context),
        )
        Spacer(Modifier.height(32.dp))
        Text(
            text = stringResource(R.string.map_loading_label),
            style = AppTheme.currentTypography.title3
        )
    }
}

@Composable
private fun pixelizedMap(
    pixelizedGlobalMap: PixelizedGlobalMap,
    robotShapeResourcesProvider: RobotShapeResourcesProvider,
) {
    // factory runs once, when the view is first created, and update runs after it and again on
    // each recomposition. So the first map reaches updateMap twice, and later maps arrive only
    // through update. robotShapeResourcesProvider is read only in factory, so a provider that
    // changes later does not reach an existing view.
    AndroidView(
        modifier = Modifier,
        factory = { context ->
            PixelizedMapView(context, robotShapeResourcesProvider).apply {
                updateMap(pixelizedGlobalMap)
            }
        },
        update = { pixelizedMapView ->
            pixelizedMapView.updateMap(pixelizedGlobalMap)
        }
    )
}

@Composable
private fun gyroMap(
    pixelizedGlobalMap: PixelizedGlobalMap,
    robotShapeResourcesProvider: RobotShapeResourcesProvider,
) {
    // Same create-then-update pattern as the pixelized map: the gyro state holds a pixelized map.
    AndroidView(
        modifier = Modifier,
        factory = { context ->
            PixelizedMapView(context, robotShapeResourcesProvider).apply {
                updateMap(pixelizedGlobalMap)
            }
        },
        update = { gyroMapView ->
            gyroMapView.updateMap(pixelizedGlobalMap)
        }
    )
}

/**
 * Every overlay component is remembered, so it survives recompositions and keeps what it was last
 * given. The setters and pushes below run on every recomposition and replace that data with the
 * current state's values.
 */
@Composable
private fun PermanentMapViewContainer(
    polygonGlobalMap: PolygonGlobalMap,
    robotShapeResourcesProvider: RobotShapeResourcesProvider,
    robotPositionState: RobotPositionState,
    robotCleaningMapData: RobotCleaningMapData,
    recognizedObjects: List<RecognizedObject>,
    currentlySelectedRecognizedObject: RecognizedObject?,
    dockingStationImageOverride: Int?,
    onRecognizedObjectClick: (RecognizedObject) -> Unit,
) {
    val context = LocalContext.current

    // The route grid and both trail components get the same grid from the same branch below, so
    // all three always show the same cleaning grid or none.
    val cleaningGridComponent = remember {
        RouteCleaningGridComponent(context)
    }

    val trailCleaningGridPointComponent = remember {
        TrailCleaningGridPointComponent(context)
    }

    val trailCleaningGridSquareComponent = remember {
        TrailCleaningGridSquareComponent(context)
    }

    // With no active grid the components drop the grid they were last given.
    val activeCleaningGrid = robotCleaningMapData.robotCleaningGrid
    if (activeCleaningGrid != null) {
        cleaningGridComponent.setCleaningGrid(activeCleaningGrid, false)
        trailCleaningGridPointComponent.setCleaningGrid(activeCleaningGrid, false)
        trailCleaningGridSquareComponent.setCleaningGrid(activeCleaningGrid, false)
    } else {
        cleaningGridComponent.removeCleaningGrid()
        trailCleaningGridPointComponent.removeCleaningGrid()
        trailCleaningGridSquareComponent.removeCleaningGrid()
    }

    val recognizedObjectsComponent = remember {
        // The listener wraps the handler from the first composition only. Because HomeCurrentMap
        // remembers that handler, the wrapped function stays the one currently passed in.
        RecognizedObjectsComponent(context, RecognizedObjectClickListener(onRecognizedObjectClick))
    }
    // The objects list and the selection are replaced on every recomposition. invalidate runs
    // after the list is set and before the selection is set.
    recognizedObjectsComponent.recognizedObjects = recognizedObjects
    recognizedObjectsComponent.invalidate()
    recognizedObjectsComponent.selectedObject = currentlySelectedRecognizedObject

    val cleaningZoneMapComponent = remember {
        CleaningZoneMapComponent(context)
    }
    // A null limitedZoneIds becomes an empty list, so the selection is cleared instead of keeping
    // the rooms from an earlier state.
    cleaningZoneMapComponent.setSelectedRoomIds(robotCleaningMapData.limitedZoneIds ?: emptyList())

    val robotPositionComponent = remember {
        PolygonMapRobotLiveComponent(
            context = context,
            robotShapeResourcesProvider = robotShapeResourcesProvider
        )
    }
    // Visible sets the marker's status and moves it to the robot's position; Hidden pushes none.
    when (robotPositionState) {
        is RobotPositionState.Hidden -> Unit

        is RobotPositionState.Visible -> {
            // On Hidden neither line runs, so the marker keeps the status and position it had
            // last. It stays in the component list either way.
            robotPositionComponent.status = robotPositionState.robotPositionStatus
            robotPositionComponent.pushPosition(robotPositionState.robotPosition.position)
        }
    }

    // The list is rebuilt on every recomposition. The no-go and no-mop components are not
    // remembered, so a new instance of each is created every time and none of them carries state
    // from one recomposition to the next.
    val drawingComponentWrappers = listOf(
        PolygonDrawingComponentWrapper(cleaningZoneMapComponent),
        PolygonDrawingComponentWrapper(trailCleaningGridPointComponent),
        PolygonDrawingComponentWrapper(trailCleaningGridSquareComponent),
        PolygonDrawingComponentWrapper(cleaningGridComponent),
        PolygonDrawingComponentWrapper(NoGoZoneMapComponent(context)),
        PolygonDrawingComponentWrapper(NoMopZoneMapComponent(context)),

        PolygonDrawingComponentWrapper(robotPositionComponent),

        PolygonDrawingComponentWrapper(recognizedObjectsComponent),
    )

    // A new map of the robot (rotated or edited) is redrawn in the view already shown.
    PolygonMapViewWrapper(
        polygonGlobalMap = polygonGlobalMap,
        suggestions = drawingComponentWrappers,
        content = ::showChangedMap,
    )
}

/**
 * Same marker handling as the full polygon map, but with its own remembered component. Switching
 * between All and ObstacleOnly therefore gives a freshly created marker rather than the one from
 * the other layout.
 */
@Composable
private fun obstacleMap(
    polygonGlobalMap: PolygonGlobalMap,
    robotShapeResourcesProvider: RobotShapeResourcesProvider,
    robotPositionState: RobotPositionState,
) {
    val context = LocalContext.current

    val robotPositionComponent = remember {
        PolygonMapRobotLiveComponent(
            context = context,
            robotShapeResourcesProvider = robotShapeResourcesProvider
        )
    }
    // Hidden keeps the marker's earlier status and position here too, because nothing is pushed.
    when (robotPositionState) {
        is RobotPositionState.Hidden -> Unit

        is RobotPositionState.Visible -> {
            // Same Hidden/Visible handling as the full polygon map.
            robotPositionComponent.status = robotPositionState.robotPositionStatus
            robotPositionComponent.pushPosition(robotPositionState.robotPosition.position)
        }
    }

    // The robot's marker drawn over the map, as the other polygon states draw theirs; the map
    // explored so far is redrawn as it grows.
    PolygonMapViewWrapper(
        polygonGlobalMap = polygonGlobalMap,
        suggestions = listOf(PolygonDrawingComponentWrapper(robotPositionComponent)),
        content = ::showChangedMap,
    )
}

/**
 * The wrapper shows only the map its view was built with: a map of the same state that differs from
 * the one shown (rotated, edited, further explored) is shown in the same view.
 */
private fun showChangedMap(polygonGlobalMap: PolygonGlobalMap, container: PolygonMapViewContainer) {
    // The maps are compared with equals, so an equal map leaves the container untouched and is not
    // loaded again. Only a differing map goes through PolygonMapViewContainer.showMap into the
    // existing container.
    if (container.polygonMapView.inputMap != polygonGlobalMap) PolygonMapViewContainer.showMap(container, polygonGlobalMap)
}
