/*
 * Stores the arguments of one of two composable calls and replays that call with the Composer it
 * is given. Kind 0 draws a maintenance AccessoryItem, and kind 1 draws a GSQuickAccessButton. Each
 * constructor fixes the kind, and invoke casts the untyped extra field to whatever that kind
 * expects. Both branches set bit 0 of the stored changed flags before updateChangedFlags, and they
 * pass defaults through unchanged.
 */
package com.zensavo.dralalor.maintenance;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.zensavo.dralalor.maintenance.model.MaintenanceAccessoryState;
import com.zensavo.modchartev2.compose.uikit.button.GSQuickAccessButtonKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MaintenanceScreenComposable implements Function2 {
    public final int kind;
    public final int iconRes;
    public final String text;
    /**
     * Holds a String for kind 1 and a MaintenanceAccessoryState for kind 0. The cast in invoke
     * relies on the constructor that set kind, so the two must stay paired.
     */
    public final Object extra;
    public final Function0 onClick;
    public final Modifier modifier;
    public final boolean enabled;
    /**
     * The caller's changed flags. They are never used directly, only after the OR with 1 in
     * invoke.
     */
    public final int changed;
    public final int defaults;

    /**
     * Button form: it sets kind 1, so invoke sends extra to GSQuickAccessButton as its String
     * label argument.
     */
    public MaintenanceScreenComposable(int iconRes, String text, String extra, Function0 onClick, Modifier modifier,
            boolean enabled, int changed, int defaults) {
        kind = 1;
        this.iconRes = iconRes;
        this.text = text;
        this.extra = extra;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.changed = changed;
        this.defaults = defaults;
    }

    public MaintenanceScreenComposable(Modifier modifier, String text, int iconRes, MaintenanceAccessoryState extra,
            boolean enabled, Function0 onClick, int changed, int defaults) {
        // Kind 0 routes to AccessoryItem with extra cast to MaintenanceAccessoryState.
        kind = 0;
        this.modifier = modifier;
        this.text = text;
        this.iconRes = iconRes;
        this.extra = extra;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * changedArg is not read; the flags come from the stored changed field instead.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    // Example: changed 6 becomes 7 before updateChangedFlags. A value that is
                    // already odd, such as 5, is left as is by the OR.
                    int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    MaintenanceScreenKt.AccessoryItem(modifier, text, iconRes,
                            (MaintenanceAccessoryState) extra, enabled, onClick, composer, flags, defaults);
                    return Unit.INSTANCE;
                }
            // Covers kind 1 and any other value, all of which expect extra to be a String.
            default:
                {
                    Composer composer = (Composer) composerArg;
                    int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    // The argument order follows GSQuickAccessButton's parameters, not the order
                    // of the fields.
                    GSQuickAccessButtonKt.GSQuickAccessButton(iconRes, text, (String) extra, onClick, modifier,
                            enabled, composer, flags, defaults);
                    return Unit.INSTANCE;
                }
        }
    }
}
