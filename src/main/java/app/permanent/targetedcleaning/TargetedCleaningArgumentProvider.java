/*
 * Supplies values for the targeted-cleaning fragment on demand, chosen by kind. Kind 1 reads the
 * selected map id from the fragment's arguments, and any kind other than 0 or 1 reads the initial
 * cleaning task list. Kind 0 puts the fragment's two lazy values into an array passed to
 * ParametersHolderKt.a.
 */
package app.permanent.targetedcleaning;

import android.os.BaseBundle;
import android.os.Bundle;

import com.zensavo.dralalor.map.permanent.targetedcleaning.PermanentMapTargetedCleaningFragment;

import java.util.List;

import kotlin.jvm.functions.Function0;

import org.koin.core.parameter.ParametersHolderKt;

public final class TargetedCleaningArgumentProvider implements Function0 {
    public final PermanentMapTargetedCleaningFragment fragment;
    public final int kind;

    public TargetedCleaningArgumentProvider(PermanentMapTargetedCleaningFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // Parameters handed to the view model: selected map id and initial cleaning task
                Object[] params = new Object[2];
                // The first lazy value is widened through Number to a boxed Long, so an Integer 5
                // becomes 5L. A value that is not a Number throws ClassCastException.
                params[0] = Long.valueOf(((Number) fragment.firstDependencyLazy.getValue()).longValue());
                params[1] = (List) fragment.secondDependencyLazy.getValue();
                return ParametersHolderKt.a(params);
            case 1:
                BaseBundle arguments = this.fragment.getArguments();
                // With no arguments bundle the id is -1. With a bundle that lacks the key,
                // Bundle.getLong returns 0 instead.
                return arguments != null ? arguments.getLong("argument_selected_map_id") : -1L;
            default:
                Bundle bundle = this.fragment.getArguments();
                // Returns null both when the fragment has no arguments and when the bundle lacks
                // the key.
                return bundle != null ? bundle.getIntegerArrayList("argument_initial_cleaning_task") : null;
        }
    }
}
