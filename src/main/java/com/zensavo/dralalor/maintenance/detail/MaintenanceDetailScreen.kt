/*
 * Builds the Compose UI of a maintenance detail screen for one accessory. It shows a loading
 * spinner or, once loaded, a scrolling column with the accessory's state chip, a state-themed
 * image and optional remaining hours, followed by cleaning and replacement tabs and whichever
 * dialog the state asks for. Data comes in only through MaintenanceDetailState, and taps on
 * buttons, tabs, the thumbnail and dialogs go out through callback lambdas. The only local state
 * is the pager positions and one measured text height per tab's slideshow. Each slideshow measures
 * its step texts once and reports the tallest height upward. After that, every step lays its text
 * out at that fixed height.
 */
package com.zensavo.dralalor.maintenance.detail

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import androidx.annotation.StyleRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.graphics.component1
import androidx.core.graphics.component2
import androidx.core.graphics.component3
import androidx.core.graphics.component4
import androidx.core.graphics.scale
import com.zensavo.dralalor.maintenance.data.MaintenancePage
import com.zensavo.dralalor.maintenance.detail.MaintenanceDetailContract.MaintenanceDetailDialogState
import com.zensavo.dralalor.maintenance.detail.MaintenanceDetailContract.MaintenanceDetailState
import com.zensavo.dralalor.maintenance.detail.MaintenanceDetailContract.MaintenanceDetailTabState
import com.zensavo.dralalor.maintenance.model.MaintenanceAccessoryState
import com.zensavo.dralalor.maintenance.view.CleaningRequiredChip
import com.zensavo.dralalor.maintenance.view.GoodStateChip
import com.zensavo.dralalor.maintenance.view.StoreRedirectionDialog
import com.zensavo.dralalor.maintenance.view.ReplacementRequiredChip
import com.zensavo.dralalor.theme.compose.AppTheme
import com.zensavo.aspitefal.R
import com.zensavo.modchartev2.compose.extension.whenTrue
import com.zensavo.modchartev2.compose.uikit.button.GSPrimaryButton
import com.zensavo.modchartev2.compose.uikit.button.GSSecondaryButton
import com.zensavo.modchartev2.compose.uikit.dialog.GSAlertDialogSimple
import com.zensavo.modimageloader.bean.Resolution
import com.zensavo.modimageloader.ui.GSAsyncImage

/**
 * Lays out the loaded screen: accessory details, the tabs, and the dialog named by
 * state.dialogState. The dialog composables are emitted after the scrolling column, so they appear
 * over it while the column stays composed. MaintenanceDetailDialogState.None emits nothing.
 */
