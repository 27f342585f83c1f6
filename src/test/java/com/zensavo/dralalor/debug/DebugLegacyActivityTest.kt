package com.zensavo.dralalor.debug

import android.content.Context
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.orhanobut.hawk.Hawk
import com.zensavo.aspitefal.R
import com.zensavo.autobus.AutoBus
import com.zensavo.autobus.IAutoBus
import com.zensavo.autobus.packet.BusPacket
import com.zensavo.dralalor.appconfig.AppConfigurationApi
import com.zensavo.dralalor.checkcheckmenu.usecase.ResetApplicationUseCase
import com.zensavo.dralalor.checkcheckmenu.usecase.RestartApplicationUseCase
import com.zensavo.dralalor.debug.report.DebugReportManager
import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper
import com.zensavo.dralalor.idleUntil
import com.zensavo.dralalor.service.timevent.TimeEventDataSource
import com.zensavo.dralalor.theme.core.AppThemeRepository
import com.zensavo.dralalor.theme.core.AppThemeRepositoryImpl
import com.zensavo.dralalor.theme.core.local.AppThemeLocalDataSourceImpl
import com.zensavo.dralalor.theme.usecase.UpdateCurrentAppThemeUseCase
import com.zensavo.dralalor.theme.usecase.UpdateIsDarkThemeModeSelectedUseCase
import com.zensavo.modcore.service.core.HawkWrapper
import com.zensavo.modcore.service.core.initializeCoreServices
import com.zensavo.moddatatracking.api.FenlaVelApi
import com.zensavo.moddatatracking.api.FenlaVelModuleConfig
import com.zensavo.moddatatracking.integration.di.fenlaVelModule
import com.zensavo.moddatatracking.integration.di.fenlaVelPrefHelperModule
import io.reactivex.Completable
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DebugLegacyActivityTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    /** A collaborator the tested step never reaches: any call on it answers nothing. */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    /** The screen under test; paused at the end so its robot-answer receiver leaves the process-wide broadcasts. */
    private var screen: ActivityController<DebugLegacyActivity>? = null

    @After
    fun tearDown() {
        screen?.pause()?.stop()?.destroy()
        stopKoin()
        if (Hawk.isBuilt()) Hawk.deleteAll()
    }

    /** The menu's Force IPV6 row switches the flag the check menu stores, then resets and restarts the app. */
    @Test
    fun theForceIpv6RowStoresTheFlagAndRestartsTheApp() {
        if (Hawk.isBuilt()) Hawk.destroy()
        HawkWrapper.init(context)
        initializeCoreServices(context)
        GSGenericPrefHelper.appContext = context
        GSGenericPrefHelper.prefs = context.getSharedPreferences("debug-legacy-test", Context.MODE_PRIVATE)
        GSGenericPrefHelper.prefs.edit().clear().commit()
        val resets = mutableListOf<Pair<Boolean, Boolean>>()
        val restarted = mutableListOf<FragmentActivity>()
        loadKoinModules(listOf(module {
            single<IAutoBus<BusPacket>> { AutoBus() }
            single<AppThemeRepository> { AppThemeRepositoryImpl(AppThemeLocalDataSourceImpl()) }
        }, fenlaVelPrefHelperModule, fenlaVelModule, module {
            single<AppConfigurationApi> { unused() }
            single<UpdateCurrentAppThemeUseCase> { unused() }
            single<UpdateIsDarkThemeModeSelectedUseCase> { unused() }
            single<TimeEventDataSource> { unused() }
            single { DebugReportManager(context) }
            single<ResetApplicationUseCase> {
                object : ResetApplicationUseCase {
                    override fun resetApplication(cleanPlan: Boolean, cleanPlays: Boolean) = Completable.complete().also { resets += cleanPlan to cleanPlays }
                }
            }
            single<RestartApplicationUseCase> {
                object : RestartApplicationUseCase {
                    override fun restart(activity: FragmentActivity) { restarted += activity }
                }
            }
        }))

        // the tracking module as the application's start sets it up
        GlobalContext.get().get<FenlaVelApi>().init(FenlaVelModuleConfig.Builder("ssid-1", "prod", "fr", "fr", "fr_FR", "3").build())
        // started from a screen, as the app-info page starts it
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        DebugLegacyActivity.start(host)
        val started = shadowOf(host).nextStartedActivity
        val activity = Robolectric.buildActivity(DebugLegacyActivity::class.java, started).also { screen = it }.setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_settings)
        // the list's row of that title, as its adapter builds and binds it
        fun row(title: String) = list.adapter!!.let { adapter ->
            (0 until adapter.itemCount).firstNotNullOfOrNull { position ->
                adapter.createViewHolder(list, adapter.getItemViewType(position)).also { adapter.bindViewHolder(it, position) }
                    .itemView.takeIf { it.findViewById<TextView>(R.id.tv_item_debug_title)?.text == title }
            }
        }
        idleUntil { row("Force IPV6") != null }
        assertEquals("Disabled >", row("Force IPV6")!!.findViewById<TextView>(R.id.tv_item_debug_value).text)

        row("Force IPV6")!!.performClick()
        idleUntil { restarted.isNotEmpty() }

        // the key the check menu's Force IPV6 row writes
        assertEquals(true, GSGenericPrefHelper.getPrefs().getBoolean("ipv6_robot_search_forced", false))
        assertEquals(listOf(false to true), resets)
        assertEquals(listOf<FragmentActivity>(activity), restarted)
    }
}
