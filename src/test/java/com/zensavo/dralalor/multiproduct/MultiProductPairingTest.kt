package com.zensavo.dralalor.multiproduct

import com.zensavo.dralalor.idleUntil
import android.app.Activity
import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import com.orhanobut.hawk.Hawk
import com.zensavo.dralalor.multiproduct.MultiProductBottomSheetModalContract.MultiProductBottomSheetModalUserIntent.AddNewProductClicked
import com.zensavo.dralalor.multiproduct.MultiProductBottomSheetModalContract.ShouldStartPairingAutomatically
import com.zensavo.dralalor.multiproduct.composable.MultiProductBottomSheetModal
import com.zensavo.dralalor.multiproduct.usecase.GetLastPairedIotApplianceUseCase
import com.zensavo.dralalor.theme.compose.ProvideAppTheme
import com.zensavo.dralalor.theme.core.AppThemeRepository
import com.zensavo.dralalor.theme.core.AppThemeRepositoryImpl
import com.zensavo.dralalor.theme.core.local.AppThemeLocalDataSourceImpl
import com.zensavo.modcore.service.core.HawkWrapper
import io.reactivex.subjects.SingleSubject
import androidx.test.core.app.ApplicationProvider
import com.zensavo.aspitefal.R
import com.zensavo.dralalor.analytics.dictionary.DralalorAnalyticsEvent
import com.zensavo.dralalor.analytics.dictionary.DralalorCustomEvent.MultiProductEvent.MultiProductEventSource
import com.zensavo.dralalor.appconfig.AppConfigurationApi
import com.zensavo.dralalor.appliances.usecase.GetAllIotApplianceProductIdsMatchingUseCase
import com.zensavo.dralalor.helpers.analytics.delegate.AnalyticsDelegate
import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.dralalor.iot.config.RobotClassification
import com.zensavo.dralalor.iot.config.RobotConfigImpl
import com.zensavo.dralalor.multiproduct.MultiProductBottomSheetModalContract.MultiProductBottomSheetConfigurationParameters
import com.zensavo.dralalor.multiproduct.MultiProductBottomSheetModalContract.MultiProductBottomSheetModalEvent.DisplayAddProductError
import com.zensavo.dralalor.multiproduct.MultiProductBottomSheetModalContract.MultiProductBottomSheetModalEvent.GoToPairing
import com.zensavo.dralalor.multiproduct.MultiProductBottomSheetModalContract.MultiProductBottomSheetModalEvent.NewProductSelected
import com.zensavo.dralalor.multiproduct.MultiProductBottomSheetModalContract.MultiProductBottomSheetModalUserIntent.OnIotPairingFinish
import com.zensavo.dralalor.multiproduct.MultiProductBottomSheetModalContract.MultiProductBottomSheetModalUserIntent.NewApplianceSelected
import com.zensavo.dralalor.multiproduct.usecase.EnableMultiProductUseCase
import com.zensavo.dralalor.multiproduct.usecase.GetAllUserAspiIotApplianceUseCase
import com.zensavo.dralalor.multiproduct.usecase.GetApplianceByApplianceIdUseCase
import com.zensavo.dralalor.multiproduct.usecase.GetApplianceThumbUseCase
import com.zensavo.dralalor.multiproduct.usecase.GetCurrentIotApplianceUseCase
import com.zensavo.dralalor.multiproduct.usecase.GetLastPairedIotApplianceUseCaseImpl
import com.zensavo.dralalor.multiproduct.usecase.IsAutoDetectionEnabledUseCase
import com.zensavo.dralalor.pairingoverwifi.PairingResourcesGetter
import com.zensavo.dralalor.pairingoverwifi.helper.PairingOverWifiLaunchHelper
import com.zensavo.dralalor.singleton.IotAppliancesManager
import com.zensavo.dralalor.splashscreen.usecase.RegisterUserAppliancesUseCase
import com.zensavo.dralalor.user.datasource.AspiUserDataSource
import com.zensavo.mod.content.api.ContentApi
import com.zensavo.modapplianceselection.api.data.remote.appliance.model.Appliance
import com.zensavo.modcore.coroutines.DispatcherProvider
import com.zensavo.modcore.iot.pairing.global.GlobalFlowInterface
import com.zensavo.modcore.iot.pairing.appliance.ApplianceInterface
import com.zensavo.modcore.iot.pairing.global.PairingType
import com.zensavo.modcore.service.core.brand.GSBrandService
import com.zensavo.modcore.service.core.locale.GSLocaleService
import com.zensavo.modcore.iot.pairing.environment.EnvironmentInterface
import com.zensavo.modiot.api.config.AuthenticationTokens
import com.zensavo.modpairingiot.di.pairingIotModules
import com.zensavo.modpairingiotcore.event.service.PairingIotEventCollectorInterface
import com.zensavo.modpairingiotcore.extension.getPairingScope
import com.zensavo.modpairingiotcore.navigation.bean.NavigationConfiguration
import com.zensavo.modpairingiotcore.pairingresources.PairingResourcesInterface
import com.zensavo.modpairingiotcore.pairingresources.model.OverriddenResource
import com.zensavo.modpairingiotcore.pairingresources.model.OverriddenResources.OverriddenResourceType
import com.zensavo.modpairingiotcore.pairingresult.IotPairingFinishResult
import com.zensavo.modpairingiotcore.pairingresult.IotPairingResultListener
import com.zensavo.modpairingiotoverwifi.PairingIotOverWifiActivity
import com.zensavo.modcore.iot.pairing.overwifi.appliance.PairingApplianceInterface
import com.zensavo.modpairingiotoverwifi.ui.appliancenaming.ApplianceNamingViewModel
import com.zensavo.modpairingiotoverwifi.ui.core.dictionary.PageKeys
import com.zensavo.modpairingiotoverwifi.ui.core.error.productconnection.wifi.ApplianceConnectionErrorWifiViewModel
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.internal.operators.single.SingleFlatMapCompletable
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

