package com.zensavo.dralalor.home.mapvalidation

import com.zensavo.architecture.mvi.model.MviLifecycleEvent
import com.zensavo.dralalor.analytics.dictionary.DralalorAnalyticsEvent
import com.zensavo.dralalor.analytics.dictionary.DralalorBtiEvent
import com.zensavo.dralalor.analytics.dictionary.DralalorPageLoadEvent
import com.zensavo.dralalor.helpers.analytics.delegate.AnalyticsDelegate
import com.zensavo.dralalor.home.mapvalidation.MapValidationContract.MapValidationState.DialogState
import com.zensavo.dralalor.home.mapvalidation.MapValidationContract.MapValidationUserIntent
import com.zensavo.dralalor.map.permanent.usecase.DeclineTemporaryMapUseCase
import com.zensavo.modcore.coroutines.DispatcherProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MapValidationTest {

    private val events = mutableListOf<DralalorAnalyticsEvent>()
    private var declines = 0
    private var declineFails = false

    private val viewModel = MapValidationViewModel(
        object : DeclineTemporaryMapUseCase {
            override suspend fun declineTemporaryMap() {
                declines++
                if (declineFails) error("robot unreachable")
            }
        },
        object : AnalyticsDelegate {
            override fun sendEvent(event: DralalorAnalyticsEvent) { events += event }
            override fun sendButtonTouchInside(paramAction: String) {}
            override fun sendPageLoad(sectionLabel: String, elementType: String) {}
        },
        object : DispatcherProvider {
            override val ioDispatcher: CoroutineDispatcher = Dispatchers.Unconfined
        },
    ).apply { onLifecycleEvent(MviLifecycleEvent.Start) }

    @Test
    fun theTemporaryMapIsDeletedOnlyAfterConfirmationAndAFailureShowsTheErrorDialog() {
        viewModel.onUserIntent(MapValidationUserIntent.DeleteTemporaryMapClicked)
        assertEquals(DialogState.DeleteTemporaryMapConfirmation, viewModel.stateFlow.value.dialogState)
        viewModel.onUserIntent(MapValidationUserIntent.DeleteTemporaryMapDialogConfirmDenied)
        assertEquals(DialogState.None, viewModel.stateFlow.value.dialogState)
        assertEquals(0, declines)

        viewModel.onUserIntent(MapValidationUserIntent.DeleteTemporaryMapClicked)
        viewModel.onUserIntent(MapValidationUserIntent.DeleteTemporaryMapDialogConfirmAccepted)
        assertEquals(1, declines)
        assertEquals(DialogState.None, viewModel.stateFlow.value.dialogState)

        declineFails = true
        viewModel.onUserIntent(MapValidationUserIntent.DeleteTemporaryMapDialogConfirmAccepted)
        assertEquals(DialogState.DeleteTemporaryMapError, viewModel.stateFlow.value.dialogState)
        assertEquals(DralalorPageLoadEvent.Home.MapValidation, events.first())
        assertEquals(DralalorBtiEvent.MapValidation.ConfirmMapDeletion, events.last())
    }
}
