/*
 * Shows a modal bottom sheet that lists products as a horizontally scrolling row of cards, under a
 * title with the product count and after a leading add-product card. The stateful overload gets a
 * view model, wires its events to the caller's callbacks, and feeds it the configuration and the
 * auto-pairing flag through keyed effects. It then passes the collected state's products and
 * selected id to the stateless overload, which only draws the sheet. In the stateless overload,
 * tapping a product hides the sheet and then reports dismissal and the selection, in that order.
 * MultiProductBottomSheetEntry picks the stateless overload with fixed sample data in inspection
 * mode, and the stateful one otherwise.
 */
package com.zensavo.dralalor.multiproduct.composable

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
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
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
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.zensavo.architecture.mvi.viewmodel.koinViewModelWithLifecycle
import com.zensavo.dralalor.multiproduct.MultiProductBottomSheetModalContract
import com.zensavo.dralalor.multiproduct.MultiProductBottomSheetModalContract.BottomSheetModalProduct
import com.zensavo.dralalor.multiproduct.MultiProductBottomSheetModalViewModel
import com.zensavo.dralalor.theme.compose.AppTheme
import com.zensavo.aspitefal.R
import com.zensavo.modchartev2.compose.extension.whenTrue
import com.zensavo.modchartev2.compose.uikit.card.GSCard
import com.zensavo.modcore.ui.extension.isInspectionMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.core.parameter.parametersOf

/**
 * Shared by AddProductCard and ProductCard, so the add card and every product card in the row have
 * the same width.
 */
private val ProductCardWidth = 152.dp

/**
 * Sample data read only by the inspection-mode branch of MultiProductBottomSheetEntry, which
 * passes "12405574" as the selected id, so the second card is drawn with the selection border.
 */
internal val bottomSheetProducts = listOf(
    BottomSheetModalProduct(
        "12405478",
        "S\u00e9rie 240",
        BottomSheetModalProduct.ProductImage.Resource(R.drawable.illu_productname_s220),
    ),
    BottomSheetModalProduct(
        "12405574",
        "S\u00e9rie 130",
        BottomSheetModalProduct.ProductImage.Resource(R.drawable.illu_productname_s130),
    ),
)

/**
 * The model default is resolved only when no model is passed, and it receives the configuration
 * parameters as its creation parameters. A product selected through the view model's events closes
 * the sheet before forwarding the id, and a card tap in the stateless overload does the same
 * through onBottomSheetDismissed.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MultiProductBottomSheetModal(
    multiProductBottomSheetConfigurationParameters:
        MultiProductBottomSheetModalContract.MultiProductBottomSheetConfigurationParameters,
    shouldStartPairingAutomatically: MultiProductBottomSheetModalContract.ShouldStartPairingAutomatically,
    onProductSelected: (iotApplianceId: String) -> Unit,
    onPairingLoading: () -> Unit,
    onPairingStarted: () -> Unit,
    onAddProductError: () -> Unit,
    onDismiss: () -> Unit,
    model: MultiProductBottomSheetModalViewModel = koinViewModelWithLifecycle(
        parameters = { parametersOf(multiProductBottomSheetConfigurationParameters) },
    ),
) {
    // The screen's scope, not the sheet's: a pairing launch closes the sheet first and must outlive it
    val scope: CoroutineScope = LocalLifecycleOwner.current.lifecycleScope
    // Handed to the event collection below.
    val context: Context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // Ties the view model's lifecycle to this composable, so its events are collected below.
    DisposableEffect(model, lifecycleOwner, effect = ViewModelLifecycleEffect(model, lifecycleOwner))
    model.collectMultiProductEvents(
        context = context,
        onError = onAddProductError,
        onProductSelected = { iotApplianceId ->
            onDismiss()
            onProductSelected(iotApplianceId)
        },
        coroutineScope = scope,
        // Called as the pairing launches: the sheet closes and the loading shows until the
        // pairing screen starts.
        onPairResult = {
            onPairingLoading()
            onDismiss()
        },
        onPairingCanceled = onPairingStarted,
        onTuyaRedirect = onDismiss,
    )
    // Collection follows the lifecycle, and each new emission recomposes this function with the
    // new products and selection.
    val state by model.stateFlow.collectAsStateWithLifecycle()
    // Keyed on the parameters so the view model receives them again whenever a different
    // configuration is passed in, not only on first composition.
    LaunchedEffect(key1 = multiProductBottomSheetConfigurationParameters) {
        loadConfiguration(model, multiProductBottomSheetConfigurationParameters)
    }
    // Keyed on the flag so a new value asks again; recomposing with an equal value does not
    // re-trigger it.
    LaunchedEffect(key1 = shouldStartPairingAutomatically) {
        startPairingIfRequested(shouldStartPairingAutomatically, model)
    }
    // The click actions send the view model's intents.
    val actions = remember(model) { MultiProductBottomSheetModalActions(model) }
    // selectedProductId may be null. Ids are compared with ==, so no card is then drawn as
    // selected.
    MultiProductBottomSheetModal(
        products = state.products,
        selectedProductId = state.selectedIotApplianceId,
        onBottomSheetDismissed = onDismiss,
        onProductSelected = onProductSelected,
        onManageClick = ManageProductsClickedAction(actions),
        onAddProductClick = AddNewProductClickedAction(actions),
    )
}

/**
 * Takes everything as plain values and callbacks, so it can be drawn without a view model. The
 * default sheet state skips the partially expanded stop, so the sheet opens fully. A caller can
 * pass another state, as the inspection branch does.
 */
