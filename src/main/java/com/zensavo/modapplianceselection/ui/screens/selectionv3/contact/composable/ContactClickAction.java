/*
 * Adapts the contact screen's click listener to a no-argument Kotlin function: kind 0 calls
 * onPrimaryActionClick, any other kind calls onSecondaryActionClick, and both return Unit to fit
 * Function0.
 */
package com.zensavo.modapplianceselection.ui.screens.selectionv3.contact.composable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ContactClickAction implements Function0 {
    public final int kind;
    public final ApplianceSelectionV3ContactClickListener listener;

    public ContactClickAction(ApplianceSelectionV3ContactClickListener applianceSelectionV3ContactClickListener, int kind) {
        this.kind = kind;
        this.listener = applianceSelectionV3ContactClickListener;
    }

    @Override
    public final Object invoke() {
        // Any kind other than 0, not only 1, reaches the secondary action.
        switch (kind) {
            case 0:
                this.listener.onPrimaryActionClick();
                return Unit.INSTANCE;
            default:
                this.listener.onSecondaryActionClick();
                return Unit.INSTANCE;
        }
    }
}
