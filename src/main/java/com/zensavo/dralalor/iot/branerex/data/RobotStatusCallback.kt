/*
 * Maps the robot status from the SDK into a LocalRobotStatus and stores it in the shared status
 * ref for the combining step. The charging state is mapped first because it decides both the
 * docked case of READY and the battery level. The cleaning history detail saved on the data source
 * separates a paused robot from a stopped one. Alert and mop flag start at defaults that
 * LatestStatusCallback later overwrites. Errors are only logged and leave the ref null, so the
 * poll ends Invalid.
 */
package com.zensavo.dralalor.iot.branerex.data

import cc.branerex.robartsdk2.datatypes.BatteryStatus
import cc.branerex.robartsdk2.datatypes.PumpVolumeSetting
import cc.branerex.robartsdk2.datatypes.RequestCallbackWithResult
import cc.branerex.robartsdk2.datatypes.RobotStatus
import cc.branerex.robartsdk2.datatypes.RobotStatus.Mode
import timber.log.Timber
import com.zensavo.dralalor.beans.LocalRobotAlert
import com.zensavo.dralalor.beans.LocalRobotStatus
import com.zensavo.dralalor.beans.localenum.LocalBatteryStatus
import com.zensavo.dralalor.beans.localenum.LocalMopHumidificationLevel
import com.zensavo.dralalor.beans.localenum.RobotStatusMode
import com.zensavo.dralalor.utils.BranerexMapper
import kotlin.jvm.internal.Ref

internal class RobotStatusCallback(private val statusRef: Ref.ObjectRef<LocalRobotStatus?>,
                                   private val applianceId: String,
                                   val dataSource: BranerexRobotStatusRemoteDataSourceImpl) : RequestCallbackWithResult<RobotStatus> {
    override fun onSuccess(robotStatus: RobotStatus) {
        // This is read on every response, so a detail saved through saveCleaningHistoryDetail
        // applies from the next poll onward.
        val cleaningHistoryDetail = dataSource.cleaningHistoryDetail

        val batteryStatus = when (robotStatus.batteryStatus.chargingState) {
            BatteryStatus.ChargingState.CHARGING -> LocalBatteryStatus.CHARGING
            BatteryStatus.ChargingState.CONNECTED -> LocalBatteryStatus.CONNECTED
            BatteryStatus.ChargingState.UNCONNECTED -> LocalBatteryStatus.UNCONNECTED
            else -> LocalBatteryStatus.UNKNOWN
        }
        // Computed once from the mapped state and used only in the READY branch.
        val robotIsInItsDockingStation = batteryStatus.robotIsInItsDockingStation()

        // Battery example: level 60 while UNCONNECTED gives 60*1.25 = 75; level 90 gives 112,
        // which is capped to 100. CONNECTED always gives 100, but CHARGING is scaled like any
        // other state. A null level gives 0 regardless of state.
        val status = LocalRobotStatus(
                iotApplianceId = applianceId,
                mode = when (robotStatus.mode) {
                    Mode.DISCONNECTED -> RobotStatusMode.DISCONNECTED
                    // Pairing, not-ready, spot, target-point and unknown modes have no local
                    // counterpart and all become ERROR.
                    Mode.PAIRING -> RobotStatusMode.ERROR
                    Mode.HW_NOT_READY -> RobotStatusMode.ERROR
                    Mode.NOT_READY -> RobotStatusMode.ERROR
                    // The checks run in order, so a docked robot with a current cleaning still
                    // shows DOCKED, not PAUSED.
                    Mode.READY -> when {
                        robotIsInItsDockingStation -> RobotStatusMode.DOCKED
                        cleaningHistoryDetail?.isCurrent == true -> RobotStatusMode.PAUSED
                        else -> RobotStatusMode.STOPPED
                    }
                    Mode.CLEANING -> RobotStatusMode.CLEANING
                    Mode.SPOT_CLEANING -> RobotStatusMode.ERROR
                    Mode.TARGET_POINT -> RobotStatusMode.ERROR
                    Mode.EXPLORING -> RobotStatusMode.EXPLORING
                    Mode.LIFTED -> RobotStatusMode.LIFTED
                    Mode.DOCKING -> RobotStatusMode.DOCKING
                    // LOST is reported the same as LIFTED.
                    Mode.LOST -> RobotStatusMode.LIFTED
                    Mode.RECOVERY -> RobotStatusMode.RECOVERY
                    Mode.UNKNOWN -> RobotStatusMode.ERROR
                },
                // A docked robot on power counts as full; otherwise the level is scaled by 1.25 and capped
                batteryLevel = robotStatus.batteryStatus.level?.let {
                    (if (batteryStatus == LocalBatteryStatus.CONNECTED) 100
                    else (it.toInt() * 1.25f).toInt().coerceIn(0, 100))
                } ?: 0,
                chargingState = batteryStatus,
                currentGyroMapId = null,
                vacuumPower = BranerexMapper.toVacuumPower(robotStatus.cleaningParameterSet),
                mopHumidificationLevel = when (robotStatus.activePumpVolume) {
                    // NONE (the pump does not run) maps to DRY; any other pump setting, including null, becomes
                    // UNAVAILABLE.
                    PumpVolumeSetting.NONE -> LocalMopHumidificationLevel.DRY
                    PumpVolumeSetting.LOW -> LocalMopHumidificationLevel.LOW
                    PumpVolumeSetting.MEDIUM -> LocalMopHumidificationLevel.MEDIUM
                    PumpVolumeSetting.HIGH -> LocalMopHumidificationLevel.HIGH
                    else -> LocalMopHumidificationLevel.UNAVAILABLE
                },
                alert = LocalRobotAlert.NoAlert,
                isMopDetected = false
        )
        // Written only on success; the ref is new for each getStatus call, so it never holds an
        // older poll's status.
        statusRef.element = status
        Timber.d("GetRobotStatusRobotCommand %s", robotStatus)
    }

    /**
     * Leaves the ref unset, which makes LatestStatusCallback emit Invalid.
     */
    override fun onError(throwable: Exception) {
        Timber.d("GetRobotStatusRobotCommand error %s", throwable.message)
    }
}
