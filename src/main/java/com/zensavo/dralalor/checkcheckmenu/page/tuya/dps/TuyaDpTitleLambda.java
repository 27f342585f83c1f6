/*
 * Function2 that draws a clickable text row from a Composer and a boxed int, passing flags of 1
 * along with the captured modifier, text and onClick. Kind 0 calls DpRowWithArrow; kind 1 and
 * every other value call versionText with identical arguments, so those kinds give the same
 * output.
 */
package com.zensavo.dralalor.checkcheckmenu.page.tuya.dps;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.zensavo.dralalor.settings.list.SettingsListScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TuyaDpTitleLambda implements Function2 {
    public final int kind;
    public final Modifier modifier;
    public final Function0 onClick;
    public final String text;


    /**
     * Takes kind as given; changed is not stored.
     */
    public TuyaDpTitleLambda(String text, Function0 onClick, Modifier modifier, int changed, int kind) {
        this.kind = kind;
        this.text = text;
        this.onClick = onClick;
        this.modifier = modifier;
    }

    /**
     * Fixed to kind 0, the arrow row, with the modifier leading; changed is again dropped.
     */
    public TuyaDpTitleLambda(Modifier modifier, String text,  Function0 onClick, int changed) {
        this.kind = 0;
        this.modifier = modifier;
        this.text = text;
        this.onClick = onClick;
    }



    @Override
    public final Object invoke(Object composerArgument, Object changedArgument) {
        Composer composer = (Composer) composerArgument;
        ((Number) changedArgument).intValue();
        switch (this.kind) {
            case 0:
                TuyaDpViewerCheckCheckMenuScreenKt.DpRowWithArrow(RecomposeScopeImplKt.updateChangedFlags(1), composer, this.modifier, this.text, this.onClick);
                return Unit.INSTANCE;
            case 1:
                // The case 1 line and the default line are the same call, so changing one without
                // the other makes kind 1 differ from higher kinds.
                SettingsListScreenKt.versionText(RecomposeScopeImplKt.updateChangedFlags(1), composer, this.modifier, this.text, this.onClick);
                return Unit.INSTANCE;
            default:
                SettingsListScreenKt.versionText(RecomposeScopeImplKt.updateChangedFlags(1), composer, this.modifier, this.text, this.onClick);
                return Unit.INSTANCE;
        }
    }
}
