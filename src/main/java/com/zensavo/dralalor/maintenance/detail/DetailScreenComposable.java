package com.zensavo.dralalor.maintenance.detail;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Re-invokes the detail screen's TabButton when Compose restarts the scope. Its argument order
 * differs from the constructor's, so the two must be kept in step by hand.
 */
public final class DetailScreenComposable implements Function2 {
    public final Modifier modifier;
    public final String text;
    public final boolean enabled;
    public final Function0 onClick;
    public final int changed;
    public final int defaults;

    public DetailScreenComposable(int changed, int defaults, Modifier modifier, String text, Function0 onClick,
            boolean enabled) {
        this.modifier = modifier;
        this.text = text;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        MaintenanceDetailScreenKt.TabButton(modifier, text, onClick, enabled, composer, flags, defaults);
        return Unit.INSTANCE;
    }
}
