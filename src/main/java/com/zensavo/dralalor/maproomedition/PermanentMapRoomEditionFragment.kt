/*
 * Builds and drives the screen that edits one room of a permanent map. onCreateView inflates the
 * layout and wires every input widget so that each change becomes a user intent for the view
 * model. onCreateView also builds the map container and adds it to the layout. The view model
 * answers with states, and render applies each section of the state to the views. It also sends
 * one-shot events, which handleEvent turns into progress or error dialogs or into closing the
 * activity. The binding lives from onCreateView to onDestroyView, and render does nothing while it
 * is null.
 */
package com.zensavo.dralalor.maproomedition

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.zensavo.architecture.mvi.view.fragment.AbsMviFragment
import com.zensavo.dralalor.beans.localenum.LocalMopHumidificationLevel
import com.zensavo.dralalor.beans.localenum.LocalVacuumPower
import com.zensavo.dralalor.components.CustomSimpleDialog
import com.zensavo.dralalor.databinding.FragmentPermanentMapRoomEditionBinding
import com.zensavo.dralalor.maproomedition.PermanentMapRoomEditionContract.PermanentMapRoomEditionEvent
import com.zensavo.dralalor.maproomedition.PermanentMapRoomEditionContract.PermanentMapRoomEditionState
import com.zensavo.dralalor.maproomedition.PermanentMapRoomEditionContract.PermanentMapRoomEditionUserIntent
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import com.zensavo.dralalor.map.polygon.component.FocusedRoomMapComponent
import com.zensavo.dralalor.map.polygon.render.PolygonMapRoomComponentRenderingFactory
import com.zensavo.dralalor.map.polygon.widget.PolygonMapViewContainer
import com.zensavo.dralalor.theme.compose.ProvideAppTheme
import com.zensavo.dralalor.widget.compose.WorkModeSelector
import com.zensavo.dralalor.widget.compose.SliderPickerElement
import com.zensavo.aspitefal.R
import com.zensavo.modcore.extension.rx.ignoreUnit
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import timber.log.Timber

/**
 * MVI fragment typed by its intent, state and event classes; AbsMviFragment calls render for
 * states and handleEvent for events.
 */
