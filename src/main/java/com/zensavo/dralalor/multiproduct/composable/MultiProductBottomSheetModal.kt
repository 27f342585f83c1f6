package com.zensavo.dralalor.multiproduct.composable

import android.content.Context
import android.widget.Toast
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
import androidx.compose.runtime.LaunchedEffect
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
import com.zensavo.architecture.mvi.viewmodel.collectEvent
import com.zensavo.architecture.mvi.viewmodel.koinViewModelWithLifecycle
import com.zensavo.dralalor.multiproduct.MultiProductBottomSheetModalContract
import com.zensavo.dralalor.multiproduct.MultiProductBottomSheetModalContract.BottomSheetModalProduct
import com.zensavo.dralalor.multiproduct.MultiProductBottomSheetModalViewModel
import com.zensavo.dralalor.theme.compose.AppTheme
import com.zensavo.aspitefal.R
import com.zensavo.modchartev2.compose.extension.thenIf
import com.zensavo.modchartev2.compose.uikit.card.GSCard
import com.zensavo.modcore.ui.extension.isInspectionMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.core.parameter.parametersOf

/**
 * Shared by the add card and every product card so all cards in the row have the same width.
 */
private val ProductCardWidth = 152.dp

/**
 * Fixed data used only by the inspection-mode branch of the entry composable.
 */
private val bottomSheetProducts = listOf(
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
    val scope: CoroutineScope = rememberCoroutineScope()
    val context: Context = LocalContext.current
    model.collectEvent { event ->
        when (event) {
            MultiProductBottomSheetModalContract.Event.OnBleDeviceNotFound -> {
                // The toast is launched on the remembered composition scope rather than shown
                // inline, tying it to this composable's lifetime.
                scope.launch {
                    Toast.makeText(
                        context,
                        context.getString(R.string.product_selection_overlay_sync_error),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            MultiProductBottomSheetModalContract.Event.OnPairingLoading -> {
                onPairingLoading()
            }

            is MultiProductBottomSheetModalContract.Event.OnPairingProgress -> {
                /* DO NOTHING */
            }

            MultiProductBottomSheetModalContract.Event.OnPairingStarted -> {
                onPairingStarted()
            }

            MultiProductBottomSheetModalContract.Event.OnTimeout -> {
                // Same handling as the device-not-found case, with the default pairing error text
                // instead.
                scope.launch {
                    Toast.makeText(
                        context, context.getString(R.string.pairing_error_default),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            MultiProductBottomSheetModalContract.Event.OnAddProductError -> {
                onAddProductError()
            }

            is MultiProductBottomSheetModalContract.Event.SelectProduct -> {
                // Dismisses first and then reports the chosen appliance id, the same order the
                // card click uses after hiding the sheet.
                onDismiss()
                onProductSelected(event.iotApplianceId)
            }
        }
    }
    val state by model.stateFlow.collectAsStateWithLifecycle()
    // Keyed on the parameters so the view model receives SetParameters again whenever a different
    // configuration is passed in, not only on first composition.
    LaunchedEffect(key1 = multiProductBottomSheetConfigurationParameters) {
        model.sendAction(MultiProductBottomSheetModalContract.Action.SetParameters(multiProductBottomSheetConfigurationParameters))
    }
    // Keyed on the flag so a new value re-sends MakeAutomaticStateEffect; recomposing with an
    // equal value does not re-trigger it.
    LaunchedEffect(key1 = shouldStartPairingAutomatically) {
        model.sendAction(MultiProductBottomSheetModalContract.Action.MakeAutomaticStateEffect(shouldStartPairingAutomatically))
    }
    // Wraps the view-model actions in stable member functions so they can be passed on as function
    // references.
    val actions = object {
        fun onManageClick() {
            model.sendAction(MultiProductBottomSheetModalContract.Action.ManageProducts)
        }

        fun onAddProductClick() {
            model.sendAction(MultiProductBottomSheetModalContract.Action.AddProduct)
        }
    }
    MultiProductBottomSheetModal(
        products = state.products,
        selectedProductId = state.selectedIotApplianceId,
        onBottomSheetDismissed = onDismiss,
        onProductSelected = onProductSelected,
        onManageClick = actions::onManageClick,
        onAddProductClick = actions::onAddProductClick,
    )
}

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
    val scope = rememberCoroutineScope()
    val scrollState = rememberScrollState()
    ModalBottomSheet(
        onDismissRequest = onBottomSheetDismissed,
        sheetState = sheetState,
        containerColor = AppTheme.colors.surface,
        scrimColor = AppTheme.sheetColors.scrim,
    ) {
        MultiProductBottomSheetHeader(
            productCount = products.size,
            onManageClick = onManageClick,
        )
        Spacer(Modifier.height(16.dp))
        // IntrinsicSize.Min gives the row the height of its tallest card, which lets the add
        // card's fillMaxHeight match the product cards instead of filling the whole sheet.
        Row(
            modifier = Modifier
                .height(IntrinsicSize.Min)
                .horizontalScroll(scrollState)
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // The add card always comes first, so it stays visible even when the product list is
            // empty.
            AddProductCard(
                onClick = onAddProductClick,
                modifier = Modifier.fillMaxHeight(),
            )
            // Cards are emitted in list order with no key, so each card follows its position in
            // the list.
            products.forEach { product ->
                ProductCard(
                    product = product,
                    isSelected = product.iotApplianceId == selectedProductId,
                    onClick = {
                        // Hide the sheet before reporting the selection
                        scope.launch { sheetState.hide() }.invokeOnCompletion {
                            onBottomSheetDismissed()
                            onProductSelected(product.iotApplianceId)
                        }
                    },
                )
            }
        }
        Spacer(Modifier.height(16.dp))
    }
}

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
    // In preview or inspection mode there is no view model to inject, so the stateless overload is
    // driven by the fixed product list and a pre-expanded sheet.
    if (isInspectionMode()) {
        // Starts Expanded so the preview renders the sheet open instead of hidden.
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

@Composable
private fun MultiProductBottomSheetHeader(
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
            style = AppTheme.textStyles.sheetTitle(),
        )
        Spacer(Modifier.width(4.dp))
        Text(
            text = "($productCount)",
            color = AppTheme.colors.textSecondary,
            maxLines = 1,
            style = AppTheme.typography.caption,
        )
        // Pushes the title and count to the start of the row.
        Spacer(Modifier.weight(1f))
    }
}

@Composable
private fun AddProductCard(
    onClick: () -> Unit,
    modifier: Modifier,
) {
    Box(
        modifier = modifier
            .width(ProductCardWidth)
            .clip(RoundedCornerShape(12.dp))
            .border(1.dp, AppTheme.colors.primary, RoundedCornerShape(12.dp))
            .clickable { onClick() },
        contentAlignment = Alignment.Center,
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_navigation_add_24),
                contentDescription = null,
                tint = AppTheme.colors.primary,
            )
            Spacer(Modifier.height(16.dp))
            Text(
                text = stringResource(R.string.product_selection_overlay_add_product_button_title),
                color = AppTheme.colors.primary,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.buttonLabel,
            )
        }
    }
}

@Composable
private fun ProductCard(
    product: BottomSheetModalProduct,
    isSelected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val selectedColor = AppTheme.colors.primary
    GSCard(
        onClick,
        modifier
            .width(ProductCardWidth)
            .thenIf(isSelected) { border(2.dp, selectedColor, RoundedCornerShape(12.dp)) },
    ) {
        Text(
            text = product.name,
            modifier = Modifier.padding(16.dp),
            color = if (isSelected) selectedColor else Color.Unspecified,
        )
    }
}
