/*
 * Builds a Pair from a captured value and the item being mapped, for Rx map steps; step 0 or 1
 * yields (SfdcAccount, DcpProfile), and any other step yields (DcpExternalAccount, String).
 */
package com.zensavo.moduser.api.user.repository

import com.zensavo.moduser.api.user.repository.model.dcpmodel.DcpExternalAccount
import com.zensavo.moduser.api.user.repository.model.dcpmodel.DcpProfile
import com.zensavo.moduser.api.user.repository.model.sfdcmodel.SfdcAccount

// Pairs the captured value with the mapped item, picked by step
class AccountProfilePairer(
    private val value: Any,
    private val step: Int
) : Function1<Any, Any> {
    override operator fun invoke(param: Any): Any {
        return when (step) {
            0 -> {
                (value as SfdcAccount) to (param as DcpProfile)
            }
            // Same pairing as step 0, captured value first; only the else branch puts the mapped
            // item first.
            1 -> {
                (value as SfdcAccount) to (param as DcpProfile)
            }
            else -> {
                (param as DcpExternalAccount) to (value as String)
            }
        }
    }
}
