/*
 * Renders the accessory maintenance screen in Jetpack Compose from state that the caller owns and
 * passes in. MaintenanceScreen lays out one AccessoryItem card per accessory, then a shop button.
 * It also shows a store-redirection dialog driven by dialogState, and a confirmation snackbar
 * driven by snackBarState. Every user action goes back out through callbacks, so the caller must
 * update the list and states for the screen to change. MaintenanceHeader draws a title block on
 * its own, and MaintenanceSurface draws a full-screen spinning arc as a loading indicator.
 */
package com.zensavo.dralalor.maintenance

import androidx.annotation.DrawableRes
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.zensavo.dralalor.maintenance.MaintenanceContract.MaintenanceState.DialogState
import com.zensavo.dralalor.maintenance.MaintenanceContract.MaintenanceState.DialogState.StoreRedirection
import com.zensavo.dralalor.maintenance.MaintenanceContract.MaintenanceState.SnackBarState
import com.zensavo.dralalor.maintenance.data.Maintenance.MaintenanceType
import com.zensavo.dralalor.maintenance.model.MaintenanceAccessoryState
import com.zensavo.dralalor.maintenance.view.CleaningRequiredChip
import com.zensavo.dralalor.maintenance.view.ReplacementRequiredChip
import com.zensavo.dralalor.maintenance.view.StoreRedirectionDialog
import com.zensavo.dralalor.theme.compose.AppTheme
import com.zensavo.aspitefal.R
import com.zensavo.dralalor.widget.compose.AspiSnackbarHost
import com.zensavo.dralalor.widget.compose.SnackbarVisualsWithIcon
import com.zensavo.modchartev2.compose.uikit.button.GSPrimaryButton
import com.zensavo.modchartev2.compose.uikit.button.GSTextButton

/**
 * Draws one accessory card: a ringed icon, the title, and a chip that depends on accessoryState. A
 * divider and a buy button are added below only when the item needs replacement and buying is
 * allowed.
 */
@Composable
internal fun AccessoryItem(
    modifier: Modifier = Modifier,
    title: String,
    @DrawableRes iconResId: Int,
    accessoryState: MaintenanceAccessoryState,
    buyButtonAvailable: Boolean,
    onBuyClick: () -> Unit,
) {
    // The Int argument to RoundedCornerShape is a percentage, so corners round by 4% of the card's
    // shorter side rather than by a fixed dp.
    Column(
        modifier = modifier.background(
            AppTheme.currentColors.surface,
            RoundedCornerShape(4),
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 24.dp, vertical = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The border is applied before the padding, so the 2dp ring sits on the 64dp outer
            // edge and the tinted icon is inset 12dp, leaving 40dp for the drawable. The tint
            // replaces the drawable's own colors with the theme icon color.
            Image(
                modifier = Modifier
                    .size(64.dp)
                    .border(
                        BorderStroke(
                            2.dp,
                            AppTheme.currentColors.secondary,
                        ),
                        CircleShape,
                    )
                    .padding(12.dp),
                colorFilter = ColorFilter.tint(AppTheme.currentColors.icon),
                painter = painterResource(id = iconResId),
                contentDescription = null,
            )
            // weight(1f) gives the text column all the row width left after the icon, so a long
            // title wraps instead of pushing the icon off the card.
            Column(
                modifier = Modifier
                    .padding(start = 24.dp)
                    .weight(1f),
            ) {
                Text(
                    text = title,
                    style = AppTheme.currentTypography.headline,
                )
                // Only the two "required" states add a chip, each 8dp below the title, and NORMAL
                // leaves the title alone.
                when (accessoryState) {
                    MaintenanceAccessoryState.NORMAL -> {}
                    MaintenanceAccessoryState.CLEANING_REQUIRED -> {
                        CleaningRequiredChip(
                            modifier = Modifier.padding(top = 8.dp),
                        )
                    }

                    MaintenanceAccessoryState.REPLACEMENT_REQUIRED -> {
                        ReplacementRequiredChip(
                            modifier = Modifier.padding(top = 8.dp),
                        )
                    }
                }
            }
        }
        // Both conditions must hold. For example, CLEANING_REQUIRED with buyButtonAvailable true
        // shows no button, and REPLACEMENT_REQUIRED with it false shows none either.
        if (buyButtonAvailable && accessoryState == MaintenanceAccessoryState.REPLACEMENT_REQUIRED) {
            Spacer(modifier = Modifier.height(8.dp))
            Divider(
                modifier = Modifier.fillMaxWidth(),
                color = AppTheme.currentColors.outline,
                thickness = 1.dp,
            )
            GSTextButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(8.dp),
                onClick = onBuyClick,
                text = stringResource(id = R.string.maintenance_accessories_list_item_buy_button),
            )
        }
    }
}

/**
 * Stacks a full-width title and a secondary-colored description 8dp apart. The 16dp horizontal
 * padding is chained after the caller's modifier.
 */
@Composable
internal fun MaintenanceHeader(
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = R.string.maintenance_accessories_label_title),
            style = AppTheme.currentTypography.title2,
        )
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = R.string.maintenance_accessories_label_title_description),
            style = AppTheme.currentTypography.footnote,
            color = AppTheme.currentColors.secondary,
        )
    }
}

/**
 * The arc rotates from 0 to 360 degrees every 1000 ms with linear easing and repeats forever, so
 * it turns at a constant one revolution per second. The jump from 360 back to 0 is invisible
 * because both are the same angle.
 */
