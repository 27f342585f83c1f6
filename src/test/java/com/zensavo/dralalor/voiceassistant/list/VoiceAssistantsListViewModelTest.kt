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
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.zensavo.aspitefal.R
import com.zensavo.modcore.service.core.initializeCoreServices
import org.junit.After
import org.junit.Assert.assertEquals
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import org.robolectric.Robolectric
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

    @After
    fun tearDown() {
        stopKoin()
    }

    /** The activity lists the enabled assistants, Alexa's row naming the robot. */
    @Test
    fun theActivityListsAlexaForTheRobot() {
        initializeCoreServices(ApplicationProvider.getApplicationContext())
        loadKoinModules(module {
            viewModel {
                VoiceAssistantsListViewModel(
                    object : GetEnabledVoiceAssistantsUseCase { override fun invoke() = listOf(VoiceAssistantProductType.ALEXA) },
                    object : IsAlexaLinkedUseCase { override fun invoke() = SingleMap(Single.just(true), Function<Boolean, Boolean> { it }) },
                    "Robbie",
                )
            }
        })
        val activity = Robolectric.buildActivity(VoiceAssistantsListActivity::class.java).setup().get()
        val rows = activity.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as RecyclerView
        rows.measure(0, 0)
        rows.layout(0, 0, 1000, 1000)

        assertEquals(1, rows.childCount)
        val row = rows.getChildAt(0)
        assertEquals("Alexa", row.findViewById<TextView>(R.id.tv_voice_assistant_title).text.toString())
        assertEquals("Control Robbie with Alexa", row.findViewById<TextView>(R.id.tv_voice_assistant_subtitle).text.toString())
    }
}
