/*
 * Shows a permanent map in merge mode, where the user picks rooms, and turns map and button
 * actions into user intents for the view model. The view model answers in two ways: with states,
 * which only switch the validate button on or off, and with one-shot events, which show dialogs,
 * redraw the map, open the merge tutorial or close the activity. The view is built in onCreateView
 * and torn down in onDestroyView. Dialogs from that shared helper are closed before a new map is
 * shown or the activity finishes.
 */
package com.zensavo.dralalor.map.permanent.edition.mergeroom

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zensavo.architecture.mvi.view.fragment.AbsMviFragment
import com.zensavo.dralalor.beans.localenum.RoomState
import com.zensavo.dralalor.components.CustomSimpleDialog
import com.zensavo.dralalor.databinding.FragmentMapEditionMergeBinding
import com.zensavo.dralalor.map.permanent.edition.mergeroom.PermanentMapEditionMergeContract.PermanentMapEditionMergeContractUserIntent
import com.zensavo.dralalor.map.permanent.edition.mergeroom.PermanentMapEditionMergeContract.PermanentMapEditionMergeEvent
import com.zensavo.dralalor.map.permanent.edition.mergeroom.PermanentMapEditionMergeContract.PermanentMapEditionMergeState
import com.zensavo.dralalor.map.permanent.interfaces.PermanentMapActionOpenTutoInterface
import com.zensavo.dralalor.map.permanent.interfaces.PermanentMapRoomSelectionInterface
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import com.zensavo.dralalor.map.polygon.widget.PolygonMapViewContainer
import com.zensavo.dralalor.tutorial.TutorialsActivity
import com.zensavo.dralalor.tutorial.data.TutorialType
import com.zensavo.aspitefal.R
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * MVI screen whose three type arguments fix the intent, state and event types used by handleEvent,
 * render and onUserIntent.
 */
