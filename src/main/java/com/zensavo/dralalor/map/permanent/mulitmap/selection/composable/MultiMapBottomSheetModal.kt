package com.zensavo.dralalor.map.permanent.mulitmap.selection.composable

import android.content.Context
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.rememberStandardBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.zensavo.architecture.mvi.viewmodel.ViewModelLifecycleOwner
import com.zensavo.architecture.mvi.viewmodel.koinViewModelWithLifecycle
import com.zensavo.dralalor.extension.findActivity
import com.zensavo.dralalor.map.permanent.mulitmap.mapslist.MultiMapListActivity
import com.zensavo.dralalor.map.permanent.mulitmap.selection.MultiMapBottomSheetModalContract
import com.zensavo.dralalor.map.permanent.mulitmap.selection.MultiMapBottomSheetModalViewModel
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap
import com.zensavo.dralalor.map.permanent.widget.PolygonMapViewWrapper
import com.zensavo.dralalor.mapexploration.introduction.MapExplorationIntroductionActivity
import com.zensavo.dralalor.theme.compose.AppTheme
import com.zensavo.dralalor.tutorial.stubbymaps.StubbedPermanentMapBuilder
import com.zensavo.aspitefal.R
import com.zensavo.modchartev2.compose.extension.whenTrue
import com.zensavo.modchartev2.compose.uikit.button.GSTextButton
import com.zensavo.modchartev2.compose.uikit.card.GSCard
import com.zensavo.modcore.ui.extension.isInspectionMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.core.parameter.parametersOf

/** Width in dp of the map card. */
private const val cardWidth: Float = 152f

