package com.zensavo.dralalor.appliances.edition

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.zensavo.aspitefal.R
import com.zensavo.autobus.IAutoBus
import com.zensavo.autobus.packet.BusPacket
import com.zensavo.autobus.packet.LocalePacket
import com.zensavo.dralalor.DralalorApplication
import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper
import com.zensavo.dralalor.iot.config.repository.RobotConfigRepository
import com.zensavo.dralalor.iot.config.repository.RobotConfigRepositoryStubImpl
import com.zensavo.dralalor.iot.seb.gyro.repository.remote.GyroMapRemoteDataSource
import com.zensavo.dralalor.iot.seb.gyro.repository.remote.GyroMapRemoteDataSourceImpl
import com.zensavo.dralalor.singleton.IotAppliancesManager
import com.zensavo.dralalor.singleton.IotAppliancesManagerStubImpl
import com.zensavo.dralalor.user.datasource.AspiUserDataSource
import com.zensavo.modapplianceselection.api.ApplianceSelectionApi
import com.zensavo.modapplianceselection.api.data.selection.userappliance.model.UserAppliance
import com.zensavo.modapplianceselection.api.gateway.ApplianceSelectionGateway
import com.zensavo.modapplianceselection.integration.autobus.ApplianceSelectionPacket
import com.zensavo.modapplianceselection.integration.feature.ApplianceSelectionStubFeature
import com.zensavo.modapplianceselection.ui.screens.selectionv3.detail.ApplianceSelectionV3DetailActivity
import com.zensavo.modimageloader.api.GSImageLoaderConfiguration
import com.zensavo.modimageloader.api.GSImageLoaderManager
import com.zensavo.modimageloader.contract.GSDefaultImageLoaderImpl
import com.zensavo.modiot.api.config.AuthenticationTokens
import com.zensavo.modiottuya.usecase.UnpairTuyaDeviceUseCase
import com.zensavo.moduser.api.user.repository.model.sharedmodel.CoupleId
import com.zensavo.moduser.api.product.repository.model.sharedmodel.Product
import com.zensavo.moduser.api.user.repository.model.sharedmodel.Profile
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.internal.operators.completable.CompletableCreate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * A robot removed from its detail screen, with the screens' configuration the Application builds:
 * before the user appliance is deleted, the Tuya device is unpaired, its product removed from the
 * user's account, the user logged out and the app's preferences cleared. The app's own sandbox (its
 * package list), as the start test has.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = DralalorApplication::class, instrumentedPackages = ["com.zensavo.dralalor.appliances.edition"])
class ApplianceRemovalTest {

    private val calls = mutableListOf<String>()

    @After
    fun tearDown() = stopKoin()

    /** The app's own work runs on the main looper too: the test idles it rather than block on it. */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15000
        while (!done() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    /** The user's account, as the server gives it: one product, the robot's. */
    private val account = object : AspiUserDataSource {
        override fun isSessionValid() = Single.just(true)
        override fun getUserProfile() = Single.never<Profile>()
        override fun getUserProducts() = getRegisteredProducts()
        override fun getRegisteredProducts() = Single.just(listOf(Product().apply { identifier = CoupleId("DCP", "STUBBED_PRODUCT_ID") }))
        override fun getAllProducts() = Single.never<Product>()
        override fun getRefreshedTokens() = Single.never<AuthenticationTokens>()
        override fun logout() = Completable.fromAction { calls += "logout" }
        override fun clearUserData() = Completable.complete()
        override fun addProduct(product: Product) = Completable.complete()
        override fun removeProduct(productId: String) = Completable.fromAction { calls += "remove $productId" }
        override fun renameProduct(robotName: String) = Completable.complete()
        override fun updateProductVersion(robotVersion: String) = Completable.complete()
        override fun updateProduct(product: Product) = Single.just(product)
    }

    @Test
    fun removingTheRobotUnpairsItAndRemovesItsProduct() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val robots = IotAppliancesManagerStubImpl().apply { selectAppliance("STUB_TUYA_S220") }
        loadKoinModules(module {
            single<IotAppliancesManager> { robots }
            single<RobotConfigRepository> { RobotConfigRepositoryStubImpl(robots) }
            single<AspiUserDataSource> { account }
            // The IoT managers' map service (its endpoint resource is a path alone) on this machine
            single<GyroMapRemoteDataSource> { GyroMapRemoteDataSourceImpl("http://localhost/", get(), get()) }
            single<UnpairTuyaDeviceUseCase> {
                object : UnpairTuyaDeviceUseCase {
                    override fun unpairDevice(tuyaDeviceId: String) = CompletableCreate { calls += "unpair $tuyaDeviceId"; it.onComplete() }
                }
            }
        })
        // The appliance catalogue the app bundles (the server's, with its environment, is not reached here)
        ApplianceSelectionStubFeature().enabled = true
        // The image loader the start sets up (the detail shows the appliance's picture)
        GSImageLoaderManager.instance = GSImageLoaderManager(context,
                GSImageLoaderConfiguration(GSImageLoaderConfiguration.Builder().apply { defaultLoader = GSDefaultImageLoaderImpl() }))
        GSGenericPrefHelper.getPrefs().edit().putString("robot_name", "Robbie").commit()
        val bus = GlobalContext.get().get<IAutoBus<BusPacket>>()
        bus.publish(LocalePacket("fr", "FR", "FR", "test"))
        bus.publish(ApplianceSelectionPacket(false, mapOf(), false, listOf(), listOf(), "test"))
        GlobalContext.get().get<ApplianceSelectionGateway>().observeSelectedAppliances().timeout(5, TimeUnit.SECONDS).blockingFirst()
        val api = GlobalContext.get().get<ApplianceSelectionApi>()
        // The user owns the robot and a second appliance (with one alone, no edition is asked of the product service)
        val saved = api.replaceUserAppliances(listOf(UserAppliance("APP_ROBOT", nickname = "Robbie", productId = "STUBBED_PRODUCT_ID"),
            UserAppliance("APP_COOKEO", nickname = "Other"))).test()
        idleUntil { saved.completions() > 0 }
        val owned = api.getUserAppliances().test()
        idleUntil { owned.valueCount() > 0 }
        val userApplianceId = owned.values().single().single { it.productId == "STUBBED_PRODUCT_ID" }.id

        val intent = Intent(context, ApplianceSelectionV3DetailActivity::class.java)
            .setData(Uri.parse("app://aspitefal/appliance_selection_v3_detail?EXTRA_USER_APPLIANCE_ID=$userApplianceId"))
        val activity = Robolectric.buildActivity(ApplianceSelectionV3DetailActivity::class.java, intent).setup().get()
        val delete = activity.findViewById<View>(R.id.btDelete)
        idleUntil { delete.visibility == View.VISIBLE }
        delete.performClick()
        idleUntil { ShadowAlertDialog.getLatestAlertDialog() != null }
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        idleUntil { calls.size == 3 && GSGenericPrefHelper.getPrefs().getString("robot_name", null) == null }
        assertEquals(listOf("unpair STUB_TUYA_S220", "remove STUBBED_PRODUCT_ID", "logout"), calls)
        assertNull(GSGenericPrefHelper.getPrefs().getString("robot_name", null))
        // Then the user appliance is deleted (the user owns the other one alone) and the screen returns it
        idleUntil { activity.isFinishing }
        assertEquals(listOf("APP_COOKEO"), api.getUserAppliances().blockingGet().map { it.applianceId })
        assertEquals(userApplianceId, Shadows.shadowOf(activity).resultIntent.getStringExtra("EXTRA_USER_APPLIANCE_ID"))
    }
}
