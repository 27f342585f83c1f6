package com.zensavo.dralalor.checkcheckmenu.page.actions

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.zensavo.architecture.mvi.model.MviEvent
import com.zensavo.dralalor.appconfig.AppConfigurationApi
import com.zensavo.dralalor.checkcheckmenu.page.actions.ActionsCheckCheckMenuContract.ActionsCheckCheckMenuEvent
import com.zensavo.dralalor.checkcheckmenu.page.actions.ActionsCheckCheckMenuContract.ActionsCheckCheckMenuState.ActionsCheckCheckMenuItemType
import com.zensavo.dralalor.checkcheckmenu.page.actions.ActionsCheckCheckMenuContract.ActionsCheckCheckMenuUserIntent
import com.zensavo.dralalor.checkcheckmenu.usecase.ResetApplicationUseCaseImpl
import com.zensavo.dralalor.chuck.DralalorChuckerInterceptor
import com.zensavo.dralalor.chuck.data.ChuckRepository
import com.zensavo.dralalor.chuck.usecase.IsChuckEnabledUseCase
import com.zensavo.dralalor.data.local.ScheduleAlertsLocalDataSource
import com.zensavo.dralalor.data.model.LocalScheduleAlert
import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper
import com.zensavo.dralalor.theme.core.AppThemeRepositoryImpl
import com.zensavo.dralalor.theme.core.local.AppThemeLocalDataSourceImpl
import com.zensavo.dralalor.user.usecase.ClearDataPostLogoutUseCase
import com.zensavo.dralalor.utils.module.GSModulesHelper
import com.zensavo.mod.content.api.ContentApi
import com.zensavo.modapplianceselection.api.ApplianceSelectionApi
import com.zensavo.modcore.coroutines.DispatcherProvider
import com.zensavo.modcore.service.core.HawkWrapper
import com.zensavo.modcore.service.core.brand.GSBrandService
import com.zensavo.modcore.service.core.initializeCoreServices
import com.zensavo.modcore.service.core.locale.GSLocaleService
import com.zensavo.modeventcollector.events.GSEvent
import com.zensavo.modeventcollector.GSEventCollector
import com.zensavo.modeventcollector.events.GSPageLoadEvent
import com.zensavo.modiottuya.appliancecapabilities.repository.ApplianceCapabilitiesRepository
import com.zensavo.modiottuya.authentication.AuthenticateUserTuyaUseCaseImpl
import com.zensavo.modiottuya.authentication.GetTuyaCredentialsUseCase
import com.zensavo.modiottuya.communication.TuyaIotCommunicationManager
import com.zensavo.moduser.api.user.UserApi
import io.reactivex.Completable
import io.reactivex.internal.operators.completable.CompletablePeek
import java.io.IOException
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ActionsCheckCheckMenuResetTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val calls = mutableListOf<String>()

    /**
     * Records each call by name with its arguments, a Completable's when it runs; Completables
     * complete unless [answer] gives another value.
     */
    private inline fun <reified T> recording(crossinline answer: (String, Array<Any?>?) -> Any? = { _, _ -> null }): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, args ->
            val call = method.name + (args?.filter { it !is kotlin.coroutines.Continuation<*> }?.takeIf { it.isNotEmpty() }?.toString() ?: "")
            val answered = answer(method.name, args)
            when (method.returnType) {
                Completable::class.java -> Completable.fromAction { calls += call }.andThen(answered as Completable? ?: Completable.complete())
                CompletablePeek::class.java -> Completable.complete().doOnComplete { calls += call }
                else -> {
                    calls += call
                    answered ?: if (method.returnType == java.lang.Boolean.TYPE) false else null
                }
            }
        } as T

    private fun alert(taskId: Int) = LocalScheduleAlert().apply { setTaskId(taskId) }

    /**
     * The menu's reset clears the modules' data, deletes each schedule alert (which cancels its
     * reminder), logs the user out, clears the rest and restarts the app; a failed logout does not
     * stop it.
     */
    @Test
    fun resetClearsModulesAlertsAndUserThenRestartsTheAppEvenWhenTheLogoutFails() {
        HawkWrapper.init(context)
        initializeCoreServices(context)
        GSGenericPrefHelper.appContext = context
        GSGenericPrefHelper.prefs = context.getSharedPreferences("actions-reset-test", Context.MODE_PRIVATE)
        val modules = GSModulesHelper(
            context, recording<AppConfigurationApi>(), recording<ContentApi>(), OkHttpClient(),
            recording<GSLocaleService>(), recording<GSBrandService>(),
            object : GSEventCollector() {
                override fun track(eventToTrack: GSEvent) {}
                override fun trackPageLoad(pageLoadEvent: GSPageLoadEvent) {}
            },
            lazy { recording<ApplianceSelectionApi>() },
            DralalorChuckerInterceptor(context, recording<ChuckRepository>())
        )
        val alerts = recording<ScheduleAlertsLocalDataSource> { name, _ -> if (name == "getAllAlerts") listOf(alert(3), alert(5)) else null }
        val userApi = recording<UserApi> { name, _ -> if (name == "logout") Completable.error(IOException("offline")) else null }
        val reset = ResetApplicationUseCaseImpl(context, modules, userApi, recording<ClearDataPostLogoutUseCase>(), alerts)
        val themes = AppThemeRepositoryImpl(AppThemeLocalDataSourceImpl())
        val viewModel = ActionsCheckCheckMenuViewModel(
            object : DispatcherProvider { override val ioDispatcher = Dispatchers.Unconfined },
            reset, recording(),
            TuyaIotCommunicationManager(recording<GetTuyaCredentialsUseCase>(), AuthenticateUserTuyaUseCaseImpl(), recording<ApplianceCapabilitiesRepository>()),
            recording(), recording(), recording(),
            object : IsChuckEnabledUseCase { override fun invoke() = false },
            recording(), recording(), recording(), recording(), recording(), recording(), recording(), recording(),
            themes, recording(), recording(), recording(),
        )
        calls.clear()
        val events = mutableListOf<MviEvent>()
        val scope = CoroutineScope(Dispatchers.Main.immediate)
        scope.launch { viewModel.publicEventFlow.collect { events.add(it) } }

        viewModel.onUserIntent(ActionsCheckCheckMenuUserIntent.ItemClick(ActionsCheckCheckMenuItemType.RESET_APPLICATION))
        val deadline = System.currentTimeMillis() + 5_000
        while (events.isEmpty() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        scope.cancel()

        assertEquals(listOf<MviEvent>(ActionsCheckCheckMenuEvent.RestartApp), events)
        assertEquals(
            listOf("reset", "clearAppliances", "resetAndReconfigure", "getAllAlerts", "deleteByTaskId[3]", "deleteByTaskId[5]", "logout", "clearData[true, true]"),
            calls.filter { !it.startsWith("toString") && !it.startsWith("hashCode") }
        )
    }
}
