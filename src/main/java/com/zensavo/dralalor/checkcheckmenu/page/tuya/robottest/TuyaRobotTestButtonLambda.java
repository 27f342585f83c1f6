/*
 * Captures the arguments of one of two composables and calls it again when invoked with a
 * Composer, returning Unit. The constructor used fixes the mode. The label constructor sets 0, and
 * invoke then calls TestCaseRow. The three-callback constructor sets 1, and invoke then calls
 * BottomButtons from the launch-cleaning screen. Both shapes share the extra field, so invoke's
 * cast of it is sound only because each constructor pairs its own mode with its own type.
 */
package com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.zensavo.dralalor.map.permanent.launchcleaning.MapLaunchCleaningScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TuyaRobotTestButtonLambda implements Function2 {
    /**
     * Set only by the constructors, to 0 or 1. Invoke treats any value other than 0 the same as 1.
     */
    public final int mode;
    // String label in mode 0, Function0 callback in mode 1
    public final Object extra;
    public final boolean isEnabled;
    public final boolean isSelected;
    public final boolean isLoading;
    public final Function0 onClick;
    public final Function0 onSecondaryClick;
    public final Modifier modifier;

    public TuyaRobotTestButtonLambda(String label, boolean isEnabled, boolean isSelected, boolean isLoading, Function0 onClick, Function0 onSecondaryClick, Modifier modifier, int changed) {
        this.mode = 0;
        this.extra = label;
        this.isEnabled = isEnabled;
        this.isSelected = isSelected;
        this.isLoading = isLoading;
        this.onClick = onClick;
        this.onSecondaryClick = onSecondaryClick;
        this.modifier = modifier;
    }

    /**
     * Takes the same three flags and first two callbacks as the label constructor, and stores the
     * third callback in extra for BottomButtons.
     */
    public TuyaRobotTestButtonLambda(boolean isEnabled, boolean isSelected, boolean isLoading, Function0 onClick, Function0 onSecondaryClick, Function0 onThirdClick, Modifier modifier, int changed) {
        this.mode = 1;
        this.isEnabled = isEnabled;
        this.isSelected = isSelected;
        this.isLoading = isLoading;
        this.onClick = onClick;
        this.onSecondaryClick = onSecondaryClick;
        this.extra = onThirdClick;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArgument, Object changedArgument) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) composerArgument;
                ((Number) changedArgument).intValue();
                // Passes a fixed flag value through updateChangedFlags, not the flags that invoke
                // receives.
                TuyaRobotTestCheckCheckMenuScreenKt.TestCaseRow((String) this.extra, this.isEnabled, this.isSelected, this.isLoading, this.onClick, this.onSecondaryClick, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1572865));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArgument;
                ((Number) changedArgument).intValue();
                MapLaunchCleaningScreenKt.BottomButtons(this.isEnabled, this.isSelected, this.isLoading, this.onClick, this.onSecondaryClick, (Function0) this.extra, this.modifier, composer2, RecomposeScopeImplKt.updateChangedFlags(1572865));
                return Unit.INSTANCE;
        }
    }
}
