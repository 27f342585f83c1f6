package com.zensavo.modapplianceselection.api.data.selection.userappliance.datasource

/**
 * Interface implemented by [UserApplianceLocalDataSource].
 */
interface UserApplianceDataSource {
}
