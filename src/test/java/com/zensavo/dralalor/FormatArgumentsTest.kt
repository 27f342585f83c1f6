package com.zensavo.dralalor

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import com.zensavo.aspitefal.R
import com.zensavo.dralalor.beans.LocalRobotStatus
import com.zensavo.dralalor.beans.localenum.RobotStatusMode
import com.zensavo.dralalor.components.alarms.AlarmReceiver
import com.zensavo.dralalor.components.alarms.AlarmUtil
import com.zensavo.dralalor.helpers.valueshelper.GSApplicationPrefHelper
import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper
import com.zensavo.dralalor.widget.MapNameView
import com.zensavo.dralalor.widget.remotecontrol.component.view.header.RemoteControlHeaderView
import com.zensavo.dralalor.widget.remotecontrol.component.view.mapper.toHeaderConfiguration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Texts formatted with a value show it: the robot's name, the name's length limit. */
@RunWith(RobolectricTestRunner::class)
class FormatArgumentsTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    /** A schedule's reminder notification names the robot in its title and text. */
    @Test
    fun theScheduleReminderNamesTheRobot() {
        GSGenericPrefHelper.appContext = context
        GSGenericPrefHelper.prefs = context.getSharedPreferences("format-test", Context.MODE_PRIVATE)
        GSApplicationPrefHelper.setRobotName("Robbie")
        AlarmReceiver().onReceive(context, Intent().putExtra(AlarmUtil.ARGUMENT_ALERT_TYPE, AlarmUtil.AlarmType.SCHEDULE_ALERT.value))
        val notification = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals(listOf(true, true), listOf(Notification.EXTRA_TITLE, Notification.EXTRA_TEXT).map {
            notification.extras.getCharSequence(it).toString().endsWith(": Robbie") })
    }

    /** A map name that reaches its length limit shows the warning with that limit. */
    @Test
    fun theMapNameWarningGivesTheLimit() {
        val view = MapNameView(ContextThemeWrapper(context, R.style.GSTheme))
        view.mapName = "a".repeat(20)
        assertEquals(true, view.binding.tilMapName.error.toString().endsWith(": 20"))
    }

    /** The remote control's header names the robot while it upgrades. */
    @Test
    fun theRemoteControlHeaderNamesTheUpgradingRobot() {
        val header = LocalRobotStatus("robot-1", RobotStatusMode.UPGRADING).toHeaderConfiguration(context, "Robbie")
        assertEquals(true, (header as RemoteControlHeaderView.Configuration.Error).headerMessage.resolve(context.resources).endsWith(": Robbie"))
    }
}