class PermanentMapEditionMergeFragment :
    AbsMviFragment<PermanentMapEditionMergeContractUserIntent, PermanentMapEditionMergeState, PermanentMapEditionMergeEvent>() {
    /**
     * Koin delegate kept as a field so viewModel below can delegate to it; the view model is only
     * resolved on first access.
     */
    private val viewModelLazy: Lazy<PermanentMapEditionMergeViewModel> = viewModel()
    override val viewModel: PermanentMapEditionMergeViewModel by viewModelLazy
    /**
     * Nullable because it only exists between onCreateView and onDestroyView; render reaches it
     * through safe calls, so a state that arrives with no view changes nothing.
     */
    private var binding: FragmentMapEditionMergeBinding? = null
    /**
     * Assigned in onCreateView; a NewMap event before that would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var polygonMapViewContainer: PolygonMapViewContainer

    /**
     * Runs each one-shot event once. Every branch that needs a Context goes through activity?, so
     * an event that arrives while the fragment is detached is dropped.
     */
    override fun handleEvent(event: PermanentMapEditionMergeEvent) {
        when (event) {
            is PermanentMapEditionMergeEvent.NewMap -> {
                // Closes whatever dialog is open, such as the merge progress dialog, before the
                // new map is drawn.
                CustomSimpleDialog.dismissCurrentDialog()
                PolygonMapViewContainer.showMap(polygonMapViewContainer, event.newMap)
            }
            // Also clears any open dialog, so it does not outlive the finishing activity.
            PermanentMapEditionMergeEvent.FinishActivity -> {
                CustomSimpleDialog.dismissCurrentDialog()
                activity?.finish()
            }
            PermanentMapEditionMergeEvent.GoToTutorial -> {
                activity?.apply {
                    TutorialsActivity.start(this, TutorialType.MERGE)
                }
            }
            PermanentMapEditionMergeEvent.ShowMergeConfirmationDialog -> {
                activity?.let {
                    // Only the yes button sends an intent (MergeConfirmClicked); the no action is
                    // null, so declining just closes the dialog and keeps the selection.
                    CustomSimpleDialog.showConfirmDialog(
                        it,
                        getString(R.string.map_confirm_merge_alert_label_title),
                        getString(R.string.map_confirm_merge_alert_label_message),
                        getString(R.string.map_confirm_merge_alert_yes_button),
                        getString(R.string.map_confirm_merge_alert_no_button),
                        {
                            this@PermanentMapEditionMergeFragment.viewModel.onUserIntent(
                                PermanentMapEditionMergeContractUserIntent.MergeConfirmClicked
                            )
                        },
                        null
                    )
                }
            }
            PermanentMapEditionMergeEvent.ShowMergeInProgressDialog -> {
                activity?.let {
                    // Stays on screen until a NewMap or FinishActivity event dismisses it.
                    CustomSimpleDialog.showProgressDialog(
                        it,
                        getString(R.string.map_merge_request_progress_label_message)
                    )
                }
            }
            is PermanentMapEditionMergeEvent.ShowMergeFailedDialog -> {
                activity?.let {
                    // event.reason fills the format argument of the error message string.
                    CustomSimpleDialog.showAlertDialog(
                        it,
                        getString(R.string.error_base_title_label),
                        getString(R.string.map_merge_request_error, event.reason)
                    )
                }
            }
        }
    }

    /**
     * Only the validate button depends on state; the map's selection is held by the map view
     * itself.
     */
    override fun render(state: PermanentMapEditionMergeState) {
        binding?.btnMapEditionMergeValid?.isEnabled = state.isValidateButtonEnabled
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container.
        val mergeBinding = FragmentMapEditionMergeBinding.inflate(inflater, container, false)
        binding = mergeBinding
        val layout = mergeBinding.root

        val cancelButton = mergeBinding.btnMapEditionMergeCancel
        val validButton = mergeBinding.btnMapEditionMergeValid
        val mapViewContainer = mergeBinding.flMapEditionMergeContainer

        mapViewContainer.also {
            // The map widget is built in code and added to the layout's frame rather than declared
            // in XML.
            PolygonMapViewContainer(layout.context).apply {
                setTitleMapView(R.string.map_edit_subtitle_merging)

                PolygonMapViewContainer.configureMap(this, 2)

                // Rooms in any other state cannot be picked for merging.
                setSelectableRoomStates(listOf(RoomState.CLEAN, RoomState.FORBIDDEN))

                onOpenTutoButtonClickedInterface = (object :
                    PermanentMapActionOpenTutoInterface {
                    override fun onOpenTutorial() {
                        this@PermanentMapEditionMergeFragment.viewModel.onUserIntent(
                            PermanentMapEditionMergeContractUserIntent.TutorialButtonClicked
                        )
                    }
                })

                // Selection changes are forwarded to the view model, which decides from them
                // whether merging is enabled. The map reports a picked room through
                // onRoomDeselected and an unpicked one through onRoomSelectionChanged.
                addRoomSelectionListener(object : PermanentMapRoomSelectionInterface {
                    override fun onRoomSelectionChanged(room: Room) {
                        this@PermanentMapEditionMergeFragment.viewModel.onUserIntent(
                            PermanentMapEditionMergeContractUserIntent.RoomDeselected(room)
                        )
                    }

                    override fun onRoomDeselected(room: Room) {
                        this@PermanentMapEditionMergeFragment.viewModel.onUserIntent(
                            PermanentMapEditionMergeContractUserIntent.RoomSelected(room)
                        )
                    }
                })

                // Kept so later NewMap events can redraw this same widget.
                polygonMapViewContainer = this
                it.addView(this)
            }
        }

        // Both buttons only send intents; the view model decides whether to confirm, finish or
        // ignore.
        cancelButton.setOnClickListener {
            viewModel.onUserIntent(
                PermanentMapEditionMergeContractUserIntent.CancelButtonClicked
            )
        }
        validButton.setOnClickListener {
            viewModel.onUserIntent(PermanentMapEditionMergeContractUserIntent.ValidateButtonClicked)
        }

        return layout
    }

    /**
     * Dropping the binding stops the fragment, which can outlive its view, from keeping destroyed
     * views alive.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object
}
