/*
 * Holds NO_STATE, a single MviState with no members that the tip-off view model uses as its only
 * state.
 */
@file:JvmName("MultiMapTipOffViewModelKt")

package com.zensavo.dralalor.map.permanent.mulitmap.tipoff

import com.zensavo.architecture.mvi.model.MviState

val NO_STATE: MviState = object : MviState {}
