package com.zensavo.modiot.api.entity

/**
 * Reported when the iot shadow document is received from the platform.
 */
object ApplianceReady : IotApplianceStatus()
