/*
 * Runs one of two deferred actions for the linking fragment, chosen by kind. Kind 0 tells the view
 * model that the error dialog's close button was clicked. Any other value reads a string from the
 * fragment's arguments.
 */
package Z0;

import android.os.BaseBundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.koin.core.parameter.ParametersHolderKt;

public final class AlexaLinkingInvoker implements Function0
{
    public final AlexaLinkingFragment fragment;
    public final int kind;

    public AlexaLinkingInvoker(AlexaLinkingFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                ((AlexaLinkingViewModel)fragment.viewModel.getValue()).handleUserIntent(AlexaLinkingContract.AlexaLinkingUserIntent.ErrorDialogCloseButtonClicked.INSTANCE);
                return Unit.INSTANCE;
            default:
                // If the fragment has no arguments bundle, or the bundle lacks the key, the value
                // is null, and that null is passed to ParametersHolderKt.a.
                final BaseBundle arguments = fragment.getArguments();
                return ParametersHolderKt.a((arguments != null) ? arguments.getString("argument_input_amazon_code") : null);
        }
    }
}
