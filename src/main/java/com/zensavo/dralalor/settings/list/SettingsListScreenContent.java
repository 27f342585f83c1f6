/*
 * Captures every argument of the settings list screen composable so that the screen can be
 * composed again from the same values. The constructor stores the title, the item list, the
 * debug-info, dialog and bottom-sheet states, the debug flag, the event callbacks, the modifier,
 * the selected item id and three change masks. invoke takes a Composer and an unused second
 * argument, rebuilds the first mask, and calls SettingsListScreenKt.SettingsListContent with the
 * stored values in constructor-parameter order.
 */
package com.zensavo.dralalor.settings.list;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SettingsListScreenContent implements Function2 {
    public final SettingsListContract.SettingsListBottomSheetState $bottomSheetState;
    /**
     * $changed, $changed1 and $changed2 are the caller's three Compose change masks; each is used
     * once in invoke, and only the first gets its lowest bit forced on.
     */
    public final int $changed;
    public final int $changed1;
    public final int $changed2;
    public final SettingsListContract.SettingsListDebugInfoState $debugInfoState;
    public final SettingsListContract.SettingsListDialogState $dialogState;
    public final boolean $isDebugMode;
    public final Modifier $modifier;
    public final Function1 $onItemSelected;
    public final Function0 $onRetry;
    public final String $selectedItemId;
    public final List $settingsItems;
    public final String $title;
    public final Function0 $onBackPressed;
    public final Function0 $onDebugInfoClick;
    public final Function0 $onDismiss;
    public final Function0 $onConfirm;
    public final Function0 $onCancel;
    public final Function0 $onLogout;
    public final Function1 $onPageSelected;
    public final Function0 $onAddClick;
    public final Function0 $onCloseClick;
    public final Function0 $onResetClick;

    /**
     * The parameter order differs from the field declaration order, and the SettingsListContent
     * call follows the parameter order, so a new argument must go in the same position in both the
     * constructor and that call.
     */
    public SettingsListScreenContent(final String title,
                                     final List settingsItems,
                                     final SettingsListContract.SettingsListDebugInfoState settingsListDebugInfoState,
                                     final SettingsListContract.SettingsListDialogState settingsListDialogState,
                                     final SettingsListContract.SettingsListBottomSheetState settingsListBottomSheetState,
                                     final boolean isDebugMode,
                                     final Function1 onItemSelected,
                                     final Function0 onBackPressed,
                                     final Function0 onDebugInfoClick,
                                     final Function0 onRetry,
                                     final Function0 onDismiss,
                                     final Function0 onConfirm,
                                     final Function0 onCancel,
                                     final Function0 onLogout,
                                     final Function1 onPageSelected,
                                     final Function0 onAddClick,
                                     final Function0 onCloseClick,
                                     final Function0 onResetClick,
                                     final Modifier modifier,
                                     final String selectedItemId,
                                     final int changed,
                                     final int changed1,
                                     final int changed2) {
        super();
        this.$title = title;
        this.$settingsItems = settingsItems;
        this.$debugInfoState = settingsListDebugInfoState;
        this.$dialogState = settingsListDialogState;
        this.$bottomSheetState = settingsListBottomSheetState;
        this.$isDebugMode = isDebugMode;
        this.$onItemSelected = onItemSelected;
        this.$onBackPressed = onBackPressed;
        this.$onDebugInfoClick = onDebugInfoClick;
        this.$onRetry = onRetry;
        this.$onDismiss = onDismiss;
        this.$onConfirm = onConfirm;
        this.$onCancel = onCancel;
        this.$onLogout = onLogout;
        this.$onPageSelected = onPageSelected;
        this.$onAddClick = onAddClick;
        this.$onCloseClick = onCloseClick;
        this.$onResetClick = onResetClick;
        this.$modifier = modifier;
        this.$selectedItemId = selectedItemId;
        this.$changed = changed;
        this.$changed1 = changed1;
        this.$changed2 = changed2;
    }

    /**
     * The second argument is never read, because the masks come from the captured fields rather
     * than from the caller of invoke.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Bit 0 is set before the mask goes through updateChangedFlags, so a stored mask of 6 is
        // sent on as 7; the other two masks don't get this bit.
        final int changedFlags = RecomposeScopeImplKt.updateChangedFlags($changed | 1);
        // The first argument is cast to Composer, so anything else fails with a ClassCastException
        // before the screen is drawn; $changed1 still passes through updateChangedFlags, while
        // $changed2 is passed as stored.
        SettingsListScreenKt.SettingsListContent(
            this.$title,
            this.$settingsItems,
            this.$debugInfoState,
            this.$dialogState,
            this.$bottomSheetState,
            this.$isDebugMode,
            this.$onItemSelected,
            this.$onBackPressed,
            this.$onDebugInfoClick,
            this.$onRetry,
            this.$onDismiss,
            this.$onConfirm,
            this.$onCancel,
            this.$onLogout,
            this.$onPageSelected,
            this.$onAddClick,
            this.$onCloseClick,
            this.$onResetClick,
            this.$modifier,
            this.$selectedItemId,
            (Composer) composerArg,
            changedFlags,
            RecomposeScopeImplKt.updateChangedFlags($changed1),
            $changed2
        );
        // Unit is returned only to satisfy Function2, because the drawing happens as a side effect
        // of the call above.
        return Unit.INSTANCE;
    }
}
