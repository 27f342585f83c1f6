/*
 * Wraps a Timber.Forest receiver as a one-argument function reference whose invoke logs the given
 * throwable at error level through that receiver.
 */
package com.zensavo.modpairingiotoverwifi.ui.productconnection

import kotlin.jvm.internal.FunctionReferenceImpl
import timber.log.Timber

private class ApplianceErrorLogger(arity: Int, rcvr: Timber.Forest,  owner: Class<*>, name: String, signature: String, flags: Int) : ( Throwable ) -> Any?, FunctionReferenceImpl(arity, rcvr, owner, name, signature, flags) {
    override fun invoke(throwable: Throwable) {
        (receiver as Timber.Forest).e(throwable)
    }
}
