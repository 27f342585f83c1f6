/*
 * Replays a MaintenanceDetailTabContent call for one tab of the detail screen, using the Composer
 * it is given. It passes the tab's title, items, YouTube video and buy button visibility,
 * subtitle, progress and four click handlers. No caller flags are kept: invoke passes
 * updateChangedFlags of a fixed constant, so each replay sends identical flags.
 */
package com.zensavo.dralalor.maintenance.detail;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DetailTabsComposable implements Function2 {
    public final Modifier.Companion modifier;
    public final String title;
    public final List items;
    /**
     * Both visibility values are passed through without inspection, so this class does not decide
     * what is shown.
     */
    public final MaintenanceDetailContract.MaintenanceDetailTabState.YoutubeVideoVisibility youtubeVideoVisibility;
    public final MaintenanceDetailContract.MaintenanceDetailTabState.BuyButtonVisibility buyButtonVisibility;
    public final String subtitle;
    public final float progress;
    /**
     * Takes one argument, unlike the three Function0 handlers that follow.
     */
    public final Function1 onItemClick;
    public final Function0 onPrimaryClick;
    public final Function0 onBuyClick;
    public final Function0 onYoutubeThumbnailClick;

    /**
     * The parameter order matches the call in invoke, with onItemClick placed before the three
     * zero-argument handlers.
     */
    public DetailTabsComposable(Modifier.Companion modifier, String title, List items,
            MaintenanceDetailContract.MaintenanceDetailTabState.YoutubeVideoVisibility youtubeVideoVisibility,
            MaintenanceDetailContract.MaintenanceDetailTabState.BuyButtonVisibility buyButtonVisibility,
            String subtitle, float progress, Function1 onItemClick, Function0 onPrimaryClick, Function0 onBuyClick,
            Function0 onYoutubeThumbnailClick, int flags) {
        this.modifier = modifier;
        this.title = title;
        this.items = items;
        this.youtubeVideoVisibility = youtubeVideoVisibility;
        this.buyButtonVisibility = buyButtonVisibility;
        this.subtitle = subtitle;
        this.progress = progress;
        this.onItemClick = onItemClick;
        this.onPrimaryClick = onPrimaryClick;
        this.onBuyClick = onBuyClick;
        this.onYoutubeThumbnailClick = onYoutubeThumbnailClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The flag value is the same fixed constant on every replay, independent of anything
        // passed to the constructor or to invoke.
        int flags = RecomposeScopeImplKt.updateChangedFlags(12582913);
        // The order must match MaintenanceDetailTabContent's parameters. The three Function0
        // handlers share a type, so a swap among them still compiles.
        MaintenanceDetailScreenKt.MaintenanceDetailTabContent(modifier, title, items, youtubeVideoVisibility,
                buyButtonVisibility, subtitle, progress, onItemClick, onPrimaryClick, onBuyClick,
                onYoutubeThumbnailClick, composer, flags);
        return Unit.INSTANCE;
    }
}
