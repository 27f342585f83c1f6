/*
 * Re-runs defaults.a with the modifier, indicator colour, container colour and indicator size
 * captured when the lambda was built. Like other Compose restart lambdas it takes a Composer and a
 * changed value, but its flags come from a fixed constant.
 */
package androidx.compose.material3.pulltorefresh;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PullToRefreshIndicatorLambda implements Function2 {
    public final PullToRefreshDefaults defaults;
    public final Modifier modifier;
    public final long indicatorColor;
    public final long containerColor;
    public final float indicatorSize;

    public PullToRefreshIndicatorLambda(PullToRefreshDefaults defaults, Modifier modifier, long indicatorColor, long containerColor, float indicatorSize, int changed) {
        this.defaults = defaults;
        this.modifier = modifier;
        this.indicatorColor = indicatorColor;
        this.containerColor = containerColor;
        this.indicatorSize = indicatorSize;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        PullToRefreshDefaults pullToRefreshDefaults = PullToRefreshDefaults.INSTANCE;
        // The incoming value is only checked to be a non-null Integer. A fixed constant goes
        // through updateChangedFlags, so the flags depend on neither stored nor incoming state.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1572865);
        long containerColor = this.containerColor;
        float indicatorSize = this.indicatorSize;
        defaults.a(modifier, indicatorColor, containerColor, indicatorSize, composer, changed);
        return Unit.INSTANCE;
    }
}
