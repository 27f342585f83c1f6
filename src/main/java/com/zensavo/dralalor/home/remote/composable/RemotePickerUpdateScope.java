/*
 * Restarts one of three picker composables chosen by $variant: 0 for the mop humidification
 * picker, 1 for a single cleaning method button, and any other value for the vacuum power picker.
 * Because the variants need different argument types, the fields use broad types and invoke casts
 * them in each branch.
 */
package com.zensavo.dralalor.home.remote.composable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import java.io.Serializable;
import java.util.ArrayList;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RemotePickerUpdateScope implements Function2 {
    // selects which picker composable is restarted
    public final int $variant;
    /**
     * Holds a MopHumidificationPickerItem, a Painter or a VacuumPowerPickerItem, depending on
     * $variant.
     */
    public final Object $label;
    /**
     * Serializable covers both an ArrayList of picker items and the String label of the button
     * variant.
     */
    public final Serializable $items;
    public final boolean $enabled;
    /**
     * Cast to Function1 for the two pickers and to Function0 for the button.
     */
    public final Function $onSelect;
    public final Modifier $modifier;

    /**
     * Nothing here checks that the values match the variant; a mismatch only shows as a
     * ClassCastException when invoke casts them.
     */
    public RemotePickerUpdateScope(Object label, Serializable serializable, boolean enabled, Function onSelect, Modifier modifier, int n, int variant) {
        this.$variant = variant;
        this.$label = label;
        this.$items = serializable;
        this.$enabled = enabled;
        this.$onSelect = onSelect;
        this.$modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer;
        switch (this.$variant) {
            case 0: {
                Composer composer2 = (Composer)composerArg;
                MopHumidificationPickerItem mopHumidificationPickerItem = (MopHumidificationPickerItem)this.$label;
                // The cast is to ArrayList, not List, so the picker variants must be built with an
                // ArrayList.
                ArrayList list = (ArrayList)this.$items;
                boolean bl = this.$enabled;
                Function1 function1 = (Function1)this.$onSelect;
                Modifier modifier = this.$modifier;
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(24577);
                MopHumidificationPickerKt.MopHumidificationPicker(mopHumidificationPickerItem, list, bl, function1, modifier, composer2, updatedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer3 = (Composer)composerArg;
                Painter painter = (Painter)this.$label;
                String string = (String)this.$items;
                boolean bl = this.$enabled;
                Function0 function0 = (Function0)this.$onSelect;
                Modifier modifier = this.$modifier;
                int updatedFlags1 = RecomposeScopeImplKt.updateChangedFlags(1);
                RemoteBottomSheetCleaningMethodPickerKt.CleaningMethodButton(painter, string, bl, function0, modifier, composer3, updatedFlags1);
                return Unit.INSTANCE;
            }
            // Any variant other than 0 and 1 falls out of the switch to the vacuum power picker
            // below.
            default: 
        }
        composer = (Composer)composerArg;
        VacuumPowerPickerItem vacuumPowerPickerItem = (VacuumPowerPickerItem)this.$label;
        ArrayList list = (ArrayList)this.$items;
        boolean bl = this.$enabled;
        Function1 function1 = (Function1)this.$onSelect;
        Modifier modifier = this.$modifier;
        int updatedFlags2 = RecomposeScopeImplKt.updateChangedFlags(24577);
        VacuumPowerPickerKt.VacuumPowerPicker(vacuumPowerPickerItem, list, bl, function1, modifier, composer, updatedFlags2);
        return Unit.INSTANCE;
    }
}
