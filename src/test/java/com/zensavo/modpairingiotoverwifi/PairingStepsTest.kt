package com.zensavo.modpairingiotoverwifi

import android.app.Application
import com.zensavo.modcore.iot.pairing.appliancewificommunication.bean.CommunicationApplianceInformation
import com.zensavo.modcore.iot.pairing.appliancewificommunication.bean.CommunicationSSID
import com.zensavo.modcore.iot.pairing.overwifi.hotspotconnection.ProductConnectionContract
import com.zensavo.modpairingiotoverwifi.ui.productconnection.ProductConnectionViewModel
import com.jakewharton.rxrelay2.PublishRelay
import com.zensavo.modcore.iot.pairing.overwifi.applianceconnection.ApplianceConnectionContract
import com.zensavo.modcore.iot.pairing.overwifi.applianceconnection.ApplianceConnectionInitializerContract
import com.zensavo.modcore.iot.pairing.overwifi.applianceconnection.ApplianceConnectionProgress
import com.zensavo.modcore.iot.pairing.overwifi.applianceconnection.ApplianceConnectionStep
import com.zensavo.modpairingiotoverwifi.ui.applianceconnection.ApplianceConnectionActions
import com.zensavo.modpairingiotoverwifi.ui.applianceconnection.ApplianceConnectionFragment
import com.zensavo.modpairingiotcore.ui.listener.OnFragmentActionsListener
import java.time.Duration
import com.zensavo.modpairingiotoverwifi.ui.applianceconnection.ApplianceConnectionViewModel
import com.zensavo.modpairingiotoverwifi.ui.applianceconnection.model.ApplianceConnectionState
import com.zensavo.modpairingiotcore.event.dictionary.PairingIotPageLoad
import android.Manifest
import android.content.pm.PackageManager
import android.bluetooth.BluetoothManager
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.zensavo.modpairingiotoverwifi.ui.checkbluetooth.CheckBluetoothViewModel
import com.zensavo.modpairingiotoverwifi.ui.prerequisite.PrerequisiteFragment
import com.zensavo.modpairingiotoverwifi.ui.placeproduct.help.PlaceProductHelpFragment
import androidx.navigation.fragment.NavHostFragment
import com.zensavo.modpairingiotoverwifi.ui.permissionsrefusal.PermissionsRefusalFragment
import com.zensavo.modpairingiotoverwifi.ui.permissionsrefusal.PermissionsRefusalType
import android.widget.ImageView
import androidx.core.os.bundleOf
import com.zensavo.modpairingiotoverwifi.ui.core.error.productconnection.wifi.ApplianceConnectionErrorWifiFragment
import com.zensavo.modpairingiotoverwifi.ui.core.error.threetimes.ApplianceConnectionThreeTimesErrorFragment
import org.robolectric.Robolectric
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.zensavo.aspitefal.R
import com.zensavo.modpairingiotcore.databinding.FragmentPairingIotBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.test.core.app.ApplicationProvider
import com.zensavo.modcore.iot.pairing.environment.EnvironmentInterface
import com.zensavo.modcore.iot.pairing.global.GlobalFlowInterface
import com.zensavo.modcore.iot.pairing.global.PairingType
import android.location.LocationManager
import com.zensavo.modcore.iot.pairing.overwifi.model.Ssid
import com.zensavo.modcore.iot.pairing.overwifi.wifi.PairingIotWifiDataSource
import com.zensavo.modeventcollector.GSEventCollector
import com.zensavo.modeventcollector.events.GSEvent
import com.zensavo.modeventcollector.events.GSPageLoadEvent
import com.zensavo.modpairingiot.di.pairingIotModules
import com.zensavo.modpairingiotcore.event.service.PairingIotEventCollectorInterface
import com.zensavo.modpairingiotcore.event.service.PairingIotEventCollectorService
import com.zensavo.modpairingiotcore.extension.getPairingScope
import com.zensavo.modcore.iot.pairing.global.error.PairingErrorHandler
import com.zensavo.modpairingiotoverwifi.error.PairingOverWifFirebaseGSEvent
import com.zensavo.modcore.iot.pairing.global.error.GlobalFlowErrorElement
import com.zensavo.modpairingiotoverwifi.ui.checkconnectivity.wificonnection.CheckWifiViewModel
import com.zensavo.modpairingiotoverwifi.ui.congratulations.CongratulationsViewModel
import com.zensavo.modpairingiotoverwifi.ui.core.error.productconnection.wifi.ApplianceConnectionErrorWifiViewModel
import com.zensavo.modpairingiotoverwifi.ui.core.viewmodel.OverWifiFragmentErrorViewModel
import com.zensavo.modcore.coroutines.DispatcherProvider
import com.zensavo.modpairingiotcore.error.StepByStepPairingErrorDataInterface
import com.zensavo.modpairingiotcore.pairingresources.PairingResourcesInterface
import com.zensavo.modpairingiotcore.pairingresources.model.OverriddenResources
import com.zensavo.modpairingiotcore.error.model.PairingAlertStepByStepData
import android.os.Looper
import kotlinx.coroutines.Dispatchers
import org.koin.core.context.loadKoinModules
import org.robolectric.Shadows.shadowOf
import com.zensavo.modpairingiotoverwifi.ui.selectwifi.SelectWifiViewModel
import com.zensavo.modpairingiotoverwifi.ui.selectwifi.SelectWifiFragment
import com.zensavo.modpairingiotoverwifi.ui.selectwifi.PasswordVisibilityTouchListener
import com.zensavo.modpairingiotoverwifi.databinding.FragmentSelectWifiBinding
import android.text.method.PasswordTransformationMethod
import android.view.MotionEvent
import com.zensavo.modpairingiotoverwifi.ui.appliancenaming.ApplianceNamingFragment
import com.zensavo.modpairingiotoverwifi.ui.appliancenaming.ApplianceNamingViewModel
import com.zensavo.modchartev2.compose.implementation.CookeatComposeTheme
import com.zensavo.modchartev2.compose.usecase.GetComposeThemeUseCase
import com.zensavo.modimageloader.api.GSImageLoaderConfiguration
import com.zensavo.modimageloader.api.GSImageLoaderManager
import com.zensavo.modcore.iot.pairing.appliance.ApplianceInterface
import com.zensavo.modcore.iot.pairing.overwifi.appliance.PairingApplianceInterface
import com.zensavo.modpairingiotoverwifi.withwebview.ui.pairaccountwithappliance.error.PairAccountWithApplianceErrorViewModel
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner

