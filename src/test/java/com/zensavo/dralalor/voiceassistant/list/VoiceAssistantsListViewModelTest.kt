package com.zensavo.dralalor.voiceassistant.list

import com.zensavo.architecture.mvi.model.MviEvent
import com.zensavo.dralalor.settings.usecase.GetEnabledVoiceAssistantsUseCase
import com.zensavo.dralalor.voiceassistant.VoiceAssistantProductType
import com.zensavo.dralalor.voiceassistant.list.VoiceAssistantsListContract.VoiceAssistantsListEvent
import com.zensavo.dralalor.voiceassistant.list.VoiceAssistantsListContract.VoiceAssistantsListUserIntent
import com.zensavo.dralalor.voiceassistant.list.usecase.IsAlexaLinkedUseCase
import io.reactivex.Single
import io.reactivex.internal.operators.single.SingleMap
import io.reactivex.functions.Function
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class VoiceAssistantsListViewModelTest {

    private fun eventsAfterAlexaClick(linked: Single<Boolean>): List<MviEvent> {
        val viewModel = VoiceAssistantsListViewModel(
            object : GetEnabledVoiceAssistantsUseCase {
                override fun invoke() = listOf(VoiceAssistantProductType.ALEXA)
            },
            object : IsAlexaLinkedUseCase {
                override fun invoke() = SingleMap(linked, Function<Boolean, Boolean> { it })
            },
            "Robbie"
        )
        val events = mutableListOf<MviEvent>()
        val scope = CoroutineScope(Dispatchers.Main.immediate)
        scope.launch { viewModel.publicEventFlow.collect { events.add(it) } }
        viewModel.onUserIntent(VoiceAssistantsListUserIntent.ItemClicked(VoiceAssistantProductType.ALEXA.value))
        ShadowLooper.idleMainLooper()
        scope.cancel()
        assertEquals(1, viewModel.stateFlow.value.items.size)
        return events
    }

    /** The Alexa row opens its settings once linked, else the linking flow (a failed check counts as unlinked). */
    @Test
    fun alexaClickOpensSettingsOrLinking() {
        assertEquals(listOf(VoiceAssistantsListEvent.GoToAlexaSettingsEvent), eventsAfterAlexaClick(Single.just(true)))
        assertEquals(listOf(VoiceAssistantsListEvent.GoToAlexaLinkingEvent), eventsAfterAlexaClick(Single.error(RuntimeException("offline"))))
    }
}
