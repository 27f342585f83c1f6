package com.zensavo.dralalor.guidedtour

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.zensavo.aspitefal.R
import com.zensavo.dralalor.analytics.dictionary.DralalorAnalyticsEvent
import com.zensavo.dralalor.analytics.dictionary.DralalorBtiEvent
import com.zensavo.dralalor.guidedtour.GuidedTourContract.GuidedTourUserIntent
import com.zensavo.dralalor.helpers.analytics.delegate.AnalyticsDelegate
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GuidedTourViewModelTest {

    /** Next moves the tour one step on from the step shown; the fifth step is the last one. */
    @Test
    fun nextAdvancesTheTourUntilItsLastStep() {
        val resources = ApplicationProvider.getApplicationContext<Context>().resources
        val events = mutableListOf<DralalorAnalyticsEvent>()
        val viewModel = GuidedTourViewModel(false, object : AnalyticsDelegate {
            override fun sendEvent(event: DralalorAnalyticsEvent) { events.add(event) }
            override fun sendButtonTouchInside(paramAction: String) {}
            override fun sendPageLoad(sectionLabel: String, elementType: String) {}
        })
        val steps = viewModel.stateFlow.value.steps
        assertEquals(5, steps.size)
        assertEquals(
            resources.getString(R.string.map_explore_guided_tour_page_description_step_4_without_cleaning_zone),
            steps[3].description.resolve(resources)
        )

        viewModel.onUserIntent(GuidedTourUserIntent.NextButtonClicked(0))
        assertEquals(1, viewModel.stateFlow.value.currentStepIndex)
        assertEquals(false, viewModel.stateFlow.value.isLastStep)

        viewModel.onUserIntent(GuidedTourUserIntent.NextButtonClicked(3))
        assertEquals(4, viewModel.stateFlow.value.currentStepIndex)
        assertEquals(true, viewModel.stateFlow.value.isLastStep)
        assertEquals(listOf(DralalorBtiEvent.GuidedTour.Next, DralalorBtiEvent.GuidedTour.Next), events)
    }
}
