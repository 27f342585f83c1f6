package com.zensavo.modiot.api.entity

/**
 * Reported when the appliance is registered as "offline" in the cloud platform.
 */
object ApplianceUnregistered : IotApplianceStatus()
