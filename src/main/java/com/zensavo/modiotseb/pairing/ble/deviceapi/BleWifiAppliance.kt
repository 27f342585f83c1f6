package com.zensavo.modiotseb.pairing.ble.deviceapi

import com.zensavo.modiotseb.pairing.ble.error.SebBleException
import io.reactivex.Single
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext
import java.util.UUID

/**
 * Base class of the BLE wifi appliances implementing [BleWifiApplianceApi].
 */
abstract class BleWifiAppliance : BleWifiApplianceApi, KoinComponent {

    /**
     * Defines the action to execute on the appliance.
     */
    abstract class Action

    /**
     * Write data to the appliance via BLE communication.
     * No connection is available here, so this always fails with
     * [SebBleException.ConnectionObservableIsNull].
     *
     * @param characteristicUuid
     * @param value
     * @return
     */
    fun writeCharacteristic(characteristicUuid: UUID, value: ByteArray): Single<Any> =
            Single.error<Any>(SebBleException.ConnectionObservableIsNull)

    /**
     * Final, so every subclass resolves its dependencies from the single global Koin instance.
     */
    final override fun getKoin(): Koin = GlobalContext.get()

    companion object
}
