/*
 * Connects local-broadcast requests about one robot to its Tuya data source and command sender,
 * and answers each one through sendResult under a Results key of RobotInfosDictionary.
 * registerActions subscribes the receiver to a fixed set of Actions keys, and handleIntent
 * dispatches each incoming Intent. Getters read the appliance's capabilities and reply at once,
 * while setters send a command and reply when its stream completes or fails. Construction starts
 * three long-lived streams: the combined connection and status stream kept in subscription, and
 * two status-driven streams that republish the available mop wash frequencies and drying
 * durations. Every stream is registered through addDisposable, and release clears subscription so
 * subscribeStatus can build it again.
 */
package com.zensavo.dralalor.communication.receivers.actions.tuya

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.zensavo.dralalor.beans.LocalAutoDustEmptyingFrequency
import com.zensavo.dralalor.beans.LocalMopDryingDuration
import com.zensavo.dralalor.beans.LocalMopWashFrequency
import com.zensavo.dralalor.beans.LocalRobotFirmwareVersions
import com.zensavo.dralalor.beans.LocalRobotStatus
import com.zensavo.dralalor.beans.localenum.LocalVacuumPower
import com.zensavo.dralalor.beans.localenum.RobotStatusMode
import com.zensavo.dralalor.communication.receivers.actions.AbsRxActionsReceiver
import com.zensavo.dralalor.communication.receivers.actions.tuya.autodustemptying.parseAutoDustEmptyingAreaProperties
import com.zensavo.dralalor.communication.receivers.actions.tuya.mopsettings.parseMopDryingDuration
import com.zensavo.dralalor.communication.receivers.actions.tuya.mopsettings.parseMopWashingFrequency
import com.zensavo.dralalor.communication.receivers.dictionary.RobotInfosDictionary
import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.dralalor.iot.datasource.AspiIotRemoteTuyaDataSourceImpl
import com.zensavo.dralalor.iot.tuya.appliancecapability.DralaLorCapability
import com.zensavo.dralalor.iot.tuya.mapper.TuyaCarpetSettingsMapper
import com.zensavo.dralalor.iot.tuya.multimap.data.TuyaCommandsSender
import com.zensavo.dralalor.utils.retryObservable
import com.zensavo.modiottuya.communication.beans.TuyaFirmwareType

import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.combineLatest
import io.reactivex.rxkotlin.subscribeBy

import timber.log.Timber

/**
 * The appliance's assetId keys every capability lookup, and the appliance itself is passed to
 * every status stream. The remote data source supplies those streams and the capability lists, and
 * the commands sender issues the device writes; context goes to AbsRxActionsReceiver.
 */
