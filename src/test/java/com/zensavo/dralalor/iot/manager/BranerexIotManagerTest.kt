package com.zensavo.dralalor.iot.manager

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import backend.FileBackend
import branerexiot.IotCloud
import cc.branerex.robartsdk2.application.BranerexSDKApplication
import cc.branerex.robartsdk2.encryption.SecuredPreferenceStoreWrapper
import cc.branerex.robartsdk2.factory.BranerexSDKFactory
import com.google.gson.Gson
import com.zensavo.aspitefal.R
import com.zensavo.autobus.AutoBus
import com.zensavo.autobus.IAutoBus
import com.zensavo.autobus.packet.BusPacket
import com.zensavo.dralalor.activitylogs.ActivityLogsActivity
import com.zensavo.dralalor.api.GSUserIotManager
import com.zensavo.dralalor.appconfig.AppConfigurationApi
import com.zensavo.dralalor.appconfig.local.model.shared.domain.Environment
import com.zensavo.dralalor.beans.localenum.RobotStatusMode
import com.zensavo.dralalor.communication.actiondispatcher.IotActionsDispatcher
import com.zensavo.dralalor.communication.actiondispatcher.RobotInfosActionsDispatcher
import com.zensavo.dralalor.communication.receivers.actions.AbsActionsReceiver
import com.zensavo.dralalor.communication.receivers.actions.branerex.BranerexRemoteActionsReceiver
import com.zensavo.dralalor.communication.receivers.dictionary.RemoteDictionary
import com.zensavo.dralalor.communication.receivers.results.ActivityLogsActionsResultReceiver
import com.zensavo.dralalor.communication.receivers.results.IotActionsResultReceiver
import com.zensavo.dralalor.communication.receivers.results.RobotInfoResultReceiver
import com.zensavo.dralalor.communication.rx.IotRxActionsDispatcher
import com.zensavo.dralalor.helpers.analytics.delegate.AnalyticsDelegateImpl
import com.zensavo.dralalor.helpers.valueshelper.GSApplicationPrefHelper
import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper
import com.zensavo.dralalor.idleUntil
import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.dralalor.iot.branerex.data.BranerexRobotStatusRemoteDataSourceImpl
import com.zensavo.dralalor.iot.branerex.pairingdone.BranerexPairingDoneRepository
import com.zensavo.dralalor.iot.config.RobotClassification
import com.zensavo.dralalor.iot.usecase.WaitForRobotReadyUseCase
import com.zensavo.dralalor.maintenance.datasource.actionreceiversdatasource.NoIotManagementMaintenanceAccessoryRepositoryImpl
import com.zensavo.dralalor.maintenance.usecase.ObserveAccessoriesNeedingMaintenanceCountUseCase
import com.zensavo.dralalor.otaupdate.OtaUpdateViewModel
import com.zensavo.dralalor.singleton.IotAppliancesManager
import com.zensavo.dralalor.singleton.RobotActivityLogsManager
import com.zensavo.dralalor.singleton.RobotStateManager
import com.zensavo.dralalor.utils.usecase.GetRobotNameUseCaseImpl
import com.zensavo.modcore.service.core.initializeCoreServices
import com.zensavo.moddatatracking.integration.di.fenlaVelModule
import com.zensavo.moddatatracking.integration.di.fenlaVelPrefHelperModule
import com.zensavo.moduser.api.user.UserApi
import com.zensavo.moduser.api.user.repository.model.sharedmodel.CoupleId
import com.zensavo.moduser.api.user.repository.model.sharedmodel.Profile
import devliving.online.securedpreferencestore.SecuredPreferenceStore
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import keystore.AndroidKeyStoreProvider
import okhttp3.OkHttpClient
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.lang.reflect.Proxy
import java.net.ServerSocket
import java.nio.file.Files
import java.security.Security
import java.time.Duration

/**
 * A Branerex robot of the signed-in user's profile, started as the home starts it (BranerexIotManager: device
 * registration with the backend's STSK, the paired robots, the robot's connection, its action receivers): the robot
 * maker's IoT cloud and the robot are the stand-ins of stubs/branerexiot, reached at the IoT host that
 * assets/domains.json names, over HTTPS through the run's proxy (stubs/net). The backend stand-in answers the user's
 * STSK. The tests of what the app asks such a robot extend it.
 */
