/*
 * Keeps one TuyaData per device id in the shared tuyaDataList and exposes its capabilities, data
 * points, online status and OTA update state as values or Flowables over BehaviorRelays. Lookups
 * go through findOrCreateTuyaData, so asking about an unknown id creates and stores an empty entry
 * whose relays start without a value. Listeners such as DeviceStatusListener and
 * OtaRefreshCallback write into those relays. The manager also wraps the SDK's firmware-info and
 * logout calls as Rx types.
 */
package com.zensavo.modiottuya.communication

import com.zensavo.modiottuya.appliancecapabilities.model.shared.SharedApplianceCapability
import com.zensavo.modiottuya.appliancecapabilities.model.shared.SharedApplianceCapabilityCompatibility
import com.zensavo.modiottuya.appliancecapabilities.repository.ApplianceCapabilitiesRepository
import com.zensavo.modiottuya.authentication.AuthenticateUserTuyaUseCase
import com.zensavo.modiottuya.authentication.GetTuyaCredentialsUseCase
import com.zensavo.modiottuya.communication.beans.TuyaApplianceStatus
import com.jakewharton.rxrelay2.BehaviorRelay
import com.calverex.smart.android.device.bean.UpgradeInfoBean
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.sdk.api.IThingDevice
import com.calverex.smart.sdk.api.IThingOTAService
import com.calverex.smart.sdk.bean.DeviceBean
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import org.json.JSONObject
import timber.log.Timber
import java.util.concurrent.TimeUnit

