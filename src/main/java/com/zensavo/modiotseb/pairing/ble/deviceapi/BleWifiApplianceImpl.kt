/*
 * Holds one BLE Wi-Fi appliance as a data class of its name, address, three statuses and an
 * optional connection stream, and provisions Wi-Fi over that connection. connectToWifi writes the
 * SSID, reads a public key, then hands the key and the password to sendWifiPassword and that
 * result to applyWifiConfiguration. Each stage ends in resumeOnErrorWith with its own error.
 */
package com.zensavo.modiotseb.pairing.ble.deviceapi

import com.zensavo.modiotseb.pairing.ble.error.SebBleCommunicationError
import com.zensavo.modiotseb.pairing.ble.error.SebBleException
import com.zensavo.modiotseb.pairing.ble.error.resumeOnErrorWith
import com.polidea.rxandroidble2.RxBleConnection
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

/*
 * Implementation of BleWifiAppliance using the PoC BLE characteristics
 */

data class BleWifiApplianceImpl(override val name: String,
                                override val address: String,
                                override val deviceStatus: DeviceStatus,
                                override val wifiStatus: WifiStatus,
                                override val deviceCodeStatus: DeviceCodeStatus,
                                override val connectionObservable: Maybe<RxBleConnection>?) : BleWifiAppliance() {
    /**
     * Only ConnectToWifi and Signal carry data; the other eight are singleton objects.
     */
    sealed class PocAction : BleWifiAppliance.Action() {
        object Pair : PocAction()
        object Reset : PocAction()
        data class ConnectToWifi(val ssid: String, val password: String) : PocAction()
        data class Signal(val code: Int) : PocAction()
        object GetInfo : PocAction()
        object GetDiagnose : PocAction()
        object WifiScan : PocAction()
        object DeviceCode : PocAction()
        object GetWifiStatus : PocAction()
        object GetDeviceStatus : PocAction()
    }

    companion object {
        /** Builds a single-field JSON object with this string as the value of [key]. */
        @JvmStatic
        fun String.toJsonPair(key: String): String {
            // Backslashes are doubled first, or each backslash added for a quote would be doubled
            // too; for example a"b\ becomes {"ssid":"a\"b\\"}. The key is not escaped.
            val escaped = this.replace("\\", "\\\\").replace("\"", "\\\"")
            return "{\"$key\":\"$escaped\"}"
        }
    }

    /**
     * The key read starts only after the SSID write completes, so a failed write skips it.
     */
    fun connectToWifi(ssid: String, password: String) : Completable {
        return writeCharacteristic(PocBleWifiCharacteristics.ssidCharacteristicUuid,
                                   ssid.toJsonPair("ssid").toByteArray())
                .doOnSuccess { }
                .doOnError { }
                .ignoreElement()
                .resumeOnErrorWith(SebBleCommunicationError.SendingSsid)
                .andThen((connectionObservable
                        ?.flatMapSingle {
                            // This characteristic supplies the BlePublicKey. A null
                            // connectionObservable yields ConnectionObservableIsNull, and an empty
                            // one makes flatMapSingle signal NoSuchElementException; both reach
                            // the FetchingRsaPublicKey handler.
                            it.readCharacteristic(PocBleWifiCharacteristics.passwordCharacteristicUuid)
                        }
                        ?: Single.error<ByteArray>(SebBleException.ConnectionObservableIsNull))
                        .map(BleWifiApplianceImplGetPublicKeyBaseRead1)
                        .doOnSuccess { }
                        .doOnError { }
                        .resumeOnErrorWith(SebBleCommunicationError.FetchingRsaPublicKey)
                        .flatMap { publicKey ->
                            sendWifiPassword(password, publicKey)
                        }
                        .flatMap { applyWifiConfiguration(it) }
                        .doOnSuccess { }
                        .doOnError { }
                        .ignoreElement()
                        .resumeOnErrorWith(SebBleCommunicationError.SendingPassword))
                .doOnComplete { }
                .doOnError { }
    }

}
