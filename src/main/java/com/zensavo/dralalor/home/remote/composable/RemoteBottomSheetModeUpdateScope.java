/*
 * Restarts either the remote sheet header or a launch-cleaning mode option, both built from a
 * title, an enabled flag, a click callback and a modifier. invoke reads $variant: 0 leads to
 * RemoteBottomSheetHeader, and any other value to LaunchCleaningModeOption.
 */
package com.zensavo.dralalor.home.remote.composable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.zensavo.dralalor.map.permanent.launchcleaning.composable.LaunchCleaningModeSelectorKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RemoteBottomSheetModeUpdateScope implements Function2 {
    // selects which composable is restarted
    public final int $variant;
    public final String $title;
    public final boolean $enabled;
    public final Function0 $onClick;
    public final Modifier $modifier;

    public RemoteBottomSheetModeUpdateScope(int n, int variant, Modifier modifier, String title, Function0 onClick, boolean enabled) {
        this.$variant = variant;
        this.$modifier = modifier;
        this.$title = title;
        this.$enabled = enabled;
        this.$onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer;
        // Variant 0 leaves the empty case and reaches the header call; other values take the
        // default branch and return.
        switch (this.$variant) {
            default: {
                Composer composer2 = (Composer)composerArg;
                Modifier modifier = this.$modifier;
                String string = this.$title;
                boolean bl = this.$enabled;
                // Fixed flag constants are used instead of captured ones: 1 for the option and
                // 3073 for the header. Both calls pass 0 in the trailing position where other
                // restart classes pass their captured $$default.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                LaunchCleaningModeSelectorKt.LaunchCleaningModeOption(string, bl, this.$onClick, modifier, composer2, updatedFlags, 0);
                return Unit.INSTANCE;
            }
            case 0: 
        }
        composer = (Composer)composerArg;
        Modifier modifier = this.$modifier;
        String string = this.$title;
        boolean bl = this.$enabled;
        int updatedFlags1 = RecomposeScopeImplKt.updateChangedFlags(3073);
        RemoteBottomSheetKt.RemoteBottomSheetHeader(string, bl, this.$onClick, modifier, composer, updatedFlags1, 0);
        return Unit.INSTANCE;
    }
}
