/*
 * Turns robot-info requests, which are answered asynchronously through a result receiver, into
 * RxJava Singles and Completables. Each public method calls waitingForResult with the Results
 * value it expects. It then sends its request in doOnSubscribe, through a helper action or the
 * dispatcher directly. waitingForResult registers a fresh RobotInfoResultReceiver when subscribed,
 * routes every callback through one filter that passes only the expected Results, and unregisters
 * in doFinally. Setter methods then turn the Boolean reply into completion or an error. Nothing
 * here applies a timeout, so a Single stays pending until its mapped callback fires or the caller
 * disposes it.
 */
package com.zensavo.dralalor.communication.rx

import android.content.Context

import com.zensavo.dralalor.beans.LocalAutoDustEmptyingFrequency
import com.zensavo.dralalor.beans.LocalCarpetSettings
import com.zensavo.dralalor.beans.LocalMopDryingDuration
import com.zensavo.dralalor.beans.LocalMopWashFrequency
import com.zensavo.dralalor.beans.LocalRobotFirmwareVersions
import com.zensavo.dralalor.beans.LocalRobotInfos
import com.zensavo.dralalor.beans.LocalRobotStatus
import com.zensavo.dralalor.beans.branerex_local.LocalWifiStatus
import com.zensavo.dralalor.communication.actiondispatcher.RobotInfosActionsDispatcher
import com.zensavo.dralalor.communication.receivers.dictionary.RobotInfosDictionary
import com.zensavo.dralalor.communication.receivers.dictionary.RobotInfosDictionary.Results
import com.zensavo.dralalor.communication.receivers.results.RobotInfoResultReceiver
import com.zensavo.dralalor.interfaces.results.RobotInfoResultInterface
import com.zensavo.modcore.extension.rx.errorSingleIfActive
import com.zensavo.modcore.extension.rx.successSingleIfActive

import io.reactivex.Completable
import io.reactivex.Single

import java.util.ArrayList

/**
 * The context is used only to build one RobotInfoResultReceiver per waitingForResult call. The
 * dispatcher is exposed through robotInfosActionsDispatcher and is called directly by
 * setAutoDustEmptyingFrequencySingle.
 */