@Composable
fun MaintenanceDetailContent(
    modifier: Modifier = Modifier,
    state: MaintenanceDetailState,
    onTabClick: (Int) -> Unit,
    onAccessoryCleanedClick: () -> Unit,
    onAccessoryReplacedClick: () -> Unit,
    onBuyAccessoryClick: () -> Unit,
    onYoutubeThumbnailClick: () -> Unit,
    onYoutubeRedirectionConfirm: () -> Unit,
    onStoreRedirectionConfirm: () -> Unit,
    onDialogDismiss: () -> Unit
) {
    // Measured step-text height for the cleaning slideshow. 0.dp means not measured yet, which
    // makes every step render all page texts invisibly so they can be measured. It is held at this
    // level so that every page of the cleaning slideshow reads and writes one shared value.
    var cleaningTitleHeight: Dp by remember { mutableStateOf(0.dp) }
    // Separate from the cleaning height because each tab has its own page texts, and so its own
    // tallest text.
    var replacementTitleHeight: Dp by remember { mutableStateOf(0.dp) }

    Column(
        modifier = modifier.verticalScroll(rememberScrollState())
    ) {
        AccessoryDetails(
            modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
            drawableResId = state.accessoryDrawableResId,
            state = state.accessoryState,
            remainingHours = state.remainingHours
        )

        Spacer(Modifier.height(16.dp))

        // Each tab's content lambda is built only when its tab state is non-null. A null state
        // therefore hides the tab button and also leaves no pager page for that tab.
        MaintenanceDetailTabs(
            cleaningTabState = state.cleaningTabState,
            replacementTabState = state.replacementTabState,
            onTabSelected = onTabClick,
            cleaningContent = state.cleaningTabState?.let { tab ->
                @Composable {
                    MaintenanceDetailTabContent(
                        title = stringResource(tab.titleResId),
                        slideshowPages = tab.slideshowPages,
                        youtubeVisibility = tab.youtubeVideoVisibility,
                        buyVisibility = tab.buyButtonVisibility,
                        actionDoneTitle = stringResource(tab.actionDoneButtonTitleResId),
                        textWidth = cleaningTitleHeight.value,
                        onPageClick = { cleaningTitleHeight = it },
                        onSecondaryClick = onAccessoryCleanedClick,
                        onBuyClick = onBuyAccessoryClick,
                        onYoutubeClick = onYoutubeThumbnailClick
                    )
                }
            },
            replacementContent = state.replacementTabState?.let { tab ->
                @Composable {
                    MaintenanceDetailTabContent(
                        title = stringResource(tab.titleResId),
                        slideshowPages = tab.slideshowPages,
                        youtubeVisibility = tab.youtubeVideoVisibility,
                        buyVisibility = tab.buyButtonVisibility,
                        actionDoneTitle = stringResource(tab.actionDoneButtonTitleResId),
                        textWidth = replacementTitleHeight.value,
                        onPageClick = { replacementTitleHeight = it },
                        onSecondaryClick = onAccessoryReplacedClick,
                        onBuyClick = onBuyAccessoryClick,
                        onYoutubeClick = onYoutubeThumbnailClick
                    )
                }
            }
        )
    }

    // The when is exhaustive over the dialog state. StoreRedirection is the only case carrying
    // data: the brand name shown in the store dialog.
    when (val dialog = state.dialogState) {
        MaintenanceDetailDialogState.YoutubeRedirection -> {
            YoutubeRedirectionDialog(
                onDismiss = onDialogDismiss,
                onConfirm = onYoutubeRedirectionConfirm
            )
        }

        is MaintenanceDetailDialogState.StoreRedirection -> {
            StoreRedirectionDialog(
                brand = dialog.brandName,
                onDismissRequest = onDialogDismiss,
                onConfirmation = onStoreRedirectionConfirm
            )
        }

        MaintenanceDetailDialogState.GenericError -> {
            // The generic error dialog has a single positive button. Both that button and the
            // dialog's own dismiss callback call onDialogDismiss.
            GSAlertDialogSimple(
                title = stringResource(R.string.error_base_title_label),
                text = stringResource(R.string.common_error_default_message),
                positiveButtonText = stringResource(R.string.alert_base_button_title),
                negativeButtonText = null,
                onPositive = onDialogDismiss,
                onDismiss = onDialogDismiss
            )
        }

        MaintenanceDetailDialogState.None -> {
            // Nothing to display
        }
    }
}

/**
 * Stacks, centered, the chip matching the accessory state, the state-themed image, and the
 * remaining hours line. The hours line is hidden only when remainingHours is null, so a value of 0
 * is still displayed.
 */
@Composable
fun AccessoryDetails(modifier: Modifier = Modifier, state: MaintenanceAccessoryState, drawableResId: Int, remainingHours: Int?) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        when (state) {
            MaintenanceAccessoryState.NORMAL -> GoodStateChip()
            MaintenanceAccessoryState.CLEANING_REQUIRED -> CleaningRequiredChip()
            MaintenanceAccessoryState.REPLACEMENT_REQUIRED -> ReplacementRequiredChip()
        }
        Spacer(Modifier.height(16.dp))

        AccessoryStateImage(modifier = Modifier, state = state, drawableResId = drawableResId)

        Spacer(Modifier.height(16.dp))

        remainingHours?.let {
            Text(
                text = stringResource(R.string.maintenance_detail_accessory_remaining_hours, it),
                color = AppTheme.currentColors.contentMedium,
                style = AppTheme.currentTypography.caption
            )
        }
    }
}

/**
 * Centers a 64 dp spinner inside whatever area the modifier gives the box. The screen passes
 * fillMaxSize, so the spinner sits in the middle of the surface.
 */
@Composable
fun LoadingIndicator(modifier: Modifier) {
    Box(modifier = modifier) {
        CircularProgressIndicator(
            modifier = Modifier.align(Alignment.Center).size(64.dp)
        )
    }
}

/**
 * Entry composable: paints the themed background surface and shows either the spinner or the
 * content, chosen by state.isLoading. Dialogs are composed inside MaintenanceDetailContent, so
 * none is shown while loading, whatever dialogState holds.
 */
