/*
 * Replays one of four screen-level composable calls when Compose invokes it with a Composer: a
 * favorite card, the comfort settings screen, an appliance name field or the personal information
 * screen. caseIndex picks the call. The two typed constructors fix cases 0 and 3, while the
 * general one takes caseIndex from its caller. The shared Object fields are cast to each target's
 * types. Every branch ORs 1 into changedBits before refreshing it and passes changedBits2
 * unchanged.
 */
package com.zensavo.dralalor.home.favorites.composable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.zensavo.dralalor.settings.comfort.ComfortSettingsContract;
import com.zensavo.dralalor.settings.comfort.ComfortSettingsScreenKt;
import com.zensavo.modpairingiotoverwifi.ui.appliancenaming.ApplianceNamingScreenKt;
import com.zensavo.moduser.ui.information.FormActionLambda;
import com.zensavo.moduser.ui.information.RcuPersonalInformationContract;
import com.zensavo.moduser.ui.information.RcuPersonalInformationViewModel;
import com.zensavo.moduser.ui.information.composables.RcuPersonalInformationScreenKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FavoritesSettingsComposeLambda implements Function2 {
	// Selects which composable is rendered by invoke
	public final int caseIndex;
	/**
	 * Despite its name, in case 3 this field holds the RcuPersonalInformationViewModel rather than
	 * a Modifier.
	 */
	public final Object modifier;
	public final Object argument1;
	public final Object argument2;
	/**
	 * Typed as kotlin.Function so one field can hold either the Function0 used by cases 0 and 3 or
	 * the Function1 used by cases 1 and 2. The cast in invoke must match the case.
	 */
	public final Function callback;
	public final int changedBits;
	public final int changedBits2;

	public FavoritesSettingsComposeLambda(Modifier modifier, String str, Integer sub, Function0 callback, int changedBits, int changedBits2) {
		caseIndex = 0;
		this.modifier = modifier;
		this.argument1 = str;
		this.argument2 = sub;
		this.callback = callback;
		this.changedBits = changedBits;
		this.changedBits2 = changedBits2;
	}

	public FavoritesSettingsComposeLambda(RcuPersonalInformationViewModel rcuPersonalInformationViewModel, RcuPersonalInformationContract.RcuPersonInfoState rcuPersonInfoState, Function0 callback, FormActionLambda formActionLambda, int changedBits, int changedBits2) {
		caseIndex = 3;
		this.modifier = rcuPersonalInformationViewModel;
		this.argument1 = rcuPersonInfoState;
		// The field order differs from the parameter order here: formActionLambda goes into
		// argument2, and callback stays the Function0.
		this.callback = callback;
		this.argument2 = formActionLambda;
		this.changedBits = changedBits;
		this.changedBits2 = changedBits2;
	}

	/**
	 * caseIndex must be 1 or 2 for the casts in invoke to match these parameter types. With 0 or
	 * 3, the Function1 passed here cannot be cast to Function0.
	 */
	public FavoritesSettingsComposeLambda(Object first, Object second, Function1 onChange, Modifier modifier, int changedBits, int changedBits2, int caseIndex) {
		this.caseIndex = caseIndex;
		this.argument1 = first;
		this.argument2 = second;
		this.callback = onChange;
		this.modifier = modifier;
		this.changedBits = changedBits;
		this.changedBits2 = changedBits2;
	}

	@Override
	public final Object invoke(Object composerArg, Object changedArg) {
		Composer composer1 = (Composer) composerArg;
		switch (caseIndex) {
			case 0: {
				int int0 = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
				Function0 function0 = (Function0) callback;
				int changed = changedBits2;
				FavoritesBlockKt.FavoriteCard((Modifier) modifier, (String) argument1, (Integer) argument2, function0, composer1, int0, changed);
				return Unit.INSTANCE;
			}
			case 1: {
				int int1 = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
				Modifier modifier1 = (Modifier) modifier;
				int changed1 = changedBits2;
				ComfortSettingsScreenKt.ComfortSettingsScreen((ComfortSettingsContract.ChildLockState) argument1, (ComfortSettingsContract.ComfortSettingsErrorState) argument2, (Function1) callback, modifier1, composer1, int1, changed1);
				return Unit.INSTANCE;
			}
			case 2: {
				int int2 = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
				Modifier modifier2 = (Modifier) modifier;
				int changed2 = changedBits2;
				ApplianceNamingScreenKt.ApplianceNameField((String) argument1, (String) argument2, (Function1) callback, modifier2, composer1, int2, changed2);
				return Unit.INSTANCE;
			}
			// Handles caseIndex 3 and any value outside 0 to 2.
			default: {
				int int3 = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
				Object formActionLambda = argument2;
				int changed3 = changedBits2;
				Object function02 = callback;
				RcuPersonalInformationScreenKt.RcuPersonalInformationScreen((RcuPersonalInformationViewModel) modifier, (RcuPersonalInformationContract.RcuPersonInfoState) argument1, (Function0) function02, (FormActionLambda) formActionLambda, composer1, int3, changed3);
				return Unit.INSTANCE;
			}
		}
	}
}
