/*
 * Holds every argument of a MaintenanceDetailScreen call and replays the call with the Composer
 * passed to invoke. The stored arguments are the modifier, the screen state and eight user
 * callbacks. Nothing is computed here. The fields go out in constructor order, followed by the
 * Composer, the changed flags with bit 0 set, and the stored defaults.
 */
package com.zensavo.dralalor.maintenance.detail;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DetailContentComposable implements Function2 {
    public final Modifier modifier;
    public final MaintenanceDetailContract.MaintenanceDetailState state;
    /**
     * This is the only callback that takes an argument; the other seven are zero-argument actions.
     */
    public final Function1 onTabSelected;
    public final Function0 onAccessoryCleaned;
    public final Function0 onAccessoryReplaced;
    public final Function0 onBuyAccessory;
    public final Function0 onYoutubeThumbnail;
    /**
     * The two confirm callbacks are separate from the buttons that open their dialogs, so a click
     * and its confirmation reach different handlers.
     */
    public final Function0 onYoutubeRedirectionConfirm;
    public final Function0 onStoreRedirectionConfirm;
    public final Function0 onDialogDismissed;
    public final int changed;
    public final int defaults;

    public DetailContentComposable(Modifier modifier, MaintenanceDetailContract.MaintenanceDetailState state,
            Function1 onTabSelected, Function0 onAccessoryCleaned, Function0 onAccessoryReplaced,
            Function0 onBuyAccessory, Function0 onYoutubeThumbnail, Function0 onYoutubeRedirectionConfirm,
            Function0 onStoreRedirectionConfirm, Function0 onDialogDismissed, int changed, int defaults) {
        this.modifier = modifier;
        this.state = state;
        this.onTabSelected = onTabSelected;
        this.onAccessoryCleaned = onAccessoryCleaned;
        this.onAccessoryReplaced = onAccessoryReplaced;
        this.onBuyAccessory = onBuyAccessory;
        this.onYoutubeThumbnail = onYoutubeThumbnail;
        this.onYoutubeRedirectionConfirm = onYoutubeRedirectionConfirm;
        this.onStoreRedirectionConfirm = onStoreRedirectionConfirm;
        this.onDialogDismissed = onDialogDismissed;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Example: changed 0 becomes 1 and changed 2 becomes 3 before updateChangedFlags adjusts
        // them for the call.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        // The order must match MaintenanceDetailScreen's parameters. Swapping two Function0
        // callbacks still compiles, but it wires clicks to the wrong action.
        MaintenanceDetailScreenKt.MaintenanceDetailScreen(modifier, state, onTabSelected, onAccessoryCleaned,
                onAccessoryReplaced, onBuyAccessory, onYoutubeThumbnail, onYoutubeRedirectionConfirm,
                onStoreRedirectionConfirm, onDialogDismissed, composer, flags, defaults);
        return Unit.INSTANCE;
    }
}
