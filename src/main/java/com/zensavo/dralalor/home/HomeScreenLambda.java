/*
 * Captures every argument of a HomeScreenContent call and replays the call when Compose invokes it
 * with a Composer. The captured arguments are the state objects, two booleans, the click and
 * change callbacks and four changed masks. invoke reads only the stored fields, so each replay
 * renders exactly the states and callbacks captured at construction. The masks are refreshed with
 * updateChangedFlags and then passed along in the same order.
 */
package com.zensavo.dralalor.home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class HomeScreenLambda implements Function2 {
	/**
	 * Every field is final and set once in the constructor, so rendering different state requires
	 * building a new instance.
	 */
	public final Modifier modifier;
	public final HomeContract.HomeViewState viewState;
	public final HomeContract.HomeInfoToastState infoToastState;
	public final HomeContract.HomeErrorToastState errorToastState;
	public final HomeContract.HomeRecognizedObjectToastState recognizedObjectToastState;
	public final HomeContract.HomeBottomSheetState bottomSheetState;
	public final HomeContract.HomeDialogState dialogState;
	public final boolean enabled;
	public final boolean visible;
	/**
	 * None of the callbacks is called in this class; each is only handed on unchanged to
	 * HomeScreenContent.
	 */
	public final Function0 onBackClick;
	public final Function0 onCloseClick;
	public final Function0 onRetryClick;
	public final Function0 onActionClick;
	public final Function1 onItemSelected;
	public final Function0 onCancelClick;
	public final Function0 onConfirmClick;
	public final Function0 onToggleClick;
	public final Function0 onDismissClick;
	public final Function1 onValueChanged;
	public final Function1 onNameChanged;
	/**
	 * This is the only two-argument callback among the captured ones.
	 */
	public final Function2 onCriticalityAction;
	public final Function0 onPairClick;
	public final Function0 onSettingsClick;
	public final Function0 onRemoteClick;
	public final Function0 onMapClick;
	public final Function0 onLaunchCleaningClick;
	public final Function1 onSpotSelected;
	public final Function1 onTooltipDismiss;
	public final Function0 onHelpClick;
	public final Function0 onScanClick;
	public final Function0 onInfoClick;
	public final Function0 onRefresh;
	/**
	 * These are the four changed masks from the original call. They are split into four ints
	 * because a mask holds ten parameters.
	 */
	public final int changedBits;
	/**
	 * changedBits2 to changedBits4 are stored raw and are refreshed only at invoke time.
	 */
	public final int changedBits2;
	public final int changedBits3;
	public final int changedBits4;

	/**
	 * The parameters are assigned to fields of the same names, and invoke passes those fields in
	 * the same sequence. Swapping two Function0 arguments at a call site would still compile but
	 * would attach the wrong handler to a control.
	 */
	public HomeScreenLambda(Modifier modifier,
					 HomeContract.HomeViewState viewState,
					 HomeContract.HomeInfoToastState infoToastState,
					 HomeContract.HomeErrorToastState errorToastState,
					 HomeContract.HomeRecognizedObjectToastState recognizedObjectToastState,
					 HomeContract.HomeBottomSheetState bottomSheetState,
					 HomeContract.HomeDialogState dialogState,
					 boolean enabled,
					 boolean visible,
					 Function0 onBackClick,
					 Function0 onCloseClick,
					 Function0 onRetryClick,
					 Function0 onActionClick,
					 Function1 onItemSelected,
					 Function0 onCancelClick,
					 Function0 onConfirmClick,
					 Function0 onToggleClick,
					 Function0 onDismissClick,
					 Function1 onValueChanged,
					 Function1 onNameChanged,
					 Function2 onCriticalityAction,
					 Function0 onPairClick,
					 Function0 onSettingsClick,
					 Function0 onRemoteClick,
					 Function0 onMapClick,
					 Function0 onLaunchCleaningClick,
					 Function1 onSpotSelected,
					 Function1 onTooltipDismiss,
					 Function0 onHelpClick,
					 Function0 onScanClick,
					 Function0 onInfoClick,
					 Function0 onRefresh, int changedBits, int changedBits2, int changedBits3, int changedBits4) {
		this.modifier = modifier;
		this.viewState = viewState;
		this.infoToastState = infoToastState;
		this.errorToastState = errorToastState;
		this.recognizedObjectToastState = recognizedObjectToastState;
		this.bottomSheetState = bottomSheetState;
		this.dialogState = dialogState;
		this.enabled = enabled;
		this.visible = visible;
		this.onBackClick = onBackClick;
		this.onCloseClick = onCloseClick;
		this.onRetryClick = onRetryClick;
		this.onActionClick = onActionClick;
		this.onItemSelected = onItemSelected;
		this.onCancelClick = onCancelClick;
		this.onConfirmClick = onConfirmClick;
		this.onToggleClick = onToggleClick;
		this.onDismissClick = onDismissClick;
		this.onValueChanged = onValueChanged;
		this.onNameChanged = onNameChanged;
		this.onCriticalityAction = onCriticalityAction;
		this.onPairClick = onPairClick;
		this.onSettingsClick = onSettingsClick;
		this.onRemoteClick = onRemoteClick;
		this.onMapClick = onMapClick;
		this.onLaunchCleaningClick = onLaunchCleaningClick;
		this.onSpotSelected = onSpotSelected;
		this.onTooltipDismiss = onTooltipDismiss;
		this.onHelpClick = onHelpClick;
		this.onScanClick = onScanClick;
		this.onInfoClick = onInfoClick;
		this.onRefresh = onRefresh;
		this.changedBits = changedBits;
		this.changedBits2 = changedBits2;
		this.changedBits3 = changedBits3;
		this.changedBits4 = changedBits4;
	}

	@Override
	public final Object invoke(Object composerArg, Object changedArg) {
		Composer composer1;
		// A non-Composer argument throws ClassCastException here.
		composer1 = (Composer) composerArg;
		((Integer) changedArg).getClass();
		// OR-ing 1 sets the forced-recomposition bit on the first mask only. The other masks are
		// passed through updateChangedFlags unchanged.
		int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
		// changedArg is only cast and dereferenced above, so null or a non-Integer throws. Its
		// value never reaches the call below.
		int changedFlags1 = RecomposeScopeImplKt.updateChangedFlags(changedBits2);
		int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(changedBits3);
		int changedFlags3 = RecomposeScopeImplKt.updateChangedFlags(changedBits4);

		// The arguments follow the constructor's order, then the Composer and the four refreshed
		// masks.
		HomeScreenKt.HomeScreenContent(modifier, viewState, infoToastState, errorToastState,
				recognizedObjectToastState, bottomSheetState, dialogState, enabled, visible, onBackClick,
				onCloseClick, onRetryClick, onActionClick, onItemSelected, onCancelClick, onConfirmClick,
				onToggleClick, onDismissClick, onValueChanged, onNameChanged, onCriticalityAction, onPairClick, onSettingsClick,
				onRemoteClick, onMapClick, onLaunchCleaningClick, onSpotSelected, onTooltipDismiss, onHelpClick,
				onScanClick, onInfoClick, onRefresh, composer1, changedFlags, changedFlags1, changedFlags2, changedFlags3);

		// Function2 needs an Object result, so Unit.INSTANCE is returned on every call.
		return Unit.INSTANCE;
	}
}
