/*
 * Supplies the relay whose items SebBleCommunicationService casts to DeviceStatus.
 */
package com.zensavo.modiotseb.pairing.ble

import com.jakewharton.rxrelay2.PublishRelay

interface BleService {
    fun getRelay(): PublishRelay<Any>
}
