package com.zensavo.dralalor.communication.receivers.actions.xrobot

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.orhanobut.hawk.Hawk
import com.zensavo.dralalor.beans.LocalRobotStatistics
import com.zensavo.dralalor.communication.repository.history.usecase.GetCleaningStatisticsUseCase
import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper
import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.dralalor.iot.config.RobotClassification
import com.zensavo.dralalor.maintenance.communication.MaintenanceActionsDispatcher
import com.zensavo.dralalor.maintenance.data.Maintenance.MaintenanceType
import com.zensavo.dralalor.maintenance.datasource.actionreceiversdatasource.MaintenanceAccessoryTimeLocalDataSourceImpl
import com.zensavo.dralalor.maintenance.datasource.actionreceiversdatasource.NoIotManagementMaintenanceAccessoryRepositoryImpl
import com.zensavo.dralalor.maintenance.datasource.usecasesrepository.MaintenanceAccessoryStatesRepositoryImpl
import com.zensavo.dralalor.maintenance.model.MaintenanceAccessoryState
import com.zensavo.dralalor.maintenance.rxreceiver.MaintenanceActionsRxDispatcher
import com.zensavo.dralalor.maintenance.usecase.ObserveMaintenanceAccessoryStateUseCase.AccessoryState
import com.zensavo.dralalor.maintenance.usecase.ObserveMaintenanceAccessoryStateUseCaseImpl
import com.zensavo.dralalor.singleton.IotAppliancesManager
import com.zensavo.modcore.coroutines.DispatcherProviderImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

/** A SEB robot's accessory states, asked for by the maintenance screens, come from its total cleaning time and its accessories' ranges. */
@RunWith(RobolectricTestRunner::class)
class XRobotMaintenanceActionsReceiverTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun brushCleanedElevenHoursAgoNeedsCleaningAndShowsItsHoursLeftBeforeReplacement() {
        GSGenericPrefHelper.appContext = context
        GSGenericPrefHelper.prefs = context.getSharedPreferences("xrobot-maintenance-test", Context.MODE_PRIVATE)
        if (Hawk.isBuilt()) Hawk.destroy()
        Hawk.init(context).build()
        // 150.5 hours of cleaning: 9,030 minutes; the brush was cleaned at 8,330 and replaced at 8,280 minutes
        val statistics = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(GetCleaningStatisticsUseCase::class.java)) { _, _, _ ->
            LocalRobotStatistics(0f, 150.5f, 0f, 0)
        } as GetCleaningStatisticsUseCase
        val appliance = AspiIotAppliance("appliance-4", "Robot", "product", "group", "seb-4", "robot", emptyList(), "Robot", 0L,
            listOf(RobotClassification.IOT_SEB, RobotClassification.AC_ROBOT_SHAPE_S40, RobotClassification.AC_MAINTENANCE_MAIN_BRUSH))
        val appliances = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IotAppliancesManager::class.java)) { _, method, _ ->
            if (method.name == "getCurrentAppliance") appliance else appliance.robotConfig
        } as IotAppliancesManager
        val times = MaintenanceAccessoryTimeLocalDataSourceImpl()
        val assetId = appliance.assetId
        times.setCleaningLapsTime(assetId, MaintenanceType.BRUSH, 8330)
        times.setReplacingLapsTime(assetId, MaintenanceType.BRUSH, 8280)
        val receiver = XRobotMaintenanceActionsReceiver(context, NoIotManagementMaintenanceAccessoryRepositoryImpl(
            appliances, statistics, times, DispatcherProviderImpl()))
        receiver.subscribe()
        val repository = MaintenanceAccessoryStatesRepositoryImpl(MaintenanceActionsRxDispatcher(context, MaintenanceActionsDispatcher(context)))

        val brush = ObserveMaintenanceAccessoryStateUseCaseImpl(repository).observeAccessoryState(MaintenanceType.BRUSH).test()
        val deadline = System.currentTimeMillis() + 5000
        while (brush.valueCount() == 0 && brush.errorCount() == 0 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        brush.dispose()
        receiver.unregister()

        // The SEB S40 cleans its brush every 10 h and replaces it every 138 h: 11 h since its
        // cleaning, 12 h since its replacement
        brush.assertNoErrors()
        assertEquals(listOf(AccessoryState(MaintenanceAccessoryState.CLEANING_REQUIRED, 126)), brush.values())
    }
}
