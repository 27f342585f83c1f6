/*
 * Wraps a two-argument function reference so that calling it with a tapped point's id and its
 * entry list sends a DpWithEntriesClicked intent to the receiver's view model.
 */
package com.zensavo.dralalor.checkcheckmenu.page.tuya.dps

import com.zensavo.dralalor.checkcheckmenu.page.tuya.dps.TuyaDpViewerCheckCheckMenuContract.TuyaDpViewerCheckCheckMenuUserIntent

import kotlin.jvm.internal.FunctionReferenceImpl

internal class DpWithEntriesClickedAction(arity: Int, receiver: Any?, owner: Class<*>?, name: String, signature: String, flags: Int) :
    (String, List<*>) -> Unit,
    FunctionReferenceImpl(arity, receiver, owner, name, signature, flags) {
    override fun invoke(dpId: String, dpEntries: List<*>) {
        // The receiver given to the constructor must be a TuyaDpViewerActions, or this cast throws
        // ClassCastException.
        with(receiver as TuyaDpViewerActions) {
            viewModel.onUserIntent(
                TuyaDpViewerCheckCheckMenuUserIntent.DpWithEntriesClicked(
                    id = dpId,
                    entries = dpEntries,
                )
            )
        }
    }
}
