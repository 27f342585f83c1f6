/*
 * Replays a MaintenanceAccessoryHeader call with the stored modifier, accessory, duration and
 * optional subtitle, using the Composer passed to invoke. Each call sets bit 0 of the stored
 * changed flags before updateChangedFlags and passes defaults unchanged. The second invoke
 * argument is not read.
 */
package com.zensavo.dralalor.maintenance.detail;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.zensavo.dralalor.maintenance.model.MaintenanceAccessoryState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DetailAccessoryComposable implements Function2 {
    public final Modifier modifier;
    public final MaintenanceAccessoryState accessory;
    public final int duration;
    /**
     * This is a nullable Integer passed through as is, so a null subtitle reaches the header
     * unchanged.
     */
    public final Integer subtitle;
    public final int changed;
    public final int defaults;

    public DetailAccessoryComposable(Modifier modifier, MaintenanceAccessoryState accessory, int duration,
            Integer subtitle, int changed, int defaults) {
        this.modifier = modifier;
        this.accessory = accessory;
        this.duration = duration;
        this.subtitle = subtitle;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        MaintenanceDetailScreenKt.MaintenanceAccessoryHeader(modifier, accessory, duration, subtitle, composer, flags,
                defaults);
        return Unit.INSTANCE;
    }
}
