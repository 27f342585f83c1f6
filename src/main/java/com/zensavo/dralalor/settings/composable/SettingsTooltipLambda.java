/*
 * Stores the arguments for SettingsParameterKt.SettingsCheckedParameter (kind 0) or GSTooltipBody
 * (kind 1), and when invoked with a Composer calls the matching composable and returns Unit. Each
 * constructor fixes kind and stores action and body in loosely typed fields, which invoke casts
 * back according to kind. The kinds use changedFlags and defaultFlags differently: kind 0 treats
 * them as Compose flags, while kind 1 passes them on as ordinary int arguments.
 */
package com.zensavo.dralalor.settings.composable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import com.zensavo.modtooltips.compose.GSTooltipBodyKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SettingsTooltipLambda implements Function2
{
    public final int kind;
    public final String title;
    public final String subtitle;
    public final int changedFlags;
    public final int defaultFlags;
    public final boolean required;
    public final boolean enabled;
    /**
     * Holds a Function1 for kind 0 and a Function0 for kind 1.
     */
    public final Function action;
    /**
     * Holds a ComposableLambdaImpl for kind 0, passed on as a Function3, and a Function0 for kind
     * 1.
     */
    public final Function body;
    public final Modifier modifier;

    public SettingsTooltipLambda(String title, String subtitle,  boolean required, Function1 action, Modifier modifier, boolean enabled, ComposableLambdaImpl body,  int changedFlags, int defaultFlags) {
        this.kind = 0;
        this.title = title;
        this.subtitle = subtitle;
        this.required = required;
        this.action = action;
        this.modifier = modifier;
        this.enabled = enabled;
        this.body = body;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Builds the kind 1 form; invoke hands its int fields to GSTooltipBody unchanged.
     */
    public SettingsTooltipLambda(String title, String subtitle, int changedFlags, int defaultFlags, boolean required, boolean enabled, Function0 action, Function0 body, Modifier modifier, int changed) {
        this.kind = 1;
        this.title = title;
        this.subtitle = subtitle;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
        this.required = required;
        this.enabled = enabled;
        this.action = action;
        this.body = body;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer;
        int kind = this.kind;
        Object composerObject = composerArg;
        ((Number)changedArg).intValue();
        // kind selects which composable this lambda calls again
        switch (kind) {
            // Only kind 1 reaches this branch, because the constructors set no other kind. The
            // Composer flags come from the constant 1, while changedFlags and defaultFlags go in
            // as plain values.
            default: {
                composer = (Composer)composerObject;
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                Modifier modifier = this.modifier;
                GSTooltipBodyKt.GSTooltipBody(this.title, this.subtitle, this.changedFlags, this.defaultFlags, this.required, this.enabled, (Function0)this.action, (Function0)this.body, modifier, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            // Kind 0 continues after the switch to the SettingsCheckedParameter call.
            case 0: 
        }
        composer = (Composer)composerObject;
        // Here the stored flags are Compose flags, so bit 0 is set first; for example, a stored 2
        // becomes 3.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ComposableLambdaImpl body = (ComposableLambdaImpl)this.body;
        Function1 action = (Function1)this.action;
        Modifier modifier = this.modifier;
        SettingsParameterKt.SettingsCheckedParameter(this.title, this.subtitle, this.required, action, modifier, this.enabled, (kotlin.jvm.functions.Function3) body, composer, updatedFlags, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
