/*
 * Re-runs HomeLoadedContent with the nine arguments captured at construction and the Composer
 * supplied to invoke. The constructor's parameter order matches the call's, so adding or
 * reordering a parameter of HomeLoadedContent means changing the constructor, the fields and the
 * call together.
 */
package com.zensavo.dralalor.home.homeloaded;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class HomeLoadedUpdateScope implements Function2 {
    public final Function0 $onClose;
    public final Function0 $onDismiss;
    public final Function0 $onRetry;
    public final Function1 $onSelect;
    public final Function0 $onSettings;
    public final Function1 $onStateChange;
    public final HomeLoadedContract.HomeLoadedTopViewState $topViewState;
    public final boolean $visible;
    public final boolean $visibleSettingsButton;
    /**
     * Change flags of the original call, reused on every restart instead of the int passed to
     * invoke.
     */
    public final int $$changed;

    public HomeLoadedUpdateScope(Function0 onClose, Function0 onRetry, Function1 onStateChange, HomeLoadedContract.HomeLoadedTopViewState homeLoadedTopViewState, Function1 onSelect, boolean visible, Function0 onDismiss, boolean visibleSettingsButton, Function0 onSettings, int changed) {
        this.$onClose = onClose;
        this.$onRetry = onRetry;
        this.$onStateChange = onStateChange;
        this.$topViewState = homeLoadedTopViewState;
        this.$onSelect = onSelect;
        this.$visible = visible;
        this.$onDismiss = onDismiss;
        this.$visibleSettingsButton = visibleSettingsButton;
        this.$onSettings = onSettings;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        // Setting the lowest bit forces HomeLoadedContent to run its body instead of skipping;
        // updateChangedFlags then re-derives the remaining flags for the restart.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        HomeLoadedScreenKt.HomeLoadedContent(this.$onClose, this.$onRetry, this.$onStateChange, this.$topViewState, this.$onSelect, this.$visible, this.$onDismiss, this.$visibleSettingsButton, this.$onSettings, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