@Composable
@OptIn(ExperimentalMaterial3Api::class)
fun MultiProductBottomSheetModal(
    products: List<BottomSheetModalProduct>,
    selectedProductId: String?,
    onBottomSheetDismissed: () -> Unit,
    onProductSelected: (iotApplianceId: String) -> Unit,
    onManageClick: () -> Unit,
    onAddProductClick: () -> Unit,
    sheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
) {
    // Bound to this composition and used only to run hide() from a card tap. It is cancelled when
    // the sheet leaves composition.
    val scope = rememberCoroutineScope()
    // Remembered so the row keeps its scroll position across recompositions.
    val scrollState = rememberScrollState()
    // onDismissRequest handles swipe-down and scrim taps. A card tap instead closes the sheet
    // through the hide() path below.
    ModalBottomSheet(
        onDismissRequest = onBottomSheetDismissed,
        sheetState = sheetState,
        containerColor = AppTheme.currentColors.surface,
        scrimColor = AppTheme.currentAdditionalColors.scrimColor,
    ) {
        MultiProductBottomSheetHeader(
            productCount = products.size,
            onManageClick = onManageClick,
        )
        Spacer(Modifier.height(16.dp))
        // IntrinsicSize.Min makes the row as tall as its tallest child, so the add card's
        // fillMaxHeight matches the product cards instead of stretching. The padding comes after
        // horizontalScroll, so the 16dp inset is part of the scrolled content and scrolls away
        // with the first card.
        Row(
            modifier = Modifier
                .height(IntrinsicSize.Min)
                .horizontalScroll(scrollState)
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Always placed first, so it still shows when products is empty.
            AddProductCard(
                onClick = onAddProductClick,
                modifier = Modifier.fillMaxHeight(),
            )
            // With selectedProductId "12405574" and the sample list, only the second card matches
            // and gets the border.
            products.forEach { product ->
                ProductCard(
                    product = product,
                    isSelected = product.iotApplianceId == selectedProductId,
                    onClick = {
                        // Hide the sheet before reporting the selection
                        scope.launch { sheetState.hide() }.invokeOnCompletion {
                            // invokeOnCompletion also runs when hide() is cancelled or throws, so
                            // dismissal and selection are still reported, dismissal first.
                            onBottomSheetDismissed()
                            onProductSelected(product.iotApplianceId)
                        }
                    },
                )
            }
        }
        // Bottom spacing under the row, matching the 16dp gap above it.
        Spacer(Modifier.height(16.dp))
    }
}

/**
 * Chooses between the preview rendering and the live, view-model-backed sheet, taking the same
 * parameters as the stateful overload.
 */