class TuyaIotCommunicationManager(
    private val getTuyaCredentials: GetTuyaCredentialsUseCase,
    private val authenticateUserTuya: AuthenticateUserTuyaUseCase,
    val applianceCapabilitiesRepository: ApplianceCapabilitiesRepository,
) {

    /**
     * Per-device state: the SDK handles held while connected, plus relays that replay their latest
     * value to each new subscriber.
     */
    data class TuyaData(
        val deviceId: String,
        var applianceCapabilities: List<SharedApplianceCapability> = emptyList(),
        var applianceCapabilityCompatibilities: SharedApplianceCapabilityCompatibility = SharedApplianceCapabilityCompatibility(),
        var tuyaDevice: IThingDevice? = null,
        var tuyaOtaService: IThingOTAService? = null,
        val commandsRelay: BehaviorRelay<Map<String, Any>> = BehaviorRelay.create(),
        val statusRelay: BehaviorRelay<TuyaApplianceStatus> = BehaviorRelay.create(),
        val updateStatusRelay: BehaviorRelay<UpdateStatus> = BehaviorRelay.create(),
        var refreshOtaDisposable: Disposable? = null
    ) {

        /**
         * Releases the SDK device and OTA service handles and disposes the OTA refresh
         * subscription; the relays keep their last values for existing subscribers.
         */
        fun disconnect() {
            Timber.v("Tuya # Tuya Data # Disconnect from device")
            tuyaDevice?.unRegisterDevListener()
            tuyaDevice?.onDestroy()
            tuyaOtaService?.onDestroy()
            refreshOtaDisposable?.dispose()
            tuyaDevice = null
        }
    }

    sealed class UpdateStatus {
        data object NotStarted : UpdateStatus()
        data class Updating(val progression: Int) : UpdateStatus()
        data object Done : UpdateStatus()
        data class Error(val error: java.lang.Exception) : UpdateStatus()
    }

    enum class TuyaAuthenticationStatus {
        AUTHENTICATED, IN_PROGRESS, UNAUTHENTICATED
    }

    internal var lastUpdateTimestamp: Long = -1

    /**
     * Shared with DeviceStatusListener, which removes a device's entry when the SDK reports that
     * device removed.
     */
    @JvmField val tuyaDataList: ArrayList<TuyaData> = ArrayList()

    /**
     * Starts as UNAUTHENTICATED, so every subscriber gets a value on subscription.
     */
    @JvmField internal val authenticationStatusRelay: BehaviorRelay<TuyaAuthenticationStatus> = BehaviorRelay.createDefault(TuyaAuthenticationStatus.UNAUTHENTICATED)

    init {
        // Registered on construction so the SDK's need-login events are handed to
        // TuyaLogoutHandler with this manager.
        ThingHomeSdk.setOnNeedLoginListener(TuyaLogoutHandler(this))
    }

    // Returns the data stored for the device, creating and storing it on first access
    internal fun findOrCreateTuyaData(deviceId: String, tuyaDataList: MutableList<TuyaData>): TuyaData =
        tuyaDataList.firstOrNull { it.deviceId == deviceId } ?: TuyaData(deviceId).also { tuyaDataList.add(it) }

    // Cached DPs of the device, overridden by the ones contained in dpStr
    fun buildDeviceDps(deviceId: String, dpStr: String?): Map<String, Any> {
        // Example: cached dps {1=true, 2=20} with dpStr {"2":25} gives {1=true, 2=25}; an unknown
        // device with a null dpStr gives an empty map.
        val deviceBean: DeviceBean? = ThingHomeSdk.getDataInstance().getDeviceBean(deviceId)
        Timber.v("Tuya # Tuya DPs for deviceId $deviceId --> ${deviceBean?.dps}")
        // Copying keeps the SDK's cached map unchanged by the overlay below.
        val dps: MutableMap<String, Any> = deviceBean?.dps?.toMutableMap() ?: LinkedHashMap()
        if (dpStr != null) {
            // JSONObject throws JSONException on a malformed dpStr, and it propagates to the
            // caller.
            val json = JSONObject(dpStr)
            json.keys().forEach { key -> dps[key] = json.get(key) }
        }
        return dps
    }

    /**
     * A new OTA service instance is created on every call and destroyed once the request ends; it
     * emits an empty list when the SDK returns null.
     */
    fun getFirmwaresInfo(tuyaDeviceId: String): Single<List<UpgradeInfoBean>> =
        Single.defer {
            // Single.defer makes each subscription create its own service rather than sharing one
            // across subscribers.
            val otaService = ThingHomeSdk.newOTAServiceInstance(tuyaDeviceId)
            Single.create<List<UpgradeInfoBean>> { emitter ->
                otaService.getFirmwareUpgradeInfo(FirmwaresInfoCallback(emitter, tuyaDeviceId))
            }.doFinally { otaService.onDestroy() }
        }

    fun logoutUser(): Completable =
        Completable.defer {
            Completable.create { emitter ->
                ThingHomeSdk.getUserInstance().logout(LogoutCallback(emitter))
            }
        }.timeout(10, TimeUnit.SECONDS).doOnError(TuyaErrorLogger(Timber))

    fun getApplianceCapabilities(tuyaDeviceId: String): List<SharedApplianceCapability> {
        val tuyaData = findOrCreateTuyaData(tuyaDeviceId, tuyaDataList)
        return tuyaData.applianceCapabilities
    }

    fun getApplianceCapabilityCompatibility(tuyaDeviceId: String): SharedApplianceCapabilityCompatibility {
        val tuyaData = findOrCreateTuyaData(tuyaDeviceId, tuyaDataList)
        return tuyaData.applianceCapabilityCompatibilities
    }

    fun getCommands(tuyaDeviceId: String): Map<String, Any>? {
        val tuyaData = findOrCreateTuyaData(tuyaDeviceId, tuyaDataList)
        return tuyaData.commandsRelay.value
    }

    fun observeStatus(tuyaDeviceId: String): Flowable<TuyaApplianceStatus> {
        val tuyaData = findOrCreateTuyaData(tuyaDeviceId, tuyaDataList)
        // distinctUntilChanged drops repeated states; for example, ONLINE reported by both
        // onStatusChanged and onNetworkStatusChanged is delivered once.
        return tuyaData.statusRelay.toFlowable(BackpressureStrategy.BUFFER).distinctUntilChanged()
    }

    fun observeUpdateStatus(tuyaDeviceId: String): Flowable<UpdateStatus> {
        val tuyaData = findOrCreateTuyaData(tuyaDeviceId, tuyaDataList)
        return tuyaData.updateStatusRelay.toFlowable(BackpressureStrategy.BUFFER)
    }

    fun observeCommands(tuyaDeviceId: String, skipLast: Boolean): Flowable<Map<String, Any>> {
        val tuyaData = findOrCreateTuyaData(tuyaDeviceId, tuyaDataList)
        val skipCount: Long = if (skipLast || !tuyaData.commandsRelay.hasValue()) 0 else 1
        // With skipCount 1 the relay's replayed current map is dropped, so only later updates
        // arrive; equal consecutive maps are filtered by content.
        return tuyaData.commandsRelay.skip(skipCount).toFlowable(BackpressureStrategy.BUFFER).distinctUntilChanged()
    }

}
