/*
 * Re-runs one of several screen composables with the arguments captured on their first call,
 * choosing the target by kind. Seven untyped slots, first through onClose, hold those arguments,
 * and each branch casts them to what its target needs, so a slot's meaning depends on kind, not on
 * its name. Kind 0 invokes a ComposableLambdaImpl kept in first; kinds 1 and 2 call the home
 * loaded content and screen; kind 3 calls the multi-product sheet content; any other kind calls
 * the settings list content.
 */
package androidx.compose.runtime.internal;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.zensavo.dralalor.home.homeloaded.HomeLoadedScreenKt;
import com.zensavo.dralalor.home.homeloaded.HomeLoadedViewModel;
import com.zensavo.dralalor.multiproduct.MultiProductBottomSheetModalContract;
import com.zensavo.dralalor.multiproduct.composable.MultiProductBottomSheetModalKt;
import com.zensavo.dralalor.settings.list.SettingsListContract;
import com.zensavo.dralalor.settings.list.SettingsListScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class HomeAndSettingsComposable implements Function2 {
    /**
     * What each slot holds varies with kind; onClose, for example, is a Modifier.Companion for
     * kind 1 and a view model for kind 2.
     */
    public final Object first;
    public final Object second;
    public final Object onClick;
    public final Object onSelect;
    public final Object onBack;
    public final Object onAction;
    public final Object onClose;
    /**
     * Flags recorded on the first call and reused on every re-run in place of the incoming changed
     * value.
     */
    public final int changedFlags;
    /**
     * Chooses the branch in invoke and must match the types stored in the slots, or the casts
     * there throw ClassCastException.
     */
    public final int kind;

    /**
     * Fixes kind 2, matching HomeLoadedScreen's parameters: four Function0 callbacks, two
     * Function1 callbacks and the view model.
     */
    public HomeAndSettingsComposable(Function0 first, Function0 second, Function0 onClick,
                                     Function1 onSelect, Function0 onBack,
                                     Function1 onAction, HomeLoadedViewModel onClose, int changedFlags) {
        this.kind = 2;
        this.first = first;
        this.second = second;
        this.onClick = onClick;
        this.onSelect = onSelect;
        this.onBack = onBack;
        this.onAction = onAction;
        this.onClose = onClose;
        this.changedFlags = changedFlags;
    }

    /**
     * Takes the kind from the caller, who must store the slot types that branch expects.
     */
    public HomeAndSettingsComposable(Object first, Object second, Object onClick, Object onSelect,
                                     Object onBack, Object onAction, Object onClose, int changedFlags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.onClick = onClick;
        this.onSelect = onSelect;
        this.onBack = onBack;
        this.onAction = onAction;
        this.onClose = onClose;
        this.changedFlags = changedFlags;
    }

    /**
     * Fixes kind 3. The click slot takes a Function1, and the other four callbacks are Function0.
     */
    public HomeAndSettingsComposable(MultiProductBottomSheetModalContract.MultiProductBottomSheetConfigurationParameters configParameters, MultiProductBottomSheetModalContract.ShouldStartPairingAutomatically pairingMode, Function1 onClick, Function0 onSelect, Function0 onBack, Function0 onAction, Function0 onClose, int changedFlags) {
        this.kind = 3;
        this.first = configParameters;
        this.second = pairingMode;
        this.onClick = onClick;
        this.onSelect = onSelect;
        this.onBack = onBack;
        this.onAction = onAction;
        this.onClose = onClose;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                // The unboxing just above throws on null, and its value is not used further.
                int changed = changedFlags;
                // Unlike in the other branches, bit 0 is set after updateChangedFlags rather than
                // before it. first is the lambda itself, and the six remaining slots become its
                // arguments in field order.
                int lambdaChanged = RecomposeScopeImplKt.updateChangedFlags(changed) | 1;
                ((ComposableLambdaImpl) first).invoke(second, onClick, onSelect, onBack, onAction, onClose, composer, lambdaChanged);
                return Unit.INSTANCE;
            case 1:
                Composer contentComposer = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                // Bit 0 is set on the stored flags before updating them, as in kinds 2 and 3 and
                // the default branch.
                int contentChanged = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                Function1 contentActionCallback = (Function1) onAction;
                // For this kind, onClose carries the Modifier.Companion passed as the screen's
                // modifier.
                Modifier.Companion companion = (Modifier.Companion) onClose;
                HomeLoadedScreenKt.HomeLoadedScreenContent((Function0) first, (Function0) second, (Function0) onClick, (Function1) onSelect, (Function0) onBack, contentActionCallback, companion, contentComposer, contentChanged);
                return Unit.INSTANCE;
            case 2:
                Composer screenComposer = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                int screenChanged = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                Function1 screenActionCallback = (Function1) onAction;
                // For this kind, onClose carries the view model handed to HomeLoadedScreen.
                HomeLoadedViewModel homeLoadedViewModel = (HomeLoadedViewModel) onClose;
                HomeLoadedScreenKt.HomeLoadedScreen((Function0) first, (Function0) second, (Function0) onClick, (Function1) onSelect, (Function0) onBack, screenActionCallback, homeLoadedViewModel, screenComposer, screenChanged);
                return Unit.INSTANCE;
            case 3:
                Composer sheetComposer = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                int sheetChanged = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                MultiProductBottomSheetModalContract.MultiProductBottomSheetConfigurationParameters multiProductBottomSheetConfigurationParameters = (MultiProductBottomSheetModalContract.MultiProductBottomSheetConfigurationParameters) first;
                MultiProductBottomSheetModalContract.ShouldStartPairingAutomatically shouldStartPairingAutomatically = (MultiProductBottomSheetModalContract.ShouldStartPairingAutomatically) second;
                Function1 sheetClickCallback = (Function1) onClick;
                Function0 sheetSelectCallback = (Function0) onSelect;
                Function0 sheetBackCallback = (Function0) onBack;
                Function0 sheetActionCallback = (Function0) onAction;
                Function0 sheetCloseCallback = (Function0) onClose;
                // Passes the seven slots in field order, followed by the composer and flags.
                MultiProductBottomSheetModalKt.MultiProductBottomSheetModalContent(multiProductBottomSheetConfigurationParameters, shouldStartPairingAutomatically, sheetClickCallback, sheetSelectCallback, sheetBackCallback, sheetActionCallback, sheetCloseCallback, sheetComposer, sheetChanged);
                return Unit.INSTANCE;
            default:
                Composer settingsComposer = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                int settingsChanged = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                Function0 settingsActionCallback = (Function0) onAction;
                Function0 settingsCloseCallback = (Function0) onClose;
                // In the default branch, first is the Modifier.Companion, second is the bottom
                // sheet state, and onClick is the only Function1 among the callbacks.
                SettingsListScreenKt.SettingsListScreenContent((Modifier.Companion) first, (SettingsListContract.SettingsListBottomSheetState) second, (Function1) onClick, (Function0) onSelect, (Function0) onBack, settingsActionCallback, settingsCloseCallback, settingsComposer, settingsChanged);
                return Unit.INSTANCE;
        }
    }
}