@Composable
internal fun MaintenanceSurface(
    modifier: Modifier = Modifier,
) {
    Surface(
        modifier = modifier,
        color = AppTheme.currentColors.background,
        content = {
            val infiniteTransition =
                rememberInfiniteTransition(label = "Infinite Progress Transition")
            val currentState by infiniteTransition.animateFloat(
                initialValue = 0f,
                targetValue = 360f,
                animationSpec = infiniteRepeatable(
                    animation = tween(1000, easing = LinearEasing),
                ),
                label = "Progress Transition Value",
            )
            Box(modifier = Modifier.fillMaxSize()) {
                // The rotation is applied as a modifier, so the arc drawn below stays fixed in the
                // draw block and the whole canvas spins around its center. The semantics block
                // gives screen readers a description, because a Canvas has none of its own.
                Canvas(
                    modifier = Modifier
                        .fillMaxSize()
                        .align(Alignment.Center)
                        .rotate(currentState)
                        .size(64.dp)
                        .padding(16.dp)
                        .semantics { contentDescription = "Loading indicator" },
                ) {
                    // In Compose angles, 0 points to three o'clock, so -90 starts the arc at
                    // twelve o'clock and a 60 degree sweep runs clockwise from there. useCenter =
                    // false with a Stroke draws an open arc with round ends rather than a pie
                    // slice. The color is a fixed literal, not a theme color.
                    drawArc(
                        color = Color(0xFF0C5FDC),
                        startAngle = -90f,
                        sweepAngle = 60f,
                        useCenter = false,
                        style = Stroke(width = 4.dp.toPx(), cap = StrokeCap.Round),
                    )
                }
            }
        },
    )
}

/**
 * Stateless screen: it reads accessories, dialogState and snackBarState as given and reports taps
 * as callbacks carrying the accessory's MaintenanceType id.
 */
@Composable
fun MaintenanceScreen(
    modifier: Modifier = Modifier,
    accessories: List<MaintenanceListAccessoryData>,
    dialogState: DialogState,
    snackBarState: SnackBarState,
    accessoryClick: (MaintenanceType) -> Unit,
    seeOnTheShopClick: () -> Unit,
    onBuyClick: (MaintenanceType) -> Unit,
    onStoreRedirectionDialogConfirm: (MaintenanceType?) -> Unit,
    onDialogDismiss: () -> Unit,
    onSnackBarShowed: () -> Unit,
) {
    // remember keeps one host across recompositions, so a snackbar already showing is not lost
    // when the screen recomposes.
    val snackbarHostState = remember { SnackbarHostState() }

    Scaffold(
        snackbarHost = { AspiSnackbarHost(hostState = snackbarHostState) },
    ) { innerPadding ->
        val accessoryReplacedSnackbarMessage = stringResource(id = R.string.maintenance_accessories_accessory_replaced_snackbar_message)
        val accessoryCleanedSnackbarMessage = stringResource(id = R.string.maintenance_accessories_accessory_cleaned_snackbar_message)

        // Keyed on snackBarState, so a new value cancels any running effect and starts again.
        // showSnackbar suspends until the snackbar goes away, and if the coroutine is cancelled
        // first, onSnackBarShowed is skipped for that run.
        LaunchedEffect(snackBarState) {
            when(snackBarState){
                // None exits before onSnackBarShowed, so resetting the state to None does not
                // trigger another callback.
                SnackBarState.None -> return@LaunchedEffect
                SnackBarState.AccessoryCleaned -> {
                    snackbarHostState.showSnackbar(
                        SnackbarVisualsWithIcon(
                            accessoryCleanedSnackbarMessage,
                            R.drawable.ic_check_filled_success,
                        ),
                    )
                }
                SnackBarState.AccessoryReplaced -> {
                    snackbarHostState.showSnackbar(
                        SnackbarVisualsWithIcon(
                            accessoryReplacedSnackbarMessage,
                            R.drawable.ic_check_filled_success,
                        ),
                    )
                }
            }
            // Runs only after the snackbar has finished showing. The caller is expected to move
            // the state back to None, because setting the same value again would not restart the
            // effect.
            onSnackBarShowed()
        }
        // innerPadding keeps the list clear of space the Scaffold reserves.
        Surface(
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxSize(),
            color = AppTheme.currentColors.background,
        ) {
            // contentPadding is inside the scroll area, so the first and last entries get 40dp of
            // space but still scroll under the edges.
            LazyColumn(
                contentPadding = PaddingValues(vertical = 40.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Tapping anywhere on a card reports accessoryClick. The buy button inside the
                // card reports onBuyClick separately, with the same id.
                items(accessories) { accessoryData ->
                    AccessoryItem(
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .fillParentMaxWidth()
                            .clickable { accessoryClick(accessoryData.id) },
                        title = accessoryData.title,
                        iconResId = accessoryData.iconResId,
                        accessoryState = accessoryData.accessoryState,
                        buyButtonAvailable = accessoryData.isBuyButtonAvailable,
                        onBuyClick = { onBuyClick(accessoryData.id) },
                    )
                }
                // A final list entry after all accessories, so the shop button still appears when
                // accessories is empty.
                item {
                    Spacer(modifier = Modifier.height(32.dp))
                    GSPrimaryButton(
                        text = stringResource(id = R.string.maintenance_accessories_go_to_shop_button),
                        onClick = seeOnTheShopClick,
                    )
                }
            }
            // The dialog is composed after the list, so it appears above it. The confirm callback
            // passes accessoryType, which may be null since the callback accepts MaintenanceType?.
            when (dialogState) {
                is StoreRedirection -> {
                    StoreRedirectionDialog(
                        brand = dialogState.brandName,
                        onConfirmation = { onStoreRedirectionDialogConfirm(dialogState.accessoryType) },
                        onDismissRequest = onDialogDismiss,
                    )
                }

                // With no dialog, the Surface lambda ends here and only the list is shown.
                DialogState.None -> return@Surface
            }
        }
    }
}
