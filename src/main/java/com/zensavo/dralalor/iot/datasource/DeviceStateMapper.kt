/*
 * Converts one input into one output according to a mode number fixed at construction, so one
 * class can serve as many different RxJava map steps. Each branch casts the untyped argument to
 * the type its mode expects, so pairing a mode with the wrong input throws ClassCastException. The
 * branches turn Tuya upgrade lists into update priorities, firmware versions or OTA update
 * descriptions, read firmware versions and custom capabilities from an IoT shadow, reduce statuses
 * to booleans, and log status messages. Any mode not listed, negative ones included, is treated as
 * an appliance online status.
 */
package com.zensavo.dralalor.iot.datasource

import com.zensavo.dralalor.beans.LocalRobotFirmwareVersions
import com.zensavo.dralalor.iot.otaupdate.model.SharedOtaUpdate
import com.zensavo.dralalor.iot.otaupdate.model.SharedOtaUpdatePriority
import com.zensavo.dralalor.iot.topics.status.StatusTopic
import com.zensavo.modcore.model.iot.IotRxShadow
import com.zensavo.modiot.api.entity.IotApplianceStatus
import com.zensavo.modiottuya.communication.TuyaIotCommunicationManager
import com.zensavo.modiottuya.communication.beans.TuyaApplianceStatus
import com.zensavo.modiottuya.communication.beans.TuyaFirmwareType
import com.zensavo.modiottuya.communication.beans.TuyaUpgradeStatus
import com.zensavo.modiottuya.communication.beans.TuyaUpgradeType
import com.calverex.smart.android.device.bean.UpgradeInfoBean
import io.reactivex.Flowable
import timber.log.Timber

class DeviceStateMapper(
    val mode: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (mode) {
            // Builds UpdatePriorities from the first entry marked UPDATE_AVAILABLE and the first
            // marked UPDATING; a FORCED type becomes MANDATORY and any other type OPTIONAL, and a
            // status with no entry gives null. For example, one available FORCED entry and no
            // updating entry yields available MANDATORY and current null. The same rule appears as
            // toUpdatePriorities beside OtaStatusMapper.
            0 -> (p1 as List<UpgradeInfoBean>)
                .let { upgradeInfo ->
                    upgradeInfo.find { it.upgradeStatus == TuyaUpgradeStatus.UPDATE_AVAILABLE.value }
                        ?.let { updateInfo: UpgradeInfoBean ->
                            if (updateInfo.upgradeType == TuyaUpgradeType.FORCED.value) {
                                SharedOtaUpdatePriority.MANDATORY
                            } else {
                                SharedOtaUpdatePriority.OPTIONAL
                            }
                        }
                        .let { availableUpdatePriority ->
                            upgradeInfo
                                .find { it.upgradeStatus == TuyaUpgradeStatus.UPDATING.value }
                                ?.let { updateInfo: UpgradeInfoBean ->
                                    if (updateInfo.upgradeType == TuyaUpgradeType.FORCED.value) {
                                        SharedOtaUpdatePriority.MANDATORY
                                    } else {
                                        SharedOtaUpdatePriority.OPTIONAL
                                    }
                                }
                                .let { currentUpdatePriority ->
                                    AspiIotRemoteTuyaDataSourceImpl.UpdatePriorities(
                                        availableUpdatePriority = availableUpdatePriority,
                                        currentUpdatePriority = currentUpdatePriority
                                    )
                                }
                        }
                }
            // The first reported firmware file typed "ui" supplies the robot firmware version and
            // the first typed "wifi" supplies the wifi module version; a null files list counts as
            // empty, so both versions are then null.
            1 -> (p1 as IotRxShadow).let { iotRxShadow ->
                iotRxShadow
                    .shadow
                    .state
                    .reported
                    .firmware
                    .files
                    .orEmpty()
                    .let { firmwares ->
                        firmwares
                            .find { firmware -> firmware.type == "ui" }
                            ?.version
                            .let { robotFirmwareVersion ->
                                firmwares
                                    .find { firmware -> firmware.type == "wifi" }
                                    ?.version
                                    .let { wifiModuleVersion ->
                                        LocalRobotFirmwareVersions(
                                            currentFirmwareVersion = robotFirmwareVersion,
                                            currentWifiModuleVersion = wifiModuleVersion
                                        )
                                    }
                            }
                    }
            }
            2 -> (p1 as IotRxShadow).shadow.state.reported.configuration.customCapabilities
            // The status value is ignored; the result is a Flowable that never emits, completes or
            // fails.
            3 -> (p1 as IotApplianceStatus)
                .let { _ -> Flowable.never<Any>() }
            // Only logs the status data and yields Unit, so downstream receives no payload.
            4 -> (p1 as StatusTopic.StatusData).let { data ->
                Timber.k("appliance message status : $data")
                Unit
            }
            // Gives the same output type as mode 1, but reads it from the Tuya upgrade list: the
            // MCU entry's current version is the firmware and the MAIN_WIFI entry's is the wifi
            // module, each null when that entry is absent.
            5 -> (p1 as List<UpgradeInfoBean>)
                .let { upgradeInfo ->
                    val currentFirmwareVersions = upgradeInfo
                        .find { firmware -> firmware.type == TuyaFirmwareType.MCU.value }
                        ?.currentVersion
                    val currentWifiModuleVersion = upgradeInfo
                        .find { firmware -> firmware.type == TuyaFirmwareType.MAIN_WIFI.value }
                        ?.currentVersion
                    LocalRobotFirmwareVersions(
                        currentFirmwareVersion = currentFirmwareVersions,
                        currentWifiModuleVersion = currentWifiModuleVersion
                    )
                }
            // True only while the status is an Updating instance; any other status gives false.
            6 -> (p1 as TuyaIotCommunicationManager.UpdateStatus)
                .let { updateStatus -> updateStatus is TuyaIotCommunicationManager.UpdateStatus.Updating }
            // Describes one upgrade by its version and description, with MANDATORY priority only
            // for a FORCED upgrade type.
            7 -> (p1 as UpgradeInfoBean)
                .let { upgradeInfoBean ->
                    SharedOtaUpdate(
                        upgradeInfoBean.version,
                        upgradeInfoBean.desc,
                        if (upgradeInfoBean.upgradeType == TuyaUpgradeType.FORCED.value) {
                            SharedOtaUpdatePriority.MANDATORY
                        } else {
                            SharedOtaUpdatePriority.OPTIONAL
                        }
                    )
                }
            else -> (p1 as TuyaApplianceStatus)
                .let { tuyaApplianceStatus ->
                    when (tuyaApplianceStatus) {
                        // Reached by every unlisted mode; only ONLINE counts as connected, while
                        // OFFLINE and UNKNOWN both map to false.
                        TuyaApplianceStatus.ONLINE -> true
                        TuyaApplianceStatus.OFFLINE, TuyaApplianceStatus.UNKNOWN -> false
                    }
                }
        }
    }
}
