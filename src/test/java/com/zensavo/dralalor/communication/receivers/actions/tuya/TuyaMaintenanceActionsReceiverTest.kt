package com.zensavo.dralalor.communication.receivers.actions.tuya

import com.zensavo.modiottuya.communication.offlineTuyaCommunicationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.test.core.app.ApplicationProvider
import com.orhanobut.hawk.Hawk
import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper
import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.dralalor.iot.config.RobotClassification
import com.zensavo.dralalor.iot.datasource.AspiIotRemoteTuyaDataSourceImpl
import com.zensavo.dralalor.iot.tuya.multimap.data.TuyaCommandsSender
import com.zensavo.dralalor.iot.tuya.multimap.data.TuyaMapRemoteDataSource
import com.zensavo.dralalor.maintenance.communication.MaintenanceActionsDispatcher
import com.zensavo.dralalor.maintenance.communication.MaintenanceDictionary
import com.zensavo.dralalor.maintenance.data.Maintenance.MaintenanceType
import com.zensavo.dralalor.maintenance.datasource.actionreceiversdatasource.MaintenanceAccessoryTimeLocalDataSourceImpl
import com.zensavo.dralalor.maintenance.datasource.actionreceiversdatasource.TuyaMaintenanceAccessoryRepositoryImpl
import com.zensavo.dralalor.maintenance.datasource.usecasesrepository.MaintenanceAccessoryStatesRepositoryImpl
import com.zensavo.dralalor.maintenance.model.MaintenanceAccessoryHistory
import com.zensavo.dralalor.maintenance.rxreceiver.MaintenanceActionsRxDispatcher
import com.zensavo.dralalor.maintenance.model.MaintenanceAccessoryHistory.AccessoryActionTimeData
import com.zensavo.dralalor.singleton.IotAppliancesManager
import com.zensavo.modcore.service.core.HawkWrapper
import com.zensavo.modiottuya.appliancecapabilities.model.local.ApplianceCapabilityRange
import com.zensavo.modiottuya.appliancecapabilities.model.shared.SharedApplianceCapability
import com.zensavo.modiottuya.communication.DeviceStatusListener
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A Tuya robot's brush lifetime, reported as a data point, answers the app's accessories history request. */
@RunWith(RobolectricTestRunner::class)
class TuyaMaintenanceActionsReceiverTest {

    private inline fun <reified T> unused(vararg answers: Pair<String, Any?>): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            answers.toMap().getOrElse(method.name) { throw UnsupportedOperationException(method.name) }
        } as T

    private val context = ApplicationProvider.getApplicationContext<Context>()

    /** A Tuya robot whose brush counts down its remaining minutes from 18000 and has 3000 left; its maintenance receiver listens. */
    private fun robotWithWornBrush(): TuyaMaintenanceActionsReceiver {
        GSGenericPrefHelper.appContext = context
        GSGenericPrefHelper.prefs = context.getSharedPreferences("tuya-maintenance-test", Context.MODE_PRIVATE)
        if (Hawk.isBuilt()) Hawk.destroy()
        HawkWrapper.init(context)
        val tuya = offlineTuyaCommunicationManager()
        val appliance = AspiIotAppliance("appliance-7", "Robot", "product", "group", "tuya-7", "robot", emptyList(), "Robot", 0L,
            listOf(RobotClassification.IOT_TUYA, RobotClassification.AC_ROBOT_SHAPE_S140, RobotClassification.AC_MAINTENANCE_MAIN_BRUSH))
        val dataSource = AspiIotRemoteTuyaDataSourceImpl(tuya, unused<TuyaMapRemoteDataSource>())
        val repository = TuyaMaintenanceAccessoryRepositoryImpl(
            unused<IotAppliancesManager>("getCurrentAppliance" to appliance, "getRobotConfig" to appliance.robotConfig),
            dataSource, unused<TuyaCommandsSender>(), MaintenanceAccessoryTimeLocalDataSourceImpl())
        val receiver = TuyaMaintenanceActionsReceiver(context, repository)
        receiver.initReceiver()
        tuya.observeCommands("tuya-7", skipLast = true).test()
        val device = tuya.tuyaDataList.single { it.deviceId == "tuya-7" }
        device.applianceCapabilities = listOf(SharedApplianceCapability("roll_brush", "6", "6", "min", null,
            ApplianceCapabilityRange(0, 18000, 1, true), null))
        DeviceStatusListener(device, tuya, "tuya-7").onDpUpdate("tuya-7", """{"6":3000}""")
        shadowOf(Looper.getMainLooper()).idle()
        return receiver
    }

    @Test
    fun brushLifetimeDataPointAnswersTheHistoryRequest() {
        val receiver = robotWithWornBrush()
        val answers = mutableListOf<Intent>()
        val broadcasts = LocalBroadcastManager.getInstance(context)
        broadcasts.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { answers.add(intent) }
        }, IntentFilter(MaintenanceDictionary.Results.GET_ACCESSORIES_HISTORY.key))
        broadcasts.sendBroadcast(Intent(MaintenanceDictionary.Actions.GET_LATEST_ACCESSORIES_HISTORY.key))
        shadowOf(Looper.getMainLooper()).idle()

        // 15000 minutes used: 250 hours of the 300 the brush lasts
        assertEquals(listOf(listOf(MaintenanceAccessoryHistory(MaintenanceType.BRUSH, AccessoryActionTimeData(0, 10),
            AccessoryActionTimeData(250, 300)))),
            answers.map { it.getSerializableExtra(MaintenanceDictionary.Results.GET_ACCESSORIES_HISTORY.key) })
        receiver.unregister()
    }

    /** "Cleaned" on the brush's detail page: the robot's current brush time becomes its cleaning point, and the reset answers. */
    @Test
    fun markingTheBrushCleanedCompletes() {
        val receiver = robotWithWornBrush()
        val cleaned = MaintenanceAccessoryStatesRepositoryImpl(MaintenanceActionsRxDispatcher(context, MaintenanceActionsDispatcher(context)))
            .markCleaned(MaintenanceType.BRUSH).test()
        shadowOf(Looper.getMainLooper()).idle()
        receiver.unregister()

        cleaned.assertComplete()
        assertEquals(250, MaintenanceAccessoryTimeLocalDataSourceImpl().getCleaningLapsTime(MaintenanceType.BRUSH, "tuya-7"))
    }

    /** The dust box cleaned and the dust bag replaced, which the robot keeps no time for: each reset answers all the same. */
    @Test
    fun accessoriesWithoutTimeAreResetAllTheSame() {
        val receiver = robotWithWornBrush()
        val states = MaintenanceAccessoryStatesRepositoryImpl(MaintenanceActionsRxDispatcher(context, MaintenanceActionsDispatcher(context)))
        val cleaned = states.markCleaned(MaintenanceType.DUST_BOX).test()
        shadowOf(Looper.getMainLooper()).idle()
        val replaced = states.markReplaced(MaintenanceType.DUST_BAG).test()
        shadowOf(Looper.getMainLooper()).idle()
        receiver.unregister()

        cleaned.assertComplete()
        replaced.assertComplete()
    }
}
