/*
 * Keeps the arguments of one of three composable calls and replays that call when Compose invokes
 * it with a Composer, so the content can be recomposed later. caseIndex picks the target: 0
 * renders HomeScreen, 1 the remote bottom-sheet tooltip button, and any other value the station
 * control confirmation dialog. The untyped fields are cast back to the types each target expects,
 * so what each field holds depends on caseIndex.
 */
package com.zensavo.dralalor.home;

import android.net.Uri;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import com.zensavo.dralalor.helpmetouse.model.TooltipConfiguration;
import com.zensavo.dralalor.home.remote.composable.RemoteBottomSheetButtonsKt;
import com.zensavo.dralalor.home.station.StationControlBottomSheetModalContract;
import com.zensavo.dralalor.home.station.composable.StationControlBottomSheetModalKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class HomeComposeLambda implements Function2 {
	// Selects which composable is rendered by invoke
	public final int caseIndex;
	public final Object firstArg;
	public final Object secondArg;
	public final Object thirdArg;
	public final Function0 onClick;
	public final Object modifier;

	// The changed flags passed here are not stored; each case uses a fixed value.
	public HomeComposeLambda(Painter firstArg, String secondArg, TooltipConfiguration.Remote.SpotCleaning thirdArg, Function0 onClick, Modifier modifier, int changed) {
		// Only this constructor fixes the case itself, and its parameter types match the casts
		// made in case 1.
		this.caseIndex = 1;
		this.firstArg = firstArg;
		this.secondArg = secondArg;
		this.thirdArg = thirdArg;
		this.onClick = onClick;
		this.modifier = modifier;
	}

	/**
	 * Callers must pair caseIndex with arguments of the types its switch branch casts to,
	 * otherwise invoke throws ClassCastException.
	 */
	public HomeComposeLambda(Object modifier, Object firstArg, Function0 onClick, Object secondArg, Object thirdArg, int changed, int caseIndex) {
		this.caseIndex = caseIndex;
		this.modifier = modifier;
		this.firstArg = firstArg;
		this.onClick = onClick;
		this.secondArg = secondArg;
		this.thirdArg = thirdArg;
	}

	@Override
	public final Object invoke(Object composerArg, Object changedArg) {
		// changedArg is never read, and each branch derives its flags from its own constant.
		Composer composer = (Composer) composerArg;
		switch (caseIndex) {
			case 0: {
				int changed = RecomposeScopeImplKt.updateChangedFlags(7);
				String title = (String) secondArg;
				Uri uri = (Uri) thirdArg;
				HomeScreenKt.HomeScreen((Modifier) modifier, (HomeViewModel) firstArg, onClick, title, uri, composer, changed);
				return Unit.INSTANCE;
			}
			case 1: {
				int changed = RecomposeScopeImplKt.updateChangedFlags(1);
				Function0 function0 = onClick;
				Modifier buttonModifier = (Modifier) modifier;
				RemoteBottomSheetButtonsKt.RemoteBottomSheetButtonTooltipWrapper((Painter) firstArg, (String) secondArg, (TooltipConfiguration.Remote.SpotCleaning) thirdArg, function0, buttonModifier, composer, changed);
				return Unit.INSTANCE;
			}
			default: {
				int changed = RecomposeScopeImplKt.updateChangedFlags(55);
				StationControlBottomSheetModalContract.StationControlBottomSheetModalState.DialogState dialogState = (StationControlBottomSheetModalContract.StationControlBottomSheetModalState.DialogState) secondArg;
				// In this branch both modifier and firstArg carry Function1 callbacks, while
				// thirdArg carries the Modifier.
				Modifier.Companion modifierCompanion = (Modifier.Companion) thirdArg;
				StationControlBottomSheetModalKt.StationControlConfirmationDialog((Function1) modifier, (Function1) firstArg, onClick,
						dialogState, modifierCompanion, composer, changed);
				return Unit.INSTANCE;
			}
		}
	}
}
