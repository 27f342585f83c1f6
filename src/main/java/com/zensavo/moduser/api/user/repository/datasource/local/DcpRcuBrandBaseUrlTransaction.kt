/*
 * Realm step that writes the given brand base URL in its own transaction, inserting it or
 * replacing the row with the same primary key.
 */
package com.zensavo.moduser.api.user.repository.datasource.local

import com.zensavo.modcore.extension.realm.executeTransaction
import com.zensavo.moduser.api.user.repository.model.dcpmodel.DcpRcuBrandBaseUrl

import io.realm.Realm

class DcpRcuBrandBaseUrlTransaction(private val rcuBrandBaseUrl: DcpRcuBrandBaseUrl) :
    Function1<Realm, Unit> {
  override fun invoke(realm: Realm) {
    realm.executeTransaction { transactionRealm ->
      transactionRealm.insertOrUpdate(rcuBrandBaseUrl)
    }
  }
}
