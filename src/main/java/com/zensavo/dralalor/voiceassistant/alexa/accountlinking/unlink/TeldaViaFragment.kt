/*
 * Shows the screen for an already linked Alexa account and drives its unlink flow on the view
 * side. render fills an introduction text and a robot image from the state, while handleEvent
 * turns one-off events from the view model into navigation or dialogs. Button clicks and dialog
 * confirm clicks go back to the view model as user intents through userDispatch, so the fragment
 * holds no flow logic of its own. The view binding exists only between onCreateView and
 * onDestroyView, and every view access goes through safe calls, so a render arriving without a
 * view does nothing.
 */
package com.zensavo.dralalor.voiceassistant.alexa.accountlinking.unlink

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.zensavo.architecture.mvi.view.fragment.AbsMviFragment
import com.zensavo.dralalor.components.CustomSimpleDialog
import com.zensavo.dralalor.databinding.FragmentTeldaViaBinding
import com.zensavo.dralalor.voiceassistant.alexa.accountlinking.link.AlexaLinkActivity
import com.zensavo.dralalor.voiceassistant.alexa.accountlinking.unlink.TeldaViaContract.TeldaViaUserIntent.ConfirmUnlinkDialogValidButtonClicked
import com.zensavo.dralalor.voiceassistant.alexa.accountlinking.unlink.TeldaViaContract.TeldaViaUserIntent.UnlinkButtonClicked
import com.zensavo.dralalor.voiceassistant.alexa.accountlinking.unlink.TeldaViaContract.TeldaViaUserIntent.UnlinkFailedDialogCloseButtonClicked
import com.zensavo.dralalor.voiceassistant.alexa.accountlinking.unlink.TeldaViaContract.TeldaViaUserIntent.ViewOtherVoiceCommandsButtonClicked
import com.zensavo.dralalor.voiceassistant.alexa.voiceorder.AlexaVoiceOrdersListActivity
import com.zensavo.aspitefal.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class TeldaViaFragment : AbsMviFragment<
    TeldaViaContract.TeldaViaUserIntent,
    TeldaViaContract.TeldaViaState,
    TeldaViaContract.TeldaViaEvent>() {

    /**
     * Lazily obtained from Koin on first use, and as an AndroidX ViewModel the same instance
     * survives configuration changes.
     */
    override val viewModel: TeldaViaViewModel by viewModel()

    private var binding: FragmentTeldaViaBinding? = null

    override fun render(state: TeldaViaContract.TeldaViaState) {
        // Both placeholders are literal tokens in the string resource, and every occurrence is
        // replaced. For example, with robotName "Max" the token {robot_name} becomes Max, and
        // {brand_name} becomes the text of state.brandNameResId.
        binding?.tvTeldaViaIntroduction?.text = this.getString(R.string.voice_assistant_detail_alexa_linked_introduction)
            .replace("{brand_name}", getString(state.brandNameResId))
            .replace("{robot_name}", state.robotName)
        binding?.ivTeldaViaRobot?.setImageResource(state.robotImageResId)
    }

    override fun handleEvent(event: TeldaViaContract.TeldaViaEvent) {
        when (event) {
            TeldaViaContract.TeldaViaEvent.GoToViewOtherVoiceCommands -> {
                // If the fragment is detached, the event is dropped instead of navigating without
                // a context.
                val activity = this.activity ?: return
                AlexaVoiceOrdersListActivity.openActivity(activity)
            }
            TeldaViaContract.TeldaViaEvent.GoToAlexaLink -> {
                // Any dialog still on screen, such as the failure dialog whose close button leads
                // here, is closed before the screen is left.
                CustomSimpleDialog.dismissCurrentDialog()

                activity?.let {
                    // The current activity is finished and the link screen is opened from it, so
                    // this screen does not stay in the back stack.
                    it.finish()
                    AlexaLinkActivity.openActivity(it)
                }
            }
            is TeldaViaContract.TeldaViaEvent.ShowConfirmUnlinkDialog -> {
                activity?.let {
                    // Only the confirm button is routed back, as
                    // ConfirmUnlinkDialogValidButtonClicked, which starts the unlink. The cancel
                    // button keeps the listener's default handling and sends no intent.
                    CustomSimpleDialog.showConfirmDialogWithDefaults(
                        it,
                        getString(R.string.voice_assistant_detail_alexa_unlink_confirmation_popup_title),
                        getString(R.string.voice_assistant_detail_alexa_unlink_confirmation_popup_message, event.robotName),
                        getString(R.string.voice_assistant_detail_alexa_unlink_confirmation_popup_button_title_confirm),
                        getString(R.string.voice_assistant_detail_alexa_unlink_confirmation_popup_button_title_cancel),
                        object : CustomSimpleDialog.DefaultDialogClickListener() {
                            override fun onDialogClickValid(dialog: MaterialDialog, which: DialogAction) {
                                userDispatch(ConfirmUnlinkDialogValidButtonClicked)
                            }
                        }
                    )
                }
            }
            is TeldaViaContract.TeldaViaEvent.ShowUnlinkInProgressDialog -> {
                activity?.let {
                    // This progress dialog stays up until the view model dismisses the current
                    // dialog when the unlink call ends.
                    CustomSimpleDialog.showProgressDialog(
                        it,
                        getString(
                            R.string.voice_assistant_detail_alexa_unlink_progress_popup_message,
                            event.robotName
                        )
                    )
                }
            }
            TeldaViaContract.TeldaViaEvent.ShowUnlinkFailedDialog -> {
                activity?.let {
                    // Closing this failure dialog sends UnlinkFailedDialogCloseButtonClicked,
                    // which the view model answers with GoToAlexaLink.
                    CustomSimpleDialog.showAlertDialogWithDefaults(
                        it,
                        getString(R.string.voice_assistant_detail_alexa_error_dialog_title),
                        getString(R.string.voice_assistant_detail_alexa_unlink_error_dialog_message),
                        getString(R.string.voice_assistant_detail_alexa_error_dialog_close_button_title),
                        object : CustomSimpleDialog.DefaultDialogClickListener() {
                            override fun onDialogClickValid(dialog: MaterialDialog, which: DialogAction) {
                                userDispatch(UnlinkFailedDialogCloseButtonClicked)
                            }
                        }
                    )
                }
            }
        }
    }

    private fun userDispatch(userIntent: TeldaViaContract.TeldaViaUserIntent) = viewModel.onUserIntent(userIntent)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_alexa_unlink, container, false).apply {
            FragmentTeldaViaBinding.bind(this).also {
                // Kept so that render and handleEvent can reach the views. It is cleared again in
                // onDestroyView.
                binding = it
                // Set sentence example
                it.tvTeldaViaSentenceExample.text = "\"${getString(R.string.voice_assistant_detail_alexa_sentence_examples_first)}\""
                // Register button listeners
                it.tvTeldaViaViewOtherCommands.setOnClickListener {
                    userDispatch(ViewOtherVoiceCommandsButtonClicked)
                }
                it.btTeldaVia.setOnClickListener {
                    userDispatch(UnlinkButtonClicked)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding after the view is destroyed stops the fragment from holding the old
        // view tree. Later renders do nothing until a new view is created.
        binding = null
    }

    companion object

}
