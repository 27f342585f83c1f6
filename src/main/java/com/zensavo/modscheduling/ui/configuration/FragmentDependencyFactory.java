/*
 * Supplies one of two dependencies for the scheduling configuration fragment on demand, chosen by
 * the kind code given at construction. Kind 0 yields a scope provider bound to the fragment's
 * lifecycle, and any other kind yields injection parameters built from the schedule id in the
 * navigation arguments.
 */
package com.zensavo.modscheduling.ui.configuration;

import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import kotlin.jvm.functions.Function0;

import org.koin.core.parameter.ParametersHolderKt;

public final class FragmentDependencyFactory implements Function0 {
    /**
     * Read on every invoke. Only 0 selects the scope provider, so any other value falls through to
     * the parameters branch.
     */
    public final int kind;
    public final SchedulingConfigurationFragment fragment;

    public FragmentDependencyFactory(SchedulingConfigurationFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Scope provider bound to the fragment's lifecycle
                return AndroidLifecycleScopeProvider.from(fragment);
            default:
                // Injection parameters carrying the schedule id from the navigation arguments
                return ParametersHolderKt.a(((SchedulingConfigurationFragmentArgs) fragment.navArgs.getValue()).getScheduleId());
        }
    }
}
