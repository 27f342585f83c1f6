/*
 * Adapts a Kotlin Function1 to an RxJava Consumer: accept passes each value to function and drops
 * what it returns. Both switch branches make the same call, so caseId does not change the outcome.
 */
package com.zensavo.modapplianceselection.ui.screens.kitchenwarecatalogue;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class FunctionConsumer implements Consumer {
    // Selects which of the shared lambda bodies runs in accept()
    public final int caseId;
    public final Function1 function;

    public FunctionConsumer(int caseId, Function1 function) {
        this.caseId = caseId;
        this.function = function;
    }

    @Override
    public final void accept(Object value) {
        switch (this.caseId) {
            case 0:
                this.function.invoke(value);
                break;
            default:
                this.function.invoke(value);
                break;
        }
    }
}
