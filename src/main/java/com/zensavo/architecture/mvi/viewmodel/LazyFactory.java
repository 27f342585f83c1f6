/*
 * Function0 that produces one of three values for an AbsMviViewModel: the initial state, a new
 * MutableStateFlow seeded from lazyPrimary's value, or lazySecondary's value cast to
 * MutableStateFlow.
 */
package com.zensavo.architecture.mvi.viewmodel;

import com.zensavo.architecture.mvi.model.MviState;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class LazyFactory implements Function0 {
    public final int type;
    public final AbsMviViewModel viewModel;

    public LazyFactory(AbsMviViewModel viewModel, int type) {
        this.type = type;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        // The type selects which lazily created value of the view model is produced
        switch (type) {
            case 0:
                return this.viewModel.initialState();
            case 1:
                // Each call creates a new flow; reading lazyPrimary here requires its value to be
                // available first.
                return StateFlowKt.MutableStateFlow((MviState)this.viewModel.lazyPrimary.getValue());
            default:
                // Any type other than 0 or 1, negatives included, takes this branch.
                return (MutableStateFlow)this.viewModel.lazySecondary.getValue();
        }
    }
}