@Composable
fun MaintenanceDetailScreen(
    modifier: Modifier = Modifier,
    state: MaintenanceDetailState,
    onTabClick: (Int) -> Unit,
    onAccessoryCleanedButtonClick: () -> Unit,
    onAccessoryReplacedButtonClick: () -> Unit,
    onBuyAccessoryButtonClick: () -> Unit,
    onYoutubeThumbnailClick: () -> Unit,
    onYoutubeRedirectionDialogConfirm: () -> Unit,
    onStoreRedirectionDialogConfirm: () -> Unit,
    onDialogDismiss: () -> Unit
) {
    Surface(
        modifier = modifier,
        color = AppTheme.currentColors.background
    ) {
        if (state.isLoading) {
            LoadingIndicator(Modifier.fillMaxSize())
        } else {
            MaintenanceDetailContent(
                modifier = Modifier,
                state = state,
                onTabClick = onTabClick,
                onAccessoryCleanedClick = onAccessoryCleanedButtonClick,
                onAccessoryReplacedClick = onAccessoryReplacedButtonClick,
                onBuyAccessoryClick = onBuyAccessoryButtonClick,
                onYoutubeThumbnailClick = onYoutubeThumbnailClick,
                onYoutubeRedirectionConfirm = onYoutubeRedirectionDialogConfirm,
                onStoreRedirectionConfirm = onStoreRedirectionDialogConfirm,
                onDialogDismiss = onDialogDismiss
            )
        }
    }
}

/**
 * Horizontal pager of step pages with a dot indicator below it. The page count is read from
 * pages.size through the rememberPagerState lambda.
 */
@Composable
fun MaintenanceDetailSlideshow(
    textWidth: Float,
    modifier: Modifier = Modifier,
    pages: List<MaintenancePage>,
    onPageClick: (Dp) -> Unit
) {
    val size = pages.size
    // Collects every page's text resource id. During the measuring pass, each step uses this list
    // to lay out all texts and take the size of the tallest one.
    val titleResIds = ArrayList(pages.map { page -> page.text })
    val state = rememberPagerState { size }

    Column(modifier = Modifier.fillMaxWidth()) {
        HorizontalPager(
            state = state,
            contentPadding = PaddingValues(horizontal = 16.dp),
            pageSpacing = 8.dp,
            verticalAlignment = Alignment.Top
        ) { index ->
            val title = pages.get(index)
            // Each step receives its position for the numbered heading, its own resolved text and
            // image, and the full id list plus the shared height used for the equal-height text
            // block.
            SlideshowStep(
                Modifier,
                index,
                stringResource(title.text),
                title.image,
                titleResIds,
                textWidth,
                onPageClick
            )
        }

        Spacer(modifier.height(16.dp))

        // The indicator reads state.currentPage, so the highlighted dot follows the pager as the
        // user swipes.
        SlideshowPageIndicator(Modifier.fillMaxWidth(), size, state.currentPage)
    }
}

/**
 * Draws count dots, each 8 dp with 4 dp padding. The dot at currentPage uses the primary color and
 * the others use contentMedium. For example, count 3 with currentPage 1 gives contentMedium,
 * primary, contentMedium. A count of 0 leaves the row empty.
 */
@Composable
fun SlideshowPageIndicator(
    modifier: Modifier,
    count: Int,
    currentPage: Int
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        for (i in 0 until count) {
            val backgroundColor = if (currentPage == i) {
                AppTheme.currentColors.primary
            } else {
                AppTheme.currentColors.contentMedium
            }
            Box(
                modifier = Modifier
                    .padding(4.dp)
                    .clip(CircleShape)
                    .background(backgroundColor)
                    .size(8.dp)
            )
        }
    }
}

/**
 * One slideshow card: a numbered heading, a text block whose height is shared across pages, and a
 * 280 dp illustration.
 */
