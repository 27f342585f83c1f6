package com.zensavo.dralalor.singleton

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.test.core.app.ApplicationProvider
import com.zensavo.dralalor.appconfig.AppConfigurationApi
import com.zensavo.dralalor.beans.LocalRobotStatus
import com.zensavo.dralalor.beans.localenum.RobotStatusMode
import com.zensavo.dralalor.communication.actiondispatcher.RobotInfosActionsDispatcher
import com.zensavo.dralalor.communication.receivers.dictionary.RobotInfosDictionary
import com.zensavo.dralalor.communication.repository.IotConfigurationRepositoryTest
import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper
import com.zensavo.dralalor.iot.config.stub.StubRobotModel
import com.zensavo.dralalor.map.permanent.manager.CurrentMapsDataManager
import com.zensavo.dralalor.map.permanent.repository.PermanentGlobalMapRepository
import com.zensavo.dralalor.multiproduct.usecase.SwitchProductUseCaseImpl
import com.zensavo.dralalor.utils.usecase.GetRobotNameUseCaseImpl
import com.zensavo.modapplianceselection.api.ApplianceSelectionApi
import com.zensavo.modapplianceselection.api.data.remote.appliance.model.Appliance
import com.zensavo.modcore.service.core.domain.GSDomain
import com.zensavo.moduser.api.product.repository.model.sharedmodel.Iot
import com.zensavo.moduser.api.product.repository.model.sharedmodel.Product
import com.zensavo.moduser.api.user.repository.model.sharedmodel.CoupleId
import io.reactivex.Single
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class IotAppliancesManagerImplTest {

    private val catalogue = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ApplianceSelectionApi::class.java)) { _, method, args ->
        when (method.name) {
            "getAppliance" -> Single.just(Appliance().apply { id = args[0] as String; name = "X-plorer"; thingType = "robot" })
            else -> error("not asked here")
        }
    } as ApplianceSelectionApi
    private val configuration = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppConfigurationApi::class.java)) { _, method, _ ->
        when (method.name) {
            "getDomain" -> GSDomain("robots", 0)
            else -> error("not asked here")
        }
    } as AppConfigurationApi

    /** The current appliance is looked up by the robot id of the preferences. */
    @Before
    fun setUp() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        GSGenericPrefHelper.appContext = context
        GSGenericPrefHelper.prefs = context.getSharedPreferences("appliances-test", Context.MODE_PRIVATE)
    }

    private fun product(name: String, domain: String, assetId: String?) = Product().apply {
        this.name = name
        domains = listOf(domain)
        appliance = "S40"
        identifier = CoupleId("DCP", "product-$name")
        iot = Iot(assetId, Iot.Source.SEB)
    }

    /** The user's robot products become stored appliances, read back by the next start; others are left out; forgetting them all empties the store. */
    @Test
    fun theUsersRobotProductsAreStoredAsAppliances() {
        Realm.init(ApplicationProvider.getApplicationContext())

        IotAppliancesManagerImpl(catalogue, configuration).recordProducts(listOf(
            product("Kitchen", "robots", "asset-1"),
            product("Oven", "ovens", "asset-2"),
            product("Unpaired", "robots", null)
        )).blockingAwait()

        val afterRestart = IotAppliancesManagerImpl(catalogue, configuration)
        val appliance = afterRestart.getAppliances().single()
        assertEquals(listOf("asset-1", "S40", "X-plorer", "Kitchen", "product-Kitchen"),
            listOf(appliance.assetId, appliance.applianceId, appliance.applianceName, appliance.nickName, appliance.productId))
        assertEquals("asset-1", afterRestart.getCurrentAppliance()?.assetId)

        afterRestart.reset().blockingAwait()
        assertEquals(emptyList<Any>(), IotAppliancesManagerImpl(catalogue, configuration).getAppliances())
    }

    /** The profile sync deletes a robot taken off the account, then records the remaining products: the robot leaves the list and the selection. */
    @Test
    fun aRobotTakenOffTheAccountLeavesTheListAndTheSelection() {
        Realm.init(ApplicationProvider.getApplicationContext())
        val manager = IotAppliancesManagerImpl(catalogue, configuration)
        manager.recordProducts(listOf(product("Kitchen", "robots", "asset-1"), product("Hall", "robots", "asset-2"))).blockingAwait()
        manager.selectAppliance("asset-2")

        manager.deleteAppliances(ArrayList(manager.getAppliances().filter { it.assetId == "asset-2" }))
            .andThen(manager.recordProducts(listOf(product("Kitchen", "robots", "asset-1")))).blockingAwait()

        assertEquals(listOf("asset-1"), manager.getAppliances().map { it.assetId })
        assertEquals("asset-1", manager.getCurrentAppliance()?.assetId)
    }

    /** Deleting the selected robot while another stays stored selects the remaining one. */
    @Test
    fun deletingTheSelectedRobotSelectsARemainingOne() {
        Realm.init(ApplicationProvider.getApplicationContext())
        val manager = IotAppliancesManagerImpl(catalogue, configuration)
        manager.reset().andThen(manager.recordProducts(listOf(product("Kitchen", "robots", "asset-1"), product("Hall", "robots", "asset-2")))).blockingAwait()
        manager.selectAppliance("asset-2")

        manager.deleteAppliances(ArrayList(manager.getAppliances().filter { it.assetId == "asset-2" })).blockingAwait()

        assertEquals("asset-1", manager.getCurrentAppliance()?.assetId)
    }

    /** A robot picked on the home is stored: the home's title takes its name, its first status asks its firmware, and the next start opens on it. */
    @Test
    fun aRobotPickedOnTheHomeNamesTheHomeAndStaysCurrentAtTheNextStart() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val iot = IotConfigurationRepositoryTest.onPlatformStandIns(context)
        Realm.init(context)
        val manager = IotAppliancesManagerImpl(catalogue, configuration)
        manager.reset().andThen(manager.recordProducts(listOf(product("Kitchen", "robots", "asset-1"), product("Hall", "robots", "asset-2")))).blockingAwait()
        val robotState = RobotStateManager().apply { robotInfosActionsDispatcher = RobotInfosActionsDispatcher(context) }
        var firmwareAsked = 0
        LocalBroadcastManager.getInstance(context).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { firmwareAsked++ }
        }, IntentFilter(RobotInfosDictionary.Actions.GET_CURRENT_FIRMWARE_VERSION.key))
        robotState.onRobotStatusReceived(LocalRobotStatus("asset-1", RobotStatusMode.DOCKED))
        val maps = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PermanentGlobalMapRepository::class.java)) { _, _, _ -> null } as PermanentGlobalMapRepository

        // The switch's steps run at once, up to the stub robot's reconnection; its robot's timers wait
        GSGenericPrefHelper.writeToPref(StubRobotModel.STUB_SEB_S40.name, "robot_stub_forced")
        val io = TestScheduler()
        RxJavaPlugins.setIoSchedulerHandler { io }
        RxJavaPlugins.setComputationSchedulerHandler { TestScheduler() }
        try {
            val switch = SwitchProductUseCaseImpl(CurrentMapsDataManager(), robotState, iot, manager, maps)
                .switchProduct(manager.getAppliances().first { it.assetId == "asset-2" }).subscribe()
            io.triggerActions()
            switch.dispose()
            // the stub robot's receivers leave with the test
            iot.destroy()
        } finally {
            RxJavaPlugins.reset()
        }
        robotState.onRobotStatusReceived(LocalRobotStatus("asset-2", RobotStatusMode.DOCKED))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Hall", GetRobotNameUseCaseImpl()())
        assertEquals(2, firmwareAsked)
        assertEquals("asset-2", IotAppliancesManagerImpl(catalogue, configuration).getCurrentAppliance()?.assetId)
    }
}
