/*
 * Renders the full maintenance detail screen in Compose previews for a brush accessory in the
 * normal state with 123 life remaining.
 */
package com.zensavo.dralalor.maintenance.detail

import androidx.compose.runtime.Composable
import com.zensavo.dralalor.maintenance.data.Maintenance
import com.zensavo.dralalor.maintenance.data.MaintenanceS220
import com.zensavo.dralalor.maintenance.detail.MaintenanceDetailContract.MaintenanceDetailDialogState
import com.zensavo.dralalor.maintenance.detail.MaintenanceDetailContract.MaintenanceDetailState
import com.zensavo.dralalor.maintenance.detail.MaintenanceDetailContract.MaintenanceDetailTabState
import com.zensavo.dralalor.maintenance.model.MaintenanceAccessoryState
import com.zensavo.aspitefal.R

@Composable
@FullPreviews
private fun MaintenanceDetailPreviewBrush() {
    val state = MaintenanceAccessoryState.NORMAL
    val lifeRemaining = 123
    // The steps are the slideshow pages of the brush workflow from a MaintenanceS220 built with an
    // empty list.
    val tabState = MaintenanceDetailTabState(
        true,
        stepLabel = R.string.maintenance_detail_accessory_how_to_replace_brush,
        steps = MaintenanceS220(emptyList()).workflowContentFor(Maintenance.MaintenanceType.BRUSH).slideshowPages.toList(),
        youtubeLinkState = MaintenanceDetailTabState.YoutubeVideoVisibility.Visible(null),
        openLinksButtonState = MaintenanceDetailTabState.BuyButtonVisibility.Visible(R.string.maintenance_detail_accessory_buy_button_brush),
        cleaningDoneLabel = R.string.maintenance_detail_accessory_replaced_button_brush,
    )

    MaintenanceDetailScreen(
        maintenanceState = MaintenanceDetailState(
            false,
            R.drawable.maintenance_state_brush_s220,
            state,
            lifeRemaining,
            null,
            tabState,
            MaintenanceDetailDialogState.None,
        ),
        onTabSelected = {},
        onTipsClick = {},
        onYoutubeClick = {},
        onHowToBuyClick = {},
        onMarkCleanedClick = {},
        onMarkSwipedClick = {},
        onMarkEmptiedClick = {},
        onLoadingDoneClick = {},
    )
}