@Composable
fun SlideshowStep(
    modifier: Modifier,
    index: Int,
    text: String,
    imageRes: Int,
    titleResIds: ArrayList<Int>,
    textWidth: Float,
    onPageClick: (Dp) -> Unit
) {
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(4.dp))
            .background(AppTheme.currentColors.background)
            .padding(horizontal = 16.dp, vertical = 24.dp)
    ) {
        // Steps are numbered from 1: index 0 formats as step 1. The formatted title is uppercased
        // before display.
        val stepTitle = stringResource(R.string.maintenance_detail_slideshow_step_title, index + 1)
        Text(
            text = stepTitle.uppercase(),
            color = AppTheme.currentColors.primary,
            style = AppTheme.currentTypography.label
        )

        Spacer(Modifier.height(12.dp))

        val density = LocalDensity.current
        // Until a height is known, all page texts are laid out together to measure the tallest one
        val isTextHeightUnset = textWidth.dp == 0.dp
        // While the height is unset, this Box holds all page texts stacked at the same origin, so
        // its height equals the tallest of them. onGloballyPositioned converts that pixel height
        // to dp with the current density and passes it to onPageClick. For example, a tallest text
        // of 180 px at density 2 reports 90 dp. The listener goes through whenTrue with the unset
        // flag.
        Box(
            modifier = Modifier.whenTrue(isTextHeightUnset) {
                onGloballyPositioned { coordinates ->
                    onPageClick(with(density) { coordinates.size.height.toDp() })
                }
            },
            contentAlignment = Alignment.TopStart
        ) {
            // Once a positive height has arrived, only this page's text is drawn, forced to that
            // height. Every page's image then starts at the same vertical offset whatever the
            // length of its text.
            if (textWidth.dp > 0.dp) {
                Text(text, Modifier.fillMaxWidth().height(textWidth.dp))
            } else {
                // Transparent texts take up layout space without being visible, so the measuring
                // pass never shows overlapping text.
                titleResIds.forEach { id ->
                    Text(stringResource(id), color = Color.Transparent, modifier = Modifier.fillMaxWidth())
                }
            }
        }

        Spacer(Modifier.height(16.dp))

        // The image is fixed at 280 dp tall and centered, with FillWidth scaling.
        Image(
            painter = painterResource(imageRes),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .height(280.dp),
            contentScale = ContentScale.FillWidth
        )
    }
}

/**
 * Tab header: a label over a 1 dp divider, both primary when enabled is true and the disabled
 * color otherwise. enabled only changes the color. The column stays clickable either way, so
 * tapping the already selected tab still calls onClick.
 */
@Composable
fun TabButton(modifier: Modifier = Modifier, label: String, onClick: () -> Unit, enabled: Boolean) {
    val color = if (enabled) AppTheme.currentColors.primary else AppTheme.currentColors.disabled
    Column(
        modifier = modifier.clickable(onClick = onClick)
    ) {
        Text(
            label,
            modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp),
            color = color,
            style = AppTheme.currentTypography.label,
            textAlign = TextAlign.Center
        )
        Divider(thickness = 1.dp, color = color)
    }
}

/**
 * Body of one tab, in order: title, guide label, slideshow, optional video section, divider,
 * buttons. The slideshow is not wrapped in horizontal padding. The texts above it are padded by 16
 * dp and the button column by 32 dp.
 */