/**
 * The over-Wi-Fi steps as the pairing modules build them: their view models share one pairing scope.
 */
@RunWith(RobolectricTestRunner::class)
class PairingStepsTest {

    private val events = mutableListOf<GSEvent>()
    private var scanning = false

    private val wifi = object : PairingIotWifiDataSource {
        override fun isWifiEnabled() = scanning
        override fun enableWifi() = Unit
        override fun isScanning() = scanning
        override fun getCurrentSsid(): Maybe<String> = Maybe.empty()
        override val connectedSsid: Maybe<Ssid> = Maybe.empty()
        override fun connectToNetwork(name: String): Completable = Completable.complete()
        override fun connectToSsid(ssid: Ssid): Completable = Completable.complete()
        override fun connectWithPassword(ssid: Ssid, password: String): Single<Any> = Single.just(Unit)
        override fun sendSsid(ssid: String): Completable = Completable.complete()
        override fun disconnect(): Completable = Completable.complete()
        override fun reconnect(): Completable = Completable.complete()
        override fun release() = Unit
    }

    private val environment = object : EnvironmentInterface {
        override var baseUrl = "http://localhost/"
        override var iotServerUrl = "http://localhost/iot/"
        override var ntpServerUrl = "localhost"
        override var country = "FR"
        override var language = "fr"
        override var apiKey = "key"
        override var appId = "app"
    }

