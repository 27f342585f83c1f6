/*
 * Re-runs defaults.b with the arguments captured on its first call, as a Function2 that takes a
 * Composer and a changed value. Every stored field is passed back as it was, so a recomposition
 * sees the same modifier, threshold, shape, container colour, elevation and content as the first
 * call.
 */
package androidx.compose.material3.pulltorefresh;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PullToRefreshContentLambda implements Function2 {
    public final PullToRefreshDefaults defaults;
    public final Modifier modifier;
    public final float threshold;
    public final RoundedCornerShape shape;
    public final long containerColor;
    public final float elevation;
    public final ComposableLambdaImpl content;
    public final int changedFlags;

    public PullToRefreshContentLambda(PullToRefreshDefaults defaults, Modifier modifier,
                                      float threshold, RoundedCornerShape shape, long containerColor,
                                      float elevation, ComposableLambdaImpl content, int changedFlags) {
        this.defaults = defaults;
        this.modifier = modifier;
        this.threshold = threshold;
        this.shape = shape;
        this.containerColor = containerColor;
        this.elevation = elevation;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        PullToRefreshDefaults pullToRefreshDefaults = PullToRefreshDefaults.INSTANCE;
        // The incoming changed value is only cast to Integer, which fails on null or another type,
        // and is then dropped. The stored changedFlags drive the call instead. Bit 0 is set before
        // updateChangedFlags, which under the Compose changed-flag convention marks the re-run as
        // forced, whatever the caller passed.
        int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        ComposableLambdaImpl composableLambdaImpl = content;
        defaults.b(modifier, threshold, shape, containerColor, elevation, composableLambdaImpl, composer, changed);
        return Unit.INSTANCE;
    }
}
