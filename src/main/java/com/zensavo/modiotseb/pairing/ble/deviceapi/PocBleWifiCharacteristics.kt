/*
 * Defines the fixed UUIDs of two GATT services and their characteristics as companion constants,
 * so callers use them without an instance. The second service's characteristics are also collected
 * in wifiCharacteristicUuids2 in declaration order.
 */
package com.zensavo.modiotseb.pairing.ble.deviceapi

import java.util.UUID

/**
 * Because BleWifiCharacteristics is sealed, it can only be implemented in its own module and
 * package.
 */
class PocBleWifiCharacteristics : BleWifiCharacteristics {
    companion object {
        val serviceId1: UUID = UUID.fromString("47656E65-7269-635F-5365-727669636531")

        /**
         * Listed beside serviceId1, but no code here ties these UUIDs to it or names them singly.
         */
        val wifiCharacteristicUuids = listOf(
                UUID.fromString("47656E65-7269-635F-4368-61725F315F31"),
                UUID.fromString("47656E65-7269-635F-4368-61725F315F32"),
                UUID.fromString("47656E65-7269-635F-4368-61725F315F33"),
        )

        val serviceId2: UUID = UUID.fromString("47656E65-7269-635F-5365-727669636532")

        /**
         * The private UUIDs 1 and 5 to 9 can be reached from outside only through
         * wifiCharacteristicUuids2.
         */
        private val characteristicUuid1: UUID = UUID.fromString("47656E65-7269-635F-4368-61725F325F31")
        /**
         * connectToWifi writes the escaped SSID JSON object here.
         */
        val ssidCharacteristicUuid: UUID = UUID.fromString("47656E65-7269-635F-4368-61725F325F32")
        val characteristicUuid3: UUID = UUID.fromString("47656E65-7269-635F-4368-61725F325F33")
        val characteristicUuid4: UUID = UUID.fromString("47656E65-7269-635F-4368-61725F325F34")
        private val characteristicUuid5: UUID = UUID.fromString("47656E65-7269-635F-4368-61725F325F35")
        private val characteristicUuid6: UUID = UUID.fromString("47656E65-7269-635F-4368-61725F325F36")
        private val characteristicUuid7: UUID = UUID.fromString("47656E65-7269-635F-4368-61725F325F37")
        private val characteristicUuid8: UUID = UUID.fromString("47656E65-7269-635F-4368-61725F325F38")
        private val characteristicUuid9: UUID = UUID.fromString("47656E65-7269-635F-4368-61725F325F39")
        /**
         * Despite its name, connectToWifi reads the BlePublicKey from here; it is the last entry
         * of wifiCharacteristicUuids2.
         */
        val passwordCharacteristicUuid: UUID = UUID.fromString("47656E65-7269-635F-4368-61725F325F41")
        val characteristicUuidB: UUID = UUID.fromString("47656E65-7269-635F-4368-61725F325F42")

        // characteristicUuidB is not part of this list
        val wifiCharacteristicUuids2 = listOf(
                characteristicUuid1,
                ssidCharacteristicUuid,
                characteristicUuid3,
                characteristicUuid4,
                characteristicUuid5,
                characteristicUuid6,
                characteristicUuid7,
                characteristicUuid8,
                characteristicUuid9,
                passwordCharacteristicUuid,
        )

    }
}
