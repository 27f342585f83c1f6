/*
 * Restarts one of two map composables with the same captured modifier, pixelized global map and
 * robot shape resources. The constructor stores these arguments. invoke casts its first argument
 * to a Composer and picks the target from $variant: 0 re-runs pixelizedMap, and any other value
 * re-runs gyroMap. Both paths return Unit and ignore the second invoke argument.
 */
package com.zensavo.dralalor.home.homecurrentmap.composable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.zensavo.dralalor.iot.config.resourcesprovider.RobotShapeResourcesProvider;
import com.zensavo.dralalor.iot.seb.gyro.repository.model.sharedmodel.PixelizedGlobalMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HomeCurrentMapUpdateScope implements Function2 {
    // selects which composable is restarted
    public final int $variant;
    public final Modifier.Companion $modifier;
    public final PixelizedGlobalMap $map;
    public final RobotShapeResourcesProvider $resourcesProvider;

    public HomeCurrentMapUpdateScope(Modifier.Companion modifier, PixelizedGlobalMap pixelizedGlobalMap, RobotShapeResourcesProvider robotShapeResourcesProvider, int n, int variant) {
        this.$variant = variant;
        this.$modifier = modifier;
        this.$map = pixelizedGlobalMap;
        this.$resourcesProvider = robotShapeResourcesProvider;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer2;
        // Case 0 has no body and leaves the switch, so it reaches the pixelizedMap call below;
        // every non-zero variant takes the default branch and returns early.
        switch (this.$variant) {
            default: {
                Composer composer = (Composer)composerArg;
                Modifier.Companion modifier = this.$modifier;
                PixelizedGlobalMap pixelizedGlobalMap = this.$map;
                RobotShapeResourcesProvider robotShapeResourcesProvider = this.$resourcesProvider;
                // No change flags are captured in this class, so the flags passed on come from the
                // constant 1 alone, whose lowest bit forces the restarted call to run its body.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                HomeCurrentMapKt.gyroMap(modifier, pixelizedGlobalMap, robotShapeResourcesProvider, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 0: 
        }
        composer2 = (Composer)composerArg;
        Modifier.Companion modifier = this.$modifier;
        PixelizedGlobalMap pixelizedGlobalMap = this.$map;
        RobotShapeResourcesProvider robotShapeResourcesProvider = this.$resourcesProvider;
        int updatedFlags1 = RecomposeScopeImplKt.updateChangedFlags(1);
        HomeCurrentMapKt.pixelizedMap(modifier, pixelizedGlobalMap, robotShapeResourcesProvider, composer2, updatedFlags1);
        return Unit.INSTANCE;
    }
}
