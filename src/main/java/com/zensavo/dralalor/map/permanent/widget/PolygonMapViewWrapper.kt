package com.zensavo.dralalor.map.permanent.widget

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView

import com.zensavo.dralalor.map.common.interfaces.MapWidgetDrawingInterface
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap
import com.zensavo.dralalor.map.polygon.model.MopElementsInChipsVisibility
import com.zensavo.dralalor.map.polygon.render.PolygonMapRoomComponentRenderingFactory
import com.zensavo.dralalor.map.polygon.widget.PolygonMapViewContainer

/**
 * Wrapper around a custom android view used to render and manipulate polygon maps.
 * It hosts a [PolygonMapViewContainer].
 *
 * @param polygonGlobalMap the polygon global map to render
 * @param modifier (optional) The modifiers of the composable
 * @param roomsVisible (optional) Whether to show the rooms or not
 * @param labelsVisible (optional) Whether to show the labels or not
 * @param chipsVisibility (optional) Whether to show the chips or not
 * @param interactive (optional) Whether the map view container is interactive
 * @param suggestions (optional) Drawing components added to the map view container
 * @param content (optional) Called on view updates with the map and the rendered container
 */
@Composable
fun PolygonMapViewWrapper(
    polygonGlobalMap: PolygonGlobalMap,
    modifier: Modifier = Modifier,
    roomsVisible: Boolean = true,
    labelsVisible: Boolean = false,
    chipsVisibility: MopElementsInChipsVisibility = MopElementsInChipsVisibility.Hidden,
    interactive: Boolean = false,
    suggestions: List<PolygonDrawingComponentWrapper> = emptyList(),
    content: ((PolygonGlobalMap, PolygonMapViewContainer) -> Unit)? = null
) {
    // Captured here because LocalContext can only be read in a composable scope, not inside
    // factory or the effect.
    val context = LocalContext.current
    // Map view container for which the map has been displayed
    val mapViewContainerRenderDone = remember { mutableStateOf<PolygonMapViewContainer?>(null) }
    // Map view container that is used to show the map
    val mapViewContainer = remember { mutableStateOf<PolygonMapViewContainer?>(null) }

    // Re-applies the rendering factory and redraws when the map or a visibility flag changes. On the first
    // run the container is usually still null, so the initial draw is left to the posted showMap.
    LaunchedEffect(polygonGlobalMap, roomsVisible, labelsVisible, chipsVisibility) {
        mapViewContainer.value?.let { container ->
            container.setRoomRenderingFactory(
                PolygonMapRoomComponentRenderingFactory(
                    context = context,
                    mopElementsInChipsVisibility = chipsVisibility
                )
            )
            PolygonMapViewContainer.showMap(container, polygonGlobalMap)
        }
    }

    AndroidView(
        factory = {
            PolygonMapViewContainer(context, interactive).also {
                // Suggestions are read only when the view is created; later changes to the list
                // are not applied.
                for (wrapperSuggestion in suggestions) {
                    @Suppress("UNCHECKED_CAST")
                    it.addDrawingInterface(wrapperSuggestion.drawingComponent as MapWidgetDrawingInterface<PolygonGlobalMap>)
                }
                it.setRoomRenderingFactory(
                    PolygonMapRoomComponentRenderingFactory(
                        context = context,
                        mopElementsInChipsVisibility = chipsVisibility
                    )
                )
                // Stored so the effect above can reach the view once it exists.
                mapViewContainer.value = it
                // Deferred to the view's message queue so the map is shown after the container has
                // been attached and laid out, not while the factory is still running.
                it.post {
                    PolygonMapViewContainer.showMap(it, polygonGlobalMap)
                    // Set only after showMap has run, so update never hands content a container
                    // that has not drawn the map yet; writing this state also triggers a
                    // recomposition that re-runs update.
                    mapViewContainerRenderDone.value = it
                }
            }
        },
        modifier = modifier,
        update = {
            mapViewContainerRenderDone.value?.let { containerRenderDone ->
                content?.invoke(polygonGlobalMap, containerRenderDone)
            }
        }
    )
}