internal class PermanentMapRoomEditionFragment : AbsMviFragment<
    PermanentMapRoomEditionUserIntent,
    PermanentMapRoomEditionState,
    PermanentMapRoomEditionEvent
    >() {

    // The room's position and the room (the fragment arguments) are the view model's Koin
    // parameters, in the order its definition reads them.
    override val viewModel: PermanentMapRoomEditionViewModel by viewModel {
        // requireArguments throws if the fragment was created without arguments, and Bundle.getInt
        // gives 0 when the position key is absent.
        parametersOf(requireArguments().getInt("argument_room_position"), requireArguments().getParcelable<Room>("argument_current_room"))
    }

    private val missingConfigException = RuntimeException("You must initialize the current room configuration")
    // One shared callback, so the same function instance goes to the work mode selector on every
    // render: it reports both boxes (the use-mop one, then the clean-then-mop one).
    private val workModeCallback = fun (isUseMopChecked: Boolean, isCleanThenMopChecked: Boolean) {
        // Both flags travel in one WorkModeChanged intent, so the view model always receives the
        // full pair, whichever box was toggled.
        viewModel.onUserIntent(PermanentMapRoomEditionUserIntent.WorkModeChanged(isUseMopChecked, isCleanThenMopChecked))
    }
    // Set in onCreateView and cleared in onDestroyView; render and the listeners reach views only
    // through it while it is non-null.
    internal var binding: FragmentPermanentMapRoomEditionBinding? = null
    // Assigned in onCreateView after the binding; reading it earlier throws
    // UninitializedPropertyAccessException, and onDestroyView does not clear it.
    internal lateinit var mapViewContainer: PolygonMapViewContainer
    // Created together with the map container and registered on it as a drawing interface, so
    // render's updateOutline draws onto that container.
    internal lateinit var focusedRoomMapComponent: FocusedRoomMapComponent

    // Reapplies every section on each state, so each branch must be safe to repeat; only the name
    // field and the mop humidification scroll compare against what is already on screen.
    override fun render(state: PermanentMapRoomEditionState) {
        binding?.let { binding ->
            mapViewContainer.let { mapViewContainer ->
                state.mapViewState?.let { mapViewState ->
                    mapViewContainer.visibility = View.VISIBLE
                    PolygonMapViewContainer.showMap(mapViewContainer, mapViewState.globalMap, false)
                    // The focused room is used twice: once to zoom the container onto it, and once
                    // for the outline the focused-room component draws.
                    mapViewContainer.zoomOnRoom(mapViewState.focusedRoom)
                    focusedRoomMapComponent.updateOutline(mapViewState.focusedRoom)
                } ?: run { mapViewContainer.visibility = View.GONE }
            }

            state.nameState.let { roomName ->
                binding.tvRoomEditionRoomName.text = roomName.sectionTitle.resolve(binding.tvRoomEditionRoomName.resources)
                binding.etEditionRoomName.let { editText ->
                    val currentText = editText.text?.toString()
                    val stateRoomName = roomName.roomName
                    // setText fires the TextWatcher registered in onCreateView, which sends
                    // NewRoomNameEntered and leads to another render. The comparison stops that
                    // cycle: the user types "Kit", the intent carries "Kit", the state returns
                    // "Kit", both sides match and the text is left alone.
                    if (stateRoomName != currentText) {
                        editText.setText(stateRoomName ?: "")
                        // Puts the cursor after the replaced text rather than at its start.
                        editText.setSelection(editText.length())
                    }
                    editText.hint = roomName.hintText.resolve(editText.resources)
                }
                binding.tcvRoomEditionZoneNameSuggestions.let { tagCloudView ->
                    roomName.tagSuggestions?.let {
                        tagCloudView.visibility = View.VISIBLE
                        tagCloudView.setItems(it.map { it.resolve(tagCloudView.resources) })
                    } ?: run { tagCloudView.visibility = View.GONE }
                }
            }

            state.selectedRoomType.let { roomType ->
                binding.llRoomEditionRoomType.visibility = if (roomType != null) View.VISIBLE else View.GONE
                // Called even when the type is null, in which case its row is already GONE.
                binding.rtsRoomEditionRoomType.setSelectedRoomType(roomType)
            }

            state.workModeState.let { workMode ->
                when (workMode) {
                    is PermanentMapRoomEditionContract.WorkModeState.Hidden -> {
                        binding.llRoomEditionRoomWorkMode.visibility = View.GONE
                    }
                    is PermanentMapRoomEditionContract.WorkModeState.Visible -> {
                        binding.llRoomEditionRoomWorkMode.visibility = View.VISIBLE
                        // A new composition is set on every render while the work mode is Visible,
                        // replacing the previous content with the current flags.
                        binding.composeViewRoomEditionRoomWorkMode.apply {
                            // Disposes the composition when the view tree's lifecycle is
                            // destroyed, which ties it to this fragment's view.
                            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                            setContent {
                                ProvideAppTheme(false) {
                                    // Both toggles get the same callback, so each reports the
                                    // complete pair of states.
                                    WorkModeSelector(
                                        enabled = true,
                                        checked = workMode.isUseMopChecked,
                                        expanded = workMode.isCleanThenMopBlockEnabled,
                                        selected = workMode.isCleanThenMopChecked,
                                        onToggleUseMopMode = workModeCallback,
                                        onToggleCleanThenMopMode = workModeCallback,
                                    )
                                }
                            }
                        }
                    }
                } // when
            } // workMode

            state.deepModeSectionState.let { deepMode ->
                when (deepMode) {
                    PermanentMapRoomEditionContract.DeepModeSectionState.Hidden -> {
                        binding.llRoomEditionRoomCleaningMode.visibility = View.GONE
                    }
                    is PermanentMapRoomEditionContract.DeepModeSectionState.Shown -> {
                        binding.llRoomEditionRoomCleaningMode.visibility = View.VISIBLE
                        // The switch shows the stored deep mode value even when it is disabled;
                        // only the Shown.Enabled subtype lets the user change it.
                        binding.switchRoomEditionCleaningMode.setChecked(deepMode.isDeepModeEnabled)
                        binding.switchRoomEditionCleaningMode.setEnabled(deepMode is PermanentMapRoomEditionContract.DeepModeSectionState.Shown.Enabled)
                        binding.tvRoomEditionCleaningModeMessageSecondary.text = deepMode.deepModeSecondaryText.resolve(binding.tvRoomEditionCleaningModeMessageSecondary.resources)
                    }
                } // when
            } // deepMode
            state.vacuumPowerState.let { vacuumPower ->
                binding.vpsvRoomEditionRoomVacuumPower.apply {
                    // Raw values are mapped through LocalVacuumPower.fromValue, and toSet drops
                    // duplicates, before the current power is selected by its value.
                    setValues(vacuumPower.initialSettings.map { LocalVacuumPower.fromValue(it) }.toSet())
                    this.binding.pickerView.selectElement(vacuumPower.selectedVacuumPower.value)
                }
            }

            state.permissionsState.run {
                // Hide the whole permissions block only when both entries are Hidden, and show it
                // again as soon as either entry is not Hidden.
                if (this.roomAccessAllowedState is PermanentMapRoomEditionContract.PermissionState.Hidden
                    && this.mopAllowedState is PermanentMapRoomEditionContract.PermissionState.Hidden
                ) {
                    binding.llRoomEditionRoomPermissions.visibility = View.GONE
                } else {
                    binding.llRoomEditionRoomPermissions.visibility = View.VISIBLE
                }
                // A Visible entry with a null isAllowed hides its row and disables its switch. If
                // both entries are like that, the permissions block stays VISIBLE with both rows
                // GONE.
                when (val mopAccess = this.mopAllowedState) {
                    is PermanentMapRoomEditionContract.PermissionState.Hidden -> {
                        binding.rlRoomEditionMopAccess.visibility = View.GONE
                    }
                    is PermanentMapRoomEditionContract.PermissionState.Visible -> {
                        binding.rlRoomEditionMopAccess.visibility =
                            if (mopAccess.isAllowed != null) View.VISIBLE else View.GONE
                        binding.switchRoomEditionMopAccess.setEnabled(mopAccess.isAllowed != null)
                        mopAccess.isAllowed?.let {
                            // The switch is only set when a value exists, so a null leaves its
                            // previous checked state as it was.
                            binding.switchRoomEditionMopAccess.setChecked(it)
                        }
                    }
                } // when

                // Same rules as the mop row, applied to the room access switch.
                when (val roomAccess = this.roomAccessAllowedState) {
                    is PermanentMapRoomEditionContract.PermissionState.Hidden -> {
                        binding.rlRoomEditionRoomAccess.visibility = View.GONE
                    }
                    is PermanentMapRoomEditionContract.PermissionState.Visible -> {
                        binding.rlRoomEditionRoomAccess.visibility =
                            if (roomAccess.isAllowed != null) View.VISIBLE else View.GONE
                        binding.switchRoomEditionRoomAccess.setEnabled(roomAccess.isAllowed != null)
                        roomAccess.isAllowed?.let {
                            binding.switchRoomEditionRoomAccess.setChecked(it)
                        }
                    }
                } // when
            } // permissions

            state.mopHumidificationState.let { mopHumidification ->
                val previouslyHidden = (binding.llRoomEditionRoomMopHumidification.visibility != View.VISIBLE)
                when (mopHumidification.isVisible) {
                    false -> binding.llRoomEditionRoomMopHumidification.visibility = View.GONE
                    true -> {
                        binding.llRoomEditionRoomMopHumidification.visibility = View.VISIBLE
                        binding.viewRoomEditionRoomMopHumidification.apply {
                            // The levels are the slider's elements, set through the view's binding.
                            this.binding.pickerView.setSettings(mopHumidification.initialSettings.map { LocalMopHumidificationLevel.fromValue(it) }.map { level ->
                                SliderPickerElement(level.value, SliderPickerElement.Illustration.Icon(level.to24dpDrawableResourceId()), context.getString(level.toTextResourceId()))
                            })
                            // Selection comes after setSettings so that the element with this
                            // value already exists in the slider.
                            this.binding.pickerView.selectElement(mopHumidification.selectedMopHumidification.value)
                            // Scroll down so the section that just appeared is visible
                            if (previouslyHidden) binding.nsvRoomEdition.post {
                                // Posted so that the scroll runs later on the UI thread, after the
                                // visibility change has been applied.
                                binding.nsvRoomEdition.fullScroll(View.FOCUS_DOWN)
                            }
                        }
                    }
                }
            }
        }
    }

    // Each branch ends in Unit, with the .let { } calls discarding the dialog helper's and
    // finish's results, so that the when returns Unit.
    override fun handleEvent(event: PermanentMapRoomEditionEvent) = when (event) {
        is PermanentMapRoomEditionEvent.ShowDialog.Error.CreateZone -> showErrorDialog(R.string.map_zone_create_error)
        is PermanentMapRoomEditionEvent.ShowDialog.Error.UpdateZone -> showErrorDialog(R.string.map_zone_update_error)
        is PermanentMapRoomEditionEvent.ShowDialog.Error.UpdateRoom -> showErrorDialog(R.string.area_edit_save_error)
        is PermanentMapRoomEditionEvent.ShowDialog.InProgress.SavingZone -> CustomSimpleDialog.showProgressDialog(
            activity,
            getString(R.string.map_zone_save_in_progress),
        ).let { }
        is PermanentMapRoomEditionEvent.ShowDialog.InProgress.SavingRoom -> CustomSimpleDialog.showProgressDialog(
            activity,
            getString(R.string.area_edit_save_in_progress),
        ).let { }
        is PermanentMapRoomEditionEvent.DismissDialog -> CustomSimpleDialog.dismissCurrentDialog()
        is PermanentMapRoomEditionEvent.Finish -> activity?.finish().let { }
    }.ignoreUnit()

    // Every error event shares the same title and button label; only the message resource differs.
    private fun showErrorDialog(messageResId: Int) {
        CustomSimpleDialog.showAlertDialog(
            activity,
            getString(R.string.error_base_title_label),
            getString(messageResId),
            getString(R.string.alert_base_button_title),
        )
    }

    // Order matters: the binding is stored first, then listeners are registered, then the map
    // container is built and added, before any state can reach render.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentPermanentMapRoomEditionBinding.inflate(inflater, container, false).apply {
            binding = this
            rtsRoomEditionRoomType.setOnSelectedRoomTypeChanged { roomType, roomTypeName ->
                viewModel.onUserIntent(PermanentMapRoomEditionUserIntent.RoomTypeSelected(roomType, roomTypeName))
            }
            switchRoomEditionRoomAccess.onCheckedChange = { viewModel.onUserIntent(PermanentMapRoomEditionUserIntent.RoomAccessToggled(it)) }
            switchRoomEditionMopAccess.onCheckedChange = { viewModel.onUserIntent(PermanentMapRoomEditionUserIntent.MopAccessToggled(it)) }
            btnRoomEditionValidate.setOnClickListener { viewModel.onUserIntent(PermanentMapRoomEditionUserIntent.ValidateButtonClicked) }
            switchRoomEditionCleaningMode.onCheckedChange = { viewModel.onUserIntent(PermanentMapRoomEditionUserIntent.DeepModeToggled(it)) }
            // The slider's value flow runs in the view lifecycle scope, so collection stops when
            // the view is destroyed; every emitted value becomes a VacuumPowerSelected intent.
            vpsvRoomEditionRoomVacuumPower.getCurrentValueFlow()
                .onEach { selectedValue ->
                    viewModel.onUserIntent(
                        PermanentMapRoomEditionUserIntent.VacuumPowerSelected(selectedValue),
                    )
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)
            viewRoomEditionRoomMopHumidification.getCurrentValueFlow()
                .onEach { selectedValue ->
                    // Same pattern for the mop humidification level.
                    viewModel.onUserIntent(
                        PermanentMapRoomEditionUserIntent.MopHumidificationLevelSelected(selectedValue),
                    )
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)
            // Fires for the user's typing and also for setText in render, which is why render
            // compares the texts before writing.
            etEditionRoomName.addTextChangedListener(
                object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) = Unit
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        viewModel.onUserIntent(
                            PermanentMapRoomEditionUserIntent.NewRoomNameEntered(s?.toString().orEmpty()),
                        )
                    }
                },
            )
            // Tapping a suggestion sends the same intent as typing. The next state then writes
            // that tag into the name field through render, which fires the watcher once more with
            // the same text.
            tcvRoomEditionZoneNameSuggestions.onItemClickListener = { tag ->
                viewModel.onUserIntent(
                    PermanentMapRoomEditionUserIntent.NewRoomNameEntered(
                        tag.toString(),
                    ),
                )
            }
            // The container is built in code from the frame's context and then placed in
            // flRoomEditionMapContainer.
            mapViewContainer = PolygonMapViewContainer(flRoomEditionMapContainer.context).apply {
                resetAngle()
                disableGesture()
                scheduleRefresh()
                // Created inside the apply block so that it exists before it is added as a drawing
                // interface.
                focusedRoomMapComponent = FocusedRoomMapComponent(context)
                this.addDrawingInterface(focusedRoomMapComponent)
                // The rendering factory decides how rooms are drawn in this container.
                setRoomRenderingFactory(PolygonMapRoomComponentRenderingFactory(context, true))
            }
            // The container is added to the frame only once, when the view is created.
            flRoomEditionMapContainer.addView(mapViewContainer)
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so that any later render call becomes a no-op.
        binding = null
    }
}
