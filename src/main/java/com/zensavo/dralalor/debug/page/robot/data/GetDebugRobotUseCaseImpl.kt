/*
 * Builds the robot debug list by combining live robot queries with values read from stored
 * preferences. Wi-Fi status, timezone and firmware each come from a Single that logs any failure
 * and falls back to an empty placeholder. Each is also prefixed with that placeholder, so the
 * combined stream shows a list at once and does not fail when a query fails. Every later result
 * reissues the whole list, and the stored robot id, nickname and home SSID are read again each
 * time.
 */
package com.zensavo.dralalor.debug.page.robot.data

import com.zensavo.dralalor.beans.LocalRobotFirmwareVersions
import com.zensavo.dralalor.communication.rx.RobotInfoRxActionsDispatcher
import com.zensavo.dralalor.debug.data.GetDebugInfoUseCase.DebugInfo
import com.zensavo.dralalor.helpers.valueshelper.GSApplicationPrefHelper
import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import timber.log.Timber

class GetDebugRobotUseCaseImpl(
    private val robotInfoRxActionsDispatcher: RobotInfoRxActionsDispatcher,
) : GetDebugRobotUseCase {

    override fun invoke(): Observable<List<DebugInfo<GetDebugRobotUseCase.RobotType>>> {

        // IP and MAC each subscribe to getWifiStatusSingle separately; an empty string here later
        // becomes a null value for its row.
        val observableIp = robotInfoRxActionsDispatcher
            .getWifiStatusSingle()
            .map { it.ipAddress }
            .doOnError { Timber.e(it) }
            .onErrorReturnItem("")
            .toObservable()
            .startWith("")

        val observableMac = robotInfoRxActionsDispatcher
            .getWifiStatusSingle()
            .map { it.macAddress }
            .doOnError { Timber.e(it) }
            .onErrorReturnItem("")
            .toObservable()
            .startWith("")

        val timezoneObservable = robotInfoRxActionsDispatcher
            .getRobotTimezoneSingle()
            .doOnError { Timber.e(it) }
            .onErrorReturnItem("")
            .toObservable()
            .startWith("")

        // The firmware fallback has both versions null, which the combiner turns into a null
        // CurrentFirmware value.
        val firmwareObservable = robotInfoRxActionsDispatcher
            .getCurrentFirmwareVersionSingle()
            .doOnError { Timber.e(it) }
            .onErrorReturnItem(LocalRobotFirmwareVersions(null, null))
            .toObservable()
            .startWith(LocalRobotFirmwareVersions(null, null))

        // combineLatest waits until all four sources have emitted, so the first list holds null
        // for IP, MAC, firmware and timezone from the placeholders; stored values missing from
        // prefs show as "None" instead of null.
        return Observables.combineLatest(
            observableIp,
            observableMac,
            timezoneObservable,
            firmwareObservable,
        ) { ip, mac, timezone, firmwares ->
            listOf(
                DebugInfo(
                    GetDebugRobotUseCase.RobotType.IpAddress,
                    ip.ifEmpty { null }
                ),
                DebugInfo(
                    GetDebugRobotUseCase.RobotType.MacAddress,
                    mac.ifEmpty { null }
                ),
                DebugInfo(GetDebugRobotUseCase.RobotType.RobotId, GSApplicationPrefHelper.robotId ?: "None"),
                DebugInfo(
                    GetDebugRobotUseCase.RobotType.CurrentFirmware,
                    firmwares.uiVersion?.ifEmpty { null }
                ),
                DebugInfo(GetDebugRobotUseCase.RobotType.Nickname, GSApplicationPrefHelper.getRobotName() ?: "None"),
                DebugInfo(GetDebugRobotUseCase.RobotType.HomeWifiSsid, GSGenericPrefHelper.getPrefs().getString("home_wifi_ssid", null) ?: "None"),
                DebugInfo(GetDebugRobotUseCase.RobotType.Timezone, timezone.ifEmpty { null }),
            )
        }
    }
}
