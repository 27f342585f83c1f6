/*
 * Wraps a two-argument function reference so that calling it with a point id and a chosen value of
 * any type sends a DpValueSelected intent to the receiver's view model.
 */
package com.zensavo.dralalor.checkcheckmenu.page.tuya.dps

import com.zensavo.dralalor.checkcheckmenu.page.tuya.dps.TuyaDpViewerCheckCheckMenuContract.TuyaDpViewerCheckCheckMenuUserIntent

import kotlin.jvm.internal.FunctionReferenceImpl

internal class DpValueSelectedAction(arity: Int, receiver: Any?, owner: Class<*>?, name: String, signature: String, flags: Int) :
    (String, Any) -> Unit,
    FunctionReferenceImpl(arity, receiver, owner, name, signature, flags) {
    override fun invoke(id: String, selectedValue: Any) {
        // The receiver given to the constructor must be a TuyaDpViewerActions, or this cast throws
        // ClassCastException.
        with(receiver as TuyaDpViewerActions) {
            viewModel.onUserIntent(
                TuyaDpViewerCheckCheckMenuUserIntent.DpValueSelected(
                    id = id,
                    value = selectedValue,
                )
            )
        }
    }
}
