/*
 * Builds the robot page's info list by combining four robot queries (IP address, MAC address,
 * timezone, firmware) with values read from stored preferences. Each query is seeded with an empty
 * placeholder and falls back to that placeholder on error, after logging it. This lets the list
 * appear at once and be refreshed as each answer arrives. The list order is fixed and does not
 * follow the enum order.
 */
package com.zensavo.dralalor.checkcheckmenu.page.robot.data

import com.zensavo.dralalor.beans.LocalRobotFirmwareVersions
import com.zensavo.dralalor.beans.branerex_local.LocalWifiStatus
import com.zensavo.dralalor.checkcheckmenu.data.GetCheckCheckMenuInfoUseCase.CheckCheckMenuInfo
import com.zensavo.dralalor.checkcheckmenu.page.robot.data.GetCheckCheckMenuRobotUseCase.RobotType
import com.zensavo.dralalor.checkcheckmenu.page.robot.data.GetCheckCheckMenuRobotUseCase.RobotType.*
import com.zensavo.dralalor.communication.rx.RobotInfoRxActionsDispatcher
import com.zensavo.dralalor.helpers.valueshelper.GSApplicationPrefHelper
import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper
import io.reactivex.Observable
import io.reactivex.functions.Function4
import timber.log.Timber

/**
 * Implementation of [GetCheckCheckMenuRobotUseCase].
 * Uses a [RobotInfoRxActionsDispatcher] to retrieve informations :
 * * [RobotType.IpAddress] => [RobotInfoRxActionsDispatcher.getWifiStatusSingle]
 * * [RobotType.MacAddress] => [RobotInfoRxActionsDispatcher.getWifiStatusSingle]
 * * [RobotType.Timezone] => [RobotInfoRxActionsDispatcher.getRobotTimezoneSingle]
 * * [RobotType.CurrentFirmware] => [RobotInfoRxActionsDispatcher.getCurrentFirmwareVersionSingle]
 * The other values are read from the stored preferences:
 * * [RobotType.RobotId] => [GSApplicationPrefHelper.getRobotId]
 * * [RobotType.Nickname] => [GSApplicationPrefHelper.getRobotName]
 * * [RobotType.HomeWifiSsid] => [GSGenericPrefHelper.getPrefs]
 */
class GetCheckCheckMenuRobotUseCaseImpl(
    private val robotInfoRxActionsDispatcher: RobotInfoRxActionsDispatcher
) : GetCheckCheckMenuRobotUseCase {

    /**
     * combineLatest only emits once every source has a value, so the startWith placeholders give
     * an immediate first list in which IP, MAC, firmware and timezone are null. Each real answer
     * then emits a new list, so a subscriber sees up to five lists. An empty string or firmware
     * uiVersion becomes null, while a missing robot id, name or home SSID becomes "None". The
     * preferences are re-read on every emission, and SwitchRobot always carries an empty value.
     */
    override operator fun invoke(): Observable<List<CheckCheckMenuInfo<RobotType>>> = Observable.combineLatest(
        robotInfoRxActionsDispatcher.getWifiStatusSingle().map(LocalWifiStatus::ipAddress)
            .doOnError { Timber.e(it) }.onErrorReturnItem("").toObservable().startWith(""),
        robotInfoRxActionsDispatcher.getWifiStatusSingle().map(LocalWifiStatus::macAddress)
            .doOnError { Timber.e(it) }.onErrorReturnItem("").toObservable().startWith(""),
        robotInfoRxActionsDispatcher.getRobotTimezoneSingle()
            .doOnError { Timber.e(it) }.onErrorReturnItem("").toObservable().startWith(""),
        robotInfoRxActionsDispatcher.getCurrentFirmwareVersionSingle()
            .doOnError { Timber.e(it) }.onErrorReturnItem(LocalRobotFirmwareVersions(null, null)).toObservable()
            .startWith(LocalRobotFirmwareVersions(null, null)),
        Function4 { ip: String, mac: String, timeZone: String, firmwareVersions: LocalRobotFirmwareVersions ->
            listOf(
                CheckCheckMenuInfo(IpAddress, ip.takeUnless { it.isEmpty() }),
                CheckCheckMenuInfo(MacAddress, mac.takeUnless { it.isEmpty() }),
                CheckCheckMenuInfo(RobotId, GSApplicationPrefHelper.getRobotId() ?: "None"),
                CheckCheckMenuInfo(CurrentFirmware, firmwareVersions.uiVersion.takeUnless { it.isNullOrEmpty() }),
                CheckCheckMenuInfo(Nickname, GSApplicationPrefHelper.getRobotName() ?: "None"),
                CheckCheckMenuInfo(
                    HomeWifiSsid,
                    GSGenericPrefHelper.getPrefs().getString("home_wifi_ssid", null) ?: "None"
                ),
                CheckCheckMenuInfo(Timezone, timeZone.takeUnless { it.isEmpty() }),
                CheckCheckMenuInfo(SwitchRobot, "")
            )
        }
    )
}
