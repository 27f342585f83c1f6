package com.zensavo.modscheduling.ui.list

import com.sun.net.httpserver.HttpServer
import com.zensavo.dralalor.data.local.StubScheduleAlertsLocalDataSourceImpl
import com.zensavo.dralalor.scheduling.DralalorScheduleGatewayInterface
import com.zensavo.modcore.service.internet.InternetConnectivityReceiver
import com.zensavo.modscheduling.event.service.SchedulingEventCollectorService
import com.zensavo.modscheduling.integration.event.TrackedScheduleFeatureServiceImpl
import com.zensavo.modscheduling.service.SchedulingService
import com.zensavo.modscheduling.service.product.ProductStubGateway
import com.zensavo.modscheduling.service.schedule.ScheduleStubGateway
import com.zensavo.modscheduling.ui.list.adapter.viewholder.SchedulingListProgramViewHolder.SchedulingListProgramCheckData
import com.zensavo.modcore.iot.scheduling.ScheduleGatewayInterface
import com.zensavo.modcore.iot.scheduling.model.Schedule
import io.reactivex.Completable
import io.reactivex.Observable
import java.io.IOException
import java.net.InetSocketAddress
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class SchedulingListViewModelTest {

    /** The connectivity check's ping answers 200 from this machine. */
    private val pingServer = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange -> exchange.sendResponseHeaders(200, -1); exchange.close() }
        start()
    }

    @After
    fun tearDown() = pingServer.stop(0)

    /**
     * The stub robots' schedules are listed per product, and a program's switch saves its
     * schedule with the new state.
     */
    @Test
    fun theListShowsEachProductsProgramsAndItsSwitchSavesTheSchedule() {
        val schedules = ScheduleStubGateway()
        val service = SchedulingService(
            DralalorScheduleGatewayInterface(schedules, StubScheduleAlertsLocalDataSourceImpl()),
            ProductStubGateway(),
            TrackedScheduleFeatureServiceImpl()
        )
        val viewModel = SchedulingListViewModel(
            service,
            InternetConnectivityReceiver("http://127.0.0.1:${pingServer.address.port}/"),
            SchedulingEventCollectorService()
        )

        val output = viewModel.transform(SchedulingListViewModel.Input(Observable.never()))
        val data = output.typeCompletion.timeout(10, TimeUnit.SECONDS).blockingFirst() as SchedulingListViewModel.OutputType.Data

        assertEquals(listOf("Bobby", "Michel"), data.listProductAdapterData.map { it.productName })
        val bobbyPrograms = data.listProductAdapterData.first().schedules
        assertEquals(listOf("Program tv", "Program ing"), bobbyPrograms.map { it.name })

        val program = bobbyPrograms.first()
        program.relay.accept(SchedulingListProgramCheckData(false, program.id))

        val saved = schedules.observeSchedules().blockingFirst().first { it.id == program.id }
        assertFalse(saved.enabled)
    }

    /** A save that fails once, as when the network is down, leaves the next switch's save working. */
    @Test
    fun aFailedSaveDoesNotStopTheNextSwitchFromSaving() {
        val schedules = ScheduleStubGateway()
        val saved = CountDownLatch(1)
        var failures = 1
        val gateway = object : ScheduleGatewayInterface by schedules {
            override fun saveSchedule(schedule: Schedule): Completable =
                if (failures-- > 0) Completable.error(IOException("offline"))
                else schedules.saveSchedule(schedule).doOnComplete { saved.countDown() }
        }
        val service = SchedulingService(
            DralalorScheduleGatewayInterface(gateway, StubScheduleAlertsLocalDataSourceImpl()),
            ProductStubGateway(),
            TrackedScheduleFeatureServiceImpl()
        )
        val viewModel = SchedulingListViewModel(
            service,
            InternetConnectivityReceiver("http://127.0.0.1:${pingServer.address.port}/"),
            SchedulingEventCollectorService()
        )

        val output = viewModel.transform(SchedulingListViewModel.Input(Observable.never()))
        val data = output.typeCompletion.timeout(10, TimeUnit.SECONDS).blockingFirst() as SchedulingListViewModel.OutputType.Data
        val program = data.listProductAdapterData.first().schedules.first()
        program.relay.accept(SchedulingListProgramCheckData(false, program.id))
        program.relay.accept(SchedulingListProgramCheckData(true, program.id))

        assertTrue(saved.await(10, TimeUnit.SECONDS))
    }
}
