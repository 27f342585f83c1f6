package com.zensavo.dralalor.checkcheckmenu.page.actions

import android.content.Context
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.orhanobut.hawk.Hawk
import com.zensavo.architecture.mvi.model.MviEvent
import com.zensavo.dralalor.checkcheckmenu.page.actions.ActionsCheckCheckMenuContract.ActionsCheckCheckMenuEvent
import com.zensavo.dralalor.checkcheckmenu.page.actions.ActionsCheckCheckMenuContract.ActionsCheckCheckMenuState.ActionsCheckCheckMenuItemType
import com.zensavo.dralalor.checkcheckmenu.page.actions.ActionsCheckCheckMenuContract.ActionsCheckCheckMenuUserIntent
import com.zensavo.autobus.AutoBus
import com.zensavo.autobus.IAutoBus
import com.zensavo.autobus.packet.BusPacket
import com.zensavo.dralalor.brand.PublishUpdatedBrandConfigurationUseCase
import com.zensavo.dralalor.checkcheckmenu.CheckCheckMenuActivity
import com.zensavo.dralalor.checkcheckmenu.data.GetCheckCheckMenuPagesUseCase
import com.zensavo.dralalor.checkcheckmenu.data.bean.CheckCheckMenuPage
import com.zensavo.dralalor.checkcheckmenu.usecase.GetOrSetRobotEnvironmentStatusUseCase
import com.zensavo.dralalor.checkcheckmenu.usecase.ResetApplicationUseCase
import com.zensavo.dralalor.checkcheckmenu.usecase.RestartApplicationUseCase
import com.zensavo.dralalor.chuck.usecase.IsChuckEnabledUseCase
import com.zensavo.dralalor.helpers.valueshelper.GSApplicationPrefHelper
import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper
import com.zensavo.dralalor.helpers.valueshelper.GSPermanentMapPrefHelper
import com.zensavo.dralalor.iot.config.stub.StubRobotModel
import com.zensavo.dralalor.iot.tuya.multimap.data.TuyaCommandsSender
import com.zensavo.dralalor.theme.core.AppThemeRepositoryImpl
import com.zensavo.dralalor.theme.core.local.AppThemeLocalDataSourceImpl
import com.zensavo.dralalor.theme.usecase.UpdateIsDarkThemeModeSelectedUseCase
import com.zensavo.dralalor.theme.usecase.UpdateIsDarkThemeModeSelectedUseCaseImpl
import com.zensavo.modcore.coroutines.DispatcherProvider
import com.zensavo.modcore.service.core.HawkWrapper
import com.zensavo.modcore.service.core.initializeCoreServices
import com.zensavo.modiottuya.appliancecapabilities.repository.ApplianceCapabilitiesRepository
import com.zensavo.modiottuya.communication.TuyaIotCommunicationManager
import com.zensavo.modiottuya.authentication.AuthenticateUserTuyaUseCaseImpl
import com.zensavo.modiottuya.authentication.GetTuyaCredentialsUseCase
import com.zensavo.moddatatracking.integration.di.fenlaVelModule
import com.zensavo.moddatatracking.integration.di.fenlaVelPrefHelperModule
import io.reactivex.Completable
import io.reactivex.Single
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ActionsCheckCheckMenuViewModelTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    /** A collaborator the tested steps never reach: any call on it answers nothing. */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    /** A dark mode change recreates every AppCompat screen still open: earlier tests' screens are not this test's. */
    @org.junit.Before
    fun forgetEarlierScreens() {
        val delegates = androidx.appcompat.app.AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates")
        delegates.isAccessible = true
        (delegates.get(null) as MutableCollection<*>).clear()
    }

    @After
    fun tearDown() {
        Hawk.deleteAll()
        stopKoin()
    }

    /** The stores and core services the menu reads. */
    private fun initializeMenuServices() {
        if (Hawk.isBuilt()) Hawk.destroy()
        HawkWrapper.init(context)
        initializeCoreServices(context)
        GSGenericPrefHelper.appContext = context
        GSGenericPrefHelper.prefs = context.getSharedPreferences("actions-menu-test", Context.MODE_PRIVATE)
    }

    /** The menu's view model with the given collaborators; the others are never reached. */
    private fun menuViewModel(
        themes: AppThemeRepositoryImpl,
        tuyaCommandsSender: TuyaCommandsSender = unused(),
        updateIsDarkThemeModeSelected: UpdateIsDarkThemeModeSelectedUseCase = unused(),
        resetApplication: ResetApplicationUseCase = unused(),
        robotEnvironment: GetOrSetRobotEnvironmentStatusUseCase = unused(),
    ) = ActionsCheckCheckMenuViewModel(
        object : DispatcherProvider { override val ioDispatcher = Dispatchers.Unconfined },
        resetApplication, tuyaCommandsSender,
        TuyaIotCommunicationManager(unused<GetTuyaCredentialsUseCase>(), AuthenticateUserTuyaUseCaseImpl(), unused<ApplianceCapabilitiesRepository>()),
        unused(), unused(), updateIsDarkThemeModeSelected,
        object : IsChuckEnabledUseCase { override fun invoke() = false },
        unused(), unused(), robotEnvironment, unused(), unused(), unused(), unused(), unused(),
        themes,
        unused(), unused(), unused(),
    )

    /** The tutorials' flags are reset with a toast; a dark mode picked from its dialog is stored and shown in the menu. */
    @Test
    fun tutorialsAreResetAndThePickedDarkModeIsApplied() {
        initializeMenuServices()
        GSGenericPrefHelper.prefs.edit().putBoolean("tuto_zones_already_displayed", true).commit()
        GSPermanentMapPrefHelper.setMultiFloorTipOffAlreadyDisplayed(true)
        val themes = AppThemeRepositoryImpl(AppThemeLocalDataSourceImpl())
        val viewModel = menuViewModel(themes, updateIsDarkThemeModeSelected =
            UpdateIsDarkThemeModeSelectedUseCaseImpl(themes, object : PublishUpdatedBrandConfigurationUseCase { override fun invoke() {} }))
        val events = mutableListOf<MviEvent>()
        val scope = CoroutineScope(Dispatchers.Main.immediate)
        scope.launch { viewModel.publicEventFlow.collect { events.add(it) } }

        viewModel.onUserIntent(ActionsCheckCheckMenuUserIntent.ItemClick(ActionsCheckCheckMenuItemType.RESET_TUTORIALS))
        viewModel.onUserIntent(ActionsCheckCheckMenuUserIntent.ItemClick(ActionsCheckCheckMenuItemType.CHANGE_IS_DARK_MODE_SELECTED))
        viewModel.onUserIntent(ActionsCheckCheckMenuUserIntent.NewDarkModeSelected(true))
        ShadowLooper.idleMainLooper()
        scope.cancel()

        assertEquals(false, GSGenericPrefHelper.prefs.getBoolean("tuto_zones_already_displayed", true))
        assertEquals(false, GSPermanentMapPrefHelper.isMultiFloorTipOffAlreadyDisplayed())
        assertEquals(listOf<MviEvent>(ActionsCheckCheckMenuEvent.ShowToast("Reset tutorials done"), ActionsCheckCheckMenuEvent.ShowDarkModeSelection), events)
        assertEquals(true, themes.isDarkMode)
        assertEquals("Dark", viewModel.stateFlow.value.items.single { it.type == ActionsCheckCheckMenuItemType.CHANGE_IS_DARK_MODE_SELECTED }.subtitle)
    }

    /** The Tuya robot's localize item sends the sender's localize command (not a start). */
    @Test
    fun theLocalizeItemSendsTheLocalizeCommand() {
        initializeMenuServices()
        val sent = mutableListOf<String>()
        val sender = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(TuyaCommandsSender::class.java)) { _, method, _ ->
            sent += method.name
            Completable.complete()
        } as TuyaCommandsSender
        val themes = AppThemeRepositoryImpl(AppThemeLocalDataSourceImpl())
        val viewModel = menuViewModel(themes, tuyaCommandsSender = sender)

        viewModel.onUserIntent(ActionsCheckCheckMenuUserIntent.ItemClick(ActionsCheckCheckMenuItemType.LOCALIZE_ROBOT))
        ShadowLooper.idleMainLooper()

        assertEquals(listOf("locateRobot"), sent)
    }

    /** The menu opened on its actions page (a reset that completes, the robot in PROD), its view model and restarts recorded. */
    private fun openActionsPage(restarted: MutableList<FragmentActivity>): Pair<ActionsCheckCheckMenuViewModel, ActivityController<CheckCheckMenuActivity>> {
        initializeMenuServices()
        val reset = object : ResetApplicationUseCase {
            override fun resetApplication(cleanPlan: Boolean, cleanPlays: Boolean) = Completable.complete()
        }
        val environment = object : GetOrSetRobotEnvironmentStatusUseCase {
            override fun invoke() = Single.just<GetOrSetRobotEnvironmentStatusUseCase.RobotEnvironment?>(GetOrSetRobotEnvironmentStatusUseCase.RobotEnvironment.PROD)
            override fun setRobotEnvironment(newEnvironment: GetOrSetRobotEnvironmentStatusUseCase.RobotEnvironment) = invoke()
        }
        val viewModel = menuViewModel(AppThemeRepositoryImpl(AppThemeLocalDataSourceImpl()), resetApplication = reset, robotEnvironment = environment)
        loadKoinModules(listOf(module { single<IAutoBus<BusPacket>> { AutoBus() } }, fenlaVelPrefHelperModule, fenlaVelModule, module {
            factory<GetCheckCheckMenuPagesUseCase> {
                object : GetCheckCheckMenuPagesUseCase {
                    override fun invoke() = arrayListOf(CheckCheckMenuPage("Actions", ActionsCheckCheckMenuFragment::class.java))
                }
            }
            factory<RestartApplicationUseCase> {
                object : RestartApplicationUseCase {
                    override fun restart(activity: FragmentActivity) { restarted += activity }
                }
            }
            viewModel { viewModel }
        }))
        val menu = Robolectric.buildActivity(CheckCheckMenuActivity::class.java).setup()
        ShadowLooper.idleMainLooper()
        return viewModel to menu
    }

    /** The stub mode item's dialog lists the robots: the one tapped there is forced as the stub (the menu opened on its actions page). */
    @Test
    fun aStubRobotPickedFromItsDialogIsForced() {
        val (viewModel, menu) = openActionsPage(mutableListOf())

        viewModel.onUserIntent(ActionsCheckCheckMenuUserIntent.ItemClick(ActionsCheckCheckMenuItemType.STUB_MODE))
        ShadowLooper.idleMainLooper()
        val robots = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        // The robots are listed (a dialog with a message shows no list)
        assertTrue(robots.isShown)
        robots.performItemClick(null, StubRobotModel.STUB_TUYA_S220.ordinal, 0L)
        ShadowLooper.idleMainLooper()

        menu.destroy()
        assertEquals(StubRobotModel.STUB_TUYA_S220.name, GSApplicationPrefHelper.robotStubForced)
    }

    /** The reset and force-IPv6 items, once the app is reset, start the app again from the menu's activity (they only closed the menu). */
    @Test
    fun theResetItemsRestartTheAppOnceReset() {
        val restarted = mutableListOf<FragmentActivity>()
        val (viewModel, menu) = openActionsPage(restarted)

        viewModel.onUserIntent(ActionsCheckCheckMenuUserIntent.ItemClick(ActionsCheckCheckMenuItemType.RESET_APPLICATION))
        ShadowLooper.idleMainLooper()
        viewModel.onUserIntent(ActionsCheckCheckMenuUserIntent.ItemClick(ActionsCheckCheckMenuItemType.FORCE_IPV6))
        ShadowLooper.idleMainLooper()

        menu.destroy()
        assertEquals(listOf<FragmentActivity>(menu.get(), menu.get()), restarted)
    }
}
