/*
 * Re-runs the multi-product bottom sheet with the arguments captured on the first call, in one of
 * two ways fixed by the constructor used. Kind 0 stores a ComposableLambdaImpl in the
 * configParameters slot and invokes it with the seven remaining slots. Kind 1 stores typed
 * arguments and calls MultiProductBottomSheetModal with them. Both reuse changedFlags from the
 * first call instead of the changed value passed to invoke.
 */
package androidx.compose.runtime.internal;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.zensavo.dralalor.multiproduct.MultiProductBottomSheetModalContract;
import com.zensavo.dralalor.multiproduct.MultiProductBottomSheetModalViewModel;
import com.zensavo.dralalor.multiproduct.composable.MultiProductBottomSheetModalKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MultiProductBottomSheetComposable implements Function2 {
    /**
     * Untyped slots; under kind 0, configParameters holds the lambda rather than configuration
     * parameters.
     */
    public final Object configParameters;
    public final Object pairingMode;
    public final Object onDismiss;
    public final Object onConfirm;
    public final Object onCancel;
    public final Object onAction;
    public final Object onClose;
    public final Object viewModel;
    /**
     * Flags from the first call, reused on every re-run.
     */
    public final int changedFlags;
    public final int kind;

    /**
     * Fixes kind 0 and stores the lambda in configParameters so invoke can cast it back.
     */
    public MultiProductBottomSheetComposable(ComposableLambdaImpl composableLambdaImpl, Object pairingMode,
                                             Object onDismiss, Object onConfirm, Object onCancel, Object onAction,
                                             Object onClose, Object viewModel, int changedFlags) {
        this.kind = 0;
        this.configParameters = composableLambdaImpl;
        this.pairingMode = pairingMode;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.onAction = onAction;
        this.onClose = onClose;
        this.viewModel = viewModel;
        this.changedFlags = changedFlags;
    }

    /**
     * Fixes kind 1 with typed arguments, so the casts in the default branch match what this
     * constructor stored.
     */
    public MultiProductBottomSheetComposable(MultiProductBottomSheetModalContract.MultiProductBottomSheetConfigurationParameters configParameters, MultiProductBottomSheetModalContract.ShouldStartPairingAutomatically pairingMode, Function1 onDismiss, Function0 onConfirm, Function0 onCancel, Function0 onAction, Function0 onClose, MultiProductBottomSheetModalViewModel viewModel, int changedFlags) {
        this.kind = 1;
        this.configParameters = configParameters;
        this.pairingMode = pairingMode;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.onAction = onAction;
        this.onClose = onClose;
        this.viewModel = viewModel;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (kind) {
            case 0:
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                // The unboxing above throws on null, and its value is not used.
                int changed = changedFlags;
                // Bit 0 is set after updateChangedFlags in this branch and before it in the other.
                // The seven slots after the lambda are then passed in field order, with the view
                // model last.
                int lambdaChanged = RecomposeScopeImplKt.updateChangedFlags(changed) | 1;
                ((ComposableLambdaImpl) configParameters).invoke(pairingMode, onDismiss, onConfirm, onCancel, onAction, onClose, viewModel, composer, lambdaChanged);
                return Unit.INSTANCE;
            default:
            Composer sheetComposer = (Composer) composerObj;
            ((Integer) changedObj).getClass();
            // The incoming value is only checked to be a non-null Integer; bit 0 is set on the
            // stored flags before they are updated.
            int sheetChanged = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
            MultiProductBottomSheetModalContract.MultiProductBottomSheetConfigurationParameters multiProductBottomSheetConfigurationParameters = (MultiProductBottomSheetModalContract.MultiProductBottomSheetConfigurationParameters) configParameters;
            MultiProductBottomSheetModalContract.ShouldStartPairingAutomatically shouldStartPairingAutomatically = (MultiProductBottomSheetModalContract.ShouldStartPairingAutomatically) pairingMode;
            // The dismiss slot is the only Function1; the other four callbacks take no argument.
            Function1 dismissCallback = (Function1) onDismiss;
            Function0 confirmCallback = (Function0) onConfirm;
            Function0 cancelCallback = (Function0) onCancel;
            Function0 actionCallback = (Function0) onAction;
            Function0 closeCallback = (Function0) onClose;
            MultiProductBottomSheetModalViewModel multiProductBottomSheetModalViewModel = (MultiProductBottomSheetModalViewModel) viewModel;
            // The view model comes after the five callbacks and before the composer and flags.
            MultiProductBottomSheetModalKt.MultiProductBottomSheetModal(multiProductBottomSheetConfigurationParameters, shouldStartPairingAutomatically, dismissCallback, confirmCallback, cancelCallback, actionCallback, closeCallback, multiProductBottomSheetModalViewModel, sheetComposer, sheetChanged);
            return Unit.INSTANCE;
        }
    }
}
