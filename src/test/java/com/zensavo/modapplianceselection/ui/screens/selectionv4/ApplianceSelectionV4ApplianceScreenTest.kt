package com.zensavo.modapplianceselection.ui.screens.selectionv4

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.zensavo.modapplianceselection.ui.NavGraphDirections
import com.zensavo.modapplianceselection.ui.di.userInterfaceModules
import com.zensavo.modapplianceselection.ui.screens.selectionv3.appliance.model.ApplianceSelectionCapacityModel
import com.zensavo.modapplianceselection.ui.screens.selectionv3.appliance.model.ApplianceSelectionModel
import com.zensavo.modapplianceselection.ui.screens.selectionv3.navigation.ApplianceSelectionV3NavigationPacket.Action.NewData
import com.zensavo.modapplianceselection.ui.screens.selectionv3.navigation.gateway.ApplianceSelectionV3NavigationGateway
import com.zensavo.modapplianceselection.ui.screens.selectionv4.ApplianceSelectionV4ApplianceContract.UserIntent
import com.zensavo.modchartev2.compose.implementation.CookeatComposeTheme
import com.zensavo.modchartev2.compose.usecase.GetComposeThemeUseCase
import com.zensavo.modcore.service.core.brand.GSBrandService
import com.zensavo.modcore.service.core.brand.GSBrandServiceImpl
import com.zensavo.modimageloader.api.GSImageLoaderConfiguration
import com.zensavo.modimageloader.api.GSImageLoaderManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ApplianceSelectionV4ApplianceScreenTest {

    @After
    fun tearDown() {
        GSImageLoaderManager.instance = null
        stopKoin()
    }

    @Test
    fun anApplianceIsChosenDirectlyOrThroughTheCapacityDialog() {
        // The image loader the start sets up, with no formatter
        GSImageLoaderManager.instance = GSImageLoaderManager(ApplicationProvider.getApplicationContext(),
                GSImageLoaderConfiguration(GSImageLoaderConfiguration.Builder()))
        startKoin {
            modules(userInterfaceModules + module {
                single<GSBrandService> { GSBrandServiceImpl() }
                single<GetComposeThemeUseCase> { object : GetComposeThemeUseCase { override fun invoke() = CookeatComposeTheme } }
            })
        }
        val packets = GlobalContext.get().get<ApplianceSelectionV3NavigationGateway>().packetStream.test()
        val six = ApplianceSelectionCapacityModel(6f, "L")
        val cookeo = ApplianceSelectionModel("APP_COOKEO", "Cookeo", 1, listOf(six, ApplianceSelectionCapacityModel(4f, "L")), null, null)
        val scale = ApplianceSelectionModel("APP_SCALE", "Scale", 2, listOf(), null, null)
        val fragment = ApplianceSelectionV4ApplianceFragment().apply {
            arguments = NavGraphDirections.ActionGlobalApplianceSelectionV4(arrayOf(cookeo, scale), null, "KITCHEN").arguments
        }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(cookeo, scale), fragment.viewModel.stateFlow.value.appliances)

        fragment.viewModel.onUserIntent(UserIntent.ApplianceClicked(scale))
        ShadowLooper.idleMainLooper()
        val direct = packets.values().single() as NewData.Appliance
        assertEquals("APP_SCALE", direct.applianceId)
        assertNull(direct.capacity)

        // Several capacities: the screen asks for one, listed by value; the 6 L row picks it.
        fragment.viewModel.onUserIntent(UserIntent.ApplianceClicked(cookeo))
        ShadowLooper.idleMainLooper()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(listOf("4.0", "6.0"), (0 until dialog.listView.adapter.count).map { dialog.listView.adapter.getItem(it).toString() })
        dialog.listView.performItemClick(null, 1, 1)
        ShadowLooper.idleMainLooper()
        val withCapacity = packets.values()[1] as NewData.Appliance
        assertEquals("APP_COOKEO", withCapacity.applianceId)
        assertEquals(6f, withCapacity.capacity!!.quantity)
    }
}
