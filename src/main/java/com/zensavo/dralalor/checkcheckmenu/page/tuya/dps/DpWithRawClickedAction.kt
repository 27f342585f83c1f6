/*
 * Wraps a two-argument function reference so that calling it with a point id and its raw text
 * sends a DpWithRawClicked intent to the receiver's view model.
 */
package com.zensavo.dralalor.checkcheckmenu.page.tuya.dps

import com.zensavo.dralalor.checkcheckmenu.page.tuya.dps.TuyaDpViewerCheckCheckMenuContract.TuyaDpViewerCheckCheckMenuUserIntent

import kotlin.jvm.internal.FunctionReferenceImpl

internal class DpWithRawClickedAction(arity: Int, receiver: Any?, owner: Class<*>?, name: String, signature: String, flags: Int) :
    (String, String) -> Unit,
    FunctionReferenceImpl(arity, receiver, owner, name, signature, flags) {
    override fun invoke(dpId: String, dpRawValue: String) {
        with(receiver as TuyaDpViewerActions) {
            // The name is looked up by id among the items in the current state and falls back to
            // the id itself, e.g. id "99" with no matching item yields name "99".
            viewModel.onUserIntent(
                TuyaDpViewerCheckCheckMenuUserIntent.DpWithRawClicked(
                    name = stateHolder.value.items.find { it.id == dpId }?.name ?: dpId,
                    id = dpId,
                    rawValue = dpRawValue,
                )
            )
        }
    }
}
