/*
 * Lists the two link kinds a device can have.
 */
package com.zensavo.modapplianceselection.api.data

enum class ApplianceDeviceType {
    IOT,
    BLE
}
