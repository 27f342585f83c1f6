package com.zensavo.dralalor.maintenance.communication

/**
 * Holds no members; it serves only as a marker type.
 */
interface MaintenanceResultInterface {

}
