/*
 * Adapts a no-argument ApplianceDetailFunction to Kotlin's Function1: invoke ignores its argument,
 * calls the stored callback and returns Unit, identically in every mode.
 */
package app.ui.insets;

import com.zensavo.modapplianceselection.ui.screens.appliancedetail.ApplianceDetailFunction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class InvokeCallback2 implements Function1
{
    public final int mode;
    public final ApplianceDetailFunction callback;

    public InvokeCallback2(ApplianceDetailFunction applianceDetailFunction, int mode) {
        this.mode = mode;
        this.callback = applianceDetailFunction;
    }

    @Override
    public final Object invoke(Object th) {
        switch (this.mode) {
            case 0:
                // The incoming argument is dropped, so the callback cannot tell which value
                // triggered it.
                this.callback.invoke();
                return Unit.INSTANCE;
            default:
                this.callback.invoke();
                return Unit.INSTANCE;
        }
    }
}
