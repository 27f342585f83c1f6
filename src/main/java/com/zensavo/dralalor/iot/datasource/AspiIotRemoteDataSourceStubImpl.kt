/*
 * Returns fixed values for every remote data source call and ignores the appliance and robot
 * config passed in. The appliance is reported ready, connected and not updating. Each stream emits
 * a single item and then completes.
 */
package com.zensavo.dralalor.iot.datasource

import com.zensavo.dralalor.beans.LocalRobotFirmwareVersions
import com.zensavo.dralalor.beans.LocalRobotStatus
import com.zensavo.dralalor.beans.LocalRobotStatusValidity
import com.zensavo.dralalor.beans.localenum.RobotStatusMode
import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.dralalor.iot.config.RobotConfig
import com.zensavo.modiot.api.entity.ApplianceReady
import com.zensavo.modiot.api.entity.IotApplianceStatus
import io.reactivex.Flowable
import java.util.Calendar

class AspiIotRemoteDataSourceStubImpl : AspiIotRemoteDataSource {

    override fun applianceStatus(appliance: AspiIotAppliance): Flowable<IotApplianceStatus> {
        return Flowable.just(ApplianceReady)
    }

    override fun isApplianceConnected(appliance: AspiIotAppliance): Flowable<Boolean> {
        return Flowable.just(true)
    }

    override fun isApplianceUpdating(appliance: AspiIotAppliance): Flowable<Boolean> {
        return Flowable.just(false)
    }

    override fun applianceSharedState(
        appliance: AspiIotAppliance,
        robotConfig: RobotConfig
    ): Flowable<LocalRobotStatusValidity> {

        // Reports a docked robot and passes the current wall-clock time in milliseconds, read when
        // this method is called, as the second Valid argument.
        return Flowable.just(
            LocalRobotStatusValidity.Valid(
                LocalRobotStatus(
                    RobotStatusMode.DOCKED
                ), Calendar.getInstance().timeInMillis
            )
        )
    }

    override fun firmwareVersions(appliance: AspiIotAppliance): Flowable<LocalRobotFirmwareVersions> {
        // Both version strings are constant text, never read from a device shadow.
        return Flowable.just(
            LocalRobotFirmwareVersions(
                uiVersion = "ui.version.stub",
                wifiVersion = "wifi.version.stub"
            )
        )
    }
}