class TuyaRobotInfoActionsReceiver(
    context: Context,
    val iotAppliance: AspiIotAppliance,
    private val tuyaIotRemoteDataSource: AspiIotRemoteTuyaDataSourceImpl,
    private val tuyaCommandsSender: TuyaCommandsSender,
) : AbsRxActionsReceiver(context) {

    /**
     * The status stream built by subscribeStatus; null or disposed means a new one may be built.
     * This declaration has to stay above the init block, because Kotlin runs property initializers
     * and init blocks in text order: placed below, its null initializer would overwrite the
     * subscriber set in init, and a later LAUNCH_CHECK_STATUS would start a second status stream.
     */
    var subscription: Disposable? = null

    /**
     * The two streams below re-read the capabilities on every status emission, so each emission
     * sends the available lists again, not only the first one.
     */
    init {
        subscribeStatus()

        // Get available cleaning repeat
        addDisposable(
            tuyaIotRemoteDataSource.observeRobotStatus(iotAppliance).map {
                // The available levels are the capability's app values; without them the list is
                // empty, and that empty list is still sent as a result.
                tuyaIotRemoteDataSource.getDeviceCapabilities(iotAppliance.assetId).parseMopWashingFrequency()?.appValues
                    ?.let { values ->
                        listOf(LocalMopWashFrequency.Short(values.high), LocalMopWashFrequency.Medium(values.mid), LocalMopWashFrequency.Long(values.low))
                    }.orEmpty()
            }
                .toObservable()
                .retryObservable()
                .subscribeBy(
                    onNext = {
                        val frequencies = it
                        sendResult(frequencies, RobotInfosDictionary.Results.GET_AVAILABLE_MOP_WASH_FREQUENCIES.key)
                    },
                    onError = {
                        Timber.e(it, "Tuya # GetAvailableMopWashFrequencies # UnplannedError")
                    },
                ),
        )

        // Get available auto mop drying durations
        addDisposable(
            tuyaIotRemoteDataSource.observeRobotStatus(iotAppliance)
                .toObservable()
                .retryObservable()
                .subscribeBy(
                    onNext = {
                        // As above, from the drying duration's app values
                        val durations = tuyaIotRemoteDataSource.getDeviceCapabilities(iotAppliance.assetId).parseMopDryingDuration()
                            ?.appValues?.let { values ->
                                listOf(LocalMopDryingDuration.Short(values.short), LocalMopDryingDuration.Medium(values.medium), LocalMopDryingDuration.Long(values.long))
                            }.orEmpty()
                        sendResult(durations, RobotInfosDictionary.Results.GET_AVAILABLE_AUTO_MOP_DRYING_DURATIONS.key)
                    },
                    onError = {
                        Timber.e(it, "Tuya # GetAvailableAutoMopDryingDurations # UnplannedError")
                    },
                ),
        )
    }

    /**
     * Dispatches on the Intent action, and each action key appears once. Getter branches call
     * getDeviceCapabilities or getUniversalCapabilities synchronously and reply in the same call.
     * Setter branches subscribe to a command from tuyaCommandsSender and reply from its onComplete
     * or onError callback. In most setters a failure replies with null or false rather than
     * throwing.
     */
    override fun handleIntent(intentReceived: Intent) {
        when (intentReceived.action) {
            RobotInfosDictionary.Actions.LAUNCH_CHECK_STATUS.key -> subscribeStatus()
            // These three actions are registered in registerActions but do nothing here, so no
            // result is sent for them.
            RobotInfosDictionary.Actions.GET_ROBOT_MAC_ADDRESS.key -> Unit
            RobotInfosDictionary.Actions.GET_WIFI_STATUS.key -> Unit
            RobotInfosDictionary.Actions.GET_ROBOT_ID.key -> Unit
            // Brings the vacuum power back to NORMAL when the robot becomes ready in a
            // non-cleaning state with a reduced power setting.
            RobotInfosDictionary.Actions.HANDLE_ROBOT_IS_READY.key -> {
                // A missing FIRST_STATUS extra makes the safe call skip the whole branch, and
                // nothing is sent.
                intentReceived.getParcelableExtra<LocalRobotStatus>(RobotInfosDictionary.Arguments.FIRST_STATUS.key)
                    ?.let {
                        // Both whens list every entry by name with no else branch, so a new
                        // RobotStatusMode or LocalVacuumPower entry has to be placed in one of
                        // these groups before the code compiles.
                        when (it.mode) {
                            RobotStatusMode.DISCONNECTED,
                            RobotStatusMode.DOCKED,
                            RobotStatusMode.DOCKING,
                            RobotStatusMode.RECOVERY,
                            RobotStatusMode.LIFTED,
                            RobotStatusMode.UPGRADING,
                            RobotStatusMode.STOPPED,
                            RobotStatusMode.ERROR,
                            -> {
                                when (it.vacuumPower) {
                                    // Only QUIET and ECO trigger setDefaultVacuumPower(NORMAL). In
                                    // both log lines, $it is the LocalRobotStatus from the let,
                                    // because onComplete takes no parameter and onError names its
                                    // own parameter error.
                                    LocalVacuumPower.QUIET, LocalVacuumPower.ECO -> {
                                        addDisposable(
                                            this@TuyaRobotInfoActionsReceiver.tuyaCommandsSender.setDefaultVacuumPower(
                                                LocalVacuumPower.NORMAL,
                                            )
                                                .subscribeBy(
                                                    onComplete = {
                                                        Timber.d("Tuya # HandleRobotIsReady # Vacuum power set to NORMAL for status: $it")
                                                    },
                                                    onError = { error ->
                                                        Timber.e(error, "Tuya # HandleRobotIsReady # UnplannedError for status: $it")
                                                    },
                                                ),
                                        )
                                    }
                                    LocalVacuumPower.BOOST, LocalVacuumPower.NORMAL,
                                    LocalVacuumPower.DEFAULT,
                                    -> Unit
                                }
                            }
                            RobotStatusMode.PAUSED,
                            RobotStatusMode.EXPLORING,
                            RobotStatusMode.CLEANING,
                            RobotStatusMode.DOCKING_AND_CONTINUE,
                            RobotStatusMode.DOCKED_AND_CONTINUE,
                            RobotStatusMode.DOCKED_AND_CONTINUE_FOR_WASH_MOP,
                            RobotStatusMode.DOCKED_AND_CONTINUE_FOR_COLLECT_DUST,
                            RobotStatusMode.DOCKING_WASH_MOP,
                            -> Unit // Do nothing if robot is in other status modes
                        }
                    }
            }
            // One-shot read of the firmware list. The first argument of LocalRobotFirmwareVersions
            // is always null, and the second is null when no entry has the MAIN_WIFI type. On
            // error, a null result is sent so the caller still gets an answer.
            RobotInfosDictionary.Actions.GET_CURRENT_FIRMWARE_VERSION.key -> {
                addDisposable(
                    tuyaIotRemoteDataSource.communicationManager.getFirmwaresInfo(iotAppliance.assetId)
                        // The robot's firmware is its main Wi-Fi module's, as the readers take it (wifi version)
                        .map { infos -> LocalRobotFirmwareVersions(null, infos.firstOrNull { it.type == TuyaFirmwareType.MAIN_WIFI.value }?.currentVersion) }
                        .toObservable()
                        .subscribeBy(
                            onNext = {
                                sendResult(it, RobotInfosDictionary.Results.GET_CURRENT_FIRMWARE_VERSION.key)
                            },
                            onError = {
                                Timber.e(it, "Tuya # GetCurrentFirmwareVersion # UnplannedError")
                                sendResult(null, RobotInfosDictionary.Results.GET_CURRENT_FIRMWARE_VERSION.key)
                            },
                        ),
                )
            }
            // Turns the stored dust-emptying area into a named frequency level. A missing
            // AutoDustEmptyingState or a state other than Enabled leads to LIGHT. A missing area
            // counts as 0, which also leads to LIGHT.
            RobotInfosDictionary.Actions.GET_AUTO_DUST_EMPTYING_FREQUENCY.key -> {
                val capabilities = tuyaIotRemoteDataSource.getUniversalCapabilities(iotAppliance.assetId)
                val state = capabilities.filterIsInstance<DralaLorCapability.AutoDustEmptyingState>().firstOrNull()
                val areaSqm = capabilities.filterIsInstance<DralaLorCapability.AutoDustEmptyingArea>().firstOrNull()
                    ?.associatedValue ?: 0
                // The app values are only read when emptying is enabled with a positive area. With
                // app values max=10, high=20 and balanced=30, an area of 15 fails the first test
                // and passes the second, giving HIGH. An area of 35 passes none of them, giving
                // LIGHT.
                val frequency = if (state is DralaLorCapability.AutoDustEmptyingState.Enabled && areaSqm > 0) {
                    val appValues = tuyaIotRemoteDataSource.getDeviceCapabilities(iotAppliance.assetId)
                        .parseAutoDustEmptyingAreaProperties()?.appValues
                    if (appValues == null) {
                        Timber.e("Tuya # Settings # AutoDustEmptying # Fail to get AutoDustEmptyingFrequency: properties.appValues is null! Check your JSON in ApplianceCapabilities.")
                        sendResult(
                            null,
                            RobotInfosDictionary.Results.GET_AUTO_DUST_EMPTYING_FREQUENCY.key,
                        )
                        return
                    }
                    when {
                        // The branches are tried in order, so the first bound the area fits
                        // decides the level.
                        areaSqm <= appValues.max -> LocalAutoDustEmptyingFrequency.MAX
                        areaSqm <= appValues.high -> LocalAutoDustEmptyingFrequency.HIGH
                        areaSqm <= appValues.balanced -> LocalAutoDustEmptyingFrequency.BALANCED
                        else -> LocalAutoDustEmptyingFrequency.LIGHT
                    }
                } else {
                    LocalAutoDustEmptyingFrequency.LIGHT
                }
                // The reply is the enum's name string, not the enum value.
                sendResult(
                    frequency.name,
                    RobotInfosDictionary.Results.GET_AUTO_DUST_EMPTYING_FREQUENCY.key,
                )
            }
            // Maps the requested level back to an area value and writes it through deleteSchedule,
            // taking the area values from the same capability as the getter.
            RobotInfosDictionary.Actions.SET_AUTO_DUST_EMPTYING_FREQUENCY.key -> {
                // A missing extra returns without sending any result. A string that is not a
                // LocalAutoDustEmptyingFrequency name makes valueOf throw
                // IllegalArgumentException.
                val frequency = LocalAutoDustEmptyingFrequency.valueOf(
                    intentReceived.getStringExtra(RobotInfosDictionary.Arguments.AUTO_DUST_EMPTYING_FREQUENCY.key)
                        ?: return,
                )
                val appValues = tuyaIotRemoteDataSource.getDeviceCapabilities(iotAppliance.assetId)
                    .parseAutoDustEmptyingAreaProperties()?.appValues
                if (appValues == null) {
                    Timber.e("Tuya # Settings # AutoDustEmptying # Fail to set AutoDustEmptyingFrequency: properties.appValues is null! Check your JSON in ApplianceCapabilities.")
                    sendResult(
                        false,
                        RobotInfosDictionary.Results.SET_AUTO_DUST_EMPTYING_FREQUENCY.key,
                    )
                    return
                }
                // This mirrors the getter: with max=10, HIGH=20 and balanced=30, choosing HIGH
                // sends 20, which the getter later reads back as HIGH.
                val targetAreaSqm = when (frequency) {
                    LocalAutoDustEmptyingFrequency.MAX -> appValues.max
                    LocalAutoDustEmptyingFrequency.HIGH -> appValues.high
                    LocalAutoDustEmptyingFrequency.BALANCED -> appValues.balanced
                    LocalAutoDustEmptyingFrequency.LIGHT -> 0 // Set frequency to LIGHT => Just remove auto dust emptying
                }
                // On success the reply is the enum value itself, unlike the getter, which sends
                // its name. On failure the reply is false.
                addDisposable(
                    this.tuyaCommandsSender.deleteSchedule(targetAreaSqm)
                        .subscribeBy(
                            onComplete = {
                                this@TuyaRobotInfoActionsReceiver.sendResult(
                                    frequency,
                                    RobotInfosDictionary.Results.SET_AUTO_DUST_EMPTYING_FREQUENCY.key,
                                )
                            },
                            onError = { error ->
                                Timber.e(error, "Tuya # SetAutoDustEmptyingFrequency # Fail to set $frequency")
                                sendResult(
                                    false,
                                    RobotInfosDictionary.Results.SET_AUTO_DUST_EMPTYING_FREQUENCY.key,
                                )
                            },
                        ),
                )
            }
            // A missing MopSelfCleanFrequency capability counts as 0, so it lands in the first
            // branch and is reported as Short.
            RobotInfosDictionary.Actions.GET_MOP_WASH_FREQUENCY.key -> {
                val properties = tuyaIotRemoteDataSource.getDeviceCapabilities(iotAppliance.assetId)
                val capabilities = tuyaIotRemoteDataSource.getUniversalCapabilities(iotAppliance.assetId)
                val currentFrequency =
                    capabilities.filterIsInstance<DralaLorCapability.MopSelfCleanFrequency>().firstOrNull()
                        ?.associatedValue ?: 0
                val appValues = properties.parseMopWashingFrequency()?.appValues
                if (appValues == null) {
                    Timber.e("Tuya # Settings # MopWash # Fail to get MopWashFrequency: properties.appValues is null! Check your JSON in ApplianceCapabilities.")
                    sendResult(null, RobotInfosDictionary.Results.GET_MOP_WASH_FREQUENCY.key)
                    return
                }

                // Short carries appValues.high, Medium carries mid and Long carries low, the same
                // pairing the setter and the available-levels lists use. With high=2, mid=5 and
                // low=10, a current value of 4 fails the first test and passes the second, giving
                // Medium(5). A value of 7 falls through to Long(10).
                val frequency = when {
                    currentFrequency <= appValues.high -> LocalMopWashFrequency.Short(appValues.high)
                    currentFrequency <= appValues.mid -> LocalMopWashFrequency.Medium(appValues.mid)
                    else -> LocalMopWashFrequency.Long(appValues.low)
                }
                sendResult(frequency, RobotInfosDictionary.Results.GET_MOP_WASH_FREQUENCY.key)
            }
            // A missing string argument replies with null. Missing app values reply with false.
            RobotInfosDictionary.Actions.SET_MOP_WASH_FREQUENCY.key -> {
                val value = intentReceived.getStringExtra(RobotInfosDictionary.Arguments.MOP_WASH_FREQUENCY.key)
                if (value == null) {
                    Timber.e("Tuya # MopWash # Fail to set MopWashFrequency: frequency argument is null!")
                    sendResult(null, RobotInfosDictionary.Results.SET_MOP_WASH_FREQUENCY.key)
                    return
                }
                val appValues = tuyaIotRemoteDataSource.getDeviceCapabilities(iotAppliance.assetId)
                    .parseMopWashingFrequency()?.appValues
                if (appValues != null) {
                    // Only these three strings are accepted, and each level carries the value from
                    // its app value. Any other string gives null.
                    val frequency = when (value) {
                        "mop_wash_frequency_long" -> LocalMopWashFrequency.Long(appValues.low)
                        "mop_wash_frequency_medium" -> LocalMopWashFrequency.Medium(appValues.mid)
                        "mop_wash_frequency_short" -> LocalMopWashFrequency.Short(appValues.high)
                        else -> null
                    }
                    // An unrecognized string skips the command, and no result is sent. On success,
                    // it in the callback is the chosen LocalMopWashFrequency, and that object is
                    // the reply. Its value is what setCleaningRepeat writes.
                    frequency?.let {
                        addDisposable(
                            this@TuyaRobotInfoActionsReceiver.tuyaCommandsSender.setCleaningRepeat(frequency.value)
                                .subscribeBy(
                                    onComplete = {
                                        this@TuyaRobotInfoActionsReceiver.sendResult(
                                            it,
                                            RobotInfosDictionary.Results.SET_MOP_WASH_FREQUENCY.key,
                                        )
                                    },
                                    onError = { error ->
                                        Timber.e(error, "Tuya # SetMopWashFrequency # Fail to set $it")
                                        sendResult(
                                            false,
                                            RobotInfosDictionary.Results.SET_MOP_WASH_FREQUENCY.key,
                                        )
                                    },
                                ),
                        )
                    }
                } else {
                    Timber.e("Tuya # MopWash # Fail to set MopWashFrequency: properties.appValues is null! Check your JSON in ApplianceCapabilities.")
                    sendResult(
                        false,
                        RobotInfosDictionary.Results.SET_MOP_WASH_FREQUENCY.key,
                    )
                }
            }
            // On-demand form of the list the init stream publishes. Here, missing app values send
            // nothing, while the init stream sends an empty list.
            RobotInfosDictionary.Actions.GET_AVAILABLE_MOP_WASH_FREQUENCIES.key -> {
                val properties = tuyaIotRemoteDataSource.getDeviceCapabilities(iotAppliance.assetId).parseMopWashingFrequency()

                properties?.appValues?.let {
                    sendResult(
                        arrayListOf(
                            LocalMopWashFrequency.Short(it.high),
                            LocalMopWashFrequency.Medium(it.mid),
                            LocalMopWashFrequency.Long(it.low),
                        ),
                        RobotInfosDictionary.Results.GET_AVAILABLE_MOP_WASH_FREQUENCIES.key,
                    )
                }
            }
            // True only when the first AutoDryMop capability is the On case. A missing capability
            // gives false.
            RobotInfosDictionary.Actions.IS_AUTO_MOP_DRYING_ENABLED.key -> {
                val status = tuyaIotRemoteDataSource.getUniversalCapabilities(iotAppliance.assetId).filterIsInstance<DralaLorCapability.AutoDryMop>().firstOrNull()
                sendResult(
                    status is DralaLorCapability.AutoDryMop.On,
                    RobotInfosDictionary.Results.IS_AUTO_MOP_DRYING_ENABLED.key,
                )
            }
            // A missing extra defaults to false, and the flag is written through setDoNotDisturb.
            // The remaining boolean setters below follow the same pattern: the reply is true on
            // completion and null on error.
            RobotInfosDictionary.Actions.SET_AUTO_MOP_DRYING_ENABLED.key -> {
                val status = intentReceived.getBooleanExtra(RobotInfosDictionary.Arguments.IS_AUTO_MOP_DRYING_ENABLED.key, false)
                addDisposable(
                    this@TuyaRobotInfoActionsReceiver.tuyaCommandsSender
                        .setDoNotDisturb(status)
                        .subscribeBy(
                            onComplete = {
                                sendResult(true, RobotInfosDictionary.Results.SET_AUTO_MOP_DRYING_ENABLED.key)
                            },
                            onError = { error ->
                                Timber.e(error, "Tuya # SetAutoMopDryingEnabled # UnplannedError")
                                sendResult(null, RobotInfosDictionary.Results.SET_AUTO_MOP_DRYING_ENABLED.key)
                            },
                        ),
                )
            }
            // Same bucketing as the mop wash getter. A missing MopDryingDuration capability counts
            // as 0 and is reported as Short.
            RobotInfosDictionary.Actions.GET_AUTO_MOP_DRYING_DURATION.key -> {
                val capabilities = tuyaIotRemoteDataSource.getUniversalCapabilities(iotAppliance.assetId)
                val properties = tuyaIotRemoteDataSource.getDeviceCapabilities(iotAppliance.assetId)
                val currentDuration =
                    capabilities.filterIsInstance<DralaLorCapability.MopDryingDuration>()
                        .firstOrNull()?.associatedValue ?: 0
                val appValues = properties.parseMopDryingDuration()?.appValues
                if (appValues == null) {
                    Timber.e("Tuya # Settings # AutoMopDrying # Fail to get AutoMopDryingDuration, DP is not available or associatedValue is null.")
                    sendResult(null, RobotInfosDictionary.Results.GET_AUTO_MOP_DRYING_DURATION.key)
                    return
                }

                // With short=2, medium=3 and long=4, a current value of 3 fails the first test and
                // passes the second, giving Medium(3). A value of 5 gives Long(4).
                val duration = when {
                    currentDuration <= appValues.short -> LocalMopDryingDuration.Short(
                        appValues.short,
                    )
                    currentDuration <= appValues.medium -> LocalMopDryingDuration.Medium(
                        appValues.medium,
                    )
                    else -> LocalMopDryingDuration.Long(appValues.long)
                }
                sendResult(duration, RobotInfosDictionary.Results.GET_AUTO_MOP_DRYING_DURATION.key)
            }
            // A missing string argument replies with null. When the app values are missing or the
            // string matches none of the three keys, no command is sent and no reply is sent.
            RobotInfosDictionary.Actions.SET_AUTO_MOP_DRYING_DURATION.key -> {
                val duration = intentReceived.getStringExtra(RobotInfosDictionary.Arguments.AUTO_MOP_DRYING_DURATION.key)
                if (duration == null) {
                    Timber.e("Tuya # AutoMopDrying # Fail to set AutoMopDryingDuration: duration argument is null!")
                    sendResult(null, RobotInfosDictionary.Results.SET_AUTO_MOP_DRYING_DURATION.key)
                    return
                }
                val appValues = tuyaIotRemoteDataSource.getDeviceCapabilities(iotAppliance.assetId)
                    .parseMopDryingDuration()?.appValues
                if (appValues != null) {
                    val target = when (duration) {
                        "mop_drying_duration_short" -> LocalMopDryingDuration.Short(
                            appValues.short,
                        )
                        "mop_drying_duration_medium" -> LocalMopDryingDuration.Medium(
                            appValues.medium,
                        )
                        "mop_drying_duration_long" -> LocalMopDryingDuration.Long(
                            appValues.long,
                        )
                        else -> null
                    }

                    // target.duration is the number written by setSweepCount. On success the reply
                    // is the LocalMopDryingDuration object, and on failure it is false.
                    target?.let {
                        addDisposable(
                            this@TuyaRobotInfoActionsReceiver.tuyaCommandsSender.setSweepCount(target.duration)
                                .subscribeBy(
                                    onComplete = {
                                        sendResult(target, RobotInfosDictionary.Results.SET_AUTO_MOP_DRYING_DURATION.key)
                                    },
                                    onError = { error ->
                                        Timber.e(error, "Tuya # SetAutoMopDryingDuration # UnplannedError for $target")
                                        sendResult(false, RobotInfosDictionary.Results.SET_AUTO_MOP_DRYING_DURATION.key)
                                    },
                                ),
                        )
                    }
                }
            }
            // Same as the mop wash list: this sends nothing when the app values are missing, while
            // the init stream would send an empty list.
            RobotInfosDictionary.Actions.GET_AVAILABLE_AUTO_MOP_DRYING_DURATIONS.key -> {
                val properties = tuyaIotRemoteDataSource.getDeviceCapabilities(iotAppliance.assetId).parseMopDryingDuration()

                properties?.appValues?.let {
                    sendResult(
                        arrayListOf(
                            LocalMopDryingDuration.Short(it.short),
                            LocalMopDryingDuration.Medium(it.medium),
                            LocalMopDryingDuration.Long(it.long),
                        ),
                        RobotInfosDictionary.Results.GET_AVAILABLE_AUTO_MOP_DRYING_DURATIONS.key,
                    )
                }
            }
            // True only when the first BaseboardsMopCleaning capability is the On case. A missing
            // capability gives false.
            RobotInfosDictionary.Actions.GET_MOPS_EXTENSION_STATE.key -> {
                val status = tuyaIotRemoteDataSource.getUniversalCapabilities(iotAppliance.assetId).filterIsInstance<DralaLorCapability.BaseboardsMopCleaning>().firstOrNull()
                sendResult(status is DralaLorCapability.BaseboardsMopCleaning.On, RobotInfosDictionary.Results.GET_MOPS_EXTENSION_STATE.key)
            }
            // The flag, which defaults to false, is written through setVoiceEnabled.
            RobotInfosDictionary.Actions.SET_MOPS_EXTENSION_STATE.key -> {
                val status = intentReceived.getBooleanExtra(RobotInfosDictionary.Arguments.IS_MOPS_EXTENSION_ENABLED.key, false)
                addDisposable(
                    this@TuyaRobotInfoActionsReceiver.tuyaCommandsSender
                        .setVoiceEnabled(status)
                        .subscribeBy(
                            onComplete = {
                                sendResult(true, RobotInfosDictionary.Results.SET_MOPS_EXTENSION_STATE.key)
                            },
                            onError = { error ->
                                Timber.e(error, "Tuya # SetMopsExtensionState # UnplannedError")
                                sendResult(null, RobotInfosDictionary.Results.SET_MOPS_EXTENSION_STATE.key)
                            },
                        ),
                )
            }
            // The flag, which defaults to false, is written through setLedEnabled.
            RobotInfosDictionary.Actions.SET_AVOID_CARPETS.key -> {
                val status = intentReceived.getBooleanExtra(RobotInfosDictionary.Arguments.IS_AVOID_CARPETS_ENABLED.key, false)
                addDisposable(
                    this@TuyaRobotInfoActionsReceiver.tuyaCommandsSender
                        .setLedEnabled(status)
                        .subscribeBy(
                            onComplete = {
                                sendResult(true, RobotInfosDictionary.Results.SET_AVOID_CARPETS.key)
                            },
                            onError = { error ->
                                Timber.e(error, "Tuya # SetAvoidCarpets # UnplannedError")
                                sendResult(null, RobotInfosDictionary.Results.SET_AVOID_CARPETS.key)
                            },
                        ),
                )
            }
            // The flag, which defaults to false, is written through setNightMode.
            RobotInfosDictionary.Actions.SET_AUTO_BOOST_ENABLED.key -> {
                val status = intentReceived.getBooleanExtra(RobotInfosDictionary.Arguments.IS_AUTO_BOOST_ENABLED.key, false)
                addDisposable(
                    this@TuyaRobotInfoActionsReceiver.tuyaCommandsSender
                        .setNightMode(status)
                        .subscribeBy(
                            onComplete = {
                                sendResult(true, RobotInfosDictionary.Results.SET_AUTO_BOOST_ENABLED.key)
                            },
                            onError = { error ->
                                Timber.e(error, "Tuya # SetAutoBoostEnabled # UnplannedError")
                                sendResult(null, RobotInfosDictionary.Results.SET_AUTO_BOOST_ENABLED.key)
                            },
                        ),
                )
            }
            // Waits for the next status emission, maps the universal capabilities read at that
            // moment, then takes that single value and ends. The reply goes under the
            // GET_CARPET_SETTINGS result key. An error is only logged, and no reply is sent.
            RobotInfosDictionary.Actions.GET_LATEST_CARPET_SETTINGS.key -> {
                addDisposable(
                    this@TuyaRobotInfoActionsReceiver.tuyaIotRemoteDataSource.observeRobotStatus(iotAppliance)
                        .map { TuyaCarpetSettingsMapper.toCarpetSettings(tuyaIotRemoteDataSource.getUniversalCapabilities(iotAppliance.assetId)) }
                        .firstOrError()
                        .subscribeBy(
                            onSuccess = { settings ->
                                sendResult(settings, RobotInfosDictionary.Results.GET_CARPET_SETTINGS.key)
                            },
                            onError = { error ->
                                Timber.e(error, "Tuya # GetLatestCarpetSettings # UnplannedError")
                            },
                        ),
                )
            }
            // Compared by equality with ChildLock.On, so a missing capability or any other case
            // gives false.
            RobotInfosDictionary.Actions.IS_CHILD_LOCK_ENABLED.key -> {
                val isChildLockEnabled = tuyaIotRemoteDataSource.getUniversalCapabilities(iotAppliance.assetId)
                    .filterIsInstance<DralaLorCapability.ChildLock>()
                    .firstOrNull() == DralaLorCapability.ChildLock.On
                Timber.d("Tuya # Settings # ChildLock # Is ChildLock enabled: $isChildLockEnabled")
                sendResult(isChildLockEnabled, RobotInfosDictionary.Results.IS_CHILD_LOCK_ENABLED.key)
            }
            // A missing extra defaults to false. The reply is true on completion and null on
            // error.
            RobotInfosDictionary.Actions.SET_CHILD_LOCK_ENABLED.key -> {
                val isChildLockEnabled = intentReceived.getBooleanExtra(RobotInfosDictionary.Arguments.IS_CHILD_LOCK_ENABLED.key, false)
                addDisposable(
                    this@TuyaRobotInfoActionsReceiver.tuyaCommandsSender.setChildLock(isChildLockEnabled)
                        .subscribeBy(
                            onComplete = {
                                sendResult(true, RobotInfosDictionary.Results.SET_CHILD_LOCK_ENABLED.key)
                            },
                            onError = { error ->
                                Timber.e(error, "Tuya # SetChildLockEnabled # UnplannedError")
                                sendResult(null, RobotInfosDictionary.Results.SET_CHILD_LOCK_ENABLED.key)
                            },
                        ),
                )
            }
        }
    }

    /**
     * Clearing the field after the base release lets a later subscribeStatus pass its guard and
     * build a new status stream.
     */
    override fun release() {
        super.release()
        subscription = null
    }

    /**
     * The filter lists every action handled in handleIntent, 23 in all. Because registration is
     * through LocalBroadcastManager, only in-process local broadcasts reach this receiver. A new
     * branch in handleIntent also needs its key added here, or it never receives that action.
     */
    override fun registerActions(receiver: BroadcastReceiver) {
        val receiverIntentFilter = IntentFilter()
        receiverIntentFilter.addAction(RobotInfosDictionary.Actions.GET_ROBOT_ID.key)
        receiverIntentFilter.addAction(RobotInfosDictionary.Actions.GET_ROBOT_MAC_ADDRESS.key)
        receiverIntentFilter.addAction(RobotInfosDictionary.Actions.GET_WIFI_STATUS.key)
        receiverIntentFilter.addAction(RobotInfosDictionary.Actions.LAUNCH_CHECK_STATUS.key)
        receiverIntentFilter.addAction(RobotInfosDictionary.Actions.HANDLE_ROBOT_IS_READY.key)
        receiverIntentFilter.addAction(RobotInfosDictionary.Actions.GET_CURRENT_FIRMWARE_VERSION.key)
        receiverIntentFilter.addAction(RobotInfosDictionary.Actions.GET_AUTO_DUST_EMPTYING_FREQUENCY.key)
        receiverIntentFilter.addAction(RobotInfosDictionary.Actions.SET_AUTO_DUST_EMPTYING_FREQUENCY.key)
        receiverIntentFilter.addAction(RobotInfosDictionary.Actions.GET_MOP_WASH_FREQUENCY.key)
        receiverIntentFilter.addAction(RobotInfosDictionary.Actions.SET_MOP_WASH_FREQUENCY.key)
        receiverIntentFilter.addAction(RobotInfosDictionary.Actions.GET_AVAILABLE_MOP_WASH_FREQUENCIES.key)
        receiverIntentFilter.addAction(RobotInfosDictionary.Actions.IS_AUTO_MOP_DRYING_ENABLED.key)
        receiverIntentFilter.addAction(RobotInfosDictionary.Actions.SET_AUTO_MOP_DRYING_ENABLED.key)
        receiverIntentFilter.addAction(RobotInfosDictionary.Actions.GET_AUTO_MOP_DRYING_DURATION.key)
        receiverIntentFilter.addAction(RobotInfosDictionary.Actions.SET_AUTO_MOP_DRYING_DURATION.key)
        receiverIntentFilter.addAction(RobotInfosDictionary.Actions.GET_AVAILABLE_AUTO_MOP_DRYING_DURATIONS.key)
        receiverIntentFilter.addAction(RobotInfosDictionary.Actions.GET_MOPS_EXTENSION_STATE.key)
        receiverIntentFilter.addAction(RobotInfosDictionary.Actions.SET_MOPS_EXTENSION_STATE.key)
        receiverIntentFilter.addAction(RobotInfosDictionary.Actions.SET_AVOID_CARPETS.key)
        receiverIntentFilter.addAction(RobotInfosDictionary.Actions.SET_AUTO_BOOST_ENABLED.key)
        receiverIntentFilter.addAction(RobotInfosDictionary.Actions.GET_LATEST_CARPET_SETTINGS.key)
        receiverIntentFilter.addAction(RobotInfosDictionary.Actions.SET_CHILD_LOCK_ENABLED.key)
        receiverIntentFilter.addAction(RobotInfosDictionary.Actions.IS_CHILD_LOCK_ENABLED.key)
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, receiverIntentFilter)
    }

    /**
     * Called from init and from LAUNCH_CHECK_STATUS. Each status and connection update sends a
     * CHECK_STATUS result. A stream that is still live is kept as it is, so repeated launches do
     * not stack subscribers.
     */
    fun subscribeStatus() {
        // After onError the subscriber counts as disposed, so the next LAUNCH_CHECK_STATUS passes
        // this test and subscribes again. combineLatest emits nothing until both streams have
        // emitted once, and after that it emits again on each update of either stream. When the
        // flag is false, the status is copied with its mode forced to DISCONNECTED.
        if (subscription == null || subscription?.isDisposed == true) {
            // Combine the connection state with the robot status
            val subscriber = tuyaIotRemoteDataSource.observeCapabilities(iotAppliance)
                .combineLatest(tuyaIotRemoteDataSource.observeStatus(iotAppliance))
                .map { (isConnected, status) ->
                    if (isConnected) status else status.copy(mode = RobotStatusMode.DISCONNECTED)
                }
                .subscribeBy(
                    onNext = {
                        sendResult(it, RobotInfosDictionary.Results.CHECK_STATUS.key)
                    },
                    onError = { error ->
                        Timber.e(error, "Tuya # ObserveStatus # UnplannedError")
                        sendResult(null, RobotInfosDictionary.Results.CHECK_STATUS.key)
                    },
                )
            // The subscriber is both added to the disposables and kept in subscription, because
            // the guard above can only check the field.
            addDisposable(subscriber)
            subscription = subscriber
        }
    }
}
