package com.zensavo.modapplianceselection.api.environment.model

/**
 * Default appliance mapped in the environment.
 *
 * @param applianceId the appliance id
 * @param capacity the capacity for this appliance
 */
data class DefaultAppliance(val applianceId: String?, val capacity: Float?)
