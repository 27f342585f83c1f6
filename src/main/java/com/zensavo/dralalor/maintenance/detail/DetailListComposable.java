/*
 * Replays a MaintenanceDetailTabs call with the stored icon, title, selected index, item list,
 * progress and click handler, using the Composer it receives. The stored changed flags get bit 0
 * set before updateChangedFlags, and the second invoke argument is ignored.
 */
package com.zensavo.dralalor.maintenance.detail;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DetailListComposable implements Function2 {
    public final Modifier.Companion modifier;
    public final int iconRes;
    public final String title;
    /**
     * The index is not checked against the size of items in this class; it is passed along with
     * the list as is.
     */
    public final int selectedIndex;
    public final ArrayList items;
    /**
     * Passed through unchanged; no range is enforced here.
     */
    public final float progress;
    public final Function1 onClick;
    public final int changed;

    public DetailListComposable(Modifier.Companion modifier, int iconRes, String title, int selectedIndex,
            ArrayList items, float progress, Function1 onClick, int changed) {
        this.modifier = modifier;
        this.iconRes = iconRes;
        this.title = title;
        this.selectedIndex = selectedIndex;
        this.items = items;
        this.progress = progress;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Example: changed 4 becomes 5 before updateChangedFlags.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        MaintenanceDetailScreenKt.MaintenanceDetailTabs(modifier, iconRes, title, selectedIndex, items, progress,
                onClick, composer, flags);
        return Unit.INSTANCE;
    }
}