/**
 * Function to open a multi map bottom sheet modal.
 * This function is used to display a modal bottom sheet with the list of maps.
 * @param mode Mode of the modal bottom sheet.
 * @param onMapSelected Callback to be called when a map is selected.
 * @param onDismiss Callback to be called when the modal is dismissed.
 * @param model ViewModel providing the maps and handling the user intents.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MultiMapBottomSheetModal(
    mode: MultiMapBottomSheetModalMode,
    onMapSelected: (PolygonGlobalMap) -> Unit,
    onDismiss: () -> Unit,
    model: MultiMapBottomSheetModalViewModel = koinViewModelWithLifecycle(
        lifecycleOwner = ViewModelLifecycleOwner.Composable,
        parameters = { parametersOf(mode == MultiMapBottomSheetModalMode.Selection) },
    ),
) {
    val context = LocalContext.current

    // Event collection is set up before the state is read, so navigation events are handled
    // regardless of what the current state renders.
    HandleEvents(model, context)

    val state by model.stateFlow.collectAsStateWithLifecycle()

    MultiMapBottomSheetModal(
        maps = state.maps,
        onBottomSheetDismissed = onDismiss,
        onMapSelected = onMapSelected,
        onAddMapClick = {
            model.onUserIntent(MultiMapBottomSheetModalContract.MultiMapBottomSheetModalUserIntent.AddMapClicked)
        },
        onManageClick = {
            model.onUserIntent(MultiMapBottomSheetModalContract.MultiMapBottomSheetModalUserIntent.ManageMapsClicked)
        },
        showManageButton = mode == MultiMapBottomSheetModalMode.Edition,
        showCreateButton = mode == MultiMapBottomSheetModalMode.Edition,
        selectedMapId = state.selectedMapId,
    )
}

/**
 * List of maps available.
 * @param maps List of maps to display in carouselMap.
 * @param selectedMapId Id of the selected map.
 * @param onBottomSheetDismissed Callback to be called when the bottom sheet is dismissed.
 * @param onMapSelected Callback to be called when a map is selected.
 * @param onManageClick Callback to be called when the manage button is clicked.
 * @param onAddMapClick Callback to be called when the add button is clicked.
 * @param showManageButton Whether to show the manage button.
 * @param showCreateButton Whether to show the create button.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MultiMapBottomSheetModal(
    maps: List<PolygonGlobalMap>,
    selectedMapId: Long?,
    onBottomSheetDismissed: () -> Unit,
    showManageButton: Boolean,
    showCreateButton: Boolean,
    onMapSelected: (PolygonGlobalMap) -> Unit,
    onManageClick: () -> Unit,
    onAddMapClick: () -> Unit,
    sheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
) {
    val coroutineScope = rememberCoroutineScope()
    val scrollState = rememberScrollState()

    ModalBottomSheet(
        onDismissRequest = onBottomSheetDismissed,
        sheetState = sheetState,
        containerColor = AppTheme.currentColors.surface,
        scrimColor = AppTheme.currentAdditionalColors.scrimColor,
    ) {
        Column(
            modifier = Modifier
                .navigationBarsPadding()
                .padding(bottom = 16.dp),
        ) {
            header(
                count = maps.size,
                onManageClick = {
                    close(sheetState, onBottomSheetDismissed, coroutineScope)
                    onManageClick()
                },
                showManageButton = showManageButton,
            )

            Spacer(modifier = Modifier.height(16.dp))

            Row(
                modifier = Modifier
                    .horizontalScroll(scrollState)
                    .height(IntrinsicSize.Min),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Leading and trailing spacers, together with the 8dp arrangement gap, give 16dp
                // of edge inset that scrolls with the content instead of clipping it.
                Spacer(modifier = Modifier.width(8.dp))

                maps.forEachIndexed { index, map ->
                    val number = if (maps.size > 1) (index + 1) else null
                    // The null check keeps a card from being marked selected when no map is
                    // selected, even if a map's id could match.
                    val isSelected = selectedMapId != null && map.mapId == selectedMapId
                    MapCard(
                        number = number,
                        map = map,
                        selected = isSelected,
                        onClick = {
                            onMapSelected(map)
                            close(sheetState, onBottomSheetDismissed, coroutineScope)
                        },
                    )
                }

                // The create button comes after the maps, so it is the last item in the scrolling
                // row.
                if (showCreateButton) {
                    createMapButton(
                        onClick = {
                            close(sheetState, onBottomSheetDismissed, coroutineScope)
                            onAddMapClick()
                        },
                        modifier = Modifier.fillMaxHeight(),
                    )
                }

                Spacer(modifier = Modifier.width(8.dp))
            }
        }
    }
}

/**
 * Displays the multi map bottom sheet modal, with stubbed maps when in inspection mode.
 * @param mode Mode of the modal bottom sheet.
 * @param onMapSelected Callback to be called when a map is selected.
 * @param onDismiss Callback to be called when the modal is dismissed.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun PreviewableMultiMapBottomSheetModal(
    mode: MultiMapBottomSheetModalMode,
    onMapSelected: (PolygonGlobalMap) -> Unit,
    onDismiss: () -> Unit,
) {
    // Inspection mode (previews) has no view model or DI, so two stubbed maps with ids 1 and 2 are
    // fed straight into the stateless overload instead.
    if (isInspectionMode()) {
        val maps = listOf(
            StubbedPermanentMapBuilder().permanentMap.copy(mapId = 1L, mapName = "Map 1"),
            StubbedPermanentMapBuilder().permanentMap.copy(mapId = 2L, mapName = "Map 2 with very long name"),
        )
        // The preview uses an already expanded standard sheet state so the content renders without
        // waiting for an open animation.
        val sheetState = rememberStandardBottomSheetState(
            initialValue = SheetValue.Expanded,
            skipHiddenState = false,
        )
        MultiMapBottomSheetModal(
            maps = maps,
            selectedMapId = if (mode == MultiMapBottomSheetModalMode.Selection) 1L else null,
            onBottomSheetDismissed = onDismiss,
            showManageButton = mode == MultiMapBottomSheetModalMode.Edition,
            showCreateButton = mode == MultiMapBottomSheetModalMode.Edition,
            onMapSelected = onMapSelected,
            onManageClick = {},
            onAddMapClick = {},
            sheetState = sheetState,
        )
    } else {
        MultiMapBottomSheetModal(mode, onMapSelected, onDismiss)
    }
}

/**
 * Composable function to display a header of the multi map bottom sheet modal.
 * @param count Number of maps.
 * @param onManageClick Callback to be called when the manage button is clicked.
 * @param modifier Modifier to apply to the composable.
 * @param showManageButton Whether to show the manage button.
 */
@Composable
private fun header(
    count: Int,
    onManageClick: () -> Unit,
    modifier: Modifier = Modifier,
    showManageButton: Boolean,
) {
    Row(
        modifier = modifier
            .padding(start = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(R.string.map_selection_overlay_title),
            style = AppTheme.currentTypography.title,
        )

        Spacer(modifier = Modifier.width(4.dp))

        Text(
            text = "($count)",
            style = AppTheme.currentTypography.caption,
            color = AppTheme.currentColors.secondary,
        )

        // The weighted spacer pushes the manage button to the end of the row.
        Spacer(modifier = Modifier.weight(1f))

        if (showManageButton) {
            GSTextButton(
                onClick = onManageClick,
                text = stringResource(R.string.map_selection_overlay_manage_maps_button_title),
            )
        }
    }
}

/**
 * Composable function to display a map card.
 * @param number Number of the map card.
 * @param map Map to display in the card.
 * @param selected Whether the map card is selected.
 * @param onClick Callback to be called when the map card is clicked.
 * @param modifier Modifier to apply to the composable.
 */
