/*
 * Stores the arguments of one composable call so the Compose runtime can replay it. invoke takes
 * the Composer, sets bit 0 of the stored changed flags and passes them through updateChangedFlags.
 * It then calls NotificationCenterButtonContent or GSComposeTheme again with the stored target,
 * flag, content and defaults. All fields are final and set once in the constructor, so each
 * instance always replays one fixed call.
 */
package com.zensavo.dralalor.notificationcenter.button.composable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import com.zensavo.modchartev2.compose.GSComposeThemeKt;
import com.zensavo.modchartev2.compose.model.ComposeTheme;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Recomposition lambda shared by two composables; kind selects which one is called again.
public final class NotificationCenterButtonLambda implements Function2 {
    /**
     * The value 0 replays NotificationCenterButtonContent; any other value, negatives included,
     * replays GSComposeTheme.
     */
    public final int kind;
    /**
     * Must be a Modifier.Companion when kind is 0 and a ComposeTheme otherwise, or the cast in
     * invoke throws ClassCastException.
     */
    public final Object target;
    public final boolean flag;
    /**
     * Must be a Function0 for kind 0 and a ComposableLambdaImpl for any other kind.
     */
    public final Function content;
    public final int changed;
    public final int defaults;

    public NotificationCenterButtonLambda(Object target, boolean flag, Function content, int changed, int defaults, int kind) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Example: a stored changed of 6 (binary 110) becomes 7 (binary 111) before the
                // update, so bit 0 is always set on the replayed call.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Function0 function0 = (Function0) this.content;
                Modifier.Companion companion = (Modifier.Companion) this.target;
                NotificationCenterButtonKt.NotificationCenterButtonContent(companion, this.flag, function0, composer, updatedFlags, this.defaults);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updatedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ComposableLambdaImpl composableLambdaImpl = (ComposableLambdaImpl) this.content;
                ComposeTheme composeTheme = (ComposeTheme) this.target;
                GSComposeThemeKt.GSComposeTheme(composeTheme, this.flag, composableLambdaImpl, composer2, updatedFlags1, this.defaults);
                return Unit.INSTANCE;
        }
    }
}
