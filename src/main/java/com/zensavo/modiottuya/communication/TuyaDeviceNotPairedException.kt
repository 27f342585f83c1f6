/*
 * Error raised when an authenticated Tuya user's data has no bean for the requested device.
 */
package com.zensavo.modiottuya.communication

class TuyaDeviceNotPairedException(message: String) : Exception(message)
