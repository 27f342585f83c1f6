package com.zensavo.dralalor.mapexploration.validation

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zensavo.architecture.mvi.view.fragment.AbsMviFragment
import com.zensavo.aspitefal.R
import com.zensavo.dralalor.databinding.FragmentMapValidationBinding
import com.zensavo.dralalor.helpers.valueshelper.GSApplicationPrefHelper
import com.zensavo.dralalor.map.permanent.edition.postexplore.PermanentMapEditionPostExploreActivity
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PermanentGlobalMap
import com.zensavo.dralalor.mapexploration.MapExplorationRedirectionActivity
import com.zensavo.dralalor.mapexploration.validation.MapValidationContract.MapValidationEvent
import com.zensavo.dralalor.mapexploration.validation.MapValidationContract.MapValidationState
import com.zensavo.dralalor.mapexploration.validation.MapValidationContract.MapValidationUserIntent
import com.zensavo.dralalor.tutorial.TutorialsActivity
import com.zensavo.dralalor.tutorial.data.TutorialType
import org.koin.android.ext.android.get

/**
 * Asks the user to accept the map the robot has just explored (saved, then edited) or to decline
 * it (deleted, then exploration starts again); MapValidationActivity hosts it.
 */
internal class MapValidationFragment :
    AbsMviFragment<MapValidationUserIntent, MapValidationState, MapValidationEvent>() {

    override val viewModel: MapValidationViewModel by lazy {
        val globalMap = requireNotNull(requireArguments().getParcelable<PermanentGlobalMap>(ARGUMENT_GLOBAL_MAP))
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                MapValidationViewModel(get(), get(), get(), get(), globalMap) as T
        })[MapValidationViewModel::class.java]
    }

    private var dialog: AlertDialog? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentMapValidationBinding.inflate(inflater, container, false)
        binding.btnMapValidationAccept.setOnClickListener { viewModel.onUserIntent(MapValidationUserIntent.ButtonClicked.Next) }
        binding.btnMapValidationDecline.setOnClickListener { viewModel.onUserIntent(MapValidationUserIntent.ButtonClicked.Decline) }
        return binding.root
    }

    override fun render(state: MapValidationState) = Unit

    override fun onDestroyView() {
        dialog?.dismiss()
        dialog = null
        super.onDestroyView()
    }

    override fun handleEvent(event: MapValidationEvent) {
        val hostActivity = activity ?: return
        when (event) {
            is MapValidationEvent.LoadMap -> Unit
            MapValidationEvent.GoTo.MapExplorationRedirectionActivity -> {
                MapExplorationRedirectionActivity.start(hostActivity)
                hostActivity.finish()
            }
            MapValidationEvent.GoTo.MapEditionPostExploreActivity -> {
                startActivity(Intent(hostActivity, PermanentMapEditionPostExploreActivity::class.java))
                hostActivity.finish()
            }
            MapValidationEvent.GoTo.TutorialActivity -> TutorialsActivity.start(hostActivity, TutorialType.POST_EXPLORATION)
            MapValidationEvent.ShowDialog.DeclineConfirmation -> showDialog(
                AlertDialog.Builder(hostActivity)
                    .setMessage(getString(R.string.map_edit_delete_map_alert_label_message, GSApplicationPrefHelper.getRobotName()))
                    .setPositiveButton(R.string.map_explore_alert_button_yes) { _, _ ->
                        viewModel.onUserIntent(MapValidationUserIntent.ButtonClicked.DeclineDialog.Confirm)
                    }
                    .setNegativeButton(R.string.map_explore_alert_button_no) { _, _ ->
                        viewModel.onUserIntent(MapValidationUserIntent.ButtonClicked.DeclineDialog.Cancel)
                    }
            )
            is MapValidationEvent.ShowDialog.Loading -> showDialog(
                AlertDialog.Builder(hostActivity).setMessage(R.string.map_edit_validation_title).setCancelable(false)
            )
            MapValidationEvent.ShowDialog.Error.Deleting -> showDialog(
                AlertDialog.Builder(hostActivity)
                    .setTitle(R.string.map_edit_delete_map_failed_alert_title)
                    .setMessage(R.string.map_edit_delete_map_failed_alert_message)
                    .setPositiveButton(R.string.common_ok, null)
            )
            MapValidationEvent.ShowDialog.Error.Saving -> showDialog(
                AlertDialog.Builder(hostActivity)
                    .setMessage(R.string.common_error_default_message)
                    .setPositiveButton(R.string.common_ok, null)
            )
            MapValidationEvent.HideDialog -> {
                dialog?.dismiss()
                dialog = null
            }
        }
    }

    private fun showDialog(builder: AlertDialog.Builder) {
        dialog?.dismiss()
        dialog = builder.show()
    }

    companion object {
        private const val ARGUMENT_GLOBAL_MAP = "argument_global_map"

        fun newInstance(globalMap: PermanentGlobalMap) = MapValidationFragment().apply {
            arguments = bundleOf(ARGUMENT_GLOBAL_MAP to globalMap)
        }
    }
}
