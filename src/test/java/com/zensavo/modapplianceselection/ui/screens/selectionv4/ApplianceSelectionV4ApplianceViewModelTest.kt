package com.zensavo.modapplianceselection.ui.screens.selectionv4

import com.zensavo.architecture.mvi.model.MviLifecycleEvent
import com.zensavo.modapplianceselection.ui.di.userInterfaceModules
import com.zensavo.modapplianceselection.ui.screens.selectionv3.appliance.model.ApplianceSelectionCapacityModel
import com.zensavo.modapplianceselection.ui.screens.selectionv3.appliance.model.ApplianceSelectionModel
import com.zensavo.modapplianceselection.ui.screens.selectionv4.ApplianceSelectionV4ApplianceContract.Event
import com.zensavo.modapplianceselection.ui.screens.selectionv4.ApplianceSelectionV4ApplianceContract.UserIntent
import com.zensavo.modcore.service.core.brand.GSBrandService
import com.zensavo.modcore.service.core.brand.GSBrandServiceImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
class ApplianceSelectionV4ApplianceViewModelTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun anApplianceIsChosenDirectlyOrThroughItsCapacity() {
        startKoin { modules(userInterfaceModules + module { single<GSBrandService> { GSBrandServiceImpl() } }) }
        val six = ApplianceSelectionCapacityModel(6f, "L")
        val cookeo = ApplianceSelectionModel("APP_COOKEO", "Cookeo", 1, listOf(six), null, null)
        val scale = ApplianceSelectionModel("APP_SCALE", "Scale", 2, listOf(), null, null)
        val viewModel = GlobalContext.get().get<ApplianceSelectionV4ApplianceViewModel> { parametersOf(listOf(cookeo, scale)) }
        val events = mutableListOf<Event>()
        CoroutineScope(Dispatchers.Main.immediate).launch { viewModel.publicEventFlow.collect { events.add(it) } }

        viewModel.onLifecycleEvent(MviLifecycleEvent.Create)
        assertEquals(listOf(cookeo, scale), viewModel.stateFlow.value.appliances)

        viewModel.onUserIntent(UserIntent.ApplianceClicked(scale))
        viewModel.onUserIntent(UserIntent.ApplianceClicked(cookeo))
        viewModel.onUserIntent(UserIntent.CapacitySelected("APP_COOKEO", six))
        ShadowLooper.idleMainLooper()

        assertEquals(3, events.size)
        val direct = (events[0] as Event.NavigateToApplianceDetail).action
        assertEquals("APP_SCALE", direct.applianceId)
        assertNull(direct.capacity)
        assertEquals(Event.ShowCapacitiesEvent(listOf(six), cookeo), events[1])
        val withCapacity = (events[2] as Event.NavigateToApplianceDetail).action
        assertEquals("APP_COOKEO", withCapacity.applianceId)
        assertEquals(6f, withCapacity.capacity!!.quantity)
        assertEquals("L", withCapacity.capacity!!.unit)
    }
}
