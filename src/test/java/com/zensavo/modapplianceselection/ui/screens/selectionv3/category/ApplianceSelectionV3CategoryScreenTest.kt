package com.zensavo.modapplianceselection.ui.screens.selectionv3.category

import com.zensavo.dralalor.idleUntil
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.zensavo.aspitefal.R
import com.zensavo.modapplianceselection.ui.NavGraphDirections
import com.zensavo.modapplianceselection.ui.di.userInterfaceModules
import com.zensavo.modapplianceselection.ui.screens.selectionv3.category.ApplianceSelectionV3CategoryContract.CategorySelectionEvent.PublishNavigationAction
import com.zensavo.modapplianceselection.ui.screens.selectionv3.category.model.CategorySelectionModel
import com.zensavo.modapplianceselection.ui.screens.selectionv3.category.userintent.CategoryUserIntent
import com.zensavo.modapplianceselection.ui.screens.selectionv3.navigation.ApplianceSelectionV3NavigationPacket
import com.zensavo.modapplianceselection.ui.screens.selectionv3.navigation.gateway.ApplianceSelectionV3NavigationGateway
import com.zensavo.modapplianceselection.ui.screens.selectionv3.orchestrator.ApplianceSelectionV3OrchestratorFragment.DataType
import com.zensavo.modapplianceselection.ui.screens.selectionv3.usecase.GetSavUrlUseCase
import io.reactivex.Single
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ApplianceSelectionV3CategoryScreenTest {

    @After
    fun tearDown() = stopKoin()

    /** The orchestrator's domain choice reaches the category screen as its nav arguments. */
    private fun presenterFor(dataType: DataType, domainKey: String?): ApplianceSelectionV3CategoryContract.Presenter {
        val list = arrayOf(CategorySelectionModel("VACUUM", "Vacuums", null), CategorySelectionModel("COOKING", "Cooking", 7))
        val args = ApplianceSelectionV3CategoryFragmentArgs.fromBundle(
                NavGraphDirections.ActionGlobalCategorySelection(dataType, list, null, domainKey).arguments)
        return GlobalContext.get().get { parametersOf(args) }
    }

    @Test
    fun theScreenListsDomainsByNameAndATappedRowIsPublishedAsNewDomainData() {
        startKoin {
            modules(userInterfaceModules + module { single<GetSavUrlUseCase> { object : GetSavUrlUseCase { override fun invoke() = Single.just("https://sav.example") } } })
        }
        val packets = GlobalContext.get().get<ApplianceSelectionV3NavigationGateway>().packetStream.test()
        val list = arrayOf(CategorySelectionModel("VACUUM", "Vacuums", null), CategorySelectionModel("COOKING", "Cooking", null))
        val fragment = ApplianceSelectionV3CategoryFragment().apply {
            arguments = NavGraphDirections.ActionGlobalCategorySelection(DataType.Domain, list, null, null).arguments
        }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        ShadowLooper.idleMainLooper()

        val rows = fragment.requireView().findViewById<RecyclerView>(R.id.rvChoices)
        rows.measure(0, 0)
        rows.layout(0, 0, 1000, 2000)
        assertEquals(listOf("Cooking", "Vacuums"), (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.tvName).text.toString() })
        assertEquals(View.VISIBLE, fragment.requireView().findViewById<View>(R.id.tvASV3ProductNotFound).visibility)

        rows.getChildAt(1).performClick()
        idleUntil { packets.valueCount() > 0 }
        assertEquals("VACUUM", (packets.values().single() as ApplianceSelectionV3NavigationPacket.Action.NewData.Domain).domainKey)
    }

    @Test
    fun familiesPublishFamilyDataAndDiscoverKeepsTheDomainWithNoSavUrlByDefault() {
        startKoin { modules(userInterfaceModules) }
        val presenter = presenterFor(DataType.Family, "KITCHEN")
        val events = presenter.events.test()
        ShadowLooper.idleMainLooper()

        assertTrue(presenter.state.value!!.savUrl.isEmpty())
        presenter.dispatch(CategoryUserIntent.DataSelected("COOKING"))
        presenter.dispatch(CategoryUserIntent.DiscoverClicked)
        val actions = events.values().map { (it as PublishNavigationAction).action }
        assertEquals("COOKING", (actions[0] as ApplianceSelectionV3NavigationPacket.Action.NewData.Family).familyId)
        assertEquals(ApplianceSelectionV3NavigationPacket.Action.DiscoverDomainAsk("KITCHEN"), actions[1])
    }
}
