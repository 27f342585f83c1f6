/*
 * Shows the robot image. RobotImage reads the image URL from its view model's state and passes it
 * to RobotImageFromUrl, which loads it through AsyncImageResized at a pixel size derived from the
 * given DpSize. RobotImagePreview shows a bundled drawable in inspection mode and the live
 * RobotImage otherwise.
 */
package com.zensavo.dralalor.home.robotimage.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.zensavo.architecture.mvi.viewmodel.koinViewModelWithLifecycle
import com.zensavo.dralalor.home.robotimage.RobotImageViewModel
import com.zensavo.aspitefal.R
import com.zensavo.modcore.ui.extension.isInspectionMode
import com.zensavo.modimageloader.ImageLoaderUtils
import com.zensavo.modimageloader.ui.AsyncImageResized

/**
 * Only RobotImagePreview falls back to this padding; the other composables require padding as an
 * argument.
 */
private val defaultPadding = PaddingValues(horizontal = 48.dp, vertical = 32.dp)
/**
 * Default size for RobotImageFromUrl and RobotImagePreview; RobotImage has no default and must be
 * given a size.
 */
private val defaultImageSize = DpSize(300.dp, 300.dp)

@Composable
fun RobotImage(
    modifier: Modifier,
    paddingValues: PaddingValues,
    sizeFactor: DpSize,
    viewModel: RobotImageViewModel = koinViewModelWithLifecycle(),
) {
    // The flow is collected only while the lifecycle is at least STARTED, and reading value below
    // recomposes this composable whenever the URL changes.
    val robotImageState = viewModel.stateFlow.collectAsStateWithLifecycle()

    RobotImageFromUrl(
        modifier = modifier,
        paddingValues = paddingValues,
        sizeFactor = sizeFactor,
        imageUrl = robotImageState.value.imageUrl,
    )
}

@Composable
fun RobotImageFromUrl(
    modifier: Modifier,
    paddingValues: PaddingValues,
    sizeFactor: DpSize = defaultImageSize,
    imageUrl: String?,
) {
    val imageModifier = modifier.padding(paddingValues)
    // Width and height each go through dpToPx, so the loader gets Int dimensions for the requested
    // DpSize.
    val imageWidth: Int = ImageLoaderUtils.dpToPx(sizeFactor.width.value)
    val imageHeight: Int = ImageLoaderUtils.dpToPx(sizeFactor.height.value)

    // A null imageUrl gives the loader an empty model, which loads nothing.
    AsyncImageResized(
        model = imageUrl.orEmpty(),
        modifier = imageModifier,
        width = imageWidth,
        height = imageHeight,
    )
}

@Composable
fun RobotImagePreview(
    modifier: Modifier = Modifier,
    paddingValues: PaddingValues = defaultPadding,
    sizeFactor: DpSize = defaultImageSize,
) {
    // Tooling cannot load remote images, so a bundled placeholder is shown instead
    if (isInspectionMode()) {
        Image(
            modifier = modifier
                .padding(paddingValues)
                .size(sizeFactor),
            painter = painterResource(R.drawable.preview_appliance_image),
            contentDescription = null,
            contentScale = ContentScale.FillBounds,
        )
    } else {
        // Here size is applied before RobotImageFromUrl adds padding, so the padding sits inside
        // the fixed box, while the placeholder branch applies padding first.
        RobotImage(
            modifier = modifier
                .size(sizeFactor),
            paddingValues = paddingValues,
            sizeFactor = sizeFactor,
        )
    }
}
