/*
 * Re-runs RemoteBottomSheetCleaningMethodPickerElement with the Composer given to invoke and the
 * captured item list, selected item, selection callback, modifier and spacing.
 */
package com.zensavo.dralalor.home.remote.composable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RemoteCleaningMethodPickerUpdateScope implements Function2 {
    public final List $items;
    /**
     * The selected item is forwarded as captured; nothing here checks that it belongs to $items.
     */
    public final CleaningMethodItem $selectedItem;
    public final Function1 $onSelect;
    public final Modifier $modifier;
    public final float $space;
    public final int $$changed;

    public RemoteCleaningMethodPickerUpdateScope(List items, CleaningMethodItem cleaningMethodItem, Function1 onSelect, Modifier modifier, float space, int changed) {
        this.$items = items;
        this.$selectedItem = cleaningMethodItem;
        this.$onSelect = onSelect;
        this.$modifier = modifier;
        this.$space = space;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        // The captured flags get their lowest bit set, which forces the picker element to run, and
        // then pass through updateChangedFlags; the int given to invoke is ignored.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        RemoteBottomSheetCleaningMethodPickerKt.RemoteBottomSheetCleaningMethodPickerElement(this.$items, this.$selectedItem, this.$onSelect, this.$modifier, this.$space, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
