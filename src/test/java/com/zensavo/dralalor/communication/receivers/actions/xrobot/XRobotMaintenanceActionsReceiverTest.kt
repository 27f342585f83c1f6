package com.zensavo.dralalor.communication.receivers.actions.xrobot

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.test.core.app.ApplicationProvider
import com.orhanobut.hawk.Hawk
import com.zensavo.dralalor.beans.LocalRobotStatistics
import com.zensavo.dralalor.communication.actiondispatcher.AbsActionsDipatcher
import com.zensavo.dralalor.communication.repository.history.usecase.GetCleaningStatisticsUseCase
import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper
import com.zensavo.dralalor.maintenance.communication.MaintenanceDictionary
import com.zensavo.dralalor.maintenance.datasource.actionreceiversdatasource.MaintenanceAccessoryTimeInfo
import com.zensavo.dralalor.maintenance.datasource.actionreceiversdatasource.MaintenanceAccessoryTimeLocalDataSourceImpl
import com.zensavo.dralalor.maintenance.datasource.actionreceiversdatasource.NoIotManagementMaintenanceAccessoryRepositoryImpl
import com.zensavo.dralalor.singleton.IotAppliancesManagerStubImpl
import com.zensavo.modcore.coroutines.DispatcherProviderImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

/** A SEB robot's accessory times, asked for on the bus, come from its total cleaning time and its accessories' ranges. */
@RunWith(RobolectricTestRunner::class)
class XRobotMaintenanceActionsReceiverTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun accessoryTimesAreTheTotalCleaningTimeSnappedToEachAccessoryRange() {
        GSGenericPrefHelper.appContext = context
        GSGenericPrefHelper.prefs = context.getSharedPreferences("xrobot-maintenance-test", Context.MODE_PRIVATE)
        Hawk.init(context).build()
        // 150.5 hours of cleaning: 9,030 minutes
        val statistics = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(GetCleaningStatisticsUseCase::class.java)) { _, _, _ ->
            LocalRobotStatistics(0f, 150.5f, 0f, 0)
        } as GetCleaningStatisticsUseCase
        val receiver = XRobotMaintenanceActionsReceiver(context, NoIotManagementMaintenanceAccessoryRepositoryImpl(
            IotAppliancesManagerStubImpl(), statistics, MaintenanceAccessoryTimeLocalDataSourceImpl(), DispatcherProviderImpl()))
        receiver.subscribe()
        val key = MaintenanceDictionary.Results.GET_ACCESSORIES_HISTORY.key
        val times = mutableListOf<MaintenanceAccessoryTimeInfo?>()
        LocalBroadcastManager.getInstance(context).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { times += intent.getParcelableExtra<MaintenanceAccessoryTimeInfo>(key) }
        }, IntentFilter(key))

        AbsActionsDipatcher.sendIntent(context, Intent(MaintenanceDictionary.Actions.GET_LATEST_ACCESSORIES_HISTORY.key))
        val deadline = System.currentTimeMillis() + 5000
        while (times.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        receiver.unregister()

        // The stub SEB robot (S40): brush, side brush and sensors cleaned every 10 h, wheels every 20 h; brush replaced
        // every 138 h, side brush and filters every 69 h, mop every 67 h; no range for the cyclonic system.
        assertEquals(MaintenanceAccessoryTimeInfo(9000, 8280, 9000, 8280, 8280, 9030, 9030, 9000, 8400, 8040), times.single())
    }
}
