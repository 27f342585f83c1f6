/*
 * Holds every argument of the screen's TestContent composable, so that invoking it with a Composer
 * calls TestContent again with the same state, list, callbacks and modifier. Nothing is computed
 * here. The constructor copies its seventeen arguments into final fields, and invoke forwards them
 * in the same order, adding only the Composer and two rebuilt flag words. The argument order must
 * match TestContent's parameter list exactly. The callbacks share the Function0 and Function1
 * types, so a swap would still compile.
 */
package com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TuyaRobotTestContentLambda implements Function2 {
    public final TuyaRobotTestCheckCheckMenuContract.TuyaRobotTestHeaderState headerState;
    public final TuyaRobotTestCheckCheckMenuContract.TuyaRobotTestPrimaryButtonState primaryButtonState;
    public final TuyaRobotTestCheckCheckMenuContract.TuyaRobotTestDialogState dialogState;
    public final List testCases;
    public final boolean isRunning;
    public final Function1 onItemClick;
    public final Function1 onItemChecked;
    public final Function1 onItemRetry;
    public final Function1 onItemSkip;
    public final Function0 onBackClick;
    public final Function0 onPrimaryClick;
    public final Function0 onDialogConfirm;
    public final Function0 onDialogDismiss;
    public final Function0 onRefresh;
    public final Modifier modifier;
    /**
     * Two flag words are kept because TestContent takes more parameters than one int of change
     * flags covers. The words are handed on in order, changed first and changed1 second.
     */
    public final int changed;
    public final int changed1;

    public TuyaRobotTestContentLambda(TuyaRobotTestCheckCheckMenuContract.TuyaRobotTestHeaderState headerState, TuyaRobotTestCheckCheckMenuContract.TuyaRobotTestPrimaryButtonState primaryButtonState, TuyaRobotTestCheckCheckMenuContract.TuyaRobotTestDialogState dialogState, List testCases, boolean isRunning, Function1 onItemClick, Function1 onItemChecked, Function1 onItemRetry, Function1 onItemSkip, Function0 onBackClick, Function0 onPrimaryClick, Function0 onDialogConfirm, Function0 onDialogDismiss, Function0 onRefresh, Modifier modifier, int changed, int changed1) {
        this.headerState = headerState;
        this.primaryButtonState = primaryButtonState;
        this.dialogState = dialogState;
        this.testCases = testCases;
        this.isRunning = isRunning;
        this.onItemClick = onItemClick;
        this.onItemChecked = onItemChecked;
        this.onItemRetry = onItemRetry;
        this.onItemSkip = onItemSkip;
        this.onBackClick = onBackClick;
        this.onPrimaryClick = onPrimaryClick;
        this.onDialogConfirm = onDialogConfirm;
        this.onDialogDismiss = onDialogDismiss;
        this.onRefresh = onRefresh;
        this.modifier = modifier;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composerArgument, Object changedArgument) {
        Composer composer = (Composer) composerArgument;
        ((Number) changedArgument).intValue();
        // Only the first word gets its low bit set, which is the bit Compose reads as forcing the
        // call to run instead of skipping. For example, a stored changed of 6 becomes 7 before
        // updateChangedFlags, while changed1 is passed on without that bit.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int changedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        TuyaRobotTestCheckCheckMenuScreenKt.TestContent(this.headerState, this.primaryButtonState, this.dialogState, this.testCases, this.isRunning, this.onItemClick, this.onItemChecked, this.onItemRetry, this.onItemSkip, this.onBackClick, this.onPrimaryClick, this.onDialogConfirm, this.onDialogDismiss, this.onRefresh, this.modifier, composer, changedFlags, changedFlags1);
        return Unit.INSTANCE;
    }
}
