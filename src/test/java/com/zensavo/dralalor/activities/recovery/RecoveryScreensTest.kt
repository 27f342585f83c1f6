package com.zensavo.dralalor.activities.recovery

import android.app.Application
import android.app.Dialog
import android.content.Context
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.orhanobut.hawk.Hawk
import com.zensavo.aspitefal.R
import com.zensavo.autobus.AutoBus
import com.zensavo.autobus.IAutoBus
import com.zensavo.autobus.packet.BusPacket
import com.zensavo.dralalor.helpers.valueshelper.GSApplicationPrefHelper
import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper
import com.zensavo.modcore.service.core.HawkWrapper
import com.zensavo.modcore.service.core.initializeCoreServices
import com.zensavo.moddatatracking.integration.di.fenlaVelModule
import com.zensavo.moddatatracking.integration.di.fenlaVelPrefHelperModule
import org.junit.After
import org.junit.Assert.assertEquals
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
class RecoveryScreensTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val prefs = app.getSharedPreferences("recovery-test", Context.MODE_PRIVATE)

    @Before
    fun setUp() {
        if (Hawk.isBuilt()) Hawk.destroy()
        HawkWrapper.init(app)
        initializeCoreServices(app)
        loadKoinModules(listOf(module { single<IAutoBus<BusPacket>> { AutoBus() } }, fenlaVelPrefHelperModule, fenlaVelModule))
        GSGenericPrefHelper.appContext = app
        GSGenericPrefHelper.prefs = prefs
        GSApplicationPrefHelper.setRobotName("Robbie")
    }

    @After
    fun tearDown() {
        stopKoin()
        prefs.edit().clear().commit()
        if (Hawk.isBuilt()) Hawk.deleteAll()
    }

    /** The recovery description names the robot; its start button goes on to the update screen. */
    @Test
    fun descriptionNamesTheRobotAndItsButtonStartsTheUpdate() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        RecoveryDescriptionActivity.start(host)
        val activity = Robolectric.buildActivity(RecoveryDescriptionActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()

        val description = activity.findViewById<TextView>(R.id.tv_recovery_description).text.toString()
        assertEquals(activity.getString(R.string.recovery_label_description, "Robbie", "Robbie"), description)
        activity.findViewById<TextView>(R.id.btn_recovery_start).performClick()

        assertEquals(RecoveryUpdatingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    /** The update starts with its download, which needs the home Wi-Fi: with no Wi-Fi, the screen asks to join it. */
    @Test
    fun updateAsksForTheHomeWifiBeforeItsDownload() {
        val controller = Robolectric.buildActivity(RecoveryUpdatingActivity::class.java).setup()
        val activity = controller.get()
        shadowOf(Looper.getMainLooper()).idle()

        val requirement = activity.supportFragmentManager.findFragmentByTag("RECOVERY") as DialogFragment
        val dialog: Dialog = requirement.requireDialog()
        val label = dialog.findViewById<TextView>(R.id.tv_recovery_requirement_label).text.toString()
        assertEquals(activity.getString(R.string.recovery_requirement_connect_to_home_wifi), label)
        controller.pause().stop().destroy()
    }
}