@Composable
fun MaintenanceDetailTabContent(
    title: String,
    slideshowPages: List<MaintenancePage>,
    youtubeVisibility: MaintenanceDetailTabState.YoutubeVideoVisibility,
    buyVisibility: MaintenanceDetailTabState.BuyButtonVisibility,
    actionDoneTitle: String,
    textWidth: Float,
    onPageClick: (Dp) -> Unit,
    onSecondaryClick: () -> Unit,
    onBuyClick: () -> Unit,
    onYoutubeClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .background(color = AppTheme.currentColors.surface)
            .padding(vertical = 40.dp)
    ) {
        Column(modifier = Modifier.padding(horizontal = 16.dp)) {
            Text(title, style = AppTheme.currentTypography.title)

            Spacer(Modifier.height(32.dp))

            Text(
                stringResource(R.string.maintenance_detail_consult_illustrated_guide_label),
                style = AppTheme.currentTypography.label
            )

            Spacer(Modifier.height(16.dp))
        }

        MaintenanceDetailSlideshow(
            textWidth = textWidth,
            pages = slideshowPages,
            onPageClick = onPageClick
        )

        Spacer(Modifier.height(32.dp))

        // The video section appears only for Visible, which supplies the thumbnail URL. Its label,
        // thumbnail and trailing spacer all disappear together when the state is Hidden.
        when (youtubeVisibility) {
            MaintenanceDetailTabState.YoutubeVideoVisibility.Hidden -> {
                /* Nothing to display */
            }

            is MaintenanceDetailTabState.YoutubeVideoVisibility.Visible -> {
                Text(
                    stringResource(R.string.maintenance_detail_consult_explicative_video_label),
                    modifier = Modifier.padding(horizontal = 16.dp),
                    style = AppTheme.currentTypography.label
                )

                Spacer(Modifier.height(16.dp))

                // 16 / 9f is float division, which keeps the thumbnail at a 16:9 ratio. Integer 16
                // / 9 would give 1. The clickable sits on the thumbnail's outer modifier, so the
                // whole area, play icon included, triggers onYoutubeClick.
                YoutubeThumbnail(
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(16 / 9f)
                        .clickable(onClick = onYoutubeClick),
                    thumbnailUrl = youtubeVisibility.thumbnailUrl
                )

                Spacer(Modifier.height(32.dp))
            }
        }

        Divider(thickness = 1.dp, color = AppTheme.currentColors.background.copy(alpha = 0.5f))

        Spacer(Modifier.height(32.dp))

        // Buttons
        Column(modifier = Modifier.padding(horizontal = 32.dp)) {
            // The buy button is shown only for Visible and takes its title from that state's
            // resource id. Its spacer is removed along with it, so the action-done button sits
            // directly below the top spacer when buying is hidden.
            when (buyVisibility) {
                MaintenanceDetailTabState.BuyButtonVisibility.Hidden -> {
                    /* Nothing to display */
                }

                is MaintenanceDetailTabState.BuyButtonVisibility.Visible -> {
                    GSPrimaryButton(
                        text = stringResource(buyVisibility.buttonTitleResId),
                        modifier = Modifier.fillMaxWidth(),
                        iconResId = R.drawable.ic_shop,
                        onClick = onBuyClick
                    )

                    Spacer(Modifier.height(16.dp))
                }
            }

            // Action Done button needs to always be displayed
            GSSecondaryButton(
                modifier = Modifier.fillMaxWidth(),
                text = actionDoneTitle,
                onClick = onSecondaryClick
            )
        }
    }
}

/**
 * A media-colored box under the thumbnail. The image is requested at half resolution only when the
 * URL is non-null. The play icon is always drawn centered on top, so a null URL still shows the
 * icon over the plain background.
 */
@Composable
fun YoutubeThumbnail(modifier: Modifier, thumbnailUrl: String?) {
    Box(
        modifier = modifier.background(AppTheme.currentColors.mediaBackground)
    ) {
        thumbnailUrl?.let { url ->
            GSAsyncImage(
                url = url,
                modifier = Modifier.fillMaxSize().align(Alignment.Center),
                resolution = Resolution.ResolutionType.HALF
            )
        }
        Icon(
            painter = painterResource(R.drawable.ic_play_video),
            contentDescription = null,
            modifier = Modifier.align(Alignment.Center),
            tint = AppTheme.currentColors.onMedia
        )
    }
}

/**
 * Tab buttons row plus a pager holding each tab's content. It emits nothing when both tab states
 * are null. Otherwise the page count is the number of non-null tab states, either 1 or 2.
 */
@Composable
fun MaintenanceDetailTabs(
    modifier: Modifier = Modifier,
    cleaningTabState: MaintenanceDetailTabState?,
    replacementTabState: MaintenanceDetailTabState?,
    onTabSelected: (Int) -> Unit,
    cleaningContent: (@Composable () -> Unit)?,
    replacementContent: (@Composable () -> Unit)?,
) {
    if (cleaningTabState == null && replacementTabState == null) return

    val pagerState = rememberPagerState(pageCount = { listOfNotNull(cleaningTabState, replacementTabState).size })

    // The pager target is page 1 only when both tabs exist and replacement is selected. With a
    // single tab the only page is 0. For example, with only the replacement tab present, the
    // target is 0 even though that tab is selected.
    val targetIndex = if (cleaningTabState != null && replacementTabState != null && replacementTabState.isSelected) {
        1
    } else {
        0
    }
    // Keyed on targetIndex, so the scroll animation runs on first composition and again whenever
    // the selected tab changes. Selection in the state drives the pager position.
    LaunchedEffect(targetIndex) {
        pagerState.animateScrollToPage(targetIndex)
    }

    Column(
        modifier = modifier
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Each button reports a fixed index, 0 for cleaning and 1 for replacement, whichever
            // tabs are present. Equal weights split the row between the buttons shown.
            cleaningTabState?.let {
                TabButton(
                    modifier = Modifier.weight(0.5f),
                    label = stringResource(R.string.maintenance_detail_cleaning_tab_title),
                    onClick = { onTabSelected(0) },
                    enabled = it.isSelected
                )
            }
            replacementTabState?.let {
                TabButton(
                    modifier = Modifier.weight(0.5f),
                    label = stringResource(R.string.maintenance_detail_replacement_tab_title),
                    onClick = { onTabSelected(1) },
                    enabled = it.isSelected
                )
            }
        }

        // Page 0 shows the cleaning content, or the replacement content when there is no cleaning
        // tab. Page 1 is the replacement content. For example, with only the replacement tab, the
        // single page 0 invokes replacementContent.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Top
        ) { page ->
            if (page == 0) {
                cleaningContent?.invoke() ?: replacementContent?.invoke()
            } else {
                replacementContent?.invoke()
            }
        }
    }
}

