/*
 * Function2 that draws one of five text composables from a Composer and a boxed int, selected by
 * kind. Each call gets a fixed flags word of 1, the captured Modifier.Companion and the captured
 * text. Kinds 0 to 3 have their own case, and every other value falls to MessageText from the
 * pairing flow.
 */
package com.zensavo.dralalor.checkcheckmenu.page.tuya.dps;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.zensavo.dralalor.home.favorites.composable.FavoritesBlockKt;
import com.zensavo.dralalor.home.remote.composable.RemoteBottomSheetSectionTitleKt;
import com.zensavo.dralalor.home.station.composable.StationControlBottomSheetModalKt;
import com.zensavo.modpairingiotoverwifi.ui.applianceselection.ApplianceSelectionScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TuyaDpSectionLambda implements Function2 {
    public final int kind;
    public final Modifier.Companion modifier;
    public final String text;


    /**
     * Both constructors store the same two values and differ only in parameter order; neither
     * keeps changed.
     */
    public TuyaDpSectionLambda(Modifier.Companion companion, String text, int changed, int kind) {
        this.kind = kind;
        this.modifier = companion;
        this.text = text;
    }

    public TuyaDpSectionLambda(String text, Modifier.Companion modifier,  int changed, int kind) {
        this.kind = kind;
        this.text = text;
        this.modifier = modifier;
    }



    @Override
    public final Object invoke(Object composerArgument, Object changedArgument) {
        Composer composer = (Composer) composerArgument;
        ((Number) changedArgument).intValue();
        // All five targets share the argument order flags, composer, modifier, text, so a new case
        // can copy any existing line and swap the callee.
        switch (this.kind) {
            case 0:
                TuyaDpViewerCheckCheckMenuScreenKt.DpDescriptionText(RecomposeScopeImplKt.updateChangedFlags(1), composer, this.modifier, this.text);
                return Unit.INSTANCE;
            case 1:
                FavoritesBlockKt.FavoriteCardTitle(RecomposeScopeImplKt.updateChangedFlags(1), composer, this.modifier, this.text);
                return Unit.INSTANCE;
            case 2:
                RemoteBottomSheetSectionTitleKt.SectionTitle(RecomposeScopeImplKt.updateChangedFlags(1), composer, this.modifier, this.text);
                return Unit.INSTANCE;
            case 3:
                StationControlBottomSheetModalKt.StationControlSectionTitle(RecomposeScopeImplKt.updateChangedFlags(1), composer, this.modifier, this.text);
                return Unit.INSTANCE;
            default:
                // A kind of 4, 10 or -1 lands here.
                ApplianceSelectionScreenKt.MessageText(RecomposeScopeImplKt.updateChangedFlags(1), composer, this.modifier, this.text);
                return Unit.INSTANCE;
        }
    }
}