@Composable
internal fun MapCard(
    number: Int?,
    map: PolygonGlobalMap,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val primaryColoredOutline = AppTheme.currentColors.primary
    GSCard(
        modifier = modifier
            .width(cardWidth.dp)
            .clickable(onClick = onClick)
            .whenTrue(selected) {
                border(width = 1.dp, color = primaryColoredOutline, shape = RoundedCornerShape(12.dp))
            },
    ) {
        Box {
            // The badge is drawn in a Box overlaid on the card content, in the top-start corner,
            // so it takes no layout space from the map preview.
            number?.let {
                Box(
                    modifier = Modifier
                        .padding(8.dp)
                        .size(20.dp)
                        .border(
                            width = 1.dp,
                            color = AppTheme.currentColors.outline,
                            shape = CircleShape,
                        ),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        text = number.toString(),
                        style = AppTheme.currentTypography.caption,
                    )
                }
            }

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                PolygonMapViewWrapper(
                    polygonGlobalMap = map,
                    modifier = Modifier.size(120.dp),
                    interactive = true,
                ) { _, _ -> }
                Text(
                    modifier = Modifier.padding(horizontal = 8.dp),
                    color = if (selected) primaryColoredOutline else AppTheme.currentColors.outline,
                    style = AppTheme.currentTypography.label,
                    text = map.mapName,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
        }
    }
}

/**
 * Closes the bottom sheet and calls the [onBottomSheetDismissed] callback when the animation is finished.
 * @param sheetState Sheet state of the modal bottom sheet.
 * @param onBottomSheetDismissed Callback to be called when the bottom sheet is dismissed.
 * @param coroutineScope Coroutine scope to launch coroutines.
 */
@OptIn(ExperimentalMaterial3Api::class)
private fun close(
    sheetState: SheetState,
    onBottomSheetDismissed: () -> Unit,
    coroutineScope: CoroutineScope,
) {
    // Callback called at the end of the animation
    coroutineScope.launch {
        // hide() suspends until the slide-out animation ends; calling onBottomSheetDismissed
        // before it would remove the sheet from composition and cut the animation short.
        sheetState.hide()
    }.invokeOnCompletion {
        // invokeOnCompletion runs whether hide() finished or its coroutine was cancelled, so the
        // dismiss callback still fires when the scope is cancelled mid-animation; the sheet is
        // never left shown without the caller being told.
        onBottomSheetDismissed()
    }
}

/**
 * Creates the card composable to display the "create map" button in the overlay.
 * @param onClick Callback to be called when the button is clicked.
 * @param modifier Modifier to apply to the composable.
 */
@Composable
internal fun createMapButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .width(cardWidth.dp)
            .clip(RoundedCornerShape(12.dp))
            .border(width = 1.dp, color = AppTheme.currentColors.primary, shape = RoundedCornerShape(12.dp))
            .clickable { onClick() },
        contentAlignment = Alignment.Center,
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_multi_map_add_map),
                contentDescription = null,
                tint = AppTheme.currentColors.primary,
            )
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = stringResource(R.string.map_selection_overlay_create_map_button_title),
                style = AppTheme.currentTypography.label,
                color = AppTheme.currentColors.primary,
                textAlign = TextAlign.Center,
            )
        }
    }
}

/**
 * Handles the navigation events of the multi map bottom sheet modal.
 * @param model ViewModel to handle the multi map bottom sheet modal logic.
 * @param context Context used to start the target screens.
 */
@Composable
private fun HandleEvents(model: MultiMapBottomSheetModalViewModel, context: Context) {
    // Keyed on the model, so the collector restarts only when a different view model instance is
    // passed in, not on every recomposition.
    LaunchedEffect(model) {
        // Events are only collected while the view model's lifecycle owner is at least RESUMED;
        // collection stops below that state and restarts on resume. If lifecycleOwner is null,
        // nothing is collected and navigation events are never handled.
        model.lifecycleOwner?.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            model.publicEventFlow.collect { event ->
                when (event) {
                    is MultiMapBottomSheetModalContract.MultiMapBottomSheetModalEvent.GoToAddMap -> {
                        // The add-map screen is started only when an activity can be found from
                        // this context; without one the event is dropped silently.
                        context.findActivity()?.let {
                            MapExplorationIntroductionActivity.start(it)
                        }
                    }

                    is MultiMapBottomSheetModalContract.MultiMapBottomSheetModalEvent.GoToManageMaps -> {
                        // Unlike the add-map case, the list screen is started straight from the
                        // context, without looking up an activity.
                        MultiMapListActivity.start(context)
                    }
                }
            }
        }
    }
}
