package com.zensavo.modiotseb.pairing.ble.deviceapi

/**
 * Contract of the appliance features implemented using BLE communication.
 *
 * Implemented by [BleWifiAppliance].
 */
interface BleWifiApplianceApi