    @Before
    fun setUp() {
        startKoin {
            androidContext(ApplicationProvider.getApplicationContext<Application>())
            modules(pairingIotModules + module {
                single<PairingIotEventCollectorInterface> {
                    PairingIotEventCollectorService().apply {
                        eventCollector = object : GSEventCollector() {
                            override fun track(eventToTrack: GSEvent) { events += eventToTrack }
                            override fun trackPageLoad(pageLoadEvent: GSPageLoadEvent) = Unit
                        }
                    }
                }
            })
        }
        // The flow's environment and Wi-Fi, in place of those the pairing scope builds.
        GlobalContext.get().getPairingScope().apply {
            declare<EnvironmentInterface>(environment)
            declare<PairingIotWifiDataSource>(wifi)
        }
    }

    @After
    fun tearDown() = stopKoin()

    private fun resume(observer: androidx.lifecycle.LifecycleObserver) {
        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry.createUnsafe(this)
            override val lifecycle: Lifecycle get() = registry
        }
        owner.registry.addObserver(observer)
        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
    }

    @Test
    fun wifiCredentialsStepNeedsNameAndPasswordAndSendsToTheListWhenNoNameIsKnown() {
        val koin = GlobalContext.get()
        val step = koin.get<SelectWifiViewModel>()
        assertEquals(false, step.isActionButtonEnabled.get())

        resume(step)
        assertEquals(true, step.shouldGoToList.value)

        step.onSsidChange("HomeWifi")
        assertEquals(false, step.isActionButtonEnabled.get())
        step.onPasswordChange("secret")
        assertEquals(true, step.isActionButtonEnabled.get())
        step.onPasswordChange("")
        assertEquals(false, step.isActionButtonEnabled.get())

        // The name typed here is the flow's: a later step reads it from the pairing scope.
        assertEquals("HomeWifi", koin.get<SelectWifiViewModel>().ssidName)

        val clicks = PublishSubject.create<Unit>()
        step.transform(SelectWifiViewModel.Input(clicks)).goToListCompletion.subscribe()
        clicks.onNext(Unit)
        assertEquals("select_other_wifi", events.single().parameters.values.single())
    }

    @Test
    fun passwordEyeShowsTheHiddenPasswordOnTheFirstTapAndHidesItOnTheNext() {
        val binding = DataBindingUtil.inflate<FragmentSelectWifiBinding>(
            LayoutInflater.from(ApplicationProvider.getApplicationContext()), R.layout.fragment_select_wifi, null, false
        )
        val field = binding.passwordEditText
        val eye = PasswordVisibilityTouchListener(binding, SelectWifiFragment())
        val tap = { eye.onTouch(field, MotionEvent.obtain(0L, 0L, MotionEvent.ACTION_UP, field.width.toFloat(), 0f, 0)) }
        assertTrue(field.transformationMethod is PasswordTransformationMethod)

        assertTrue(tap())
        assertNull(field.transformationMethod)
        assertTrue(tap())
        assertTrue(field.transformationMethod is PasswordTransformationMethod)
    }

    @Test
    fun stepFrameShowsTheStepsStateAndHandsItsActionButtonToTheStep() {
        val koin = GlobalContext.get()
        koin.getPairingScope().get<GlobalFlowInterface>().isAutoPairing = false
        val step = koin.get<CheckWifiViewModel>()
        val frame = DataBindingUtil.inflate<FragmentPairingIotBinding>(
            LayoutInflater.from(ApplicationProvider.getApplicationContext()), R.layout.fragment_pairing_iot, null, false
        )
        frame.setViewModel(step)
        step.titleText.set("Check your Wi-Fi")
        step.isActionButtonVisible.set(false)
        frame.executePendingBindings()
        assertEquals("Check your Wi-Fi", frame.titleText.text.toString())
        assertEquals(View.GONE, frame.actionButton.visibility)

        step.isActionButtonVisible.set(true)
        step.isActionButtonEnabled.set(true)
        frame.executePendingBindings()
        assertEquals(View.VISIBLE, frame.actionButton.visibility)
        scanning = true
        frame.actionButton.performClick()
        assertEquals(true, step.wifiSettingsRequest.value)
    }

    @Test
    fun checkWifiStepGoesOnOnlyOnceWifiScansAndANetworkIsKnown() {
        val koin = GlobalContext.get()
        koin.getPairingScope().get<GlobalFlowInterface>().isAutoPairing = false
        val step = koin.get<CheckWifiViewModel>()

        step.actionButton()
        assertNull(step.proceedEvent.value)

        scanning = true
        step.actionButton()
        assertEquals(true, step.wifiSettingsRequest.value)
        assertNull(step.proceedEvent.value)

        step.ssidName = "HomeWifi"
        step.actionButton()
        assertEquals(true, step.proceedEvent.value)
        assertTrue(step.areWifiRequirementsMet())
        assertFalse(step.isProgressionVisible.get()!!)
    }

    @Test
    fun successAfterErrorsReportsThemOnceAndStartsTheNextPairingClean() {
        val koin = GlobalContext.get()
        val errors = koin.getPairingScope().get<PairingErrorHandler>()
        val cause = IllegalStateException("timeout")
        errors.addError(GlobalFlowErrorElement.Hotspot.WifiScan.Timeout, cause)

        koin.get<CongratulationsViewModel>()

        val report = events.single() as PairingOverWifFirebaseGSEvent
        assertEquals("PAIRING_SUCCESS", report.type)
        assertEquals(GlobalFlowErrorElement.Hotspot.WifiScan.Timeout, report.lastError)
        assertEquals(cause, report.additionalThrowable)
        assertTrue(errors.errors.isEmpty())
    }

    @Test
    fun errorPageShowsTheAppsHelpForTheLatestErrorReportsItAndRetriesClean() {
        val help = PairingAlertStepByStepData("Wi-Fi scan", "No network answered", listOf(PairingAlertStepByStepData.Step("Restart the router")))
        loadKoinModules(module {
            single<StepByStepPairingErrorDataInterface> {
                object : StepByStepPairingErrorDataInterface {
                    override suspend fun loadPairingError(errorCode: String, macAddress: String) = help.takeIf { errorCode == "10702" }
                }
            }
            single<DispatcherProvider> { object : DispatcherProvider { override val ioDispatcher = Dispatchers.Unconfined } }
        })
        val koin = GlobalContext.get()
        val errors = koin.getPairingScope().get<PairingErrorHandler>()
        errors.addError(GlobalFlowErrorElement.Hotspot.WifiScan.Timeout, null)
        koin.getPairingScope().get<PairingResourcesInterface>().overriddenResources = OverriddenResources(emptyMap())

        val page = koin.get<ApplianceConnectionErrorWifiViewModel>()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(OverWifiFragmentErrorViewModel.ContentSource.StepByStep(help), page.contentSource.value)
        assertEquals(listOf("PAIRING_ERROR", "PAIRING_ERROR"), events.map { it.type })
        assertEquals(4, page.tips.size)
        page.actionButton()
        assertTrue(errors.errors.isEmpty())
    }

    @Test
    fun checkBluetoothStepAsksToTurnBluetoothOnThenGoesOnOnceItIsOn() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val declared = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions!!.toList()
        assertTrue(declared.containsAll(listOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.CHANGE_WIFI_STATE)))
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        val adapter = shadowOf(app.getSystemService(BluetoothManager::class.java).adapter)
        adapter.setEnabled(false)
        val step = GlobalContext.get().get<CheckBluetoothViewModel>()

        step.actionButton()
        assertEquals(true, step.activateBluetoothEvent.value)
        assertNull(step.bluetoothReadyEvent.value)

        adapter.setEnabled(true)
        step.actionButton()
        assertEquals(true, step.bluetoothReadyEvent.value)
    }

    @Test
    fun prerequisiteStepListsTheFlowsPrerequisitesInItsFrame() {
        GlobalContext.get().getPairingScope().get<GlobalFlowInterface>().prerequisites =
            listOf("Switch the robot on", "Keep your Wi-Fi password at hand")
        GlobalContext.get().getPairingScope().get<PairingResourcesInterface>().overriddenResources = OverriddenResources(emptyMap())
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, PrerequisiteFragment()).commitNow()

        val list = activity.findViewById<RecyclerView>(R.id.rv_prerequisite_items)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 1920)
        assertEquals(2, list.adapter!!.itemCount)
        val firstRow = (list.getChildAt(0) as ViewGroup).findViewById<TextView>(R.id.prerequisiteTextView)
        assertEquals("Switch the robot on", firstRow.text.toString())
        assertTrue(activity.findViewById<View>(R.id.contentContainer) != null)
    }

    @Test
    fun placeProductHelpLinkOpensTheHelpUnderItsTitle() {
        GlobalContext.get().getPairingScope().get<PairingResourcesInterface>().overriddenResources = OverriddenResources(emptyMap())
        val host = NavHostFragment()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        host.navController.graph = host.navController.navInflater.inflate(R.xml.nav_graph_over_wifi).apply { setStartDestination(R.id.placeProductFragment) }
        shadowOf(Looper.getMainLooper()).idle()

        host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<View>(R.id.link).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val help = host.childFragmentManager.primaryNavigationFragment as PlaceProductHelpFragment
        assertEquals(activity.getString(R.string.pairingiot_placeproduct_help_title), help.viewModel.titleText.get())
    }

    @Test
    fun errorPageFallsBackToItsOwnContentWhenTheAppShowsNoStepByStepHelp() {
        val help = PairingAlertStepByStepData("Wi-Fi", "The appliance did not join", listOf(PairingAlertStepByStepData.Step("Move closer")))
        loadKoinModules(module {
            single<StepByStepPairingErrorDataInterface> {
                object : StepByStepPairingErrorDataInterface {
                    override suspend fun loadPairingError(errorCode: String, macAddress: String) = help
                }
            }
            single<DispatcherProvider> { object : DispatcherProvider { override val ioDispatcher = Dispatchers.Unconfined } }
        })
        val scope = GlobalContext.get().getPairingScope()
        scope.get<PairingErrorHandler>().addError(GlobalFlowErrorElement.Hotspot.WifiScan.Timeout, null)
        scope.get<PairingResourcesInterface>().overriddenResources = OverriddenResources(emptyMap())
        val page = ApplianceConnectionErrorWifiFragment()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        // The app's help exists but no screen shows it: the page's own title, tips and button come back.
        assertEquals(OverWifiFragmentErrorViewModel.ContentSource.Children, page.errorViewModel.contentSource.value)
        assertEquals(true, page.errorViewModel.isTitleVisible.get())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.contentContainer).visibility)
    }

    @Test
    fun threeTimesErrorPageReportsTheSupportChatTouchedWhenItsChatIsOpened() {
        loadKoinModules(module {
            single<DispatcherProvider> { object : DispatcherProvider { override val ioDispatcher = Dispatchers.Unconfined } }
        })
        GlobalContext.get().getPairingScope().get<PairingResourcesInterface>().overriddenResources = OverriddenResources(emptyMap())
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, ApplianceConnectionThreeTimesErrorFragment()).commitNow()
        events.clear()

        activity.findViewById<View>(R.id.viewPairingIssuesChat).performClick()
        assertEquals("chat_pairing_error", events.single().parameters["action"])
        assertEquals("http://app", shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity.dataString)
    }

    @Test
    fun refusalPageInflatesThroughItsBindingAndShowsTheRefusedPermission() {
        GlobalContext.get().getPairingScope().get<PairingResourcesInterface>().overriddenResources = OverriddenResources(emptyMap())
        val page = PermissionsRefusalFragment().apply {
            arguments = bundleOf("permission_refusal_type" to PermissionsRefusalType.BLUETOOTH.ordinal)
        }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()

        val icon = activity.findViewById<ImageView>(R.id.errorStateImage)
        assertEquals(R.drawable.ic_bluetooth_error, shadowOf(icon.drawable).createdFromResId)
        assertEquals(PairingIotPageLoad.OverWifi.PermissionRefusal.Bluetooth, page.pageLoad)
    }

    @Test
    fun accountPairingErrorPageReportsTheLatestErrorAndClearsThemWhenTheStepEnds() {
        val errors = GlobalContext.get().getPairingScope().get<PairingErrorHandler>()
        errors.addError(GlobalFlowErrorElement.Hotspot.WifiScan.Timeout, null)

        val page = GlobalContext.get().get<PairAccountWithApplianceErrorViewModel>()

        val report = events.single()
        assertEquals("PAIRING_ERROR", report.type)
        assertEquals(GlobalFlowErrorElement.Hotspot.WifiScan.Timeout.errorCode, report.parameters["error_code"])
        page.onPairingStepFinish()
        assertTrue(errors.errors.isEmpty())
    }

    @Test
    fun namingStepStoresTheTypedNameOrTheAppliancesNameWhenTheNameIsEmpty() {
        val scope = GlobalContext.get().getPairingScope()
        // As ApplianceService holds them: deviceId is the appliance's name, name its thing type
        scope.get<ApplianceInterface>().apply { name = "robot"; deviceId = "Robot S40" }
        val step = GlobalContext.get().get<ApplianceNamingViewModel>()
        assertEquals("Robot S40", step.namingStateFlow.value.name)

        step.updateName("Kitchen")
        step.actionButton()
        assertEquals("Kitchen", scope.get<PairingApplianceInterface>().applianceNickname)
        step.updateName("")
        step.actionButton()
        assertEquals("Robot S40", scope.get<PairingApplianceInterface>().applianceNickname)
    }

    @Test
    fun namingScreenTitlesTheStepWithTheAppliancesNameAndGoesOnWithNext() {
        GlobalContext.get().getPairingScope().get<ApplianceInterface>().apply { name = "robot"; deviceId = "Robot S40" }
        GlobalContext.get().getPairingScope().get<PairingResourcesInterface>().overriddenResources = OverriddenResources(emptyMap())
        // Every requirement is met, so the step stays on screen when it resumes.
        GlobalContext.get().getPairingScope().get<GlobalFlowInterface>().pairingType = PairingType.Standalone
        scanning = true
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        loadKoinModules(module { single<GetComposeThemeUseCase> { object : GetComposeThemeUseCase { override fun invoke() = CookeatComposeTheme } } })
        // The app sets up its image loader at start; the screen shows the appliance's picture through it.
        GSImageLoaderManager.instance = GSImageLoaderManager(
            ApplicationProvider.getApplicationContext(), GSImageLoaderConfiguration(GSImageLoaderConfiguration.Builder())
        )
        val page = ApplianceNamingFragment()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        GSImageLoaderManager.instance = null

        assertEquals("Robot S40", page.viewModel.titleText.get())
        assertEquals(R.string.pairingiot_appliancenaming_next_button_android, page.viewModel.actionButtonTextResourceId.value)
        assertEquals("Robot S40", page.viewModel.namingStateFlow.value.name)
    }

    @Test
    fun applianceConnectionStepConnectsWithTheWifiStepsCredentialsAndShowsTheStepOfItsProgress() {
        val scope = GlobalContext.get().getPairingScope()
        scope.get<PairingResourcesInterface>().overriddenResources = OverriddenResources(emptyMap())
        scope.get<PairingApplianceInterface>().apply { ssidName = "HomeWifi"; wifiPassword = "secret" }
        val connected = mutableListOf<String>()
        val service = object : ApplianceConnectionContract.Service {
            override fun attachViewModel(viewModel: ApplianceConnectionContract.ViewModel) = Unit
            override fun connect(ssid: String, password: String, progress: PublishRelay<ApplianceConnectionProgress>) {
                connected += "$ssid/$password"
                progress.accept(ApplianceConnectionProgress("joined", 40, ApplianceConnectionStep.LINKING))
            }
            override fun stop() = Unit
        }
        scope.declare<ApplianceConnectionInitializerContract>(object : ApplianceConnectionInitializerContract {
            override fun initialize() = Single.just<ApplianceConnectionContract.Service>(service)
        })
        val step = GlobalContext.get().get<ApplianceConnectionViewModel>()
        val progress = step.credentialsRelay.test()

        step.start()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("HomeWifi/secret"), connected)
        val state = ApplianceConnectionActions(step).invoke(Pair(emptyList<ApplianceConnectionProgress>(), progress.values())) as ApplianceConnectionState
        assertEquals(40, state.progressTotal)
        assertEquals(R.string.pairingiot_iotconnection_step_linking_title_android, state.titleResId)
    }

    @Test
    fun applianceConnectionStepGoesToTheNextStepOnceItsProgressBarReachesTheEnd() {
        val scope = GlobalContext.get().getPairingScope()
        scope.get<PairingResourcesInterface>().overriddenResources = OverriddenResources(emptyMap())
        scope.get<PairingApplianceInterface>().apply { ssidName = "HomeWifi"; wifiPassword = "secret" }
        val service = object : ApplianceConnectionContract.Service {
            override fun attachViewModel(viewModel: ApplianceConnectionContract.ViewModel) = Unit
            override fun connect(ssid: String, password: String, progress: PublishRelay<ApplianceConnectionProgress>) {
                progress.accept(ApplianceConnectionProgress("joined", 60, ApplianceConnectionStep.LINKING))
                progress.accept(ApplianceConnectionProgress("paired", 40, ApplianceConnectionStep.SECURING))
            }
            override fun stop() = Unit
        }
        scope.declare<ApplianceConnectionInitializerContract>(object : ApplianceConnectionInitializerContract {
            override fun initialize() = Single.just<ApplianceConnectionContract.Service>(service)
        })
        val page = ApplianceConnectionFragment()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val steps = mutableListOf<String>()
        page.viewModel.actionsListener = object : OnFragmentActionsListener {
            override fun onBack() { steps += "back" }
            override fun onExit() { steps += "exit" }
            override fun onRetry() { steps += "retry" }
            override fun onHelp(fromError: Boolean) = Unit
            override fun onError(errorKey: String) { steps += errorKey }
            override fun onNext() { steps += "next" }
            override fun getErrorsCountInARow(errorKey: String) = 0
        }

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12))

        assertEquals(listOf("next"), steps)
    }

    @Test
    fun productConnectionStepJoinsTheProductThroughItsTechnologysServiceAndKeepsItsInformation() {
        val scope = GlobalContext.get().getPairingScope()
        scope.get<PairingApplianceInterface>().ssidName = "Robot-AP"
        val calls = mutableListOf<String>()
        val service = object : ProductConnectionContract.Service {
            override fun attachViewModel(viewModel: ProductConnectionContract.ViewModel) { calls += "attach" }
            override fun scanWifiNetworks(): Single<*> = Single.just(CommunicationApplianceInformation("AA:BB", "2.1"))
            override fun getSsids(): Single<*> = Single.fromCallable { calls += "scan"; listOf(CommunicationSSID("Home", "6", -48, "")) }
            override fun disconnect(): Completable = Completable.complete()
            override fun connect(): Completable = Completable.fromAction { calls += "connect" }
            override fun connectToWifi(ssidName: String?, ssids: List<*>?): Maybe<*> = Maybe.fromAction<Any> { calls += "join $ssidName" }
        }

        GlobalContext.get().get<ProductConnectionViewModel>().connectProduct(service).blockingAwait()

        assertEquals(listOf("attach", "connect", "join Robot-AP", "scan"), calls)
        assertEquals(listOf("Home"), scope.get<PairingApplianceInterface>().ssids)
        assertEquals("2.1", scope.get<PairingApplianceInterface>().applianceInformation?.wifiFirmwareVersion)
    }
}
