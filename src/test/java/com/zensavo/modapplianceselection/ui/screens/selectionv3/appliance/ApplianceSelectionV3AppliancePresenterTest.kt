package com.zensavo.modapplianceselection.ui.screens.selectionv3.appliance

import com.zensavo.modapplianceselection.ui.screens.selectionv3.appliance.ApplianceSelectionV3AppliancePresenter.ApplianceTransitionData
import com.zensavo.modapplianceselection.ui.screens.selectionv3.appliance.model.ApplianceSelectionCapacityModel
import com.zensavo.modapplianceselection.ui.screens.selectionv3.appliance.model.ApplianceSelectionModel
import com.zensavo.modapplianceselection.ui.screens.selectionv3.navigation.ApplianceSelectionV3NavigationPacket.Action
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ApplianceSelectionV3AppliancePresenterTest {

    private class View : ApplianceSelectionV3ApplianceContract.View {
        val actions = mutableListOf<Action>()
        val scrolls = mutableListOf<Int>()
        val asked = mutableListOf<String>()
        override val isActive = true
        override fun publishNavigationAction(action: Action) { actions.add(action) }
        override fun scrollCarousel(x: Int) { scrolls.add(x) }
        override fun showCapacitiesDialog(capacities: List<ApplianceSelectionCapacityModel>, selectedApplianceId: String,
                                          selectedTransitionData: ApplianceTransitionData?): Boolean = asked.add(selectedApplianceId)
    }

    private val six = ApplianceSelectionCapacityModel(6f, "L")
    private val view = View()
    private val presenter = ApplianceSelectionV3AppliancePresenter(view, null, listOf(
            ApplianceSelectionModel("APP_COOKEO", "Cookeo", 1, listOf(six), null, null),
            ApplianceSelectionModel("APP_SCALE", "Scale", 2, listOf(), null, null)), null)

    @Test
    fun aTapScrollsTheWrappedCarouselTowardsTheNearerEdgeByAQuarterOfItsWidth() {
        // Ten items, positions 8, 9, 0, 1 visible: 9 is nearer the first visible, 1 the last one.
        presenter.onApplianceClicked(9, 8, 1, 10, 400)
        presenter.onApplianceClicked(1, 8, 1, 10, 400)
        // Without wrapping: 2..5 visible, 5 is at the end.
        presenter.onApplianceClicked(5, 2, 5, 10, 400)
        // Ten items, positions 5 to 9, 0, 1, 2 visible: 6 comes before the wrap, next to the first visible.
        presenter.onApplianceClicked(6, 5, 2, 10, 400)
        assertEquals(listOf(-100, 100, 100, -100), view.scrolls)
    }

    @Test
    fun anApplianceWithCapacitiesAsksForOneBeforeNavigatingAndOneWithoutNavigatesAtOnce() {
        presenter.onApplianceSelected("APP_COOKEO", null)
        assertEquals(listOf("APP_COOKEO"), view.asked)
        assertEquals(0, view.actions.size)

        presenter.onCapacitySelected("APP_COOKEO", six, null)
        presenter.onApplianceSelected("APP_SCALE", null)
        presenter.onDiscoverClicked()
        val withCapacity = view.actions[0] as Action.NewData.Appliance
        assertEquals("APP_COOKEO", withCapacity.applianceId)
        assertEquals(6f, withCapacity.capacity!!.quantity)
        assertNull((view.actions[1] as Action.NewData.Appliance).capacity)
        assertEquals(Action.DiscoverAsk, view.actions[2])
    }
}
