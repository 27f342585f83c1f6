package com.zensavo.dralalor.iot.manager

import com.zensavo.modiottuya.communication.offlineTuyaCommunicationManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.zensavo.dralalor.communication.actiondispatcher.MapActionsDispatcher
import com.zensavo.dralalor.communication.rx.MapRxActionsDispatcher
import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.dralalor.iot.config.RobotClassification
import com.zensavo.dralalor.iot.datasource.AspiIotRemoteTuyaDataSourceImpl
import com.zensavo.dralalor.iot.tuya.multimap.data.TuyaCommandsSender
import com.zensavo.dralalor.iot.tuya.multimap.data.TuyaMapRemoteDataSource
import com.zensavo.dralalor.iot.tuya.multimap.data.TuyaMapsRepository
import com.zensavo.dralalor.maintenance.datasource.actionreceiversdatasource.TuyaMaintenanceAccessoryRepositoryImpl
import com.zensavo.dralalor.maintenance.datasource.actionreceiversdatasource.MaintenanceAccessoryTimeLocalDataSourceImpl
import com.zensavo.dralalor.map.permanent.manager.CurrentMapsDataManager
import com.zensavo.dralalor.singleton.IotAppliancesManager
import java.lang.reflect.Proxy
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A Tuya appliance starts only for a signed-in Tuya user: without one, no receivers are handed out. */
@RunWith(RobolectricTestRunner::class)
class TuyaIotManagerTest {

    private inline fun <reified T> unused(vararg answers: Pair<String, Any?>): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            answers.toMap().getOrElse(method.name) { throw UnsupportedOperationException(method.name) }
        } as T

    @Test
    fun applianceIsNotStartedWithoutSignedInTuyaUser() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val tuya = offlineTuyaCommunicationManager()
        val appliance = AspiIotAppliance("appliance-7", "Robot", "product", "group", "tuya-7", "robot", emptyList(), "Robot", 0L,
            listOf(RobotClassification.IOT_TUYA))
        val dataSource = AspiIotRemoteTuyaDataSourceImpl(tuya, unused<TuyaMapRemoteDataSource>())
        val maps = CurrentMapsDataManager()
        val manager = TuyaIotManager(context, tuya, dataSource, unused<TuyaCommandsSender>(), unused<TuyaMapsRepository>(),
            MapRxActionsDispatcher(MapActionsDispatcher(context), maps),
            TuyaMaintenanceAccessoryRepositoryImpl(
                unused<IotAppliancesManager>("getCurrentAppliance" to appliance, "getRobotConfig" to appliance.robotConfig), dataSource, unused<TuyaCommandsSender>(),
                MaintenanceAccessoryTimeLocalDataSourceImpl()))

        manager.startAppliance(appliance).test()
            .awaitDone(5, java.util.concurrent.TimeUnit.SECONDS)
            .assertNoValues()
            .assertError { it is IllegalStateException && it.message == "Tuya user is not authenticated!" }
    }
}