@RunWith(RobolectricTestRunner::class)
abstract class BranerexRobotOfProfileTest {

    protected val context = ApplicationProvider.getApplicationContext<Context>()
    private val receivers = mutableListOf<AbsActionsReceiver>()
    private lateinit var backend: FileBackend
    protected lateinit var cloud: IotCloud

    protected inline fun <reified T> unused(vararg answers: Pair<String, Any?>): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            answers.toMap().let { if (method.name in it) it[method.name] else throw UnsupportedOperationException(method.name) }
        } as T

    @Before
    fun setUp() {
        BranerexSDKApplication.context = context
        // The device's key store, which holds the keys of the SDK's secured store
        Security.addProvider(AndroidKeyStoreProvider())
        GSGenericPrefHelper.appContext = context
        GSGenericPrefHelper.prefs = context.getSharedPreferences("branerex-manager-test", Context.MODE_PRIVATE).apply { edit().clear().commit() }
        // The backend's answer to the user's STSK request
        val files = Files.createTempDirectory("backend").toFile()
        File(files, "common-api/v2/profiles/PRO/bob").apply { mkdirs() }.resolve("stsk").writeText("""{"stsk":"stsk-of-bob"}""")
        val port = ServerSocket(0).use { it.localPort }
        backend = FileBackend(files, port)
        val iotHost = JSONObject(context.assets.open("domains.json").reader().readText())
            .getJSONArray("domains").getJSONObject(0).getJSONArray("environments").getJSONObject(0).getString("url_iot")
        cloud = IotCloud.serve(File("stubs/branerexiot/files"), iotHost)
        val configuration = object : AppConfigurationApi by unused() {
            override val baseUrl get() = "http://localhost:$port/"
            override val environment get() = Environment().apply { name = "PROD"; url_iot = iotHost }
            override fun getEnvironmentKey() = "PROD"
        }
        startKoin { androidContext(context); modules(module {
            single<UserApi> { unused("getCachedProfile" to Single.just(Profile(coupleId = CoupleId("DCP", "bob")))) }
        }) }
        // The SDK and its secured store start afresh, as in a new process
        resetSdk()
        val manager = BranerexIotManager(context, configuration, GSUserIotManager(OkHttpClient(), configuration, Gson()), unused(),
            BranerexRobotStatusRemoteDataSourceImpl(),
            // The robot's maps are not asked for here
            unused("observeMaps" to Observable.never<Any>(), "getCurrentMap" to Maybe.empty<Any>(), "deactivatePoller" to Unit), object : BranerexPairingDoneRepository {
                var sent = false
                override fun isPairingDoneSent() = sent
                override fun markPairingDoneSent() { sent = true }
                override fun clearPairingDoneFlag() { sent = false }
            }, NoIotManagementMaintenanceAccessoryRepositoryImpl(unused(), unused(), unused(), unused()), unused())
        manager.initializeIot()
        val started = manager.startAppliance(AspiIotAppliance("appliance-1", "Branerex", "product", "group", "branerex-1", "robot",
            emptyList(), "Branerex", 0L, listOf(RobotClassification.IOT_BRANEREX))).test()
        idleUntil(20_000) { started.valueCount() + started.errorCount() > 0 }
        // Started as the configuration repository starts each receiver handed out; the remote one as the robot service builds it
        receivers += started.assertNoErrors().values().single() as List<AbsActionsReceiver>
        receivers += BranerexRemoteActionsReceiver(context)
        receivers.forEach { it.initReceiver() }
    }

    @After
    fun tearDown() {
        stopKoin()
        backend.close()
        RobotStateManager.instance.setRobotStatus(null)
        receivers.forEach { it.unregister() }
        resetSdk()
        Security.removeProvider("AndroidKeyStore")
    }

    /** Drops the SDK's IoT manager and secured store, which live as long as the test process. */
    private fun resetSdk() {
        BranerexSDKFactory.getInstance().iotManager = null
        SecuredPreferenceStoreWrapper.store = null
        SecuredPreferenceStore::class.java.getDeclaredField("mInstance").apply { isAccessible = true }.set(null, null)
    }
}

/** The robot's status, commands and activity log, as the home and its activity tab ask them. */
class BranerexIotManagerTest : BranerexRobotOfProfileTest() {

