package com.zensavo.modiot.api.entity

/**
 * Reported when the appliance is registered as "online" in the cloud platform.
 */
object ApplianceRegistered : IotApplianceStatus()
