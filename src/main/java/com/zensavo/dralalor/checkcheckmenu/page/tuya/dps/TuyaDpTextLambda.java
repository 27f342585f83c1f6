/*
 * Function2 that draws a text row from a Composer and a boxed int. Kind 0 calls DpRowWithIcon and
 * any other kind calls YoutubeThumbnail, both with the captured modifier and text and a flags word
 * of 1.
 */
package com.zensavo.dralalor.checkcheckmenu.page.tuya.dps;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.zensavo.dralalor.maintenance.detail.MaintenanceDetailScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TuyaDpTextLambda implements Function2 {
    public final int kind;
    public final Modifier modifier;
    public final String text;


    /**
     * The changed argument is not stored, and text is handed to whichever target kind selects,
     * with no check on its content.
     */
    public TuyaDpTextLambda(Modifier modifier, String text, int changed, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.text = text;
    }


    @Override
    public final Object invoke(Object composerArgument, Object changedArgument) {
        Composer composer = (Composer) composerArgument;
        ((Number) changedArgument).intValue();
        switch (this.kind) {
            case 0:
                TuyaDpViewerCheckCheckMenuScreenKt.DpRowWithIcon(this.modifier, this.text, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                MaintenanceDetailScreenKt.YoutubeThumbnail(this.modifier, this.text, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
