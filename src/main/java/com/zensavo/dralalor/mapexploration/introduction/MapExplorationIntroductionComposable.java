/*
 * Re-invokes one of two map exploration introduction composables with a stored modifier, item list
 * and item click callback. Variant 0 draws the requirements content and any other value draws the
 * advices content. Instances take the (Composer, changed) pair that Compose passes when it reruns
 * a composable.
 */
package com.zensavo.dralalor.mapexploration.introduction;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MapExplorationIntroductionComposable implements Function2 {
    public final int variant;
    public final List items;
    public final Function1 onItemClicked;
    public final Modifier.Companion modifier;

    /**
     * The fourth constructor argument is not stored.
     */
    public MapExplorationIntroductionComposable(Modifier.Companion modifier, List items, Function1 onItemClicked, int i, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.items = items;
        this.onItemClicked = onItemClicked;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        switch (this.variant) {
            case 0: {
                // The changed mask is built from the constant 1, not from changedArg, so flags
                // from the caller are not passed on to the content.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                List advices = this.items;
                Function1 onItemClicked = this.onItemClicked;
                MapExplorationIntroductionScreenKt.MapExplorationRequirementsContent(this.modifier, advices, onItemClicked, composer, updateChangedFlags, 0);
                return Unit.INSTANCE;
            }
            default: {
                // Same flag handling as the requirements branch, so the two variants differ only
                // in which content function is called.
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(1);
                List advices = this.items;
                Function1 onItemClicked = this.onItemClicked;
                MapExplorationIntroductionScreenKt.MapExplorationAdvicesContent(this.modifier, advices, onItemClicked, composer, updateChangedFlags2, 0);
                return Unit.INSTANCE;
            }
        }
    }
}
