/*
 * When the tooltip popup is dismissed, detaches the anchor view from the coordinator's balloon
 * overlay by setting it to null.
 */
package com.zensavo.modtooltips;

import android.widget.PopupWindow;

public final class TooltipDismissListener implements PopupWindow.OnDismissListener {

    public final TooltipSequenceCoordinator coordinator;

    public TooltipDismissListener(TooltipSequenceCoordinator coordinator) {
        this.coordinator = coordinator;
    }

    @Override
    public final void onDismiss() {
        this.coordinator.overlayBinding.balloonOverlayView.setAnchorView(null);
    }
}
