package com.zensavo.dralalor.communication.receivers.actions.stub

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.zensavo.dralalor.beans.LocalCleaningHistoryDetail
import com.zensavo.dralalor.beans.LocalRobotStatus
import com.zensavo.dralalor.beans.localenum.RobotStatusMode
import com.zensavo.dralalor.communication.actiondispatcher.RobotInfosActionsDispatcher
import com.zensavo.dralalor.communication.receivers.results.CleaningTaskResultReceiver
import com.zensavo.dralalor.communication.receivers.results.RobotInfoResultReceiver
import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper
import com.zensavo.dralalor.interfaces.results.CleaningTaskResultInterface
import com.zensavo.dralalor.interfaces.results.RobotInfoResultInterface
import com.zensavo.dralalor.iot.config.stub.StubRobotModel
import com.zensavo.dralalor.singleton.IotAppliancesManager
import com.zensavo.dralalor.singleton.IotAppliancesManagerStubImpl
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class StubRobotInfosActionsReceiverTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val events = mutableListOf<Any?>()
    private lateinit var robot: StubRobotInfosActionsReceiver
    private val statusReceiver = RobotInfoResultReceiver(context,
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(RobotInfoResultInterface::class.java)) { _, method, args ->
            if (method.name == "onRobotStatusReceived") events += (args[0] as LocalRobotStatus?)?.mode
            null
        } as RobotInfoResultInterface)
    private val taskReceiver = CleaningTaskResultReceiver(context, object : CleaningTaskResultInterface {
        override fun onCleaningHistoryDetail(infos: LocalCleaningHistoryDetail?) { events += "task $infos" }
    })

    @Before
    fun setUp() {
        GSGenericPrefHelper.appContext = context
        GSGenericPrefHelper.prefs = context.getSharedPreferences("comm-test", Context.MODE_PRIVATE)
        robot = StubRobotInfosActionsReceiver(context, IotAppliancesManagerStubImpl())
    }

    @After
    fun tearDown() {
        robot.unregister()
        statusReceiver.unregister()
        taskReceiver.unregister()
    }

    @Test
    fun stubRobotReportsItsStatusOncePerStatusCheck() {
        robot.initReceiver()
        statusReceiver.register()
        taskReceiver.register()
        val dispatcher = RobotInfosActionsDispatcher(context)

        dispatcher.launchCheckStatus()
        dispatcher.launchCheckStatus()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(RobotStatusMode.DOCKED, "task null"), events)

        robot.resetStatusCheck()
        dispatcher.launchCheckStatus()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(RobotStatusMode.DOCKED, "task null", RobotStatusMode.DOCKED, "task null"), events)
    }

    @Test
    fun stubRobotReportsItsStatusOnceStartedWithoutBeingAsked() {
        val clock = TestScheduler()
        RxJavaPlugins.setIoSchedulerHandler { clock }
        try {
            robot.initReceiver()
        } finally {
            RxJavaPlugins.reset()
        }
        statusReceiver.register()
        taskReceiver.register()

        clock.advanceTimeBy(3, TimeUnit.SECONDS)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(RobotStatusMode.DOCKED, "task null"), events)
    }

    /** The stub's status tells the mop detected from the mop sensor's flag, as the first commit passed it, not the water tank's. */
    @Test
    fun stubRobotReportsItsMopDetectedFromItsMopSensor() {
        val base = StubRobotModel.STUB_SEB_S40.stubRobotConfigImpl!!
        fun mopDetected(config: Any) = StubRobotInfosActionsReceiver(context,
            Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IotAppliancesManager::class.java)) { _, method, _ ->
                if (method.name == "getRobotConfig") config else null
            } as IotAppliancesManager).robotStatus.isMopDetected
        assertEquals(true, mopDetected(base.copy(hasMopSensor = true, hasCleanSpot = true, hasCleanWaterTank = false)))
        assertEquals(false, mopDetected(base.copy(hasMopSensor = false, hasCleanSpot = false, hasCleanWaterTank = true)))
    }
}
