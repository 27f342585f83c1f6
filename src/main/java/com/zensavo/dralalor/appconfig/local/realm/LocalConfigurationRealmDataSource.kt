/*
 * Marker interface that declares no members; the Realm implementation defines every operation
 * itself.
 */
package com.zensavo.dralalor.appconfig.local.realm

interface LocalConfigurationRealmDataSource
