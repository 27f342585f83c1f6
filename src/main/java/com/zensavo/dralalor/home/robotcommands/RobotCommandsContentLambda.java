/*
 * Holds the full argument list of a RobotCommandsContent call, together with its changed and
 * default bit masks, so that invoke can run the call again with a fresh Composer. Construction
 * only stores references; the five button and dialog states and the callbacks are kept as given
 * and not checked. On invoke, the stored masks are adjusted and forwarded next to the Composer, so
 * the callee can tell which arguments to compare and which to default.
 */
package com.zensavo.dralalor.home.robotcommands;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart block for RobotCommandsContent. It holds twenty-two arguments, whose changed flags span
 * three ints, and a separate bit mask marks which defaults apply; the replay passes the fifteen
 * that RobotCommandsContent takes.
 */
public final class RobotCommandsContentLambda implements Function2 {
    /**
     * Changed flags as received by the constructor, one int per group of parameters; they are
     * never altered after construction, so each replay starts from the same values.
     */
    public final int $$changed;
    public final int $$changed1;
    public final int $$changed2;
    public final RobotCommandsContract.CleaningControlButtonState $cleaningControlState;
    public final RobotCommandsContract.ConfigureRobotButtonState $configureRobotState;
    public final RobotCommandsContract.BackToBaseButtonState $backToBaseState;
    public final RobotCommandsContract.CancelTaskButtonState $cancelTaskState;
    public final RobotCommandsContract.RobotCommandsDialogState $dialogState;
    public final Function0 $onCleaningStart;
    public final Function0 $onCleaningStop;
    public final Function0 $onCleaningPause;
    public final Function0 $onReturnToBase;
    public final Function0 $onCancelTask;
    public final Function0 $onConfigureRobot;
    public final Function0 $onDialogDismiss;
    public final Function0 $onDialogConfirm;
    public final Function0 $onDialogCancel;
    public final Function0 $onShowSchedule;
    public final Function0 $onHideSchedule;
    public final Function0 $onEditMap;
    public final Function0 $onSelectMap;
    public final Function0 $onOpenSettings;
    public final Function0 $onCloseSettings;
    public final Function0 $onRefresh;
    public final Modifier $modifier;
    /**
     * Kept apart from the changed ints because it marks omitted parameters, not changed ones.
     */
    public final int $$default;

    /**
     * The sixteen Function0 callbacks share one type, as do the four trailing ints, so a swapped
     * argument compiles silently; keep this order equal to the fields' use in invoke, where the
     * first fourteen arguments and the modifier line up with RobotCommandsContent's parameters.
     */
    public RobotCommandsContentLambda(RobotCommandsContract.CleaningControlButtonState cleaningControlState, RobotCommandsContract.ConfigureRobotButtonState configureRobotState, RobotCommandsContract.BackToBaseButtonState backToBaseState, RobotCommandsContract.CancelTaskButtonState cancelTaskState, RobotCommandsContract.RobotCommandsDialogState dialogState, Function0 onCleaningStart, Function0 onCleaningStop, Function0 onCleaningPause, Function0 onReturnToBase, Function0 onCancelTask, Function0 onConfigureRobot, Function0 onDialogDismiss, Function0 onDialogConfirm, Function0 onDialogCancel, Function0 onShowSchedule, Function0 onHideSchedule, Function0 onEditMap, Function0 onSelectMap, Function0 onOpenSettings, Function0 onCloseSettings, Function0 onRefresh, Modifier modifier, int changed, int changed1, int changed2, int defaultMask) {
        this.$cleaningControlState = cleaningControlState;
        this.$configureRobotState = configureRobotState;
        this.$backToBaseState = backToBaseState;
        this.$cancelTaskState = cancelTaskState;
        this.$dialogState = dialogState;
        this.$onCleaningStart = onCleaningStart;
        this.$onCleaningStop = onCleaningStop;
        this.$onCleaningPause = onCleaningPause;
        this.$onReturnToBase = onReturnToBase;
        this.$onCancelTask = onCancelTask;
        this.$onConfigureRobot = onConfigureRobot;
        this.$onDialogDismiss = onDialogDismiss;
        this.$onDialogConfirm = onDialogConfirm;
        this.$onDialogCancel = onDialogCancel;
        this.$onShowSchedule = onShowSchedule;
        this.$onHideSchedule = onHideSchedule;
        this.$onEditMap = onEditMap;
        this.$onSelectMap = onSelectMap;
        this.$onOpenSettings = onOpenSettings;
        this.$onCloseSettings = onCloseSettings;
        this.$onRefresh = onRefresh;
        this.$modifier = modifier;
        this.$$changed = changed;
        this.$$changed1 = changed1;
        this.$$changed2 = changed2;
        this.$$default = defaultMask;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Only the first changed int gets bit 1 ORed in; the second passes through
        // updateChangedFlags unchanged. RobotCommandsContent takes the fifteen parameters up to
        // onDialogCancel and the modifier (two changed ints); the schedule, map, settings and
        // refresh callbacks have no parameter there. The default mask is passed as is, so omitted
        // parameters keep their defaults on replay.
        RobotCommandsKt.RobotCommandsContent(this.$cleaningControlState, this.$configureRobotState, this.$backToBaseState, this.$cancelTaskState, this.$dialogState, this.$onCleaningStart, this.$onCleaningStop, this.$onCleaningPause, this.$onReturnToBase, this.$onCancelTask, this.$onConfigureRobot, this.$onDialogDismiss, this.$onDialogConfirm, this.$onDialogCancel, this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.$$changed1), this.$$default);
        // Returns the Kotlin unit value, as a (Composer, Int) -> Unit caller expects.
        return Unit.INSTANCE;
    }
}
