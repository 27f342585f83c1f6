package com.zensavo.modconfiguration.api.extension

import io.realm.Realm

/**
 * Runs [transaction] inside a Realm transaction, then closes the Realm.
 */
fun Realm.executeInTransaction(transaction: (Realm) -> Unit) {
    // use closes this Realm once the transaction returns or throws, so the receiver must not be
    // reused afterwards.
    use { realm ->
        realm.executeTransaction(transaction)
    }
}
