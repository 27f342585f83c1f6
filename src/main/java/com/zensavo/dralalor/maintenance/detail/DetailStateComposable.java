/*
 * Replays a MaintenanceDetailContent call with the stored modifier, detail state and eight
 * callbacks, using the Composer it is handed. No caller flags are kept. invoke always passes flags
 * derived from 1 and a last argument of 0, so every replay sends the same flag values whatever the
 * caller passed.
 */
package com.zensavo.dralalor.maintenance.detail;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DetailStateComposable implements Function2 {
    /**
     * Typed as Modifier.Companion, so only the base companion modifier can be stored, not a
     * chained one.
     */
    public final Modifier.Companion modifier;
    public final MaintenanceDetailContract.MaintenanceDetailState state;
    public final Function1 onTabSelected;
    public final Function0 onAccessoryCleaned;
    public final Function0 onAccessoryReplaced;
    public final Function0 onBuyAccessory;
    public final Function0 onYoutubeThumbnail;
    public final Function0 onYoutubeRedirectionConfirm;
    public final Function0 onStoreRedirectionConfirm;
    public final Function0 onDialogDismissed;

    public DetailStateComposable(Modifier.Companion modifier, MaintenanceDetailContract.MaintenanceDetailState state,
            Function1 onTabSelected, Function0 onAccessoryCleaned, Function0 onAccessoryReplaced,
            Function0 onBuyAccessory, Function0 onYoutubeThumbnail, Function0 onYoutubeRedirectionConfirm,
            Function0 onStoreRedirectionConfirm, Function0 onDialogDismissed, int flags) {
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
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Only bit 0 is set, and no stored changed value is OR-ed in.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        // The callbacks must stay in MaintenanceDetailContent's parameter order. The trailing 0 is
        // a fixed value, not a stored one.
        MaintenanceDetailScreenKt.MaintenanceDetailContent(modifier, state, onTabSelected, onAccessoryCleaned,
                onAccessoryReplaced, onBuyAccessory, onYoutubeThumbnail, onYoutubeRedirectionConfirm,
                onStoreRedirectionConfirm, onDialogDismissed, composer, flags, 0);
        return Unit.INSTANCE;
    }
}