class RobotInfoRxActionsDispatcher(private val context: Context,
                                   private val robotInfoActionsDispatcher: RobotInfosActionsDispatcher) {

    /** The request functions' name of the actions dispatcher. */
    val robotInfosActionsDispatcher get() = robotInfoActionsDispatcher


    /**
     * Builds the waiting half of a request and does not send anything itself, so callers must
     * chain the request in doOnSubscribe. A callback whose mapped Results differs from resultType
     * is ignored. For example, getMopsExtensionStateSingle waits for GET_MOPS_EXTENSION_STATE,
     * which onAutoModeChanged delivers. An onLedChanged(true) maps to SET_MOPS_EXTENSION_STATE and
     * leaves that Single pending.
     */
    private fun <R : Any> waitingForResult(resultType: Results, clazz: Class<R>): Single<R> {
        val resultReceiver = RobotInfoResultReceiver(context, null)

        // Emits Any because the callbacks carry different payload types; the final cast narrows
        // it. The register in this inner doOnSubscribe runs before any doOnSubscribe chained by
        // the public methods, so the receiver is registered before the request is sent. doFinally
        // unregisters on success, error or disposal alike.
        val singleSource = Single.create<Any> {
            resultReceiver.resultInterface = object : RobotInfoResultInterface {
                // This is the only path to the emitter. A null payload for the awaited type
                // becomes an error whose message carries the type, e.g. onWifiStatusReceived(null)
                // while waiting for GET_WIFI_STATUS yields "RobotInfosResultError With type
                // GET_WIFI_STATUS".
                private fun deliverResult(requestType: Results, data: Any?) {
                    if (resultType == requestType) {
                        if (data == null) {
                            it.errorSingleIfActive(Throwable("RobotInfosResultError With type " + requestType))
                        } else {
                            it.successSingleIfActive(data)
                        }
                    }
                }

                // The robot-name callback is delivered under GET_ROBOT_TIMEZONE, so
                // getRobotTimezoneSingle resolves with the String passed here.
                override fun onRobotNameReceived(robotName: String?) {
                    deliverResult(Results.GET_ROBOT_TIMEZONE, robotName)
                }

                override fun onWifiStatusReceived(wifiStatus: LocalWifiStatus?) {
                    deliverResult(Results.GET_WIFI_STATUS, wifiStatus)
                }

                override fun onFirmwareNameReceived(firmwareName: String?) {
                    deliverResult(Results.GET_ROBOT_MAC_ADDRESS, firmwareName)
                }

                override fun onRobotInfosReceived(robotInfos: LocalRobotInfos?) {
                    deliverResult(Results.GET_ROBOT_ID, robotInfos)
                }

                override fun onRobotStatusReceived(robotStatus: LocalRobotStatus?) {
                    deliverResult(Results.CHECK_STATUS, robotStatus)
                }

                // The raw ArrayList reaches the two list Singles unchanged; its element types are
                // not checked anywhere on this path.
                override fun onZoneListReceived(zoneList: ArrayList<*>?) {
                    deliverResult(Results.GET_AVAILABLE_MOP_WASH_FREQUENCIES, zoneList)
                }

                override fun onRoomListReceived(roomList: ArrayList<*>?) {
                    deliverResult(Results.GET_AVAILABLE_AUTO_MOP_DRYING_DURATIONS, roomList)
                }

                // This does not call deliverResult, so this signal alone never ends a waiting
                // Single.
                override fun onInfoRequestDone() {
                    // Do nothing
                }

                // No robot info result is delivered to these two, so no request waits on them.
                override fun onSoundChanged(value: Boolean) {}

                override fun onVoiceChanged(value: Boolean) {}

                // Each Boolean change callback feeds exactly one Results value. A Single waiting
                // for any other type ignores it.
                override fun onLedChanged(newLed: Boolean) {
                    deliverResult(Results.SET_MOPS_EXTENSION_STATE, newLed)
                }

                override fun onNightModeChanged(newNightMode: Boolean) {
                    deliverResult(Results.SET_AVOID_CARPETS, newNightMode)
                }

                override fun onPetModeChanged(newPetMode: Boolean) {
                    deliverResult(Results.SET_CHILD_LOCK_ENABLED, newPetMode)
                }

                override fun onCarpetBoostChanged(newCarpetBoost: Boolean) {
                    deliverResult(Results.SET_AUTO_MOP_DRYING_ENABLED, newCarpetBoost)
                }

                override fun onAutoModeChanged(newAutoMode: Boolean) {
                    deliverResult(Results.GET_MOPS_EXTENSION_STATE, newAutoMode)
                }

                override fun onChildLockChanged(newChildLock: Boolean) {
                    deliverResult(Results.SET_AUTO_DUST_EMPTYING_FREQUENCY, newChildLock)
                }

                override fun onMopModeChanged(newMopMode: Boolean) {
                    deliverResult(Results.SET_AUTO_BOOST_ENABLED, newMopMode)
                }

                override fun onDoNotDisturbChanged(newDoNotDisturb: Boolean) {
                    deliverResult(Results.IS_AUTO_MOP_DRYING_ENABLED, newDoNotDisturb)
                }

                override fun onMapDisplayChanged(newMapDisplay: Boolean) {
                    deliverResult(Results.SEND_CONSENTS, newMapDisplay)
                }

                // These success flags feed the flatMapCompletable of the mop duration and wash
                // frequency setters.
                override fun onAutoMopDryingDurationSet(success: Boolean) {
                    deliverResult(Results.SET_AUTO_MOP_DRYING_DURATION, success)
                }

                override fun onMopWashFrequencySet(success: Boolean) {
                    deliverResult(Results.SET_MOP_WASH_FREQUENCY, success)
                }

                override fun onCarpetSettingsReceived(carpetSettings: LocalCarpetSettings?) {
                    deliverResult(Results.GET_CARPET_SETTINGS, carpetSettings)
                }

                override fun onMopWashFrequencyChanged(mopWashFrequency: LocalMopWashFrequency?) {
                    deliverResult(Results.GET_MOP_WASH_FREQUENCY, mopWashFrequency)
                }

                override fun onMopDryingDurationChanged(mopDryingDuration: LocalMopDryingDuration?) {
                    deliverResult(Results.GET_AUTO_MOP_DRYING_DURATION, mopDryingDuration)
                }

                override fun onAutoDustEmptyingFrequencyChanged(autoDustEmptyingFrequency: LocalAutoDustEmptyingFrequency?) {
                    deliverResult(Results.GET_AUTO_DUST_EMPTYING_FREQUENCY, autoDustEmptyingFrequency)
                }

                override fun onFirmwareVersionsReceived(firmwareVersions: LocalRobotFirmwareVersions?) {
                    deliverResult(Results.GET_CURRENT_FIRMWARE_VERSION, firmwareVersions)
                }

                // The flag is nullable, so a null reply makes isChildLockEnabledSingle fail
                // instead of emitting.
                override fun onOptionalFlagReceived(flag: Boolean?) {
                    deliverResult(Results.IS_CHILD_LOCK_ENABLED, flag)
                }
            }

        }.doOnSubscribe { resultReceiver.register() }.doFinally { resultReceiver.unregister() }

        // Single.cast uses Class.cast, so a payload of the wrong runtime type surfaces as a
        // ClassCastException error. This is why Boolean results pass
        // Boolean::class.javaObjectType: the primitive class from Boolean::class.java accepts no
        // boxed value.
        @Suppress("UNCHECKED_CAST")
        return singleSource.cast(clazz)
    }

    /**
     * Sending in doOnSubscribe ties one request to each subscription. Because this doOnSubscribe
     * sits downstream of the register step, the receiver is already listening when the query is
     * invoked with the Disposable.
     */
    fun getRobotTimezoneSingle(): Single<String> =
        waitingForResult(Results.GET_ROBOT_TIMEZONE, String::class.java)
            .doOnSubscribe { RobotInfoRxQueryFunction(this, 8).invoke(it) }

    /**
     * The unchecked cast only satisfies the generic signature. Erasure means cast checks just that
     * the payload is a List, not the type of its elements.
     */
    fun getAvailableMopWashFrequenciesSingle(): Single<List<LocalMopWashFrequency>> {
        @Suppress("UNCHECKED_CAST")
        return waitingForResult(Results.GET_AVAILABLE_MOP_WASH_FREQUENCIES, List::class.java as Class<List<LocalMopWashFrequency>>)
            .doOnSubscribe { RobotInfoRxQueryFunction(this, 10).invoke(it) }
    }

    fun getAvailableAutoMopDryingDurationsSingle(): Single<List<LocalMopDryingDuration>> {
        @Suppress("UNCHECKED_CAST")
        return waitingForResult(Results.GET_AVAILABLE_AUTO_MOP_DRYING_DURATIONS, List::class.java as Class<List<LocalMopDryingDuration>>)
            .doOnSubscribe { RobotInfoRxQueryFunction(this, 11).invoke(it) }
    }

    fun getMopWashFrequencySingle(): Single<LocalMopWashFrequency> =
        waitingForResult(Results.GET_MOP_WASH_FREQUENCY, LocalMopWashFrequency::class.java)
            .doOnSubscribe { RobotInfoRxQueryFunction(this, 0).invoke(it) }

    /**
     * The reply comes through onAutoModeChanged, whose non-null Boolean means this Single cannot
     * fail on a null payload.
     */
    fun getMopsExtensionStateSingle(): Single<Boolean> =
        waitingForResult(Results.GET_MOPS_EXTENSION_STATE, Boolean::class.javaObjectType)
            .doOnSubscribe { RobotInfoRxQueryFunction(this, 1).invoke(it) }

    fun isAutoMopDryingEnabledSingle(): Single<Boolean>
        = waitingForResult(Results.IS_AUTO_MOP_DRYING_ENABLED, Boolean::class.javaObjectType)
            .doOnSubscribe { RobotInfoRxQueryFunction(this, 2).invoke(it) }

    fun getAutoDustEmptyingFrequencySingle(): Single<LocalAutoDustEmptyingFrequency> =
        waitingForResult(Results.GET_AUTO_DUST_EMPTYING_FREQUENCY, LocalAutoDustEmptyingFrequency::class.java)
            .doOnSubscribe { RobotInfoRxQueryFunction(this, 3).invoke(it) }

    fun getAutoMopDryingDurationSingle(): Single<LocalMopDryingDuration> =
        waitingForResult(Results.GET_AUTO_MOP_DRYING_DURATION, LocalMopDryingDuration::class.java)
            .doOnSubscribe { RobotInfoRxQueryFunction(this, 9).invoke(it) }

    fun getCurrentFirmwareVersionSingle(): Single<LocalRobotFirmwareVersions> =
        waitingForResult(Results.GET_CURRENT_FIRMWARE_VERSION, LocalRobotFirmwareVersions::class.java)
            .doOnSubscribe { RobotInfoRxQueryFunction(this, 6).invoke(it) }

    fun getCarpetSettingsSingle(): Single<LocalCarpetSettings> =
        waitingForResult(Results.GET_CARPET_SETTINGS, LocalCarpetSettings::class.java)
            .doOnSubscribe { RobotInfoRxQueryFunction(this, 4).invoke(it) }

    fun getWifiStatusSingle(): Single<LocalWifiStatus> =
        waitingForResult(Results.GET_WIFI_STATUS, LocalWifiStatus::class.java)
            .doOnSubscribe { RobotInfoRxQueryFunction(this, 7).invoke(it) }

    fun isChildLockEnabledSingle(): Single<Boolean> =
        waitingForResult(Results.IS_CHILD_LOCK_ENABLED, Boolean::class.javaObjectType)
            .doOnSubscribe { RobotInfoRxQueryFunction(this, 5).invoke(it) }

    /**
     * Sends all three consent flags in one SendConsentsAction and resolves with the Boolean from
     * onMapDisplayChanged, without interpreting it.
     */
    fun sendConsentsSingle(locationConsent: Boolean, nativeAppsConsent: Boolean,
                           flyDataConsent: Boolean): Single<Boolean> =
        waitingForResult(Results.SEND_CONSENTS, Boolean::class.javaObjectType)
            .doOnSubscribe { SendConsentsAction(this, locationConsent, nativeAppsConsent, flyDataConsent).invoke(it) }

    /**
     * A true reply completes and a false reply errors with a bare Throwable that has no message.
     * The same pattern closes every setter below. The reply for this setter arrives through
     * onLedChanged.
     */
    fun setMopsExtensionStateSingle(state: Boolean): Completable =
        waitingForResult(Results.SET_MOPS_EXTENSION_STATE, Boolean::class.javaObjectType)
            .doOnSubscribe { RobotSettingToggleAction(this, state, 1).invoke(it) }
            .flatMapCompletable { success -> if (success) Completable.complete() else Completable.error(Throwable()) }

    /**
     * Completes from the onPetModeChanged reply.
     */
    fun setChildLockEnabledSingle(enabled: Boolean): Completable =
        waitingForResult(Results.SET_CHILD_LOCK_ENABLED, Boolean::class.javaObjectType)
            .doOnSubscribe { RobotSettingToggleAction(this, enabled, 4).invoke(it) }
            .flatMapCompletable { success -> if (success) Completable.complete() else Completable.error(Throwable()) }

    /**
     * Completes from the onNightModeChanged reply.
     */
    fun setAvoidCarpetsSingle(enabled: Boolean): Completable =
        waitingForResult(Results.SET_AVOID_CARPETS, Boolean::class.javaObjectType)
            .doOnSubscribe { RobotSettingToggleAction(this, enabled, 3).invoke(it) }
            .flatMapCompletable { success -> if (success) Completable.complete() else Completable.error(Throwable()) }

    /**
     * Completes from the onCarpetBoostChanged reply.
     */
    fun setAutoMopDryingEnabledSingle(enabled: Boolean): Completable =
        waitingForResult(Results.SET_AUTO_MOP_DRYING_ENABLED, Boolean::class.javaObjectType)
            .doOnSubscribe { RobotSettingToggleAction(this, enabled, 2).invoke(it) }
            .flatMapCompletable { success -> if (success) Completable.complete() else Completable.error(Throwable()) }

    /**
     * The id string is passed as given to RobotInfoMopFunction and is not validated here; the
     * outcome comes from onAutoMopDryingDurationSet.
     */
    fun setAutoMopDryingDurationSingle(durationId: String): Completable =
        waitingForResult(Results.SET_AUTO_MOP_DRYING_DURATION, Boolean::class.javaObjectType)
            .doOnSubscribe { RobotInfoMopFunction(this, durationId, 0).invoke(it) }
            .flatMapCompletable { success -> if (success) Completable.complete() else Completable.error(Throwable()) }

    /**
     * Same shape as the duration setter, with the outcome from onMopWashFrequencySet.
     */
    fun setMopWashFrequencySingle(frequencyId: String): Completable =
        waitingForResult(Results.SET_MOP_WASH_FREQUENCY, Boolean::class.javaObjectType)
            .doOnSubscribe { RobotInfoMopFunction(this, frequencyId, 1).invoke(it) }
            .flatMapCompletable { success -> if (success) Completable.complete() else Completable.error(Throwable()) }

    /**
     * Completes from the onMopModeChanged reply.
     */
    fun setAutoBoostEnabledSingle(enabled: Boolean): Completable =
        waitingForResult(Results.SET_AUTO_BOOST_ENABLED, Boolean::class.javaObjectType)
            .doOnSubscribe { RobotSettingToggleAction(this, enabled, 0).invoke(it) }
            .flatMapCompletable { success -> if (success) Completable.complete() else Completable.error(Throwable()) }

    /**
     * Unlike the other setters, this sends the action straight through the dispatcher, putting the
     * frequency's name under the AUTO_DUST_EMPTYING_FREQUENCY argument key. The reply it waits for
     * arrives through onChildLockChanged.
     */
    fun setAutoDustEmptyingFrequencySingle(frequency: LocalAutoDustEmptyingFrequency): Completable =
        waitingForResult(Results.SET_AUTO_DUST_EMPTYING_FREQUENCY, Boolean::class.javaObjectType)
            .doOnSubscribe { robotInfoActionsDispatcher.send(RobotInfosDictionary.Actions.SET_AUTO_DUST_EMPTYING_FREQUENCY) { putExtra(RobotInfosDictionary.Arguments.AUTO_DUST_EMPTYING_FREQUENCY.key, frequency.name) } }
            .flatMapCompletable { success -> if (success) Completable.complete() else Completable.error(Throwable()) }
}
