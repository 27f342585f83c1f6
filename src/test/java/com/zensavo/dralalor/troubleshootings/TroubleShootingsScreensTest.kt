package com.zensavo.dralalor.troubleshootings

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.test.core.app.ApplicationProvider
import com.orhanobut.hawk.Hawk
import com.zensavo.aspitefal.R
import com.zensavo.autobus.AutoBus
import com.zensavo.autobus.IAutoBus
import com.zensavo.autobus.packet.BusPacket
import com.zensavo.dralalor.activities.configuration.RobotConnectionActivity
import com.zensavo.dralalor.communication.receivers.dictionary.ZeroConfDictionary
import com.zensavo.dralalor.helpers.valueshelper.GSApplicationPrefHelper
import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper
import com.zensavo.modcore.service.core.HawkWrapper
import com.zensavo.modcore.service.core.initializeCoreServices
import com.zensavo.moddatatracking.integration.di.fenlaVelModule
import com.zensavo.moddatatracking.integration.di.fenlaVelPrefHelperModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TroubleShootingsScreensTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val prefs = app.getSharedPreferences("troubleshootings-test", Context.MODE_PRIVATE)

    @Before
    fun setUp() {
        if (Hawk.isBuilt()) Hawk.destroy()
        HawkWrapper.init(app)
        initializeCoreServices(app)
        loadKoinModules(listOf(module { single<IAutoBus<BusPacket>> { AutoBus() } }, fenlaVelPrefHelperModule, fenlaVelModule))
        GSGenericPrefHelper.appContext = app
        GSGenericPrefHelper.prefs = prefs
        GSApplicationPrefHelper.setRobotName("Robbie")
        prefs.edit().putBoolean("robot_already_paired", true).commit()
    }

    @After
    fun tearDown() {
        prefs.edit().clear().commit()
        Hawk.deleteAll()
        stopKoin()
    }

    /** The reset screen names the robot; its OK button forgets the pairing and opens the robot search. */
    @Test
    fun resetScreenNamesTheRobotAndItsOkButtonStartsANewRobotSearch() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        TroubleShootingsResetActivity.start(host, false)
        val activity = Robolectric.buildActivity(TroubleShootingsResetActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()

        val title = activity.findViewById<TextView>(R.id.tv_troubleshootings_reset_title).text.toString()
        assertEquals(activity.getString(R.string.troubleshooting_reset_label_title, "Robbie"), title)
        activity.findViewById<TextView>(R.id.btn_troubleshootings_reset_ok).performClick()

        assertFalse(prefs.getBoolean("robot_already_paired", true))
        assertEquals(RobotConnectionActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    /** On the question screen, No leads to the reset screen and Yes to a new robot search; both close it. */
    @Test
    fun questionScreenLeadsToTheResetOnNoAndToTheRobotSearchOnYes() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        TroubleShootingsQuestionActivity.start(host, true)
        val intent = shadowOf(host).nextStartedActivity
        val first = Robolectric.buildActivity(TroubleShootingsQuestionActivity::class.java, intent).setup().get()
        first.findViewById<TextView>(R.id.btn_troubleshootings_question_no).performClick()
        assertEquals(TroubleShootingsResetActivity::class.java.name, shadowOf(first).nextStartedActivity.component!!.className)
        assertTrue(first.isFinishing)

        val second = Robolectric.buildActivity(TroubleShootingsQuestionActivity::class.java, intent).setup().get()
        second.findViewById<TextView>(R.id.btn_troubleshootings_question_yes).performClick()
        assertEquals(RobotConnectionActivity::class.java.name, shadowOf(second).nextStartedActivity.component!!.className)
        assertFalse(prefs.getBoolean("robot_already_paired", true))
        assertTrue(second.isFinishing)
    }

    /** The advices name the robot and the saved home Wi-Fi; their button goes on to the search on that Wi-Fi, in the same theme. */
    @Test
    fun advicesNameTheHomeWifiAndTheirButtonStartsTheSearchOnIt() {
        prefs.edit().putString("home_wifi_ssid", "HomeNet").commit()
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        TroubleShootingsAdvicesActivity.start(host, false)
        val activity = Robolectric.buildActivity(TroubleShootingsAdvicesActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()

        val smartphone = activity.findViewById<TextView>(R.id.tv_troubleshootings_advices_smartphone).text.toString()
        assertEquals(activity.getString(R.string.troubleshooting_fourth_label_message, "HomeNet"), smartphone)
        activity.findViewById<TextView>(R.id.btn_troubleshootings_advices).performClick()

        val next = shadowOf(activity).nextStartedActivity
        assertEquals(TroubleshootingsSearchOnWifiActivity::class.java.name, next.component!!.className)
        assertFalse(next.getBooleanExtra("argument_with_dark_theme", true))
    }

    /** The search on the home Wi-Fi names it; when no robot answers in time, the question screen opens. */
    @Test
    fun searchOnWifiLeadsToTheQuestionWhenNoRobotAnswers() {
        prefs.edit().putString("home_wifi_ssid", "HomeNet").commit()
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        TroubleshootingsSearchOnWifiActivity.start(host, true)
        val controller = Robolectric.buildActivity(TroubleshootingsSearchOnWifiActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        val activity = controller.get()
        val title = activity.findViewById<TextView>(R.id.tv_troubleshootings_search_robot_on_wifi_title).text.toString()
        assertEquals(activity.getString(R.string.multi_device_search_child_label_title, "HomeNet"), title)

        LocalBroadcastManager.getInstance(app).sendBroadcast(Intent(ZeroConfDictionary.Results.WIFI_TIMEOUT_CONNECTION.key))
        shadowOf(Looper.getMainLooper()).idle()

        val next = shadowOf(activity).nextStartedActivity
        assertEquals(TroubleShootingsQuestionActivity::class.java.name, next.component!!.className)
        assertTrue(next.getBooleanExtra("argument_with_dark_theme", false))
        controller.pause().stop().destroy()
    }
}
