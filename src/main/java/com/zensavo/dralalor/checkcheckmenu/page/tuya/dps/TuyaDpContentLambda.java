/*
 * Function2 that takes a Composer and a boxed int and calls one of two composables with values
 * captured at construction. The first constructor selects IntDpViewer and the second selects the
 * contact screen. The int argument is unboxed and dropped, so flags come only from the captured
 * fields.
 */
package com.zensavo.dralalor.checkcheckmenu.page.tuya.dps;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.zensavo.modapplianceselection.ui.screens.selectionv3.contact.composable.ApplianceSelectionV3ContactClickListener;
import com.zensavo.modapplianceselection.ui.screens.selectionv3.contact.composable.ApplianceSelectionV3ContactScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TuyaDpContentLambda implements Function2 {
    public final int kind;
    public final Object content;
    public final int changed;
    public final int changedOther;
    public final int dirty;
    public final Modifier modifier;


    public TuyaDpContentLambda(Modifier modifier, int changed, int changedOther, int dirty, Function1 content, int kind) {
        // The trailing kind argument is never read, so this constructor always yields kind 0.
        this.kind = 0;
        this.modifier = modifier;
        this.changed = changed;
        this.changedOther = changedOther;
        this.dirty = dirty;
        this.content = content;
    }

    public TuyaDpContentLambda(ApplianceSelectionV3ContactClickListener content, int changed, Modifier modifier, int changedOther, int dirty) {
        this.kind = 1;
        this.content = content;
        this.changed = changed;
        this.modifier = modifier;
        this.changedOther = changedOther;
        this.dirty = dirty;
    }



    @Override
    public final Object invoke(Object composerArgument, Object changedArgument) {
        switch (this.kind) {
            case 0:
                ((Number) changedArgument).intValue();
                // The captured changed, changedOther and dirty values go in as plain arguments,
                // with content cast to Function1. The flags word is a fresh 1.
                TuyaDpViewerCheckCheckMenuScreenKt.IntDpViewer(this.modifier, this.changed, this.changedOther, this.dirty, (Function1) this.content, (Composer) composerArgument, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                ((Number) changedArgument).intValue();
                // Here changedOther, with its lowest bit forced on, becomes the flags word, and
                // dirty is passed as the trailing int. content must be the click listener.
                ApplianceSelectionV3ContactScreenKt.ApplianceSelectionV3ContactScreen((ApplianceSelectionV3ContactClickListener) this.content, this.changed, this.modifier, (Composer) composerArgument, RecomposeScopeImplKt.updateChangedFlags(this.changedOther | 1), this.dirty);
                return Unit.INSTANCE;
        }
    }
}
