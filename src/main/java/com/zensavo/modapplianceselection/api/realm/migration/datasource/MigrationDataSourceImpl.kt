/*
 * Implements the memberless MigrationDataSource, keeping the ApplianceSelectionPrefHelper passed
 * to its constructor. Its companion object is empty.
 */
package com.zensavo.modapplianceselection.api.realm.migration.datasource

import com.zensavo.modapplianceselection.api.utils.ApplianceSelectionPrefHelper

class MigrationDataSourceImpl(val applianceSelectionPrefHelper: ApplianceSelectionPrefHelper)  : MigrationDataSource {

    companion object
}
