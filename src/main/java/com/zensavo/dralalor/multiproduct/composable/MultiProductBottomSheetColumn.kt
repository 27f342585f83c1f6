/*
 * Lays out the sheet's product-selection content in a column: a title showing the product count
 * with a close action, then a horizontally scrolling row of product cards ending in an add-product
 * button. Close and select callbacks are action objects built from the shared coroutine scope,
 * sheet state and back callback, and they are remembered so they are rebuilt only when their
 * inputs change. A card is drawn as selected when its appliance id equals selectedProductId.
 */
package com.zensavo.dralalor.multiproduct.composable

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.zensavo.dralalor.multiproduct.MultiProductBottomSheetModalContract.BottomSheetModalProduct
import kotlinx.coroutines.CoroutineScope

@Composable
internal fun ColumnScope.MultiProductBottomSheetColumn(
    products: List<BottomSheetModalProduct>,
    onDismiss: () -> Unit,
    scope: CoroutineScope,
    sheetState: SheetState,
    onBack: () -> Unit,
    scrollState: ScrollState,
    onAddNewProduct: () -> Unit,
    selectedProductId: String,
    onProductClick: (BottomSheetModalProduct) -> Unit,
) {

    // Keyed on all four inputs, so the title always gets a close action built from the current
    // scope and sheet state.
    val closeSheet: () -> Unit = remember(onDismiss, scope, sheetState, onBack) {
        MultiProductCloseSheetAction(
            onDismiss = onDismiss,
            scope = scope,
            sheetState = sheetState,
            onBack = onBack
        )
    }

    Column(
        modifier = Modifier
            .navigationBarsPadding()
            .padding(bottom = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // Title and close action
        ProductSelectionTitle(
            productCount = products.count(),
            onClose = closeSheet
        )
        Spacer(modifier = Modifier.height(16.dp))

        // List of Products
        Row(
            modifier = Modifier
                .horizontalScroll(scrollState)
                .height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // With spacedBy(8.dp), this 8dp spacer plus the 8dp gap after it puts the first card
            // 16dp from the row's start.
            Spacer(modifier = Modifier.width(8.dp))
            products.forEach { product ->
                ProductCard(
                    product = product,
                    isSelected = product.iotApplianceId == selectedProductId,
                    onSelect = remember(onProductClick, product, scope, sheetState, onBack) {
                        MultiProductSelectAction(onProductClick, product, scope, sheetState, onBack)
                    }
                )
            }

            // Add product action
            AddProductButton(action = onAddNewProduct, modifier = Modifier.fillMaxWidth())

            // Trailing padding
            Spacer(modifier = Modifier.width(8.dp))
        }
    }
}
