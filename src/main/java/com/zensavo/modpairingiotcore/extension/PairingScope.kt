package com.zensavo.modpairingiotcore.extension

import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/** Id and qualifier of the Koin scope that holds one pairing flow's shared state. */
const val PAIRING_SCOPE_ID = "pairing_iot_scope"
val pairingScopeQualifier = named(PAIRING_SCOPE_ID)

/**
 * The pairing flow's scope (the global flow, the appliance, the error handler, ...), created on
 * first use; the flow's screens, view models and services all read the same one.
 */
fun Any.getPairingScope(): Scope =
    GlobalContext.get().getOrCreateScope(PAIRING_SCOPE_ID, pairingScopeQualifier)

/** Lets [scope] (a screen's own scope) resolve what the pairing scope holds. */
fun Any.linkPairingScope(scope: Scope) {
    scope.linkTo(getPairingScope())
}
