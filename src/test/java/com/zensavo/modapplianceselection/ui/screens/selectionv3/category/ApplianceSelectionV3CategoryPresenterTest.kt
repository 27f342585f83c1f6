package com.zensavo.modapplianceselection.ui.screens.selectionv3.category

import com.zensavo.modapplianceselection.ui.NavGraphDirections
import com.zensavo.modapplianceselection.ui.di.userInterfaceModules
import com.zensavo.modapplianceselection.ui.screens.selectionv3.category.ApplianceSelectionV3CategoryContract.CategorySelectionEvent.PublishNavigationAction
import com.zensavo.modapplianceselection.ui.screens.selectionv3.category.adapter.model.ApplianceSelectionV3CategoryAdapterModel
import com.zensavo.modapplianceselection.ui.screens.selectionv3.category.model.CategorySelectionModel
import com.zensavo.modapplianceselection.ui.screens.selectionv3.category.userintent.CategoryUserIntent
import com.zensavo.modapplianceselection.ui.screens.selectionv3.navigation.ApplianceSelectionV3NavigationPacket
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ApplianceSelectionV3CategoryPresenterTest {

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
    fun domainsAreListedByNameAndAChoiceIsPublishedAsNewDomainData() {
        startKoin {
            modules(userInterfaceModules + module { single<GetSavUrlUseCase> { object : GetSavUrlUseCase { override fun invoke() = Single.just("https://sav.example") } } })
        }
        val presenter = presenterFor(DataType.Domain, null)
        val events = presenter.events.test()
        ShadowLooper.idleMainLooper()

        val state = presenter.state.value!!
        assertEquals(listOf(ApplianceSelectionV3CategoryAdapterModel("COOKING", "Cooking", 7), ApplianceSelectionV3CategoryAdapterModel("VACUUM", "Vacuums", null)), state.data)
        assertEquals("https://sav.example", state.savUrl)

        presenter.dispatch(CategoryUserIntent.DataSelected("VACUUM"))
        presenter.dispatch(CategoryUserIntent.NotFoundProductClicked(state.savUrl))
        val actions = events.values().map { (it as PublishNavigationAction).action }
        assertEquals("VACUUM", (actions[0] as ApplianceSelectionV3NavigationPacket.Action.NewData.Domain).domainKey)
        assertEquals("https://sav.example", (actions[1] as ApplianceSelectionV3NavigationPacket.Action.GoToAfterSalesContact).url)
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
