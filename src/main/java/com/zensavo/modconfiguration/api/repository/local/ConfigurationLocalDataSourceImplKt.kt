/*
 * Builds the query that selects stored configurations whose id field equals the given id.
 * findConfiguration reads only its first match.
 */
@file:JvmName("ConfigurationLocalDataSourceImplKt")

package com.zensavo.modconfiguration.api.repository.local

import com.zensavo.modconfiguration.api.repository.model.dcpmodel.DcpConfiguration

import io.realm.Realm
import io.realm.RealmQuery

fun queryConfiguration(realm: Realm, id: Long): RealmQuery<DcpConfiguration> =
        realm.where(DcpConfiguration::class.java).run {
            equalTo(DcpConfiguration.ID, id)
        }
