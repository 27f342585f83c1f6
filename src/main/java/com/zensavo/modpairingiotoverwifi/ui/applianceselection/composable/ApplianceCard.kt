/*
 * Renders a clickable, elevated appliance card in one of two layouts picked by span. One layout is
 * a vertical tile with a 120 dp image above a centered name; the other is a horizontal row with a
 * 76 dp image beside a start-aligned name. When isInspectionMode() is true, a gray square of the
 * same size replaces the image, so AsyncImageResized is never called. The public entry only
 * dispatches, and both layouts take the same image URL, name and click handler.
 */
package com.zensavo.modpairingiotoverwifi.ui.applianceselection.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.zensavo.modcore.ui.extension.isInspectionMode
import com.zensavo.modchartev2.compose.uikit.card.GSClickableCard
import com.zensavo.modimageloader.ImageLoaderUtils
import com.zensavo.modimageloader.ui.AsyncImageResized

/**
 * Only routes on span, so a new span constant needs its own branch here before it can be rendered.
 */
@Composable
internal fun ApplianceCard(
    imageUrl: String,
    name: String,
    span: ApplianceCardSpan,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    when (span) {
        ApplianceCardSpan.SINGLE -> ApplianceCardSingleSpan(modifier, imageUrl, name, onClick)
        ApplianceCardSpan.DOUBLE -> ApplianceCardDoubleSpan(modifier, imageUrl, name, onClick)
    }
}

/**
 * Horizontal layout: the image keeps a fixed 76 dp square on the left, and the name takes the rest
 * of the row.
 */
@Composable
private fun ApplianceCardDoubleSpan(
    modifier: Modifier,
    imageUrl: String,
    name: String,
    onClick: () -> Unit
) {
    GSClickableCard(
        onClick = onClick,
        modifier = modifier,
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
    ) {
        Row(
            modifier = modifier
                .padding(12.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The placeholder matches the image's 76 dp size, so previews keep the same row
            // geometry as the loaded card.
            if (isInspectionMode()) {
                Box(
                    modifier = Modifier
                        .size(76.dp)
                        .background(Color.Gray, RectangleShape)
                )
            } else {
                // The loader's width and height come from the same 76 value as the on-screen size,
                // so the requested size follows the displayed box.
                AsyncImageResized(
                    model = imageUrl,
                    width = ImageLoaderUtils.dpToPx(76F),
                    height = ImageLoaderUtils.dpToPx(76F),
                    modifier = Modifier.size(76.dp)
                )
            }
            // A weight of 1 with fill makes the text take whatever width is left after the image
            // and the 16 dp gap. Long names then wrap to at most two lines instead of widening the
            // row.
            Text(
                modifier = Modifier.weight(weight = 1F, fill = true),
                text = name,
                textAlign = TextAlign.Start,
                maxLines = 2
            )
        }
    }
}

/**
 * Vertical tile: IntrinsicSize.Min sizes the card to its content's minimum intrinsic width, so
 * long names wrap under the image rather than stretching the card.
 */
@Composable
private fun ApplianceCardSingleSpan(
    modifier: Modifier,
    imageUrl: String,
    name: String,
    onClick: () -> Unit
) {
    GSClickableCard(
        onClick = onClick,
        modifier = modifier
            .width(IntrinsicSize.Min),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
    ) {
        Column(
            modifier = modifier.padding(horizontal = 24.dp, vertical = 12.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            if (isInspectionMode()) {
                Box(
                    modifier = Modifier
                        .size(120.dp)
                        .background(Color.Gray, RectangleShape)
                )
            } else {
                AsyncImageResized(
                    model = imageUrl,
                    width = ImageLoaderUtils.dpToPx(120F),
                    height = ImageLoaderUtils.dpToPx(120F),
                    modifier = Modifier.size(120.dp)
                )
            }
            Spacer(modifier = Modifier.height(4.dp))
            // Setting minLines and maxLines both to 2 always reserves two lines, so tiles with
            // short and long names stay the same height.
            Text(
                text = name,
                textAlign = TextAlign.Center,
                maxLines = 2,
                minLines = 2
            )
        }
    }
}
