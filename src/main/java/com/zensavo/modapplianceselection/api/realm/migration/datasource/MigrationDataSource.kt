/*
 * Empty interface with no members, implemented by MigrationDataSourceImpl.
 */
package com.zensavo.modapplianceselection.api.realm.migration.datasource

interface MigrationDataSource {
}
