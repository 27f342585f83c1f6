package com.zensavo.dralalor.checkcheckmenu.page.actions

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.orhanobut.hawk.Hawk
import com.zensavo.architecture.mvi.model.MviEvent
import com.zensavo.dralalor.checkcheckmenu.page.actions.ActionsCheckCheckMenuContract.ActionsCheckCheckMenuEvent
import com.zensavo.dralalor.checkcheckmenu.page.actions.ActionsCheckCheckMenuContract.ActionsCheckCheckMenuState.ActionsCheckCheckMenuItemType
import com.zensavo.dralalor.checkcheckmenu.page.actions.ActionsCheckCheckMenuContract.ActionsCheckCheckMenuUserIntent
import com.zensavo.dralalor.brand.PublishUpdatedBrandConfigurationUseCase
import com.zensavo.dralalor.chuck.usecase.IsChuckEnabledUseCase
import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper
import com.zensavo.dralalor.helpers.valueshelper.GSPermanentMapPrefHelper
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
import io.reactivex.Completable
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ActionsCheckCheckMenuViewModelTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    /** A collaborator the tested steps never reach: any call on it answers nothing. */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    @After
    fun tearDown() {
        Hawk.deleteAll()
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
    ) = ActionsCheckCheckMenuViewModel(
        object : DispatcherProvider { override val ioDispatcher = Dispatchers.Unconfined },
        unused(), tuyaCommandsSender,
        TuyaIotCommunicationManager(unused<GetTuyaCredentialsUseCase>(), AuthenticateUserTuyaUseCaseImpl(), unused<ApplianceCapabilitiesRepository>()),
        unused(), unused(), updateIsDarkThemeModeSelected,
        object : IsChuckEnabledUseCase { override fun invoke() = false },
        unused(), unused(), unused(), unused(), unused(), unused(), unused(), unused(),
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
}
