/*
 * Realm step that replaces every stored SfdcAccount with the given one inside a single
 * transaction.
 */
package com.zensavo.moduser.api.user.repository.datasource.local

import com.zensavo.modcore.extension.realm.executeTransaction
import com.zensavo.moduser.api.user.repository.model.sfdcmodel.SfdcAccount

import io.realm.Realm

class SfdcAccountTransaction(private val account: SfdcAccount) : Function1<Realm, Unit> {
  override fun invoke(realm: Realm) {
    realm.executeTransaction { transactionRealm ->
      transactionRealm.delete(SfdcAccount::class.java)
      // A plain insert is enough because the delete just above leaves no account row to clash
      // with.
      transactionRealm.insert(account)
    }
  }
}