    /** The home's status check and its clean, stop and go-home buttons reach the robot, which answers with its new status. */
    @Test
    fun theStartedRobotAnswersItsStatusAndItsCommands() {
        val statuses = RobotInfoResultReceiver(context, RobotStateManager.instance).also { it.register() }
        /** Sends [action] (the home's button), then asks the robot's status as the home does, until it is [expected]. */
        fun statusAfter(action: String?, expected: RobotStatusMode): RobotStatusMode? {
            val robotMode = cloud.robot("branerex-1").mode()
            action?.let { LocalBroadcastManager.getInstance(context).sendBroadcast(Intent(it)) }
            idleUntil { action == null || cloud.robot("branerex-1").mode() != robotMode }
            RobotInfosActionsDispatcher(context).launchCheckStatus()
            idleUntil { RobotStateManager.instance.currentStatus?.mode == expected }
            return RobotStateManager.instance.currentStatus?.mode
        }
        try {
            val expected = listOf(RobotStatusMode.DOCKED, RobotStatusMode.CLEANING, RobotStatusMode.STOPPED, RobotStatusMode.DOCKING)
            val actions = listOf(null, RemoteDictionary.Actions.CLEAN.key, RemoteDictionary.Actions.STOP.key, RemoteDictionary.Actions.CHARGE.key)
            assertEquals(expected, actions.zip(expected).map { (action, mode) -> statusAfter(action, mode) })
        } finally {
            statuses.unregister()
        }
    }

    /** The activity log's screen (the home's tab for the robot) lists the robot's events under their days, the latest day last. */
    @Test
    fun theActivityLogScreenListsTheRobotsEventsByDay() {
        // What the application joins for its screens: the robot's status and activity-log results, the screens' pieces
        val statuses = RobotInfoResultReceiver(context, RobotStateManager.instance).also { it.register() }
        initializeCoreServices(context)
        loadKoinModules(listOf(fenlaVelPrefHelperModule, fenlaVelModule, module {
            single<IAutoBus<BusPacket>> { AutoBus() }
            single { RobotActivityLogsManager(context) }
            single<IotAppliancesManager> { unused("getRobotConfig" to null) }
            single<ObserveAccessoriesNeedingMaintenanceCountUseCase> { unused("observeNeedingMaintenanceCount" to Observable.just(0)) }
            single<WaitForRobotReadyUseCase> { unused("invoke" to Completable.never()) }
            factory {
                OtaUpdateViewModel(RobotStateManager.instance, GetRobotNameUseCaseImpl(), unused(),
                    IotRxActionsDispatcher(IotActionsDispatcher(context), IotActionsResultReceiver(context, null)),
                    unused(), unused(), unused(), get(), AnalyticsDelegateImpl())
            }
        }))
        // The device's cached logs start empty (the cache outlives a test in this process)
        getKoin().get<RobotActivityLogsManager>().saveLogs(emptyList())
        shadowOf(Looper.getMainLooper()).idle()
        val results = ActivityLogsActionsResultReceiver(context, getKoin().get()).also { it.register() }
        val screen = Robolectric.buildActivity(ActivityLogsActivity::class.java).setup()
        val list = screen.get().findViewById<RecyclerView>(R.id.rv_home_activity_logs)
        // The day headers and the events' texts, row by row
        fun shown() = (0 until list.childCount).map { list.getChildAt(it) }.flatMap { row ->
            listOfNotNull(row.findViewById<TextView?>(R.id.tv_item_activity_log_header), row.findViewById(R.id.tv_item_activity_log_label)).map { it.text.toString() }
        }
        val rows = try {
            idleUntil(20_000, { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); list.measure(0, 0); list.layout(0, 0, 1000, 3000) }) { shown().size == 5 }
            shown()
        } finally {
            screen.pause().stop().destroy()
            results.unregister()
            statuses.unregister()
            getKoin().get<RobotActivityLogsManager>().saveLogs(emptyList())
            shadowOf(Looper.getMainLooper()).idle()
        }

        val robot = GSApplicationPrefHelper.getRobotName()
        val started = context.getString(R.string.activity_logs_0, robot)
        assertEquals(listOf(context.getString(R.string.yesterday_android).uppercase(), started, context.getString(R.string.activity_logs_2020, robot),
            context.getString(R.string.today_android).uppercase(), started), rows)
    }
}
