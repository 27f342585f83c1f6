/*
 * When the broadcast arrives, reschedules every stored schedule alert through
 * AlarmUtil.scheduleAlarms, using a data source injected by Koin.
 */
package com.zensavo.dralalor.components.alarms

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.zensavo.dralalor.data.local.ScheduleAlertsLocalDataSource
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class BootReceiver : BroadcastReceiver(), KoinComponent {

    val dataSource: ScheduleAlertsLocalDataSource by inject()

    override fun onReceive(context: Context, intent: Intent) {
        // The intent's action is not checked, so every broadcast delivered here reschedules all
        // alerts.
        dataSource.getAllAlerts().forEach {
            AlarmUtil.scheduleAlarms(context, it)
        }
    }
}
