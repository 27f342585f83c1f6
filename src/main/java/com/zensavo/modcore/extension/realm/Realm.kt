/*
 * Copies Realm models out as detached objects and runs transactions on a Realm that is then
 * closed.
 */
package com.zensavo.modcore.extension.realm

import io.realm.Realm
import io.realm.RealmModel
import io.realm.RealmResults

/**
 * A null receiver yields null without touching the realm.
 */
fun <T> T?.copyModelFromRealm(realm: Realm): T? where T : RealmModel =
    this?.let { realm.copyFromRealm(it) }

fun <T> RealmResults<T>.copyResultsFromRealm(realm: Realm): List<T> where T : RealmModel =
    realm.copyFromRealm(this)

@Suppress("EXPERIMENTAL_API_USAGE", "IncompatibleAPI")
fun Realm.executeTransaction(transaction: (Realm) -> Unit) {
    // use closes this Realm after the block, even on exception; Kotlin picks Realm's member
    // executeTransaction over this extension, so there is no recursion.
    use { realm ->
        realm.executeTransaction {
            transaction(it)
        }
    }
}

/** Same as [executeTransaction]: runs [transaction] in a transaction, then closes the realm. */
fun Realm.runInTransaction(transaction: (Realm) -> Any?) = use { realm ->
    realm.executeTransaction { transaction(it) }
}

/** Same as [runInTransaction]. */
fun Realm.runTransaction(transaction: (Realm) -> Any?) = runInTransaction(transaction)

/** Same as [runInTransaction]. */
fun Realm.executeRealmTransaction(transaction: (Realm) -> Any?) = runInTransaction(transaction)
