/*
 * Renders the view model's OTA update states into a separate bottom-sheet dialog and turns the
 * sheet's callbacks into user intents. The sheet is created lazily on the first non-Closed state,
 * shown on the parent fragment manager under a fixed tag, and updated by writing to its stateFlow.
 * A Closed state dismisses the sheet and drops the reference, so a later state builds a fresh one.
 * Events either show a toast or open the docking-station tutorial.
 */
package com.zensavo.dralalor.otaupdate

import android.os.Bundle
import android.widget.Toast
import com.zensavo.architecture.mvi.view.fragment.AbsMviFragment
import com.zensavo.dralalor.otaupdate.OtaUpdateContract.OtaUpdateEvent
import com.zensavo.dralalor.otaupdate.OtaUpdateContract.OtaUpdateEvent.DisplayToast
import com.zensavo.dralalor.otaupdate.OtaUpdateContract.OtaUpdateState
import com.zensavo.dralalor.otaupdate.OtaUpdateContract.OtaUpdateState.Closed
import com.zensavo.dralalor.otaupdate.OtaUpdateContract.OtaUpdateState.Progression
import com.zensavo.dralalor.otaupdate.OtaUpdateContract.OtaUpdateState.Requirements
import com.zensavo.dralalor.otaupdate.OtaUpdateContract.OtaUpdateUserIntent
import com.zensavo.dralalor.tutorial.TutorialsActivity
import com.zensavo.dralalor.tutorial.data.TutorialType
import org.koin.android.ext.android.inject

class OtaUpdateFragment : AbsMviFragment<OtaUpdateUserIntent, OtaUpdateState, OtaUpdateEvent>(),
    OtaUpdateClickListener {

    /**
     * Set through open or by the hosting activity; invoked when the sheet reports a dismissal,
     * before the finish intent is sent.
     */
    var onFinishCallback: (() -> Unit)? = null

    /**
     * Set from the first non-Closed render until a Closed render, and checked by render so this
     * instance shows at most one sheet.
     */
    private var bottomSheetFragment: OtaUpdateBottomSheetDialogFragment? = null

    override val viewModel: OtaUpdateViewModel by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            // The fragment has been recreated, so the bottom sheet restored automatically by the
            // fragment manager is dismissed; a new one is shown on the next render
            (parentFragmentManager.findFragmentByTag(
                fragmentManagerDialogFragmentTag
            ) as? OtaUpdateBottomSheetDialogFragment)?.dismiss()
        }
    }

    override fun render(state: OtaUpdateState) {
        // Creation runs before the mapping below, so a first Requirements state both shows the
        // sheet and sets its state in one call; a Closed state with no sheet does nothing.
        if (state != Closed && bottomSheetFragment == null) {
            bottomSheetFragment = OtaUpdateBottomSheetDialogFragment().apply {
                clickListener = this@OtaUpdateFragment
                // Back presses and outside taps cannot close the sheet, so dismissal has to come
                // from code such as the Closed branch.
                isCancelable = false
                // This is the same tag onCreate looks up, which lets a copy restored after
                // recreation be found and dismissed.
                show(this@OtaUpdateFragment.parentFragmentManager, fragmentManagerDialogFragmentTag)
            }
        }

        when (state) {
            is Closed -> {
                bottomSheetFragment?.dismiss()
                // Clearing the reference lets the next non-Closed state create and show a new
                // sheet.
                bottomSheetFragment = null
            }

            is Requirements -> {
                bottomSheetFragment?.stateFlow?.value = OtaUpdateBottomSheetState.Requirements(
                    isUpdateSkippable = state.isUpdateSkippable,
                    requirements = ArrayList(state.requirements.map {
                        OtaUpdateBottomSheetState.Requirements.Requirement(
                            iconResId = it.iconResId,
                            text = it.text,
                            helpLink = it.helpLink,
                            isValid = it.isValid,
                            type = it.type
                        )
                    }),
                    isStartButtonEnabled = state.isStartButtonEnabled
                )
            }

            is Progression.InProgress ->
                bottomSheetFragment?.stateFlow?.value = OtaUpdateBottomSheetState.Progression.InProgress(
                    isUpdateSkippable = state.isUpdateSkippable,
                    updateProgression = state.updateProgression
                )

            is Progression.Finished ->
                bottomSheetFragment?.stateFlow?.value = OtaUpdateBottomSheetState.Progression.Finished

            is Progression.Error ->
                bottomSheetFragment?.stateFlow?.value = OtaUpdateBottomSheetState.Progression.Error(
                    isUpdateSkippable = state.isUpdateSkippable,
                    updateProgression = state.updateProgression
                )
        }
    }

    override fun handleEvent(event: OtaUpdateEvent) {
        when (event) {
            is DisplayToast -> Toast.makeText(context, event.message, Toast.LENGTH_SHORT).show()
            // The tutorial starts only while the fragment is attached to an activity; otherwise
            // the event has no effect.
            OtaUpdateEvent.GoToHelpDockingStation -> activity?.let {
                TutorialsActivity.start(it, TutorialType.DOCKING_STATION)
            }
        }
    }

    override fun onSkipUpdateChanged(isSkippable: Boolean) {
        viewModel.onUserIntent(OtaUpdateUserIntent.ClickOnUpdate(isSkippable))
    }

    override fun onStartUpdate() = viewModel.onUserIntent(OtaUpdateUserIntent.ClickOnCancelUpdate)

    override fun onDismiss() {
        onFinishCallback?.invoke()
        viewModel.onUserIntent(OtaUpdateUserIntent.ClickOnFinishUpdate)
    }

    override fun onRetry() = viewModel.onUserIntent(OtaUpdateUserIntent.ClickOnRetryUpdate)

    override fun onRequirementClick(requirementType: OtaUpdateBottomSheetState.Requirements.RequirementType) {
        // requirementType is not inspected, so every requirement click sends the same
        // docking-station help intent.
        viewModel.onUserIntent(OtaUpdateUserIntent.ClickOnDockingStationHelpLink)
    }

    companion object {

        private const val fragmentManagerDialogFragmentTag: String = "OtaUpdateFragment"

        /**
         * The onError lambda becomes onFinishCallback, so it runs whenever the sheet reports a
         * dismissal.
         */
        fun open(onError: () -> Unit): OtaUpdateFragment =
            OtaUpdateFragment().apply {
                this.onFinishCallback = onError
            }
    }
}
