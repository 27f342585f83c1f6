/*
 * Function2 that re-runs one preview or small composable from a Composer and a boxed int, chosen
 * by kind. Each instance captures only a kind and a Modifier.Companion. The boxed int is unboxed
 * and dropped, and every call gets a flags word of 1 from updateChangedFlags. Targets that take a
 * modifier also get a trailing 0.
 */
package com.zensavo.dralalor.checkcheckmenu.page.tuya.dps;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.TuyaRobotTestCheckCheckMenuScreenKt;
import com.zensavo.dralalor.guidedtour.GuidedTourScreenKt;
import com.zensavo.dralalor.guidedtour.dialog.GuidedTourDialogKt;
import com.zensavo.dralalor.home.autodustemptyingwarning.AutoDustEmptyingWarningDialogKt;
import com.zensavo.dralalor.home.homecurrentmap.composable.HomeCurrentMapKt;
import com.zensavo.dralalor.home.homeloading.HomeLoadingScreenKt;
import com.zensavo.dralalor.home.hometopbar.composable.HomeTopBarKtKt;
import com.zensavo.dralalor.home.robotactivemode.composable.HomeRobotActiveModeBlockKtKt;
import com.zensavo.dralalor.home.robotcamerawarning.composable.RobotCameraWarningKt;
import com.zensavo.dralalor.maintenance.MaintenanceScreenKt;
import com.zensavo.dralalor.maintenance.view.MaintenanceStateChipKt;
import com.zensavo.dralalor.map.permanent.launchcleaning.MapLaunchCleaningScreenKt;
import com.zensavo.dralalor.settings.carpet.CarpetSettingsScreenKt;
import com.zensavo.dralalor.settings.comfort.ComfortSettingsScreenKtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * One class for sixteen composables that take at most a modifier. Kinds 0 to 14 are matched
 * explicitly, and anything else goes to the comfort settings preview.
 */
public final class TuyaDpScreenLambda implements Function2 {
    public final int kind;
    /**
     * Passed to every target that accepts a modifier; kinds 3, 5 and 14 ignore it.
     */
    public final Modifier.Companion modifier;


    /**
     * The changed argument is not stored, so a caller's earlier flags never reach the target; kind
     * alone decides the call.
     */
    public TuyaDpScreenLambda(int changed, int kind, Modifier.Companion companion) {
        this.kind = kind;
        this.modifier = companion;
    }


    @Override
    public final Object invoke(Object composerArgument, Object changedArgument) {
        // The composer argument must be a Composer; anything else fails this cast before any
        // branch runs.
        Composer composer = (Composer) composerArgument;
        ((Number) changedArgument).intValue();
        // A new target needs its own case. Numbering it 15 would pull existing kind-15 instances
        // away from the comfort preview, which currently catches that value through default.
        switch (this.kind) {
            case 0:
                // Kind 0 is the only target from this package's own viewer screen; the rest come
                // from home, guided tour, maintenance, map and settings screens.
                TuyaDpViewerCheckCheckMenuScreenKt.TuyaDpViewerPreview(this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1), 0);
                return Unit.INSTANCE;
            case 1:
                TuyaRobotTestCheckCheckMenuScreenKt.ConnectingStatus(this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1), 0);
                return Unit.INSTANCE;
            case 2:
                GuidedTourScreenKt.GuidedTourPreview(this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1), 0);
                return Unit.INSTANCE;
            case 3:
                // One of three targets that take only the composer and flags, with no modifier and
                // no trailing int.
                GuidedTourDialogKt.GuidedTourDialogPreview(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 4:
                AutoDustEmptyingWarningDialogKt.AutoDustEmptyingWarningPreview(this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1), 0);
                return Unit.INSTANCE;
            case 5:
                HomeCurrentMapKt.mapLoader(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 6:
                HomeLoadingScreenKt.HomeLoadingScreen(this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1), 0);
                return Unit.INSTANCE;
            case 7:
                // Kinds 7 and 8 call two different composables from HomeTopBarKtKt.
                HomeTopBarKtKt.RobotDePresentationIndicator(this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1), 0);
                return Unit.INSTANCE;
            case 8:
                HomeTopBarKtKt.Divider(this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1), 0);
                return Unit.INSTANCE;
            case 9:
                HomeRobotActiveModeBlockKtKt.HomeRobotActiveModeBlockPreviewSurface(this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1), 0);
                return Unit.INSTANCE;
            case 10:
                RobotCameraWarningKt.RobotCameraWarningPreview(this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1), 0);
                return Unit.INSTANCE;
            case 11:
                MaintenanceScreenKt.MaintenanceSurface(this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1), 0);
                return Unit.INSTANCE;
            case 12:
                MaintenanceStateChipKt.GoodStateChip(this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1), 0);
                return Unit.INSTANCE;
            case 13:
                MapLaunchCleaningScreenKt.MapLaunchCleaningPreview(this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1), 0);
                return Unit.INSTANCE;
            case 14:
                // Like kind 3, this preview takes no modifier.
                CarpetSettingsScreenKt.CarpetSettingsScreenPreview(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                ComfortSettingsScreenKtKt.ComfortSettingsScreenPreview(this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1), 0);
                return Unit.INSTANCE;
        }
    }
}
