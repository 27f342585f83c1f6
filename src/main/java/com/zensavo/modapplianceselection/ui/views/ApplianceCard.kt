/*
 * Draws a clickable appliance tile inside a bordered card with rounded corners, with a square
 * image on the left and a text column on the right. ApplianceCard passes clicks to onClick and
 * uses ConstraintLayout to give the image 30% of the width and the column 70%. The column stacks
 * an optional device state, the product name, and optional quantity and capacity lines, and each
 * optional part appears only when its argument is non-null. Test tags read from string resources
 * mark the tile, its image and its title.
 */
package com.zensavo.modapplianceselection.ui.views

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.zensavo.aspitefal.R
import com.zensavo.modapplianceselection.api.data.ApplianceDeviceState
import com.zensavo.modapplianceselection.ui.screens.selectionv3.summary.composable.DeviceStateComposable
import com.zensavo.modapplianceselection.ui.theme.AppTheme
import com.zensavo.modapplianceselection.ui.utils.ApplianceUtils
import com.zensavo.modcore.ui.extension.isInspectionMode
import com.zensavo.modimageloader.ImageLoaderUtils
import com.zensavo.modimageloader.ui.AsyncImageResized
import com.zensavo.modchartev2.compose.uikit.card.GSClickableCard

/**
 * Only productName is required text, and applianceName is used only for the image. A null
 * quantity, capacity or state drops its line together with the spacer that goes with it.
 */
@Composable
fun ApplianceCard(
    applianceName: String?,
    productName: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    quantity: Int? = null,
    capacity: Number? = null,
    state: ApplianceDeviceState? = null,
) {
    // The caller's modifier parameter is applied first; the card always fills the width and
    // carries the tile test tag.
    GSClickableCard(
        modifier = modifier
            .fillMaxWidth()
            .testTag(
                stringResource(
                    id = R.string.tag_appliance_selection_v4_appliance_selection_product_tile,
                ),
            ),
        onClick = onClick,
        border = BorderStroke(1.dp, AppTheme.colors.cardBorder),
        shape = RoundedCornerShape(8.dp),
    ) {
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
        ) {
            // The column is linked to the image reference, so it starts where the image ends.
            val (image, column) = createRefs()
            // The padding comes after constrainAs, so it shrinks the drawn image inside its
            // constrained box. On a 360dp-wide card the box is 108dp square (30% wide, ratio 1:1),
            // and the image gets 92dp by 92dp after the 16dp start padding and 8dp top and bottom
            // padding.
            val imageModifier = Modifier
                .constrainAs(image) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    bottom.linkTo(parent.bottom)
                    width = Dimension.percent(0.3f)
                    height = Dimension.ratio("1:1")
                }
                .padding(start = 16.dp, top = 8.dp, bottom = 8.dp)

            // When isInspectionMode() returns true, a bundled drawable is shown instead of the
            // async load. Both branches share imageModifier, so the layout is the same either way.
            if (isInspectionMode()) {
                Image(
                    painter = painterResource(id = R.drawable.ic_appliance),
                    contentDescription = null,
                    modifier = imageModifier,
                )
            } else {
                // A null applianceName becomes an empty string here. The load asks for 96dp
                // converted to pixels on both sides, which is separate from the on-screen size set
                // by the constraints.
                AsyncImageResized(
                    applianceName.orEmpty(),
                    width = ImageLoaderUtils.dpToPx(96f),
                    height = ImageLoaderUtils.dpToPx(96f),
                    modifier = imageModifier
                        .testTag(
                            stringResource(
                                id = R.string.tag_appliance_selection_v4_appliance_selection_product_tile_image,
                            ),
                        ),
                )
            }
            // The column starts at the image's end and takes 70% of the width, so the two parts
            // together span the whole card. Its 16dp horizontal padding sits inside that share.
            Column(
                modifier = Modifier
                    .constrainAs(column) {
                        start.linkTo(image.end)
                        top.linkTo(parent.top, 2.dp)
                        bottom.linkTo(parent.bottom, 16.dp)
                        width = Dimension.percent(0.7f)
                    }
                    .padding(horizontal = 16.dp)
                    .padding(top = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The device state goes above the title and is followed by 8dp of space, which
                // comes from the padding on an otherwise empty Spacer.
                state?.let {
                    DeviceStateComposable(it)
                    Spacer(modifier = Modifier.padding(top = 8.dp))
                }
                // Long product names are cut to two lines and end with an ellipsis.
                Text(
                    modifier = Modifier
                        .testTag(
                            stringResource(
                                id = R.string.tag_appliance_selection_v4_appliance_selection_product_tile_title,
                            ),
                        ),
                    text = productName,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = AppTheme.typography.title,
                )
                quantity?.let {
                    Spacer(modifier = Modifier.size(4.dp))
                    // The count is passed twice: once to pick the plural form and once as the
                    // format argument. A quantity of 1 therefore uses the locale's form for one
                    // with 1 filled in.
                    Text(
                        text = LocalResources.current.getQuantityString(
                            R.plurals.applianceselection_categoryselection_product_kitchenwares_number, it, it,
                        ),
                        style = AppTheme.typography.body,
                    )
                }
                // Capacity accepts any Number, and ApplianceUtils.formatLiters turns it into text
                // before it is placed into the capacity string resource.
                capacity?.let {
                    Spacer(modifier = Modifier.size(4.dp))
                    Text(
                        text = stringResource(
                            R.string.applianceselection_categoryselection_product_capacity,
                            ApplianceUtils.formatLiters(LocalContext.current, it),
                        ),
                        style = AppTheme.typography.body,
                    )
                }
            }
        }
    }
}
