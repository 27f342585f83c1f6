/*
 * Replays one of four composable button or header calls when Compose invokes it with a Composer.
 * Every constructor takes the same five types, and each fixes flag by parameter order alone. Flag
 * 0 renders AddFavoriteButton, 1 FloatingIconActionButton, 2 ConfigureBottomButton and 3 the
 * multi-map header. Every target takes two ints, the Composer, the modifier, onClick and enabled
 * in that order.
 */
package com.zensavo.dralalor.home.favorites.composable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.zensavo.dralalor.home.station.composable.StationControlBottomSheetModalKt;
import com.zensavo.dralalor.map.permanent.launchcleaning.composable.BottomButtonsKt;
import com.zensavo.dralalor.map.permanent.mulitmap.selection.composable.MultiMapBottomSheetModalKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FavoritesBottomSheetComposeLambda implements Function2 {
	// Selects which composable is rendered by invoke
	public final int flag;
	/**
	 * changed and changedBits swap roles by case. Cases 0 and 2 refresh changed with bit 1 and
	 * pass changedBits second. Cases 1 and 3 pass changed first untouched and refresh changedBits
	 * instead.
	 */
	public final int changed;
	public final Function0 onClick;
	public final Modifier modifier;
	public final boolean enabled;
	public final int changedBits;

	/**
	 * The four overloads differ only in where the ints, the Function0, the Modifier and the
	 * boolean sit. Reordering arguments at a call site can therefore select a different overload,
	 * and so a different flag.
	 */
	public FavoritesBottomSheetComposeLambda(int changed, Function0 onClick, Modifier modifier, boolean enabled, int changedBits) {
		this.flag = 1;
		this.changed = changed;
		this.onClick = onClick;
		this.modifier = modifier;
		this.enabled = enabled;
		this.changedBits = changedBits;
	}

	public FavoritesBottomSheetComposeLambda(int changed, boolean enabled, Function0 onClick, Modifier modifier, int changedBits) {
		this.flag = 3;
		this.changed = changed;
		this.enabled = enabled;
		this.onClick = onClick;
		this.modifier = modifier;
		this.changedBits = changedBits;
	}

	public FavoritesBottomSheetComposeLambda(Modifier modifier, boolean enabled, Function0 onClick, int changed, int changedBits) {
		this.flag = 0;
		this.modifier = modifier;
		this.enabled = enabled;
		this.onClick = onClick;
		this.changed = changed;
		this.changedBits = changedBits;
	}

	public FavoritesBottomSheetComposeLambda(Function0 onClick, Modifier modifier, boolean enabled, int changed, int changedBits) {
		this.flag = 2;
		this.onClick = onClick;
		this.modifier = modifier;
		this.enabled = enabled;
		this.changed = changed;
		this.changedBits = changedBits;
	}

	@Override
	public final Object invoke(Object composerArg, Object changedArg) {
		Composer composer1 = (Composer) composerArg;

		// The default branch is reached for flag 3, the only value left that the constructors set.
		switch (flag) {
			case 0: {
				int int0 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
				FavoritesBlockKt.AddFavoriteButton(int0, changedBits, composer1, modifier, onClick, enabled);
				return Unit.INSTANCE;
			}
			case 1: {
				int int2 = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
				StationControlBottomSheetModalKt.FloatingIconActionButton(changed, int2, composer1, modifier, onClick, enabled);
				return Unit.INSTANCE;
			}
			case 2: {
				int int3 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
				BottomButtonsKt.ConfigureBottomButton(int3, changedBits, composer1, modifier, onClick, enabled);
				return Unit.INSTANCE;
			}
			default: {
				int int1 = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
				MultiMapBottomSheetModalKt.header(changed, int1, composer1, modifier, onClick, enabled);
				return Unit.INSTANCE;
			}
		}
	}
}
