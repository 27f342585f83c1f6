/*
 * Renders one product card's body as a centered column with an image on top and the name below.
 * The image source depends on the product's image kind: a URL goes to RobotImageFromUrl, and a
 * resource id is painted locally. When isSelected is true, the caller's selectedColor replaces the
 * theme's medium content color for both the resource tint and the name; URL images get no tint.
 */
package com.zensavo.dralalor.multiproduct.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.zensavo.dralalor.home.robotimage.composable.RobotImageFromUrl
import com.zensavo.dralalor.multiproduct.MultiProductBottomSheetModalContract
import com.zensavo.dralalor.theme.compose.AppTheme

// Card content: product image (remote or tinted resource) above the product name
@Composable
internal fun ColumnScope.ProductCardContent(
    product: MultiProductBottomSheetModalContract.BottomSheetModalProduct,
    isSelected: Boolean,
    selectedColor: Color
) {
    // Fills the card width, with 16dp padding above and below and a 16dp gap between image and
    // name.
    Column(
        modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Smart-casts productImage so each branch can read its own url or resourceId.
        when (val productImage = product.productImage) {
            is MultiProductBottomSheetModalContract.BottomSheetModalProduct.ProductImage.Url -> {
                // Remote images use a 120dp box with 16dp inner padding and ignore the selection
                // color.
                RobotImageFromUrl(
                    modifier = Modifier.size(120.dp),
                    paddingValues = PaddingValues(16.dp),
                    imageUrl = productImage.url
                )
            }

            is MultiProductBottomSheetModalContract.BottomSheetModalProduct.ProductImage.Resource -> {
                // Uses the same 120dp box and 16dp padding as the remote branch, so both kinds
                // line up. The tint recolors the whole drawable, and the null contentDescription
                // leaves the image with no spoken label.
                Image(
                    modifier = Modifier
                        .size(120.dp)
                        .padding(16.dp),
                    painter = painterResource(id = productImage.resourceId),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(
                        color = if (isSelected) selectedColor else AppTheme.currentColors.contentMedium
                    )
                )
            }
        }
        // The name stays on one centered line and is cut with an ellipsis when too long, with 8dp
        // side padding.
        Text(
            modifier = Modifier.padding(
                horizontal = 8.dp
            ),
            text = product.productName,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTheme.currentTypography.title3,
            color = if (isSelected) selectedColor else AppTheme.currentColors.contentMedium,
        )
    }
}
