package com.zensavo.dralalor.singleton

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.zensavo.dralalor.appconfig.AppConfigurationApi
import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper
import com.zensavo.modapplianceselection.api.ApplianceSelectionApi
import com.zensavo.modapplianceselection.api.data.remote.appliance.model.Appliance
import com.zensavo.modcore.service.core.domain.GSDomain
import com.zensavo.moduser.api.product.repository.model.sharedmodel.Iot
import com.zensavo.moduser.api.product.repository.model.sharedmodel.Product
import com.zensavo.moduser.api.user.repository.model.sharedmodel.CoupleId
import io.reactivex.Single
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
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
}
