package com.zensavo.dralalor.voiceassistant.alexa.accountlinking.link

import Y0.AlexaLinkClickListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zensavo.architecture.mvi.view.fragment.AbsMviFragment
import com.zensavo.aspitefal.R
import com.zensavo.dralalor.voiceassistant.alexa.accountlinking.link.AlexaLinkContract.AlexaLinkEvent
import com.zensavo.dralalor.voiceassistant.alexa.accountlinking.link.AlexaLinkContract.AlexaLinkState
import com.zensavo.dralalor.voiceassistant.alexa.accountlinking.link.AlexaLinkContract.AlexaLinkUserIntent
import com.zensavo.dralalor.voiceassistant.alexa.voiceorder.AlexaVoiceOrdersListActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The Alexa link page: it names the robot, its link button opens the skill's account linking in
 * the Alexa app, and its other-commands link lists the voice orders.
 */
class AlexaLinkFragment : AbsMviFragment<AlexaLinkUserIntent, AlexaLinkState, AlexaLinkEvent>() {

    override val viewModel: AlexaLinkViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_alexa_link, container, false).apply {
            findViewById<View>(R.id.bt_alexa_link).setOnClickListener(AlexaLinkClickListener(this@AlexaLinkFragment, 1))
            findViewById<View>(R.id.tv_alexa_link_other_commands).setOnClickListener(AlexaLinkClickListener(this@AlexaLinkFragment, 0))
        }

    override fun render(state: AlexaLinkState) {
        view?.findViewById<TextView>(R.id.tv_alexa_link_introduction)?.text =
            getString(R.string.voice_assistant_detail_alexa_link_introduction, state.robotName)
    }

    override fun handleEvent(event: AlexaLinkEvent) {
        when (event) {
            is AlexaLinkEvent.GoToAlexaAppToAppLinking -> startActivity(event.intent)
            AlexaLinkEvent.GoToOtherVoiceCommands -> activity?.let { AlexaVoiceOrdersListActivity.openActivity(it) }
        }
    }
}