@Composable
@OptIn(ExperimentalMaterial3Api::class)
fun MultiProductBottomSheetEntry(
    multiProductBottomSheetConfigurationParameters:
        MultiProductBottomSheetModalContract.MultiProductBottomSheetConfigurationParameters,
    shouldStartPairingAutomatically: MultiProductBottomSheetModalContract.ShouldStartPairingAutomatically,
    onProductSelected: (iotApplianceId: String) -> Unit,
    onPairingLoading: () -> Unit,
    onPairingStarted: () -> Unit,
    onAddProductError: () -> Unit,
    onDismiss: () -> Unit,
) {
    // In this branch no view model is created. The configuration, the auto-pairing flag and the
    // pairing and error callbacks are ignored, and the manage and add clicks do nothing.
    if (isInspectionMode()) {
        // Starts Expanded, so the inspected sheet shows open instead of animating in.
        val sheetState = rememberStandardBottomSheetState(initialValue = SheetValue.Expanded)
        MultiProductBottomSheetModal(
            bottomSheetProducts,
            "12405574",
            onDismiss,
            onProductSelected,
            onManageClick = {},
            onAddProductClick = {},
            sheetState = sheetState,
        )
    } else {
        // Forwards every parameter by position, in the same order as the stateful overload's
        // parameter list.
        MultiProductBottomSheetModal(
            multiProductBottomSheetConfigurationParameters,
            shouldStartPairingAutomatically,
            onProductSelected,
            onPairingLoading,
            onPairingStarted,
            onAddProductError,
            onDismiss,
        )
    }
}

/**
 * A single row with the overlay title followed by the product count in a smaller, medium-contrast
 * caption.
 */
@Composable
internal fun MultiProductBottomSheetHeader(
    productCount: Int,
    onManageClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.padding(start = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(R.string.product_selection_overlay_title),
            maxLines = 1,
            style = AppTheme.currentTypography.headline,
        )
        Spacer(Modifier.width(4.dp))
        // With two products this reads "(2)".
        Text(
            text = "($productCount)",
            color = AppTheme.currentColors.contentMedium,
            maxLines = 1,
            style = AppTheme.currentTypography.caption,
        )
        Spacer(Modifier.weight(1f))
    }
}

/**
 * The modifier has no default. The row passes fillMaxHeight so this card matches the product
 * cards' height.
 */
@Composable
internal fun AddProductCard(
    onClick: () -> Unit,
    modifier: Modifier,
) {
    // Clipping comes before clickable, so the press ripple stays inside the same 12dp rounded
    // shape the border draws.
    Box(
        modifier = modifier
            .width(ProductCardWidth)
            .clip(RoundedCornerShape(12.dp))
            .border(1.dp, AppTheme.currentColors.primary, RoundedCornerShape(12.dp))
            .clickable { onClick() },
        contentAlignment = Alignment.Center,
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // No description is given because the text under the icon names the action.
            Icon(
                painter = painterResource(R.drawable.ic_navigation_add_24),
                contentDescription = null,
                tint = AppTheme.currentColors.primary,
            )
            Spacer(Modifier.height(16.dp))
            Text(
                text = stringResource(R.string.product_selection_overlay_add_product_button_title),
                color = AppTheme.currentColors.primary,
                textAlign = TextAlign.Center,
                style = AppTheme.currentTypography.label,
            )
        }
    }
}

/**
 * Sizes a card to ProductCardWidth and makes the whole card tappable. A selected card gets a 2dp
 * primary-colour border with the same 12dp corners as the add card.
 */
@Composable
internal fun ProductCard(
    product: BottomSheetModalProduct,
    isSelected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val selectedColor = AppTheme.currentColors.primary
    GSCard(
        modifier
            .width(ProductCardWidth)
            .clickable(onClick = onClick)
            .whenTrue(isSelected) { border(2.dp, selectedColor, RoundedCornerShape(12.dp)) },
    ) {
        // The content receives the same colour used for the selection border.
        ProductCardContent(product, isSelected, selectedColor)
    }
}
