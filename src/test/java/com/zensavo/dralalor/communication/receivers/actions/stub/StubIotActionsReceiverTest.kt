package com.zensavo.dralalor.communication.receivers.actions.stub

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.zensavo.dralalor.communication.actiondispatcher.IotActionsDispatcher
import com.zensavo.dralalor.communication.receivers.results.IotActionsResultReceiver
import com.zensavo.dralalor.iot.datasource.stub.AspiIotRemoteDataSourceStubImpl
import com.zensavo.dralalor.iot.otaupdate.ObserveOtaUpdateStatusUseCaseImpl
import com.zensavo.dralalor.iot.otaupdate.model.SharedOtaUpdatePriority
import com.zensavo.dralalor.iot.otaupdate.model.SharedOtaUpdatingStatus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StubIotActionsReceiverTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val dataSource = AspiIotRemoteDataSourceStubImpl()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun otaStatusOfTheStubDataSourceReachesTheOtaStatusUseCase() {
        startKoin { modules(module { single { dataSource } }) }
        val statuses = ObserveOtaUpdateStatusUseCaseImpl(IotActionsDispatcher(context), IotActionsResultReceiver(context, null))
            .invoke().test()
        val stubReceiver = StubIotActionsReceiver(context)
        stubReceiver.initReceiver()

        dataSource.relay.accept(SharedOtaUpdatingStatus.Updating(SharedOtaUpdatePriority.MANDATORY, 40))
        shadowOf(Looper.getMainLooper()).idle()

        statuses.assertValue(SharedOtaUpdatingStatus.Updating(SharedOtaUpdatePriority.MANDATORY, 40))
        assertEquals("12", stubReceiver.iotAppliance.assetId)
        statuses.dispose()
        stubReceiver.unregister()
    }
}
