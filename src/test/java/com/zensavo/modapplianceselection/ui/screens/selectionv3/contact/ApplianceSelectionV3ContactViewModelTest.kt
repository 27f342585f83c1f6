package com.zensavo.modapplianceselection.ui.screens.selectionv3.contact

import com.zensavo.architecture.mvi.model.MviLifecycleEvent
import com.zensavo.aspitefal.R
import com.zensavo.dralalor.appliances.usecase.GetApplianceSelectionIllustrationUseCaseImpl
import com.zensavo.modapplianceselection.ui.screens.selectionv3.contact.ApplianceSelectionV3ContactContract.ApplianceSelectionV3ContactEvent
import com.zensavo.modapplianceselection.ui.screens.selectionv3.contact.ApplianceSelectionV3ContactContract.ApplianceSelectionV3ContactUserIntent
import com.zensavo.modapplianceselection.ui.screens.selectionv3.contact.di.contactModule
import com.zensavo.modapplianceselection.ui.screens.selectionv3.usecase.GetApplianceSelectionIllustrationUseCase
import com.zensavo.modeventcollector.GSEventCollector
import com.zensavo.modeventcollector.events.GSEvent
import com.zensavo.modeventcollector.events.GSPageLoadEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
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
class ApplianceSelectionV3ContactViewModelTest {

    private val pages = mutableListOf<GSPageLoadEvent>()
    private val tracked = mutableListOf<GSEvent>()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun theAfterSalesClickOpensTheGivenUrlAndBackLeaves() {
        startKoin {
            modules(contactModule, module {
                single<GSEventCollector> {
                    object : GSEventCollector() {
                        override fun track(eventToTrack: GSEvent) { tracked.add(eventToTrack) }
                        override fun trackPageLoad(pageLoadEvent: GSPageLoadEvent) { pages.add(pageLoadEvent) }
                    }
                }
                factory<GetApplianceSelectionIllustrationUseCase> { GetApplianceSelectionIllustrationUseCaseImpl() }
            })
        }
        val viewModel = GlobalContext.get().get<ApplianceSelectionV3ContactViewModel> { parametersOf("https://sav.example/contact") }
        val events = mutableListOf<ApplianceSelectionV3ContactEvent>()
        CoroutineScope(Dispatchers.Main.immediate).launch { viewModel.publicEventFlow.collect { events.add(it) } }

        viewModel.onLifecycleEvent(MviLifecycleEvent.Create)
        viewModel.onUserIntent(ApplianceSelectionV3ContactUserIntent.AfterSalesContactClick)
        viewModel.onUserIntent(ApplianceSelectionV3ContactUserIntent.BackClick)
        ShadowLooper.idleMainLooper()

        assertEquals(R.drawable.illu_contact_sav, viewModel.stateFlow.value.contactSavResId)
        assertEquals(listOf(ApplianceSelectionV3ContactEvent.GoToAfterSalesService("https://sav.example/contact"),
                ApplianceSelectionV3ContactEvent.GoBack), events)
        assertEquals(1, pages.size)
        assertEquals(2, tracked.size)
    }
}