/**
 * The home's multi-product sheet: choosing a product routes it to pairing through the launch
 * helper, which opens the pairing flow with the flow's settings in the pairing scope.
 */
@RunWith(RobolectricTestRunner::class)
class MultiProductPairingTest {

    /** An interface whose members answer from [answers] by name (null otherwise). */
    private inline fun <reified T> answering(vararg answers: Pair<String, Any?>): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            answers.toMap()[method.name]
        } as T

    private val appliances = object : GetApplianceByApplianceIdUseCase {
        override suspend fun getApplianceByApplianceId(applianceSelectionId: String): Appliance =
            if (applianceSelectionId == "app-1") Appliance().apply { id = "app-1"; thingType = "robot" }
            else throw NoSuchElementException(applianceSelectionId)
    }

    private val userDataSource = answering<AspiUserDataSource>(
        "getRefreshedTokens" to Single.just(AuthenticationTokens("access", "id", "account-1")),
        "logout" to Completable.complete()
    )

    private fun appliance(assetId: String, creationTime: Long) =
        AspiIotAppliance("app-$assetId", "Robot", "pid", "group", assetId, "robot", emptyList(), "Robby", creationTime, emptyList())

    /** The user's appliances once the new pairing is registered: "new" is the latest paired. */
    private val appliancesManager = object : IotAppliancesManager {
        override fun getAppliances() = listOf(appliance("old", 1L), appliance("new", 2L), appliance("older", 0L))
        override fun recordProduct(product: com.zensavo.moduser.api.product.repository.model.sharedmodel.Product) = TODO()
        override fun recordProducts(products: List<com.zensavo.moduser.api.product.repository.model.sharedmodel.Product>) = TODO()
        override fun selectAppliance(iotApplianceId: String) = TODO()
        override fun getCurrentAppliance() = TODO()
        override fun observeAvailability() = TODO()
        override fun getRobotConfig() = TODO()
        override fun deleteAppliances(appliancesToDelete: ArrayList<AspiIotAppliance>) = TODO()
        override fun reset() = TODO()
        override fun refreshAppliances() = TODO()
    }

    private val helper = PairingOverWifiLaunchHelper(
        userDataSource,
        answering<GSLocaleService>("getMarket" to "FR", "getLanguage" to "fr"),
        answering<GSBrandService>("getThemeId" to 0),
        answering<AppConfigurationApi>("getClientId" to "client", "getBaseUrl" to "http://localhost/",
            "getPairingErrorSupportChatUrl" to "localhost/chat"),
        answering<ContentApi>(),
        object : GetAllIotApplianceProductIdsMatchingUseCase {
            override suspend fun invoke() = throw IllegalStateException("offline")
        },
        appliances
    )

    @After
    fun tearDown() {
        if (GlobalContext.getOrNull() != null) stopKoin()
    }

    @Test
    fun aChosenApplianceGoesToItsPairingAnUnknownOneShowsTheErrorAndAPairedOneIsSelected() {
        val viewModel = MultiProductBottomSheetModalViewModel(
            MultiProductBottomSheetConfigurationParameters(MultiProductEventSource.FROM_HOME),
            object : GetAllUserAspiIotApplianceUseCase { override fun invoke() = emptyList<Nothing>() },
            object : GetCurrentIotApplianceUseCase { override fun invoke() = null },
            appliances,
            object : EnableMultiProductUseCase { override fun invoke() = Unit },
            object : IsAutoDetectionEnabledUseCase { override fun invoke() = false },
            answering<GetApplianceThumbUseCase>(),
            GetLastPairedIotApplianceUseCaseImpl(userDataSource, appliancesManager, object : RegisterUserAppliancesUseCase {
                override fun invoke() = Single.just(1).flatMapCompletable { Completable.complete() } as SingleFlatMapCompletable<*>
            }),
            helper,
            object : AnalyticsDelegate {
                override fun sendEvent(event: DralalorAnalyticsEvent) {}
                override fun sendButtonTouchInside(paramAction: String) {}
                override fun sendPageLoad(sectionLabel: String, elementType: String) {}
            },
            object : DispatcherProvider { override val ioDispatcher: CoroutineDispatcher = Dispatchers.Unconfined },
        )

        viewModel.onUserIntent(NewApplianceSelected("app-1", "Robby"))
        val pairing = viewModel.publicEventFlow.replayCache.last() as GoToPairing
        assertEquals("app-1", pairing.robotConfig?.reference)
        assertEquals("Robby", pairing.nickName)
        assertTrue(pairing.pairingOverWifiLaunchHelper === helper)

        viewModel.onUserIntent(NewApplianceSelected("unknown", null))
        assertEquals(DisplayAddProductError, viewModel.publicEventFlow.replayCache.last())

        // A finished pairing selects the appliance paired last
        viewModel.onUserIntent(OnIotPairingFinish(IotPairingFinishResult.Success))
        assertEquals(NewProductSelected("new"), viewModel.publicEventFlow.replayCache.last())
    }

    @Test
    fun theHelperOpensThePairingFlowWithTheGenericSettingsWhenNoRobotIsKnown() {
        startKoin {
            androidContext(ApplicationProvider.getApplicationContext<Application>())
            modules(pairingIotModules)
        }
        val heard = mutableListOf<String>()
        val listener = object : IotPairingResultListener {
            override fun onPairingFinished(result: IotPairingFinishResult) { heard += "finished $result" }
            override fun onPairingCanceled() { heard += "canceled" }
        }
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        runBlocking { helper.launchPairing(activity, null, null, listener) }

        assertEquals(listOf("canceled"), heard)
        val started = shadowOf(activity).nextStartedActivity
        // The over-Wi-Fi host, which registers the phone's Wi-Fi receiver the hotspot steps wait on
        assertEquals(PairingIotOverWifiActivity::class.java.name, started.component?.className)
        val navigation = started.getParcelableExtra<NavigationConfiguration>("navigation_configuration")!!
        assertTrue(navigation.pages.isNotEmpty())
        val scope = GlobalContext.get().getPairingScope()
        assertEquals(PairingType.None, scope.get<GlobalFlowInterface>().pairingType)
        assertEquals(3, scope.get<GlobalFlowInterface>().prerequisites.size)
        assertEquals(
            OverriddenResource.ResourceId(R.drawable.ill_pairing_whereshouldiputmyproduct),
            scope.get<PairingResourcesInterface>().overriddenResources.getResource(OverriddenResourceType.IMAGE, "PLACE_PRODUCT_HELP")
        )
        // The SEB appliance pairs with the DCP host (the environment's country, as its connection service reads it)
        assertEquals("http://localhost/", scope.get<EnvironmentInterface>().country)
        // The error pages offer the configuration's support chat and open its page
        loadKoinModules(module {
            single<DispatcherProvider> { object : DispatcherProvider { override val ioDispatcher: CoroutineDispatcher = Dispatchers.Unconfined } }
            single<PairingIotEventCollectorInterface> { answering() }
        })
        val errorPage = GlobalContext.get().get<ApplianceConnectionErrorWifiViewModel>()
        assertTrue(errorPage.isSupportChatEnabled())
        errorPage.launchSupportChat()
        val app = ApplicationProvider.getApplicationContext<Application>()
        assertEquals("http://localhost/chat", shadowOf(app).nextStartedActivity.dataString)
    }

    @Test
    fun aKnownRobotReachesThePairingStepsUnderTheNamesTheyRead() {
        startKoin {
            androidContext(ApplicationProvider.getApplicationContext<Application>())
            modules(pairingIotModules)
        }
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        val robot = RobotConfigImpl("app-1", "robot", emptySet()).apply { applianceName = "S40" }
        runBlocking { helper.launchPairing(activity, robot, null, null) }

        assertEquals(PairingIotOverWifiActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        // The steps look the robot up in the catalogue by its key, read as macAddress
        val appliance = GlobalContext.get().getPairingScope().get<ApplianceInterface>()
        assertEquals("app-1", appliance.macAddress)
        // The naming step offers the robot's name, and an emptied name falls back to it, not to the thing type
        loadKoinModules(module { single<PairingIotEventCollectorInterface> { answering() } })
        val naming = GlobalContext.get().get<ApplianceNamingViewModel>()
        assertEquals("S40", naming.namingStateFlow.value.name)
        naming.updateName("")
        naming.actionButton()
        assertEquals("S40", GlobalContext.get().getPairingScope().get<PairingApplianceInterface>().applianceNickname)
    }

    @Test
    fun theResourcesAndTheSwitchOnPageFollowTheRobotShape() {
        val s60 = RobotConfigImpl("app-1", "robot", setOf(RobotClassification.AC_ROBOT_SHAPE_S60))
        val resources = PairingResourcesGetter.createPairingResourcesConfiguration("http://localhost/thumb.png", s60)
            .overriddenResources
        val images = resources[OverriddenResourceType.IMAGE] as Map<*, *>
        assertEquals(OverriddenResource.ResourceId(R.drawable.illu_switchonproduct_s60), images["SWITCH_ON"])
        assertEquals(OverriddenResource.ResourceImageUrl("http://localhost/thumb.png"), images["VIDEO_HOW_TO"])
        assertEquals(
            OverriddenResource.ResourceId(R.raw.anim_pressbutton_s60),
            (resources[OverriddenResourceType.ANIMATION] as Map<*, *>)["HOTSPOT_ACTIVATION"]
        )
        assertEquals(listOf(PageKeys.SWITCH_ON.key), PairingResourcesGetter.buildSwitchOnResources(s60).map { it.pageKey })
        assertTrue(PairingResourcesGetter.buildSwitchOnResources(RobotConfigImpl("app-2", "robot", emptySet())).isEmpty())
    }

    /**
     * Adding a product from the sheet closes the sheet, then opens the pairing once the account's tokens are
     * back: the launch runs in the screen's scope, which outlives the sheet.
     */
    @Test
    fun aProductAddedFromTheSheetOpensThePairingAfterTheSheetHasClosed() {
        startKoin {
            androidContext(ApplicationProvider.getApplicationContext<Application>())
            modules(pairingIotModules)
            modules(module { single<AppThemeRepository> { AppThemeRepositoryImpl(AppThemeLocalDataSourceImpl()) } })
        }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        if (!Hawk.isBuilt()) HawkWrapper.init(activity.applicationContext)
        val tokens = SingleSubject.create<AuthenticationTokens>()
        val slowHelper = PairingOverWifiLaunchHelper(
            answering<AspiUserDataSource>("getRefreshedTokens" to tokens),
            answering<GSLocaleService>("getMarket" to "FR", "getLanguage" to "fr"),
            answering<GSBrandService>("getThemeId" to 0),
            answering<AppConfigurationApi>("getClientId" to "client", "getBaseUrl" to "http://localhost/",
                "getPairingErrorSupportChatUrl" to "localhost/chat"),
            answering<ContentApi>(),
            object : GetAllIotApplianceProductIdsMatchingUseCase {
                override suspend fun invoke() = throw IllegalStateException("offline")
            },
            appliances
        )
        val parameters = MultiProductBottomSheetConfigurationParameters(MultiProductEventSource.FROM_HOME)
        val viewModel = MultiProductBottomSheetModalViewModel(
            parameters,
            object : GetAllUserAspiIotApplianceUseCase { override fun invoke() = emptyList<Nothing>() },
            object : GetCurrentIotApplianceUseCase { override fun invoke() = null },
            appliances,
            object : EnableMultiProductUseCase { override fun invoke() = Unit },
            object : IsAutoDetectionEnabledUseCase { override fun invoke() = true },
            answering<GetApplianceThumbUseCase>(),
            answering<GetLastPairedIotApplianceUseCase>(),
            slowHelper,
            object : AnalyticsDelegate {
                override fun sendEvent(event: DralalorAnalyticsEvent) {}
                override fun sendButtonTouchInside(paramAction: String) {}
                override fun sendPageLoad(sectionLabel: String, elementType: String) {}
            },
            object : DispatcherProvider { override val ioDispatcher: CoroutineDispatcher = Dispatchers.Unconfined },
        )
        val heard = mutableListOf<String>()
        activity.setContent {
            ProvideAppTheme(darkTheme = false) {
                var shown by remember { mutableStateOf(true) }
                if (shown) {
                    MultiProductBottomSheetModal(parameters, ShouldStartPairingAutomatically.DoNotStartPairingAutomatically,
                        onProductSelected = {}, onPairingLoading = { heard += "loading" }, onPairingStarted = { heard += "started" },
                        onAddProductError = { heard += "error" }, onDismiss = { shown = false }, model = viewModel)
                }
            }
        }
        // The open sheet keeps posting frames: run its tasks a few at a time, not the looper to idle, until it listens
        val looper = shadowOf(Looper.getMainLooper())
        val runTasks = { repeat(10) { looper.runOneTask() } }
        idleUntil(step = runTasks) { (viewModel.publicEventFlow as MutableSharedFlow<*>).subscriptionCount.value > 0 }

        viewModel.onUserIntent(AddNewProductClicked)
        idleUntil(step = runTasks) { heard.isNotEmpty() }
        assertEquals(listOf("loading"), heard)

        // The tokens come back once the sheet is gone: the pairing opens
        tokens.onSuccess(AuthenticationTokens("access", "id", "account-1"))
        idleUntil(step = runTasks) { heard.size >= 2 && shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(listOf("loading", "started"), heard)
        assertEquals(PairingIotOverWifiActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
    }
}
