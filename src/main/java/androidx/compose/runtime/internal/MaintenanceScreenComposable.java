/*
 * Re-runs one of two maintenance-screen composables with the arguments stored on their first call.
 * Kind 0 treats the modifier slot as a ComposableLambdaImpl and invokes it with the nine other
 * slots. Any other kind casts the ten slots to the types MaintenanceScreenContent takes and calls
 * it.
 */
package androidx.compose.runtime.internal;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.zensavo.dralalor.maintenance.MaintenanceContract;
import com.zensavo.dralalor.maintenance.MaintenanceScreenKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MaintenanceScreenComposable implements Function2 {
    /**
     * Untyped slots whose contents depend on kind; for kind 0 this one holds the lambda, not a
     * modifier.
     */
    public final Object modifier;
    public final Object items;
    public final Object dialogState;
    public final Object snackBarState;
    public final Object onItemClick;
    public final Object onDismiss;
    public final Object onAction;
    public final Object onSecondaryAction;
    public final Object onPrimary;
    public final Object onSecondary;
    /**
     * Flags from the first call, used on every re-run in place of the incoming changed value.
     */
    public final int changedFlags;
    public final int kind;

    public MaintenanceScreenComposable(Object modifier, Object items, Object dialogState,
                                       Object snackBarState, Object onItemClick, Object onDismiss,
                                       Object onAction, Object onSecondaryAction,
                                       Object onPrimary, Object onSecondary, int changedFlags, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.items = items;
        this.dialogState = dialogState;
        this.snackBarState = snackBarState;
        this.onItemClick = onItemClick;
        this.onDismiss = onDismiss;
        this.onAction = onAction;
        this.onSecondaryAction = onSecondaryAction;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        // Every kind other than 0 takes the MaintenanceScreenContent branch.
        switch (kind) {
            case 0:
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                // The unboxing above throws on null and its value is dropped. Bit 0 is set after
                // updateChangedFlags here but before it in the other branch.
                int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags) | 1;
                ((ComposableLambdaImpl) modifier).invoke(items, dialogState, snackBarState, onItemClick, onDismiss, onAction, onSecondaryAction, onPrimary, onSecondary, composer, changed);
                return Unit.INSTANCE;
            default:
                Composer screenComposer = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                // The incoming changed value is only checked to be a non-null Integer; the stored
                // flags, with bit 0 set, drive the call.
                int screenChanged = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                Function0 primaryCallback = (Function0) onPrimary;
                Function0 onSecondary = (Function0) this.onSecondary;
                // onItemClick, onAction and onSecondaryAction are cast to Function1, and
                // onDismiss, onPrimary and onSecondary to Function0. A slot of the wrong type
                // makes its cast throw ClassCastException.
                MaintenanceScreenKt.MaintenanceScreenContent((Modifier.Companion) modifier, (List) items, (MaintenanceContract.MaintenanceState.DialogState) dialogState, (MaintenanceContract.MaintenanceState.SnackBarState) snackBarState, (Function1) onItemClick, (Function0) onDismiss, (Function1) onAction, (Function1) onSecondaryAction, primaryCallback, onSecondary, screenComposer, screenChanged);
                return Unit.INSTANCE;
        }
    }
}