/**
 * Turns the accessory drawable into a bitmap painter after theming it for the current state, and
 * draws it with Fit scaling.
 */
@Composable
fun AccessoryStateImage(
    modifier: Modifier = Modifier,
    state: MaintenanceAccessoryState,
    drawableResId: Int
) {
    @StyleRes val themeRes = when (state) {
        MaintenanceAccessoryState.NORMAL -> R.style.MaintenanceStateNormal
        MaintenanceAccessoryState.CLEANING_REQUIRED -> R.style.MaintenanceStateCleaningRequired
        MaintenanceAccessoryState.REPLACEMENT_REQUIRED -> R.style.MaintenanceStateReplacementRequired
    }
    // applyStyle with force set to true overwrites matching attributes in the context's theme.
    // getDrawable then resolves the drawable against that theme, so theme-attribute colors in it
    // follow the accessory state. The style is applied on each composition of this function.
    LocalContext.current.let { context ->
        context.theme.applyStyle(themeRes, true)

        context.resources.getDrawable(drawableResId, context.theme)?.let { drawable ->
            val width = drawable.intrinsicWidth
            val height = drawable.intrinsicHeight

            val bitmap = when (drawable) {
                is BitmapDrawable -> {
                    // For a BitmapDrawable, its bitmap is reused when it already has the intrinsic
                    // size and is scaled to the intrinsic size otherwise. A BitmapDrawable without
                    // a bitmap throws IllegalArgumentException, which propagates out of
                    // composition.
                    drawable.bitmap?.let { bitmap ->
                        if (width == bitmap.width && height == bitmap.height) {
                            bitmap
                        } else {
                            bitmap.scale(width, height)
                        }
                    } ?: throw IllegalArgumentException("bitmap is null")
                }
                else -> {
                    // For any other drawable, the current bounds are saved, the drawable is drawn
                    // at its intrinsic size into a new ARGB_8888 bitmap, and then the bounds are
                    // restored so the drawable object keeps the bounds it had before.
                    // Bitmap.createBitmap throws when the width or height is not positive, as with
                    // drawables reporting an intrinsic size of -1.
                    val (left, top, right, bottom) = drawable.bounds
                    Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply {
                        drawable.setBounds(0, 0, width, height)
                        drawable.draw(Canvas(this))
                        drawable.setBounds(left, top, right, bottom)
                    }
                }
            }.asImageBitmap()
            // The painter is remembered with the bitmap as its key. Low filter quality applies
            // when Fit scales the bitmap to the image bounds.
            val painter = remember(bitmap) { BitmapPainter(bitmap, filterQuality = FilterQuality.Low) }
            Image(
                painter = painter,
                contentDescription = null,
                modifier = modifier,
                alignment = Alignment.Center,
                contentScale = ContentScale.Fit,
                alpha = 1f,
                colorFilter = null
            )
        }
    }
}

/**
 * Two-button confirmation before leaving for the video. Confirm calls onConfirm, while the cancel
 * button and the dialog's dismiss callback both call onDismiss.
 */
@Composable
fun YoutubeRedirectionDialog(modifier: Modifier = Modifier, onDismiss: () -> Unit, onConfirm: () -> Unit) {
    GSAlertDialogSimple(
        title = stringResource(R.string.maintenance_detail_youtube_redirection_popup_title),
        text = stringResource(R.string.maintenance_detail_youtube_redirection_popup_message),
        positiveButtonText = stringResource(R.string.maintenance_detail_youtube_redirection_popup_confirm_button),
        negativeButtonText = stringResource(R.string.maintenance_detail_youtube_redirection_popup_cancel_button),
        modifier = modifier,
        onPositive = onConfirm,
        onNegative = onDismiss,
        onDismiss = onDismiss
    )
}
