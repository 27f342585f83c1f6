package com.zensavo.dralalor.settings

import com.zensavo.dralalor.idleUntil
import com.zensavo.moduser.api.user.UserApi
import android.net.Uri
import android.util.Base64
import com.zensavo.autobus.packet.NetworkPacket
import com.zensavo.autobus.packet.ProfilePacket
import com.zensavo.modeventcollector.GSEventCollector
import com.zensavo.modeventcollector.events.GSEvent
import com.zensavo.modeventcollector.events.GSPageLoadEvent
import com.zensavo.moduser.api.user.repository.datasource.local.encryption.EncryptionProvider
import com.zensavo.moduser.integration.di.userDiModule
import com.zensavo.moduser.integration.feature.UserProfileStubFeature
import io.realm.Realm
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.koin.core.context.GlobalContext
import com.zensavo.modcore.di.coreModule
import com.zensavo.moduser.api.user.repository.datasource.local.sharedpreference.UserTokenCache
import kotlinx.coroutines.runBlocking
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.test.core.app.ApplicationProvider
import com.orhanobut.hawk.Hawk
import com.zensavo.autobus.AutoBus
import com.zensavo.autobus.IAutoBus
import com.zensavo.autobus.packet.BusPacket
import com.zensavo.dralalor.analytics.dictionary.DralalorAnalyticsEvent
import com.zensavo.dralalor.helpers.analytics.delegate.AnalyticsDelegate
import com.zensavo.dralalor.home.HomeActivity
import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper
import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.dralalor.iot.config.RobotClassification
import com.zensavo.dralalor.iot.config.repository.usecase.IsAutoDustEmptyingAvailableUseCase
import com.zensavo.dralalor.iot.config.repository.usecase.IsChildLockAvailableUseCase
import com.zensavo.dralalor.multiproduct.MultiProductBottomSheetModalViewModel
import com.zensavo.dralalor.multiproduct.usecase.GetAllUserAspiIotApplianceUseCase
import com.zensavo.dralalor.multiproduct.usecase.GetCurrentIotApplianceUseCase
import com.zensavo.dralalor.multiproduct.usecase.IsMultiProductEnabledUseCase
import com.zensavo.dralalor.multiproduct.usecase.ObserveCurrentIotApplianceUseCase
import com.zensavo.dralalor.settings.autodust.AutoDustFrequencyActivity
import com.zensavo.dralalor.settings.list.SettingsListViewModel
import com.zensavo.dralalor.settings.otheractivities.SettingsWebViewDetailActivity
import com.zensavo.dralalor.settings.notifications.usecase.GetNotificationSettingsUseCaseImpl
import com.zensavo.dralalor.settings.usecase.GetEnabledVoiceAssistantsUseCase
import com.zensavo.dralalor.settings.usecase.IsMopsSettingEntryAvailableUseCase
import com.zensavo.dralalor.settings.usecase.IsMyCarpetsSettingEntryAvailableUseCase
import com.zensavo.dralalor.splashscreen.SplashscreenActivity
import com.zensavo.dralalor.singleton.model.AspiIotApplianceAvailability
import com.zensavo.dralalor.theme.core.AppThemeRepository
import com.zensavo.dralalor.theme.core.AppThemeRepositoryImpl
import com.zensavo.dralalor.theme.core.local.AppThemeLocalDataSourceImpl
import com.zensavo.dralalor.utils.usecase.GetRobotNameUseCase
import com.zensavo.dralalor.utils.usecase.IsTalkbackEnabledUseCase
import com.zensavo.modcore.coroutines.DispatcherProvider
import com.zensavo.modcore.service.core.HawkWrapper
import com.zensavo.modcore.service.core.initializeCoreServices
import com.zensavo.moddatatracking.integration.di.fenlaVelModule
import com.zensavo.moddatatracking.integration.di.fenlaVelPrefHelperModule
import com.zensavo.modnavigation.bean.GoToActivityResult
import com.zensavo.moduser.ui.navigation.UserNavigator
import io.reactivex.Completable
import io.reactivex.Single
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    /** A collaborator the listing never reaches, but for its named answers. */
    private inline fun <reified T> unused(vararg answers: Pair<String, Any>): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            answers.toMap()[method.name]
        } as T

    /** A class the listing never reaches, made without its constructor's collaborators. */
    private inline fun <reified T> unusedInstance(): T {
        val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
        return unsafe.javaClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe, T::class.java) as T
    }

    @After
    fun tearDown() {
        Hawk.deleteAll()
        // The stored tokens outlive a test (the DataStore is one per process)
        GlobalContext.get().getOrNull<UserTokenCache>()?.let { runBlocking { it.clearTokens() } }
        stopKoin()
    }

    private fun View.composeRoot(): ViewRootForTest? =
        this as? ViewRootForTest ?: (this as? ViewGroup)?.let { group ->
            (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).composeRoot() }
        }

    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    /** Products the user has paired since the screen opened. */
    private val laterProducts = mutableListOf<AspiIotAppliance>()

    /** Starts the settings screen on a robot with a map and a dust-emptying station. */
    private fun startSettings(
        multiProduct: Boolean = false,
        userNavigator: UserNavigator = unused(),
        destination: SettingsActivity.Companion.SettingDestination? = null,
        userApi: UserApi = unused(),
    ): SettingsActivity {
        if (Hawk.isBuilt()) Hawk.destroy()
        HawkWrapper.init(context)
        initializeCoreServices(context)
        GSGenericPrefHelper.appContext = context
        GSGenericPrefHelper.prefs = context.getSharedPreferences("settings-test", Context.MODE_PRIVATE)
        val robot = AspiIotAppliance(
            "appliance-1", "RG7", "product-1", "group-1", "asset-1", "RVC", emptyList(), "Takashi", 0L,
            listOf(RobotClassification.AC_ROBOT_SHAPE_S220, RobotClassification.AC_PERMANENT_MAP),
        )
        loadKoinModules(listOf(module {
            single<IAutoBus<BusPacket>> { AutoBus() }
            single<AppThemeRepository> { AppThemeRepositoryImpl(AppThemeLocalDataSourceImpl()) }
            single<UserNavigator> { userNavigator }
        }, fenlaVelPrefHelperModule, fenlaVelModule, module {
            viewModel {
                SettingsListViewModel(
                    unusedInstance(),
                    userApi,
                    unused(),
                    lazy { error("no after-sales module") },
                    unused(),
                    unused("isEnabled" to true),
                    object : ObserveCurrentIotApplianceUseCase {
                        override fun invoke() = flowOf(AspiIotApplianceAvailability.Available(robot))
                    },
                    object : GetCurrentIotApplianceUseCase { override fun invoke() = robot },
                    object : GetAllUserAspiIotApplianceUseCase { override fun invoke() = listOf(robot) },
                    object : IsMultiProductEnabledUseCase { override fun invoke() = multiProduct },
                    unused("clearData" to Completable.complete().doOnComplete {}),
                    object : GetRobotNameUseCase { override fun invoke() = "Takashi" },
                    unused(),
                    GetNotificationSettingsUseCaseImpl(robot.robotConfig),
                    object : GetEnabledVoiceAssistantsUseCase { override fun invoke() = emptyList<Nothing>() },
                    object : IsAutoDustEmptyingAvailableUseCase {
                        override suspend fun isAutoDustEmptyingAvailable(appliance: AspiIotAppliance) = true
                    },
                    object : IsMopsSettingEntryAvailableUseCase {
                        override suspend fun invoke(aspiIotAppliance: AspiIotAppliance) = false
                    },
                    object : IsMyCarpetsSettingEntryAvailableUseCase {
                        override suspend fun invoke(appliance: AspiIotAppliance) = false
                    },
                    object : IsChildLockAvailableUseCase {
                        override suspend fun isChildLockAvailable(appliance: AspiIotAppliance) = false
                    },
                    object : IsTalkbackEnabledUseCase { override fun invoke() = false },
                    object : DispatcherProvider { override val ioDispatcher = Dispatchers.Unconfined },
                    object : AnalyticsDelegate {
                        override fun sendEvent(event: DralalorAnalyticsEvent) {}
                        override fun sendButtonTouchInside(paramAction: String) {}
                        override fun sendPageLoad(sectionLabel: String, elementType: String) {}
                    },
                )
            }
            viewModel { params ->
                val other = AspiIotAppliance(
                    "appliance-2", "RG7", "product-2", "group-2", "asset-2", "RVC", emptyList(), "Robot two", 1L, robot.classifications,
                )
                MultiProductBottomSheetModalViewModel(
                    params.get(),
                    object : GetAllUserAspiIotApplianceUseCase { override fun invoke() = listOf(robot, other) + laterProducts },
                    object : GetCurrentIotApplianceUseCase { override fun invoke() = robot },
                    unused(), unused(), unused(), unused(), unused(), unusedInstance(),
                    unused(), object : DispatcherProvider { override val ioDispatcher = Dispatchers.Unconfined },
                )
            }
        }))

        val intent = Intent(context, SettingsActivity::class.java).putExtra("extra_setting_destination", destination)
        val activity = Robolectric.buildActivity(SettingsActivity::class.java, intent).setup().get()
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null ||
            activity.window.decorView.composeRoot()?.semanticsOwner?.unmergedRootSemanticsNode?.texts().orEmpty().contains("Takashi") }
        return activity
    }

    private fun SemanticsNode.texts(): List<String> =
        all().flatMap { node -> node.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text } }

    private fun SettingsActivity.rootNode() = window.decorView.composeRoot()!!.semanticsOwner.unmergedRootSemanticsNode

    /** The settings list the activity shows names the robot and the entries its features give. */
    @Test
    fun theListShowsTheEntriesOfTheRobotsFeatures() {
        val texts = startSettings().rootNode().texts()

        // The robot's name heads its block; its map and its station's auto dust emptying give their entries.
        assertTrue(texts.toString(), texts.containsAll(listOf("Takashi", "Maps", "My station", "Auto dust emptying")))
        // It has no Bluetooth (favourites) nor smart notifications.
        assertFalse(texts.toString(), texts.contains("Favourites") || texts.contains("Notifications"))
    }

    /** A click on an entry opens the screen it names. */
    @Test
    fun anEntryOpensItsScreen() {
        val activity = startSettings()
        val entry = activity.rootNode().all().first { node ->
            node.config.contains(SemanticsActions.OnClick) && node.texts() == listOf("Auto dust emptying")
        }
        entry.config[SemanticsActions.OnClick].action!!.invoke()
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }

        assertEquals(
            AutoDustFrequencyActivity::class.java.name,
            shadowOf(activity).nextStartedActivity.component!!.className,
        )
    }

    /** Opened on its contact destination (the home's contact link), the list opens the contact page at once. */
    @Test
    fun theContactDestinationOpensTheContactPage() {
        val activity = startSettings(destination = SettingsActivity.Companion.SettingDestination.CONTACT_US)

        assertEquals(
            SettingsWebViewDetailActivity::class.java.name,
            shadowOf(activity).nextStartedActivity?.component?.className,
        )
    }

    /**
     * With multi-product on, the change-product entry opens the multi-product sheet; another product tapped there
     * opens the home, which switches to it.
     */
    @Test
    fun theChangeProductEntryOpensTheProductSheet() {
        val activity = startSettings(multiProduct = true)
        activity.rootNode().all().first { it.texts() == listOf("Add a product") }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // The open sheet keeps posting frames: run its tasks a few at a time, not the looper to idle
        val runTasks = { repeat(10) { shadowOf(Looper.getMainLooper()).runOneTask() } }
        val sheetTexts = { ShadowDialog.getLatestDialog()?.window?.decorView?.composeRoot()?.semanticsOwner?.unmergedRootSemanticsNode?.texts().orEmpty() }
        idleUntil(step = runTasks) { "My products" in sheetTexts() }

        val sheet = ShadowDialog.getLatestDialog().window!!.decorView.composeRoot()!!.semanticsOwner
        assertTrue(sheet.unmergedRootSemanticsNode.texts().contains("My products"))
        sheet.unmergedRootSemanticsNode.all().last { it.config.contains(SemanticsActions.OnClick) && "Robot two" in it.texts() }
            .config[SemanticsActions.OnClick].action!!.invoke()
        idleUntil(step = runTasks) { shadowOf(activity).peekNextStartedActivity() != null }
        val home = shadowOf(activity).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, home?.component?.className)
        assertEquals("asset-2", home.getStringExtra("IOT_APPLIANCE_ID_TO_SWITCH_ON_FROM_SETTINGS"))
        // The running home takes it (onNewIntent), brought back over the settings, not a second home on top
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, home.resolveActivityInfo(activity.packageManager, 0).launchMode)

        // Opened again, the sheet lists the products anew: one paired since shows
        laterProducts += AspiIotAppliance(
            "appliance-3", "RG7", "product-3", "group-3", "asset-3", "RVC", emptyList(), "Robot three", 2L,
            listOf(RobotClassification.AC_ROBOT_SHAPE_S220),
        )
        activity.rootNode().all().first { it.texts() == listOf("Add a product") }
            .config[SemanticsActions.OnClick].action!!.invoke()
        idleUntil(step = runTasks) { "Robot three" in sheetTexts() }
        val again = ShadowDialog.getLatestDialog().window!!.decorView.composeRoot()!!.semanticsOwner
        assertTrue(again.unmergedRootSemanticsNode.texts().toString(), again.unmergedRootSemanticsNode.texts().contains("Robot three"))
        ShadowDialog.getLatestDialog().dismiss()
        activity.finish()
        repeat(200) { shadowOf(Looper.getMainLooper()).runOneTask() }
    }

    /** The user module as the application loads it, its SFDC service on [server], and a user signed in. */
    private fun signedInUser(server: MockWebServer): UserApi {
        Realm.init(context)
        initializeCoreServices(context)
        val bus = AutoBus()
        loadKoinModules(listOf(coreModule, module {
            single<IAutoBus<BusPacket>> { bus }
            single<GSEventCollector> { object : GSEventCollector() {
                override fun track(eventToTrack: GSEvent) {}
                override fun trackPageLoad(pageLoadEvent: GSPageLoadEvent) {}
            } }
        }))
        UserProfileStubFeature()
        // The Android keystore is the device's; on the JVM the tokens are kept Base64-encoded.
        loadKoinModules(userDiModule + module {
            single<EncryptionProvider> { object : EncryptionProvider {
                override suspend fun encrypt(plainText: String) = Base64.encodeToString(plainText.toByteArray(), Base64.NO_WRAP)
                override suspend fun decrypt(encryptedText: String) = String(Base64.decode(encryptedText, Base64.NO_WRAP))
            } }
        })
        val api = GlobalContext.get().get<UserApi>()
        bus.publish(ProfilePacket(server.url("/sfdc/").toString(), "FR", "fr", "rcu-1", "brand", "perimeter", "54.0", "key",
            server.url("/apim/").toString(), "test"))
        bus.publish(NetworkPacket(OkHttpClient()))
        val idToken = "e30." + Base64.encodeToString("""{"custom_attributes":{"sfdcId":"0015X"}}""".toByteArray(),
            Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING) + ".sig"
        api.handleSignInSuccess(Uri.parse("app://signin?access_token=A1&id_token=$idToken&refresh_token=R1")).blockingAwait()
        assertTrue(api.observeUserAuthenticated().blockingFirst())
        return api
    }

    /**
     * Login details changed on their screen (its result 786) log the user out: the user module ends the session (its
     * logout request reaches the SFDC service, the tokens go), then the splash opens, which leads a user with no robot
     * to the welcome.
     */
    @Test
    @Config(qualifiers = "h3000dp")
    fun changedLoginDetailsLogTheUserOut() {
        val navigator = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(UserNavigator::class.java)) { _, method, args ->
            if (method.name == "navigateToConnectionIdentifiers") Single.just(GoToActivityResult(args[1] as Int, 786, null)) else null
        } as UserNavigator
        val server = MockWebServer().apply { dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody("{}")
        } }
        try {
            val userApi = signedInUser(server)
            val activity = startSettings(userNavigator = navigator, userApi = userApi)
            activity.rootNode().all().first { node ->
                node.config.contains(SemanticsActions.OnClick) && node.texts() == listOf("Login details")
            }.config[SemanticsActions.OnClick].action!!.invoke()
            idleUntil { shadowOf(activity).peekNextStartedActivity() != null }

            val requests = generateSequence { server.takeRequest(1, TimeUnit.SECONDS)?.requestLine }.toList()
            assertTrue(requests.toString(), "POST /sfdc/ucr/v1/logout?marketing=false HTTP/1.1" in requests)
            assertFalse(userApi.observeUserAuthenticated().blockingFirst())
            assertEquals(SplashscreenActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
        } finally {
            server.shutdown()
        }
    }

    /** The list's Log out entry asks first; confirmed, it ends the session the same way and opens the splash. */
    @Test
    @Config(qualifiers = "h3000dp")
    fun theLogOutEntryEndsTheSessionOnceConfirmed() {
        val server = MockWebServer().apply { dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody("{}")
        } }
        try {
            val userApi = signedInUser(server)
            val activity = startSettings(userApi = userApi)
            val click = { root: SemanticsNode, text: String ->
                root.all().first { it.config.contains(SemanticsActions.OnClick) && it.texts() == listOf(text) }
                    .config[SemanticsActions.OnClick].action!!.invoke()
            }
            click(activity.rootNode(), "Log out")
            val dialog = { ShadowDialog.getLatestDialog()?.window?.decorView?.composeRoot()?.semanticsOwner?.unmergedRootSemanticsNode }
            idleUntil { "Yes" in dialog()?.texts().orEmpty() }
            click(dialog()!!, "Yes")
            idleUntil { shadowOf(activity).peekNextStartedActivity() != null }

            val requests = generateSequence { server.takeRequest(1, TimeUnit.SECONDS)?.requestLine }.toList()
            assertTrue(requests.toString(), requests.any { it.startsWith("POST /sfdc/ucr/v1/logout") })
            assertFalse(userApi.observeUserAuthenticated().blockingFirst())
            assertEquals(SplashscreenActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
        } finally {
            server.shutdown()
        }
    }
}
