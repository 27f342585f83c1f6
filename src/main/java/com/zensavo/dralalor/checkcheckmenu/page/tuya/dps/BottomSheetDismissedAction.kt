/*
 * Wraps a no-argument function reference so that calling it sends a BottomSheetDismissed intent to
 * the view model of its bound receiver.
 */
package com.zensavo.dralalor.checkcheckmenu.page.tuya.dps

import com.zensavo.dralalor.checkcheckmenu.page.tuya.dps.TuyaDpViewerCheckCheckMenuContract.TuyaDpViewerCheckCheckMenuUserIntent

import kotlin.jvm.internal.FunctionReferenceImpl

internal class BottomSheetDismissedAction(arity: Int, receiver: Any?, owner: Class<*>?, name: String, signature: String, flags: Int) :
    () -> Unit,
    FunctionReferenceImpl(arity, receiver, owner, name, signature, flags) {
    override fun invoke() {
        // The receiver given to the constructor must be a TuyaDpViewerActions, or this cast throws
        // ClassCastException.
        with(receiver as TuyaDpViewerActions) {
            viewModel.onUserIntent(TuyaDpViewerCheckCheckMenuUserIntent.BottomSheetDismissed)
        }
    }
}
