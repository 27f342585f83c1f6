/*
 * Replays one of five composables with the Composer it receives: the maintenance header, the
 * detail images, the small or regular state chip, or the robot active mode block. The kind decides
 * both the target and what the two int fields mean. For kinds 0, 2 and 3, first holds the caller's
 * changed flags and second is passed as the last argument. Kind 1 passes both ints as data with
 * fixed flags, and kind 4 uses second as the flags.
 */
package com.zensavo.dralalor.maintenance;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.zensavo.dralalor.home.robotactivemode.composable.HomeRobotActiveModeBlockKt;
import com.zensavo.dralalor.maintenance.detail.MaintenanceDetailScreenKt;
import com.zensavo.dralalor.maintenance.view.MaintenanceStateChipKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MaintenanceStateComposable implements Function2 {
    public final int kind;
    /**
     * Holds flags for kinds 0, 2 and 3. For kind 1 it is the first data argument to
     * MaintenanceDetailImages, and for kind 4 it is the first argument to
     * HomeRobotActiveModeBlock.
     */
    public final int first;
    public final Modifier modifier;
    /**
     * For kinds 0, 2 and 3 this is passed last. For kind 1 it is the second data argument, and for
     * kind 4 it supplies the changed flags.
     */
    public final int second;

    /**
     * Sets kind 4. Storing a Modifier.Companion lets the default branch cast modifier back without
     * failing.
     */
    public MaintenanceStateComposable(int first, int second, Modifier.Companion modifier) {
        kind = 4;
        this.first = first;
        this.modifier = modifier;
        this.second = second;
    }

    /**
     * Sets kind 1, so invoke passes a fixed flag value rather than any flags from the caller.
     */
    public MaintenanceStateComposable(Modifier modifier, int first, int second, int flags) {
        kind = 1;
        this.modifier = modifier;
        this.first = first;
        this.second = second;
    }

    // The trailing byte only distinguishes this constructor from the one above
    public MaintenanceStateComposable(Modifier modifier, int first, int second, int kind, byte marker) {
        // Any kind can be set here. A value outside 0 to 3 reaches the default branch, whose cast
        // needs modifier to be a Modifier.Companion.
        this.kind = kind;
        this.modifier = modifier;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Example: kind 3 with first 4 and second 0 calls MaintenanceStateChip with flags derived
        // from 5 and a last argument of 0.
        switch (kind) {
            case 0:
                {
                    int flags = RecomposeScopeImplKt.updateChangedFlags(first | 1);
                    MaintenanceScreenKt.MaintenanceHeader(modifier, composer, flags, second);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    // Flags are a fixed 7 here, whatever the caller supplied.
                    int flags = RecomposeScopeImplKt.updateChangedFlags(7);
                    MaintenanceDetailScreenKt.MaintenanceDetailImages(modifier, first, second, composer, flags);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    int flags = RecomposeScopeImplKt.updateChangedFlags(first | 1);
                    MaintenanceStateChipKt.MaintenanceStateChipSmall(modifier, composer, flags, second);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    int flags = RecomposeScopeImplKt.updateChangedFlags(first | 1);
                    MaintenanceStateChipKt.MaintenanceStateChip(modifier, composer, flags, second);
                    return Unit.INSTANCE;
                }
            default:
                {
                    // The roles swap here: second carries the flags, and first is a data argument.
                    int flags = RecomposeScopeImplKt.updateChangedFlags(second | 1);
                    HomeRobotActiveModeBlockKt.HomeRobotActiveModeBlock(first, flags, composer,
                            (Modifier.Companion) modifier);
                    return Unit.INSTANCE;
                }
        }
    }
}
