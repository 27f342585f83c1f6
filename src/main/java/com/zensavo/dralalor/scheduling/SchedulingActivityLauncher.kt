package com.zensavo.dralalor.scheduling

import android.content.Context
import android.content.Intent
import com.zensavo.dralalor.iot.config.RobotConfig
import com.zensavo.dralalor.scheduling.common.CommonSchedulesActivity
import com.zensavo.dralalor.scheduling.permanentmap.scheduleslist.PermanentMapSchedulesListActivity
import com.zensavo.dralalor.singleton.IotAppliancesManager

/**
 * Responsible for clean launching of Scheduling activities.
 */
class SchedulingActivityLauncher(private val iotAppliancesManager: IotAppliancesManager) {

    /**
     * Launch the schedule screen according to product behaviour
     * if [RobotConfig.isMapSupported] then launch [PermanentMapSchedulesListActivity]
     * else launch [CommonSchedulesActivity]
     */
    fun launchSchedules(context: Context) {
        // The config may be null; a null config opens the common screen.
        val robotConfig = iotAppliancesManager.getRobotConfig()
        if (robotConfig?.isMapSupported == true) {
            context.startActivity(Intent(context, PermanentMapSchedulesListActivity::class.java))
        } else {
            context.startActivity(Intent(context, CommonSchedulesActivity::class.java))
        }
    }
}
