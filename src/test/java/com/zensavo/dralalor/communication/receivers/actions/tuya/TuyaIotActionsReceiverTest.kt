package com.zensavo.dralalor.communication.receivers.actions.tuya

import com.zensavo.modiottuya.communication.offlineTuyaCommunicationManager
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.calverex.smart.android.device.enums.FirmwareUpgradeEnum
import com.calverex.smart.device.bean.ThingDevUpgradeStatusBean
import com.zensavo.dralalor.communication.actiondispatcher.IotActionsDispatcher
import com.zensavo.dralalor.communication.receivers.results.IotActionsResultReceiver
import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.dralalor.iot.config.RobotClassification
import com.zensavo.dralalor.iot.datasource.AspiIotRemoteTuyaDataSourceImpl
import com.zensavo.dralalor.iot.otaupdate.ObserveOtaUpdateStatusUseCaseImpl
import com.zensavo.dralalor.iot.otaupdate.model.SharedOtaUpdatingStatus
import com.zensavo.dralalor.iot.tuya.multimap.data.TuyaMapRemoteDataSource
import com.zensavo.modiottuya.communication.TuyaOtaListener
import java.lang.reflect.Proxy
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A Tuya robot's firmware-upgrade status, reported by the cloud SDK, answers the app's OTA status request. */
@RunWith(RobolectricTestRunner::class)
class TuyaIotActionsReceiverTest {

    @Test
    fun otaStatusReportedByTheRobotAnswersTheStatusRequest() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val tuya = offlineTuyaCommunicationManager()
        // the maps are not part of this job
        val maps = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(TuyaMapRemoteDataSource::class.java)) { _, _, _ ->
            throw UnsupportedOperationException()
        } as TuyaMapRemoteDataSource
        val appliance = AspiIotAppliance("appliance-7", "Robot", "product", "group", "tuya-7", "robot", emptyList(), "Robot", 0L,
            listOf(RobotClassification.IOT_TUYA))
        val receiver = TuyaIotActionsReceiver(context, appliance, AspiIotRemoteTuyaDataSourceImpl(tuya, maps))
        receiver.initReceiver()

        val device = tuya.tuyaDataList.single { it.deviceId == "tuya-7" }
        TuyaOtaListener(device).firmwareUpgradeStatus(ThingDevUpgradeStatusBean().apply { status = FirmwareUpgradeEnum.SUCCESS })
        shadowOf(Looper.getMainLooper()).idle()
        val statuses = ObserveOtaUpdateStatusUseCaseImpl(IotActionsDispatcher(context), IotActionsResultReceiver(context, null))
            .invoke().test()
        shadowOf(Looper.getMainLooper()).idle()

        statuses.assertValue(SharedOtaUpdatingStatus.Done)
        statuses.dispose()
        receiver.unregister()
    }
}
