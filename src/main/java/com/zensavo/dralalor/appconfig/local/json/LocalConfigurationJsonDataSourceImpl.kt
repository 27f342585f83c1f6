/*
 * Implements the empty interface and holds one DomainRootRealm in a lateinit property, which must
 * be assigned before it is read or Kotlin throws.
 */
package com.zensavo.dralalor.appconfig.local.json

import com.zensavo.dralalor.appconfig.local.model.realm.domain.DomainRootRealm

class LocalConfigurationJsonDataSourceImpl : LocalConfigurationJsonDataSource {

    lateinit var domainRoot: DomainRootRealm

    companion object
}
