package com.zensavo.modapplianceselection.ui.screens.selectionv3.appliance

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.zensavo.aspitefal.R
import com.zensavo.modapplianceselection.ui.di.userInterfaceModules
import com.zensavo.modapplianceselection.ui.screens.selectionv3.appliance.model.ApplianceSelectionModel
import com.zensavo.modapplianceselection.ui.screens.selectionv3.navigation.ApplianceSelectionV3NavigationPacket.Action.NewData
import com.zensavo.modapplianceselection.ui.screens.selectionv3.navigation.gateway.ApplianceSelectionV3NavigationGateway
import com.zensavo.modimageloader.api.GSImageLoaderConfiguration
import com.zensavo.modimageloader.api.GSImageLoaderManager
import it.moondroid.coverflow.components.ui.containers.FeatureCoverFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The V3 appliance carousel: the appliances stand in it by name, the validate button chooses the
 * current one, and a tap on the next cover brings it to the middle.
 */
@RunWith(RobolectricTestRunner::class)
class ApplianceSelectionV3ApplianceFragmentTest {

    @After
    fun tearDown() {
        GSImageLoaderManager.instance = null
        stopKoin()
    }

    @Test
    fun theValidateButtonChoosesTheCurrentCoverAndATapMovesToTheNextOne() {
        GSImageLoaderManager.instance = GSImageLoaderManager(ApplicationProvider.getApplicationContext(),
                GSImageLoaderConfiguration(GSImageLoaderConfiguration.Builder()))
        startKoin {
            androidContext(ApplicationProvider.getApplicationContext())
            modules(userInterfaceModules)
        }
        val packets = GlobalContext.get().get<ApplianceSelectionV3NavigationGateway>().packetStream.test()
        val scale = ApplianceSelectionModel("APP_SCALE", "Scale", 2, listOf(), null, "Weighs")
        val cookeo = ApplianceSelectionModel("APP_COOKEO", "Cookeo", 1, listOf(), null, null)
        val blender = ApplianceSelectionModel("APP_BLENDER", "Blender", 3, listOf(), null, null)
        val fragment = ApplianceSelectionV3ApplianceFragment().apply {
            arguments = ApplianceSelectionV3ApplianceFragmentArgs.Builder(arrayOf(scale, cookeo, blender), "Sam", "KITCHEN").build().toBundle()
        }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        ShadowLooper.idleMainLooper()

        val view = fragment.requireView()
        assertEquals("Blender", view.findViewById<TextView>(R.id.tvApplianceName).text.toString())
        // The header shows its icon alone, with no title or skip button
        fun shownLeaves(v: View): List<View> = if (v is ViewGroup) (0 until v.childCount).flatMap { shownLeaves(v.getChildAt(it)) }
            else listOf(v).filter { it.isShown }
        assertEquals(listOf(R.id.ivIcon), shownLeaves(view.findViewById(R.id.vHeader)).map { it.id })
        // The validate button takes one click a second
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        view.findViewById<View>(R.id.btValidateSelection).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("APP_BLENDER", (packets.values().single() as NewData.Appliance).applianceId)

        // The covers: Scale (looped round), Blender, Cookeo; a tap on Cookeo brings it to the middle
        val carousel = view.findViewById<FeatureCoverFlow>(R.id.vCarousel)
        carousel.getChildAt(2).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("Cookeo", view.findViewById<TextView>(R.id.tvApplianceName).text.toString())
        assertEquals(View.GONE, view.findViewById<View>(R.id.tvApplianceMarketDescription).visibility)
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        view.findViewById<View>(R.id.btValidateSelection).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("APP_COOKEO", (packets.values()[1] as NewData.Appliance).applianceId)
    }
}
