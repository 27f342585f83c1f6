package com.zensavo.dralalor.appliances.edition

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.navigation.fragment.NavHostFragment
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
import com.zensavo.modapplianceselection.ui.screens.selectionv3.detail.ApplianceSelectionV3ApplianceDetailFragment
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
 * The user's robot (their only appliance) renamed or removed from its detail screen, with the screens'
 * configuration the Application builds. Each test's app has a sandbox of its own (its package list),
 * as the start test has: the Application loads some modules once a process.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = DralalorApplication::class)
abstract class ApplianceEditionTest {

    protected val calls = mutableListOf<String>()

    @After
    fun tearDown() = stopKoin()

    /** The app's own work runs on the main looper too: the test idles it rather than block on it. */
    protected fun idleUntil(done: () -> Boolean) {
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
        override fun renameProduct(robotName: String) = Completable.fromAction { calls += "rename $robotName" }
        override fun updateProductVersion(robotVersion: String) = Completable.complete()
        override fun updateProduct(product: Product) = Single.just(product)
    }

    /** Opens the detail screen of the user's robot. */
    protected fun openTheRobotsDetail(): Pair<ApplianceSelectionV3DetailActivity, String> {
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
        val saved = api.replaceUserAppliances(listOf(UserAppliance("APP_ROBOT", nickname = "Robbie", productId = "STUBBED_PRODUCT_ID"))).test()
        idleUntil { saved.completions() > 0 }
        val owned = api.getUserAppliances().test()
        idleUntil { owned.valueCount() > 0 }
        val userApplianceId = owned.values().single().single().id

        val intent = Intent(context, ApplianceSelectionV3DetailActivity::class.java)
            .setData(Uri.parse("app://aspitefal/appliance_selection_v3_detail?EXTRA_USER_APPLIANCE_ID=$userApplianceId"))
        return Robolectric.buildActivity(ApplianceSelectionV3DetailActivity::class.java, intent).setup().get() to userApplianceId
    }
}

/** A new name renames the robot's product in the user's account. */
@Config(instrumentedPackages = ["com.zensavo.dralalor.appliances.edition.ApplianceRenameTest"])
class ApplianceRenameTest : ApplianceEditionTest() {
    @Test
    fun renamingTheRobotRenamesItsProduct() {
        val activity = openTheRobotsDetail().first
        idleUntil { activity.supportActionBar?.title == "Robbie" }
        val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
        // The name the user types in the detail's name field
        (host.childFragmentManager.fragments.single() as ApplianceSelectionV3ApplianceDetailFragment).presenter.onNicknameModify("Kitchen robot", "Robbie")

        idleUntil { calls.isNotEmpty() && activity.supportActionBar?.title == "Kitchen robot" }
        assertEquals(listOf("rename Kitchen robot"), calls)
        assertEquals("Kitchen robot", activity.supportActionBar?.title)
    }
}

/**
 * Before the removed user appliance is deleted, the Tuya device is unpaired, its product removed from the user's
 * account, the user logged out and the app's preferences cleared.
 */
@Config(instrumentedPackages = ["com.zensavo.dralalor.appliances.edition.ApplianceRemovalTest"])
class ApplianceRemovalTest : ApplianceEditionTest() {
    @Test
    fun removingTheRobotUnpairsItAndRemovesItsProduct() {
        val (activity, userApplianceId) = openTheRobotsDetail()
        val api = GlobalContext.get().get<ApplianceSelectionApi>()
        val delete = activity.findViewById<View>(R.id.btDelete)
        idleUntil { delete.visibility == View.VISIBLE }
        delete.performClick()
        idleUntil { ShadowAlertDialog.getLatestAlertDialog() != null }
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        idleUntil { calls.size == 3 && GSGenericPrefHelper.getPrefs().getString("robot_name", null) == null }
        assertEquals(listOf("unpair STUB_TUYA_S220", "remove STUBBED_PRODUCT_ID", "logout"), calls)
        assertNull(GSGenericPrefHelper.getPrefs().getString("robot_name", null))
        // Then the user appliance is deleted and the screen returns it
        idleUntil { activity.isFinishing }
        assertEquals(emptyList<UserAppliance>(), api.getUserAppliances().blockingGet())
        assertEquals(userApplianceId, Shadows.shadowOf(activity).resultIntent.getStringExtra("EXTRA_USER_APPLIANCE_ID"))
    }
}
