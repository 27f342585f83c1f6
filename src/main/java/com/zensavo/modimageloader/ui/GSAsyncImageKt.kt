/*
 * Compose wrappers around Coil's AsyncImage that rewrite string models into sized image URLs
 * before loading. A string goes through buildUrl or buildUrlWithDefaults, then through
 * GSImageLoaderManager's resolution or formatter step. Any other model is passed to Coil
 * unchanged. createPlaceholderPainter can supply a painter for a low-resolution copy of the same
 * image, and Fit.toContentScale keeps the fit written into the URL in step with the on-screen
 * scale.
 */
package com.zensavo.modimageloader.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil.compose.AsyncImage as SingletonAsyncImage
import coil.compose.AsyncImagePainter
import coil.compose.LocalImageLoader
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.transition.CrossfadeTransition
import coil.transition.Transition
import com.zensavo.modimageloader.api.GSImageLoaderManager
import com.zensavo.modimageloader.bean.Fit
import com.zensavo.modimageloader.bean.RequestedSize
import com.zensavo.modimageloader.bean.Resolution
import com.zensavo.modimageloader.extension.buildUrl
import com.zensavo.modimageloader.extension.buildUrlWithDefaults
import com.zensavo.modimageloader.ui.model.GSImagePlaceholder

/**
 * The scale is fixed to Crop and the placeholder to None, so createPlaceholderPainter returns null
 * and no error image is set. A string is requested as JPEG at the given resolution and shown
 * without a transition.
 */
@Composable
fun GSAsyncImage(url: Any, modifier: Modifier, resolution: Resolution.ResolutionType) {

    val scale = ContentScale.Crop
    val placeholder = GSImagePlaceholder.None

    val asyncImagePainter = createPlaceholderPainter(
        placeholder,
        url,
        isStack = true,
        scale
    )


    SingletonAsyncImage(
        model = ImageRequest.Builder(LocalContext.current)
            .data(
                when (url) {
                    is String -> {
                        // No width or height is passed, so only jpeg=true is added before the
                        // manager applies the resolution.
                        val formattedUrl = url.buildUrlWithDefaults(jpeg = true)
                        val finalUrl = GSImageLoaderManager.getInstance().applyResolution(formattedUrl, resolution)
                        finalUrl
                    }
                    is Any -> {
                        // url is a non-null Any, so this branch catches every model that is not a
                        // String and hands it to Coil as is.
                        url
                    }
                }
            )
            .apply {
                // With no transition factory, the loaded image appears without a crossfade.
                transitionFactory(Transition.Factory.NONE)
            }
            .build(),
        contentDescription = null,
        contentScale = scale,
        modifier = modifier,
        error = asyncImagePainter,
    )
}

/**
 * AsyncImageResized uses this for both the fit query parameter and the content scale, so the two
 * agree.
 */
val defaultFit = Fit.SCALE

/**
 * A string becomes a URL with fit=SCALE plus w and h, with jpeg left off, before the manager's
 * formatters run with an empty Placeholder size. For example, "i.png" with width 200 and no height
 * gives "i.png?fit=SCALE&w=200". The same painter serves as both placeholder and error image.
 */
@Composable
fun AsyncImageResized(
    model: Any,
    width: Int?,
    height: Int?,
    modifier: Modifier,
    placeholder: GSImagePlaceholder = GSImagePlaceholder.None,
    crossfade: Boolean = false,
) {

    val finalModel = when (model) {

        is String -> {
            GSImageLoaderManager.getInstance()
                .applyFormatters(model.buildUrl(false, defaultFit, width, height), RequestedSize.Placeholder(""))
        }

        is Any -> {
            model
        }

    }

    // crossfade gives a 100 ms span; 0 selects no transition in the factory choice below.
    val transitionSpan = if (crossfade) 100 else 0

    // The painter is built from the raw model, not finalModel. isStack false means jpeg is not
    // added to its URL.
    val placeholderPainter = createPlaceholderPainter(
        placeholder,
        model,
        isStack = false,
        defaultFit.toContentScale(),
    )

    SingletonAsyncImage(
        model = ImageRequest.Builder(LocalContext.current)
            .data(finalModel)
            .apply {
                transitionFactory(
                    if (transitionSpan > 0) {
                        CrossfadeTransition.Factory(transitionSpan)
                    } else {
                        Transition.Factory.NONE
                    }
                )
            }
            .build(),
        contentDescription = null,
        modifier = modifier,
        contentScale = defaultFit.toContentScale(),
        placeholder = placeholderPainter,
        error = placeholderPainter,
    )
}

/**
 * Only LowResolution yields a painter; None and Placeholder both return null. For a string,
 * isStack decides whether jpeg=true is added before the LOW resolution is applied. The painter
 * loads through the ambient Coil ImageLoader and uses the caller's scale.
 */
@Composable
private fun createPlaceholderPainter(
    placeholder: GSImagePlaceholder,
    model: Any,
    isStack: Boolean,
    scale: ContentScale,
): AsyncImagePainter? {

    when (placeholder) {
        GSImagePlaceholder.None -> {
            return null
        }
        GSImagePlaceholder.LowResolution -> {
            return rememberAsyncImagePainter(
                model = when (model) {
                    is String -> {
                        val formattedUrl = model.buildUrlWithDefaults(jpeg = isStack)
                        val finalUrl = GSImageLoaderManager.getInstance().applyResolution(
                            formattedUrl,
                            Resolution.ResolutionType.LOW
                        )
                        finalUrl
                    }
                    is Any -> {
                        model
                    }
                },
                imageLoader = LocalImageLoader.current,
                transform = AsyncImagePainter.DefaultTransform,
                onState = null,
                contentScale = scale
            )
        }
        is GSImagePlaceholder.Placeholder -> {
            // Placeholder is matched by type, but nothing from it is used here.
            return null
        }
    }
}

/**
 * CROP fills the bounds and clips, FILL stretches and ignores the aspect ratio, and SCALE fits
 * inside the bounds while keeping the aspect ratio.
 */
private fun Fit.toContentScale() = when (this) {
    Fit.CROP -> ContentScale.Crop
    Fit.FILL -> ContentScale.FillBounds
    Fit.SCALE -> ContentScale.Fit
}
