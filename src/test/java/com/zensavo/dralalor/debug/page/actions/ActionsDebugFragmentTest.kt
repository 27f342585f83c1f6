package com.zensavo.dralalor.debug.page.actions

import android.content.Context
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.orhanobut.hawk.Hawk
import com.zensavo.aspitefal.R
import com.zensavo.dralalor.checkcheckmenu.usecase.GetOrSetRobotEnvironmentStatusUseCase
import com.zensavo.dralalor.chuck.usecase.IsChuckEnabledUseCase
import com.zensavo.dralalor.communication.actiondispatcher.PermanentMapActionsDispatcher
import com.zensavo.dralalor.communication.rx.PermanentMapRxActionsDispatcher
import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper
import com.zensavo.dralalor.idleUntil
import com.zensavo.dralalor.map.permanent.manager.PermanentMapDataManager
import com.zensavo.dralalor.theme.core.AppThemeRepositoryImpl
import com.zensavo.dralalor.theme.core.local.AppThemeLocalDataSourceImpl
import com.zensavo.modapplianceselection.api.ApplianceSelectionApi
import com.zensavo.modcore.service.core.HawkWrapper
import com.zensavo.modcore.service.core.initializeCoreServices
import io.reactivex.Completable
import io.reactivex.Single
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ActionsDebugFragmentTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    /** A collaborator the tested step never reaches, or whose clearing steps complete at once. */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            if (method.returnType == Completable::class.java) Completable.complete() else null
        } as T

    @After
    fun tearDown() {
        stopKoin()
        if (Hawk.isBuilt()) Hawk.deleteAll()
    }

    /** The page's draft appliances row switches the flag the check menu stores, and shows it switched on. */
    @Test
    fun theDraftAppliancesRowSwitchesTheStoredFlag() {
        if (Hawk.isBuilt()) Hawk.destroy()
        HawkWrapper.init(context)
        initializeCoreServices(context)
        GSGenericPrefHelper.appContext = context
        GSGenericPrefHelper.prefs = context.getSharedPreferences("actions-debug-test", Context.MODE_PRIVATE)
        GSGenericPrefHelper.prefs.edit().clear().commit()
        val environment = object : GetOrSetRobotEnvironmentStatusUseCase {
            override fun invoke() = Single.just<GetOrSetRobotEnvironmentStatusUseCase.RobotEnvironment?>(GetOrSetRobotEnvironmentStatusUseCase.RobotEnvironment.PROD)
            override fun setRobotEnvironment(newEnvironment: GetOrSetRobotEnvironmentStatusUseCase.RobotEnvironment) = invoke()
        }
        loadKoinModules(module {
            viewModel {
                ActionsDebugViewModel(
                    unused(), PermanentMapRxActionsDispatcher(PermanentMapActionsDispatcher(context), PermanentMapDataManager.instance),
                    unused(), unused(), object : IsChuckEnabledUseCase { override fun invoke() = false }, unused(), unused(),
                    environment, unused(), unused(), unused(), unused<ApplianceSelectionApi>(),
                    AppThemeRepositoryImpl(AppThemeLocalDataSourceImpl()), unused()
                )
            }
        })

        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, ActionsDebugFragment()).commitNow()
        val list = host.findViewById<RecyclerView>(R.id.rv_generic_list)
        val draftRow = 11
        fun draftRowView() = list.run { measure(0, 0); layout(0, 0, 1000, 4000); scrollToPosition(draftRow); layout(0, 0, 1000, 4000); findViewHolderForAdapterPosition(draftRow)?.itemView }
        idleUntil { draftRowView()?.findViewById<TextView>(R.id.tv_title)?.text == "Show draft appliances" }
        assertEquals("Disabled", draftRowView()!!.findViewById<TextView>(R.id.tv_subtitle).text)

        draftRowView()!!.performClick()

        idleUntil { draftRowView()?.findViewById<TextView>(R.id.tv_subtitle)?.text == "Enabled" }
        assertEquals("Enabled", draftRowView()!!.findViewById<TextView>(R.id.tv_subtitle).text)
        // the key the check menu's draft appliances row reads
        assertEquals(true, GSGenericPrefHelper.getPrefs().getBoolean("draft_appliances_enabled", false))
    }
}
