package com.zensavo.modiot.api.entity

/**
 * Generic status reported by the [IoT service][IotService] about a specific appliance.
 */
sealed class IotApplianceStatus
