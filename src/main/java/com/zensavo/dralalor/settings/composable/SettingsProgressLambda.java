/*
 * Captures a modifier, a text and two flag values, and when invoked with a Composer calls one of
 * three progress or loading composables, chosen by kind. The four-argument constructor always
 * picks ProgressDialog. The five-argument one lets the caller pick: 0 gives SettingsLoadingScreen,
 * 1 gives ProgressDialog, and any other value gives GSProgressDialog. All three targets take their
 * arguments in the same order.
 */
package com.zensavo.dralalor.settings.composable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.zensavo.dralalor.widget.compose.ProgressDialogKt;
import com.zensavo.modchartev2.compose.uikit.dialog.GSProgressDialogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SettingsProgressLambda implements Function2
{
    public final int kind;
    public final Modifier modifier;
    public final String text;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * Fixes kind at 1, the ProgressDialog branch.
     */
    public SettingsProgressLambda(Modifier modifier, String text, int changedFlags, int defaultFlags) {
        this.kind = 1;
        this.modifier = modifier;
        this.text = text;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Kind is taken as given, so values other than 0 and 1 reach the default branch.
     */
    public SettingsProgressLambda(String text, Modifier modifier, int changedFlags, int defaultFlags, int kind) {
        this.kind = kind;
        this.text = text;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Modifier modifier;
        int kind = this.kind;
        Object composerObject = composerArg;
        ((Number)changedArg).intValue();
        // kind selects which composable this lambda calls again
        switch (kind) {
            // Any kind except 0 and 1 lands here, for example 2 or -1.
            default: {
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                modifier = this.modifier;
                GSProgressDialogKt.GSProgressDialog(updatedFlags, this.defaultFlags, (Composer)composerObject, modifier, this.text);
                return Unit.INSTANCE;
            }
            case 1: {
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ProgressDialogKt.ProgressDialog(updatedFlags, this.defaultFlags, (Composer)composerObject, this.modifier, this.text);
                return Unit.INSTANCE;
            }
            // Kind 0 drops out of the switch to the SettingsLoadingScreen call below.
            case 0: 
        }
        // Like the other branches, this sets bit 0 on the stored flags, so a stored 4 becomes 5
        // before normalising.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        modifier = this.modifier;
        SettingsLoadingScreenKt.SettingsLoadingScreen(updatedFlags, this.defaultFlags, (Composer)composerObject, modifier, this.text);
        return Unit.INSTANCE;
    }
}
