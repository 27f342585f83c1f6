/*
 * Keeps the arguments for SettingsParameterKt.SettingsSwitchParameter, and when invoked with a
 * Composer calls that composable again with them, returning Unit.
 */
package com.zensavo.dralalor.settings.composable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SettingsParameterLambda implements Function2
{
    public final String title;
    public final String description;
    public final SettingsParameterType type;
    public final Modifier modifier;
    public final boolean enabled;
    public final Function3 content;
    /**
     * These are the change flags captured from the original call. invoke sets bit 0 on them before
     * updateChangedFlags, so a stored 0 becomes 1 and a stored 4 becomes 5.
     */
    public final int changedFlags;

    public SettingsParameterLambda(String title, String description, SettingsParameterType type, Modifier modifier, boolean enabled, Function3 content, int changedFlags) {
        this.title = title;
        this.description = description;
        this.type = type;
        this.modifier = modifier;
        this.enabled = enabled;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        ((Number)changedArg).intValue();
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        SettingsParameterKt.SettingsSwitchParameter(this.title, this.description, this.type, this.modifier, this.enabled, this.content, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
