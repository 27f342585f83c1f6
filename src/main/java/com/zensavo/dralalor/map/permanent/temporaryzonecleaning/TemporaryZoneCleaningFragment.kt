/*
 * Lets the user place a temporary cleaning zone on a stored map, sending each user action to
 * TemporaryZoneCleaningViewModel as a user intent and reflecting its state and one-off events on
 * screen. onCreateView inflates the binding and wires the deep mode switch. onViewCreated builds a
 * PolygonMapViewContainer with a no-mop layer and an interactive cleaning-zone layer whose
 * callbacks come back to this fragment, then loads the map by id. render maps state onto view
 * visibility and enablement, and handleEvent finishes the host activity with a result, shows
 * dialogs or opens the tutorial.
 */
package com.zensavo.dralalor.map.permanent.temporaryzonecleaning

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import com.zensavo.architecture.mvi.view.fragment.AbsMviFragment
import com.zensavo.dralalor.R
import com.zensavo.dralalor.components.CustomSimpleDialog
import com.zensavo.dralalor.databinding.FragmentTemporaryZoneCleaningBinding
import com.zensavo.dralalor.map.permanent.interfaces.PermanentMapActionOpenTutoInterface
import com.zensavo.dralalor.map.permanent.interfaces.PermanentMapActionZoneMapInterface
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import com.zensavo.dralalor.map.permanent.temporaryzonecleaning.TemporaryZoneCleaningContract.DeepModeSectionState
import com.zensavo.dralalor.map.permanent.temporaryzonecleaning.TemporaryZoneCleaningContract.TemporaryZoneCleaningEvent
import com.zensavo.dralalor.map.permanent.temporaryzonecleaning.TemporaryZoneCleaningContract.TemporaryZoneCleaningState
import com.zensavo.dralalor.map.permanent.temporaryzonecleaning.TemporaryZoneCleaningContract.TemporaryZoneCleaningUserIntent
import com.zensavo.dralalor.map.permanent.zone.component.NoMopZoneMapComponent
import com.zensavo.dralalor.map.permanent.zone.component.ZoneInteractiveMapComponent
import com.zensavo.dralalor.map.permanent.zone.configuration.ZoneType
import com.zensavo.dralalor.map.polygon.render.PolygonMapRoomComponentRenderingFactory
import com.zensavo.dralalor.map.polygon.widget.PolygonMapViewContainer
import com.zensavo.dralalor.tutorial.TutorialsActivity
import com.zensavo.dralalor.tutorial.data.TutorialType
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class TemporaryZoneCleaningFragment : AbsMviFragment<TemporaryZoneCleaningUserIntent, TemporaryZoneCleaningState, TemporaryZoneCleaningEvent>(), PermanentMapActionZoneMapInterface {

  /**
   * getLong runs only when an arguments bundle exists, so -1 appears only when there is no bundle;
   * a bundle without the key gives 0.
   */
  private val selectedMapId: Long by lazy { arguments?.getLong(ARGUMENT_SELECTED_MAP_ID) ?: -1 }
  /**
   * The map id reaches the view model as a Koin parameter, so the first access to viewModel reads
   * arguments, which newInstance sets.
   */
  override val viewModel: TemporaryZoneCleaningViewModel by viewModel<TemporaryZoneCleaningViewModel> { parametersOf(selectedMapId) }

  private lateinit var permanentMapViewContainer: PolygonMapViewContainer
  /**
   * Holds the binding only between onCreateView and onDestroyView; other methods use safe calls
   * because it can be null.
   */
  private var viewBinding: FragmentTemporaryZoneCleaningBinding? = null

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    viewBinding = FragmentTemporaryZoneCleaningBinding.inflate(inflater, container, false)
    val binding = viewBinding!!
    setupView(binding)

    return binding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Once this is cleared, later render calls return early instead of touching views that no
    // longer exist.
    viewBinding = null
  }

  override fun render(state: TemporaryZoneCleaningState) {
    // Ignores state that arrives while no view exists.
    val binding = viewBinding ?: return

    with(binding) {
      groupNoMopIndicator.visibility = if (state.isNoMopIndicatorVisible) {
        View.VISIBLE
      } else {
        // INVISIBLE keeps the indicator's layout space, while the deep mode section below uses
        // GONE and frees its space.
        View.INVISIBLE
      }

      when (val shownDeepMode = state.deepModeSectionState) {
        is DeepModeSectionState.Shown -> {
          rlMapTemporaryZoneCleaningDeepMode.visibility = View.VISIBLE
          // When this changes the value, the listener set in setupView fires and sends
          // DeepModeSwitched with the state's own value back to the view model.
          switchMapTemporaryZoneCleaningDeepMode.isChecked = shownDeepMode.deepModeEnabled
        }
        DeepModeSectionState.Hidden -> rlMapTemporaryZoneCleaningDeepMode.visibility = View.GONE
      }

      btnMapTemporaryZoneCleaningValid.isEnabled = state.validButtonEnabled
    }
  }

  override fun handleEvent(event: TemporaryZoneCleaningEvent) {
    when (event) {
      // Both finish events set the result on the host activity before finishing it, and do nothing
      // if the fragment is detached.
      TemporaryZoneCleaningEvent.FinishWithResultCancel -> {
        activity?.setResult(Activity.RESULT_CANCELED)
        activity?.finish()
      }
      TemporaryZoneCleaningEvent.FinishWithResultOk -> {
        activity?.setResult(Activity.RESULT_OK)
        activity?.finish()
      }
      TemporaryZoneCleaningEvent.ShowLoadingDialog -> {
        // Each dialog and the tutorial need a context, so they are skipped when the fragment is
        // not attached.
        val context = context ?: return
        CustomSimpleDialog.showProgressDialog(context, getString(R.string.spot_cleaning_start_cleaning_in_progress))
      }
      TemporaryZoneCleaningEvent.ShowErrorDialog -> {
        val context = context ?: return
        CustomSimpleDialog.showAlertDialog(context, getString(R.string.error_base_title_label), getString(R.string.spot_cleaning_failed))
      }
      TemporaryZoneCleaningEvent.ShowTutorial -> {
        val context = context ?: return
        TutorialsActivity.start(
          context = context,
          tutorialType = TutorialType.PERMANENT_MAP_SPOT
        )
      }
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The map is built only while an activity is attached, and this is the only place that assigns
    // permanentMapViewContainer.
    activity?.let { activity ->
      permanentMapViewContainer = PolygonMapViewContainer(activity).apply {
        setTitleMapView(getString(R.string.spot_cleaning_message_android))
        // The no-mop zones are drawn read-only; the cleaning zone is the temporary one to clean.
        addDrawingInterface(NoMopZoneMapComponent(activity))
        // The temporary zone is placed on the map's centre; this fragment receives the zone
        // callbacks, which become TemporaryZoneDrawn and TemporaryZoneUnDrawn intents.
        addDrawingInterface(ZoneInteractiveMapComponent(activity, ZoneType.CLEANING, zoneSize = TEMPORARY_ZONE_SIZE).apply {
          mapInterface = this@TemporaryZoneCleaningFragment
        })
        setRoomRenderingFactory(PolygonMapRoomComponentRenderingFactory(activity, true))
        // The tutorial button does not open the tutorial itself; the view model decides and
        // answers with a ShowTutorial event.
        onOpenTutoButtonClickedInterface = object : PermanentMapActionOpenTutoInterface {
          override fun onOpenTutorial() {
            viewModel.onUserIntent(TemporaryZoneCleaningUserIntent.TutorialButtonClick)
          }
        }
      }
      viewBinding?.apply {
        flMapTemporaryZoneCleaningMapContainer?.addView(permanentMapViewContainer)
        btnMapTemporaryZoneCleaningValid?.setOnClickListener {
          viewModel.onUserIntent(TemporaryZoneCleaningUserIntent.ValidButtonClicked)
        }
      }
      // The map loads after both drawing layers are attached and the container is in the layout.
      PolygonMapViewContainer.loadMapById(permanentMapViewContainer, selectedMapId)
    }
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    // The toolbar home button counts as cancel, but super still runs and its result is returned.
    if (item.itemId == android.R.id.home) {
      viewModel.onUserIntent(TemporaryZoneCleaningUserIntent.CancelButtonClicked)
    }
    return super.onOptionsItemSelected(item)
  }

  override fun onRoomZoneSelected(zone: Room) {
    // The drawn zone is sent on to the view model, which decides whether the valid button becomes
    // enabled.
    viewModel.onUserIntent(TemporaryZoneCleaningUserIntent.TemporaryZoneDrawn(zone))
  }

  override fun onZoneMapAction() {
    // The zone layer reports removal through onZoneMapAction, which becomes TemporaryZoneUnDrawn.
    viewModel.onUserIntent(TemporaryZoneCleaningUserIntent.TemporaryZoneUnDrawn)
  }

  private fun setupView(binding: FragmentTemporaryZoneCleaningBinding) {
    // Called from onCreateView, so the listener is in place before the first render.
    binding.switchMapTemporaryZoneCleaningDeepMode.setOnCheckedChangeListener { _, checked ->
      viewModel.onUserIntent(TemporaryZoneCleaningUserIntent.DeepModeSwitched(checked))
    }
  }

  companion object {

    /**
     * Creates new instance of [TemporaryZoneCleaningFragment]
     *
     * @param selectedMapId Id of the selected map
     *
     * @return New instance of [TemporaryZoneCleaningFragment]
     */
    fun newInstance(selectedMapId: Long): TemporaryZoneCleaningFragment = TemporaryZoneCleaningFragment().apply {
      // The map id travels in the arguments bundle, so a fragment recreated by the system still
      // has it.
      arguments = Bundle().apply {
        putLong(ARGUMENT_SELECTED_MAP_ID, selectedMapId)
      }
    }

    private const val ARGUMENT_SELECTED_MAP_ID = "argument_selected_map_id"
    /**
     * Passed as zoneSize to the interactive cleaning-zone layer.
     */
    private const val TEMPORARY_ZONE_SIZE = 60
  }
}
