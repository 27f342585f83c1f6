package com.zensavo.dralalor.voiceassistant.list

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zensavo.architecture.mvi.view.activity.AbsMviActivity
import com.zensavo.architecture.mvi.viewmodel.MviViewModel
import com.zensavo.aspitefal.R
import com.zensavo.dralalor.voiceassistant.alexa.accountlinking.link.AlexaLinkActivity
import com.zensavo.dralalor.voiceassistant.list.VoiceAssistantsListContract.VoiceAssistantsListEvent
import com.zensavo.dralalor.voiceassistant.list.VoiceAssistantsListContract.VoiceAssistantsListState
import com.zensavo.dralalor.voiceassistant.list.VoiceAssistantsListContract.VoiceAssistantsListUserIntent
import com.zensavo.dralalor.voiceassistant.list.adapter.VoiceAssistantAdapterItem
import com.zensavo.dralalor.voiceassistant.list.adapter.VoiceAssistantsListAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The voice assistants the app offers for the robot, opened from the settings list and the
 * notification centre; a tapped row is sent to the view model, which tells whether it is linked.
 */
class VoiceAssistantsListActivity :
    AbsMviActivity<VoiceAssistantsListUserIntent, VoiceAssistantsListState, VoiceAssistantsListEvent>() {

    override val viewModel: MviViewModel<VoiceAssistantsListUserIntent, VoiceAssistantsListState, VoiceAssistantsListEvent>
        by viewModel<VoiceAssistantsListViewModel>()

    private val adapter = VoiceAssistantsListAdapter { item ->
        viewModel.onUserIntent(VoiceAssistantsListUserIntent.ItemClicked(item.id))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(
            RecyclerView(this).also {
                it.layoutManager = LinearLayoutManager(this)
                it.adapter = adapter
            },
        )
    }

    override fun render(state: VoiceAssistantsListState) {
        adapter.submitList(
            state.items.map { item ->
                VoiceAssistantAdapterItem(
                    id = item.productValue,
                    titleText = getString(R.string.voice_assistant_alexa_title),
                    subTitleText = item.subtitle.resolve(resources),
                )
            },
        )
    }

    /** Alexa opens its linked (unlink) page when its account is linked, else its link page. */
    override fun handleEvent(event: VoiceAssistantsListEvent) {
        when (event) {
            VoiceAssistantsListEvent.GoToAlexaSettingsEvent -> AlexaLinkActivity.openActivity(this, linked = true)
            VoiceAssistantsListEvent.GoToAlexaLinkingEvent -> AlexaLinkActivity.openActivity(this)
        }
    }
}
