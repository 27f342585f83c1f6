package com.zensavo.dralalor.voiceassistant.alexa.accountlinking.linking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zensavo.architecture.mvi.view.fragment.AbsMviFragment
import com.zensavo.aspitefal.R
import com.zensavo.dralalor.components.CustomSimpleDialog
import com.zensavo.dralalor.voiceassistant.alexa.accountlinking.link.AlexaLinkActivity
import com.zensavo.dralalor.voiceassistant.alexa.accountlinking.linking.AlexaLinkingContract.AlexaLinkingEvent
import com.zensavo.dralalor.voiceassistant.alexa.accountlinking.linking.AlexaLinkingContract.AlexaLinkingState
import com.zensavo.dralalor.voiceassistant.alexa.accountlinking.linking.AlexaLinkingContract.AlexaLinkingUserIntent
import com.zensavo.dralalor.voiceassistant.alexa.accountlinking.unlink.TeldaViaFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * The account linking page, opened by the Alexa app's redirect with its Amazon code
 * ([ARGUMENT_INPUT_AMAZON_CODE]): it waits while the view model links the account, then hands
 * over to the unlink page, or shows the linking error dialog whose close leaves it.
 */
class AlexaLinkingFragment : AbsMviFragment<AlexaLinkingUserIntent, AlexaLinkingState, AlexaLinkingEvent>() {

    override val viewModel: AlexaLinkingViewModel by viewModel { parametersOf(arguments?.getString(ARGUMENT_INPUT_AMAZON_CODE)) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_alexa_linking, container, false)

    override fun render(state: AlexaLinkingState) {
        view?.findViewById<TextView>(R.id.tv_alexa_linking_progress)?.text =
            getString(R.string.voice_assistant_detail_alexa_linking_progress, state.robotName)
    }

    override fun handleEvent(event: AlexaLinkingEvent) {
        when (event) {
            AlexaLinkingEvent.ShowLinkingErrorDialog -> CustomSimpleDialog.showAlertDialog(
                activity,
                getString(R.string.voice_assistant_detail_alexa_error_dialog_title),
                getString(R.string.voice_assistant_detail_alexa_linking_error_dialog_message),
                getString(R.string.voice_assistant_detail_alexa_error_dialog_close_button_title),
                false
            ) { viewModel.onUserIntent(AlexaLinkingUserIntent.ErrorDialogCloseButtonClicked) }
            AlexaLinkingEvent.GoToUnlink -> (activity as? AlexaLinkActivity)?.show(TeldaViaFragment())
            AlexaLinkingEvent.CloseLinking -> activity?.finish()
        }
    }

    companion object {
        const val ARGUMENT_INPUT_AMAZON_CODE = "argument_input_amazon_code"
    }
}
