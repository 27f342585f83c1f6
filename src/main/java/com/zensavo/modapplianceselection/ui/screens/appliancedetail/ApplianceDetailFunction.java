/*
 * Runs one of three zero-argument bodies on owner, picked by caseId. Cases 0 and 1 push false into
 * an ApplianceDetailViewModel's loading subject. Any other caseId builds a Koin ParametersHolder
 * from an ApplianceDetailFragment's nav args, with the user appliance id first and the product id
 * second. The owner's type must match the case, or invoke throws ClassCastException.
 */
package com.zensavo.modapplianceselection.ui.screens.appliancedetail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.koin.core.parameter.ParametersHolderKt;

public final class ApplianceDetailFunction implements Function0 {
    // Selects which of the shared lambda bodies runs in invoke()
    public final int caseId;
    public final Object owner;

    public ApplianceDetailFunction(Object receiver, int caseId) {
        this.caseId = caseId;
        this.owner = receiver;
    }

    @Override
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                ((ApplianceDetailViewModel) this.owner).isLoadingSubject().onNext(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                ((ApplianceDetailViewModel) this.owner).isLoadingSubject().onNext(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                return ParametersHolderKt.parametersOf(((ApplianceDetailFragment) this.owner).getNavArgs().getUserApplianceId(), ((ApplianceDetailFragment) this.owner).getNavArgs().getProductId());
        }
    }
}
