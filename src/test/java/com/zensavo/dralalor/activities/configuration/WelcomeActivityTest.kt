package com.zensavo.dralalor.activities.configuration

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.orhanobut.hawk.Hawk
import com.zensavo.aspitefal.R
import com.zensavo.autobus.AutoBus
import com.zensavo.autobus.IAutoBus
import com.zensavo.autobus.packet.BusPacket
import com.zensavo.dralalor.appconfig.AppConfigurationApi
import com.zensavo.dralalor.appliances.usecase.GetAllIotApplianceProductIdsMatchingUseCase
import com.zensavo.dralalor.components.CustomSimpleDialog
import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper
import com.zensavo.dralalor.home.HomeActivity
import com.zensavo.dralalor.idleUntil
import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.dralalor.multiproduct.usecase.GetApplianceByApplianceIdUseCase
import com.zensavo.dralalor.multiproduct.usecase.IsAutoDetectionEnabledUseCase
import com.zensavo.dralalor.pairingoverwifi.helper.PairingOverWifiLaunchHelper
import com.zensavo.dralalor.singleton.IotAppliancesManager
import com.zensavo.dralalor.splashscreen.usecase.RegisterUserAppliancesUseCase
import com.zensavo.dralalor.user.datasource.AspiUserDataSource
import com.zensavo.mod.content.api.ContentApi
import com.zensavo.modapplianceselection.api.ApplianceSelectionApi
import com.zensavo.modapplianceselection.api.data.remote.appliance.model.Appliance
import com.zensavo.modapplianceselection.api.data.selection.userappliance.model.UserAppliance
import com.zensavo.modapplianceselection.api.utils.ApplianceSelectionPrefHelper
import com.zensavo.modcore.service.core.HawkWrapper
import com.zensavo.modcore.service.core.brand.GSBrandService
import com.zensavo.modcore.service.core.initializeCoreServices
import com.zensavo.modcore.service.core.locale.GSLocaleService
import com.zensavo.moddatatracking.integration.di.fenlaVelModule
import com.zensavo.moddatatracking.integration.di.fenlaVelPrefHelperModule
import com.zensavo.modiot.api.config.AuthenticationTokens
import com.zensavo.modnavigation.service.NavigationManager
import com.zensavo.moduser.api.exception.GSUserNotAuthenticatedException
import com.zensavo.moduser.api.product.repository.model.sharedmodel.Product
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.operators.single.SingleFlatMapCompletable
import io.reactivex.plugins.RxJavaPlugins
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/**
 * The welcome screen back from a sign-in: its session step, then the screen it chooses for the user's robots.
 */
@RunWith(RobolectricTestRunner::class)
class WelcomeActivityTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()

    /** An interface whose members answer from [answers] by name (null otherwise). */
    private inline fun <reified T> answering(vararg answers: Pair<String, Any?>): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            answers.toMap()[method.name]
        } as T

    /** The robots this phone knows. */
    private var known = emptyList<AspiIotAppliance>()

    @After
    fun tearDown() {
        stopKoin()
        RxAndroidPlugins.reset()
        CustomSimpleDialog.dismissCurrentDialog()
    }

    /**
     * The welcome of a signed-in user, whose token refresh gives [tokens]. What the welcome's steps read outside Koin
     * is set here, whatever an earlier test left: the main-thread scheduler (a scheduler set when RxAndroid was first
     * loaded stays), the preferences, the navigation, the tracked dialog.
     */
    private fun welcome(autoDetection: Boolean, tokens: Single<AuthenticationTokens> = Single.never()): WelcomeActivity {
        if (GlobalContext.getOrNull() != null) stopKoin()
        RxJavaPlugins.reset()
        RxAndroidPlugins.setMainThreadSchedulerHandler { AndroidSchedulers.from(Looper.getMainLooper()) }
        if (Hawk.isBuilt()) Hawk.destroy()
        HawkWrapper.init(context)
        initializeCoreServices(context)
        GSGenericPrefHelper.appContext = context
        GSGenericPrefHelper.prefs = context.getSharedPreferences("welcome-test", Context.MODE_PRIVATE)
        NavigationManager.init(context.getString(R.string.app_scheme), context.getString(R.string.app_host))
        CustomSimpleDialog.currentDialog = null

        val account = answering<AspiUserDataSource>("isSessionValid" to Single.just(true), "logout" to Completable.complete(),
            "getUserProducts" to Single.just(emptyList<Product>()), "getRefreshedTokens" to tokens)
        val appliances = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IotAppliancesManager::class.java)) { _, method, _ ->
            when (method.name) { "getAppliances" -> known; "getCurrentAppliance" -> known.firstOrNull(); else -> Completable.complete() }
        } as IotAppliancesManager
        loadKoinModules(listOf(fenlaVelPrefHelperModule, fenlaVelModule, module {
            single<IAutoBus<BusPacket>> { AutoBus() }
            single { account }
            single { appliances }
            single<ApplianceSelectionApi> { answering("getUserAppliances" to Single.just(emptyList<UserAppliance>()),
                "getAppliance" to Single.just(Appliance().apply { id = "appliance-1" })) }
            single<IsAutoDetectionEnabledUseCase> { object : IsAutoDetectionEnabledUseCase { override fun invoke() = autoDetection } }
            single<RegisterUserAppliancesUseCase> { object : RegisterUserAppliancesUseCase {
                override fun invoke() = SingleFlatMapCompletable<Unit>(Single.just(Unit)) { Completable.complete() }
            } }
            single<ApplianceSelectionPrefHelper> { answering() }
            single { PairingOverWifiLaunchHelper(account, answering<GSLocaleService>(), answering<GSBrandService>(),
                answering<AppConfigurationApi>(), answering<ContentApi>(), answering<GetAllIotApplianceProductIdsMatchingUseCase>(),
                answering<GetApplianceByApplianceIdUseCase>()) }
        }))
        return Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
    }

    /**
     * After a sign-in the welcome goes on by the user's robots: with none (auto-detection off), to the appliance
     * selection; with one this phone knows, to the home.
     */
    @Test
    fun afterASignInTheWelcomeOpensTheApplianceSelectionWithoutARobotAndTheHomeWithOne() {
        val none = welcome(autoDetection = false)
        idleUntil { shadowOf(none).peekNextStartedActivity() != null }
        assertEquals(context.getString(R.string.appliance_selection_v3_path), shadowOf(none).nextStartedActivity?.data?.path)

        known = listOf(AspiIotAppliance("appliance-1", "RG7", "product-1", "group-1", "asset-1", "RVC", emptyList(), "Robbie", 0L, emptyList()))
        val one = welcome(autoDetection = false)
        idleUntil { shadowOf(one).peekNextStartedActivity() != null }
        assertEquals(HomeActivity::class.java.name, shadowOf(one).nextStartedActivity?.component?.className)
    }

    /** A user without a robot whose session has ended meanwhile: the auto-detection pairing can't start, the welcome says so. */
    @Test
    fun aPairingLaunchWithoutASessionShowsTheStartErrorAlert() {
        val welcome = welcome(autoDetection = true, tokens = Single.error(GSUserNotAuthenticatedException()))
        val message = context.getString(R.string.common_splashscreen_firstlaunch_alert_message_android)
        idleUntil { ShadowAlertDialog.getLatestAlertDialog()?.let { shadowOf(it).message?.toString() } == message }

        assertEquals(message, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message?.toString())
        assertEquals(null, shadowOf(welcome).nextStartedActivity)
    }
}
