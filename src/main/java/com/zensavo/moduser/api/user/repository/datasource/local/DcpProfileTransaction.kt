package com.zensavo.moduser.api.user.repository.datasource.local

import com.zensavo.modcore.extension.realm.executeTransaction
import com.zensavo.moduser.api.user.repository.model.dcpmodel.DcpProfile

import io.realm.Realm

class DcpProfileTransaction(private val profile: DcpProfile) : Function1<Realm, Unit> {
  override fun invoke(realm: Realm) {
    // Both steps run in one transaction, so they are committed together or not at all; the
    // profile's medias (keyed by identifier) outlive the deleted profile and are updated.
    realm.executeTransaction { transactionRealm ->
      transactionRealm.delete(DcpProfile::class.java)
      transactionRealm.insertOrUpdate(profile)
    }
  }
}
