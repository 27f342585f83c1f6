/*
 * Shows an alert dialog where the user edits the name of one map, whose id is passed through the
 * newInstance arguments. The view model loads the current name, receives the trimmed text length
 * on each edit, and reports a success or failure result that is forwarded to
 * floorNameUpdateResultInterface. A PublishSubject relays the view model's processing flag to the
 * name field, and the same flag disables the validate button and cancellation. The view model is
 * registered with PermanentMapDataManager as a result listener only between onResume and onPause.
 */
package com.zensavo.dralalor.map.permanent.edition.floorname

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager

import androidx.fragment.app.DialogFragment

import com.zensavo.dralalor.R
import com.zensavo.dralalor.components.CustomSimpleDialog
import com.zensavo.dralalor.databinding.DialogFragmentFloorNameBinding
import com.zensavo.dralalor.map.permanent.interfaces.PermanentMapResultInterface
import com.zensavo.dralalor.map.permanent.manager.PermanentMapDataManager

import io.reactivex.subjects.PublishSubject

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * This class is responsible for creating a dialog that will let the user choose the name that
 * he wants to set for the selected Permanent Map
 */
class FloorNameDialogFragment : DialogFragment(), PermanentMapResultInterface {

    companion object {
        private const val ARGUMENT_SELECTED_MAP_ID = "argument_selected_map_id"
        val TAG: String = FloorNameDialogFragment::class.java.simpleName

        /**
         * The id is stored in the fragment arguments, so it is kept when the fragment is
         * recreated; initViews reads it back.
         */
        fun newInstance(selectedMapId: Long) : FloorNameDialogFragment {
            return FloorNameDialogFragment().apply {
                arguments = Bundle().apply {
                    putLong(ARGUMENT_SELECTED_MAP_ID, selectedMapId)
                }
            }
        }
    }

    /**
     * Set by the caller. When it is null, update results are dropped.
     */
    var floorNameUpdateResultInterface: FloorNameUpdateResultInterface? = null

    private val viewModel: FloorNameDialogViewModel by viewModel()

    /**
     * It does not replay, so a subscriber sees only the states emitted after it subscribes.
     */
    private val processingSubject = PublishSubject.create<Boolean>() // PublishSubject emitting to observers once a change of state occurs

    private var _viewBinding: DialogFragmentFloorNameBinding? = null

    /**
     * Valid only from inflation in onCreateDialog until onDestroyView; any access outside that
     * span throws a NullPointerException.
     */
    private val viewBinding: DialogFragmentFloorNameBinding
        get() = _viewBinding!!

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        _viewBinding = DialogFragmentFloorNameBinding.inflate(LayoutInflater.from(activity))
        val alertDialogBuilder = AlertDialog.Builder(activity)
        alertDialogBuilder.setCustomTitle(
            CustomSimpleDialog.getCustomTitle(
                activity,
                getString(R.string.map_edit_floor_name_choice_alert_title)
            )
        )
        alertDialogBuilder.setView(viewBinding.root)
        // Both methods use viewBinding, so they must run after the inflation above.
        initBehavior()
        initViews()
        val alertDialog = alertDialogBuilder.create()
        viewBinding.etPopupFloorName.requestFocus()
        alertDialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE) // Shows the keyboard when the dialog opens
        return alertDialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.etPopupFloorName.requestFocus()
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE) // Shows the keyboard when the dialog opens
    }

    override fun onResume() {
        super.onResume()
        // Each registration here is matched by a removal in onPause, so the view model is added
        // once per resume.
        PermanentMapDataManager.instance.addPermanentMapResultInterface(viewModel)
    }

    override fun onPause() {
        super.onPause()
        PermanentMapDataManager.instance.removePermanentMapResultInterface(viewModel)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references; from here on, viewBinding throws until the binding is
        // inflated again.
        _viewBinding = null
    }

    /**
     * Observing updates on livedata
     */
    private fun initBehavior() {
        viewModel.floorName.observe(this) { floorName -> viewBinding.etPopupFloorName.floorName = floorName }
        // While processing, the validate button is disabled and the dialog can't be dismissed by
        // back or an outside touch. When processing ends, the button is enabled again, so
        // whichever of this observer and the isValidationEnabled observer fires last sets the
        // button state.
        viewModel.isProcessing.observe(this) { isProcessing ->
            processingSubject.onNext(
                isProcessing
            )
            viewBinding.btnPopupFloorNameValidate.isEnabled = !isProcessing
            isCancelable = !isProcessing
        }
        viewModel.isValidationEnabled
            .observe(this) { isValidationEnabled ->
                viewBinding.btnPopupFloorNameValidate.isEnabled = isValidationEnabled
            }
        // Values other than success and failure are ignored.
        viewModel.floorNameUpdateResult.observe(this) { floorNameUpdateResult ->
            when(floorNameUpdateResult){
                FloorNameUpdateResult.UPDATE_SUCCESS -> floorNameUpdateResultInterface?.onSuccess()
                FloorNameUpdateResult.UPDATE_FAILURE -> floorNameUpdateResultInterface?.onError()
                else -> {}
            }
        }
    }

    /**
     * Initializing views behavior and content
     */
    private fun initViews() {
        // If arguments are null, no listeners are attached and no name is loaded. If the key is
        // missing, getLong gives an id of 0.
        arguments?.getLong(ARGUMENT_SELECTED_MAP_ID)?.let { PermanentMapID ->
            viewBinding.btnPopupFloorNameValidate.setOnClickListener {
                // Reads the field's name when the button is clicked and sends it with the map id.
                viewModel.validateFloorName(
                    PermanentMapID,
                    viewBinding.etPopupFloorName.floorName
                )
            }
            viewBinding.etPopupFloorName.observeProcessingState(processingSubject)

            viewBinding.etPopupFloorName.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                    // Only the trimmed length is sent to the view model. For example, "  ab "
                    // reports 2.
                    viewModel.floorNameSizeChanged(charSequence.toString().trim().length)
                }

                override fun afterTextChanged(editable: Editable?) {}
            })

            // Requests the stored name for this map; the floorName observer in initBehavior writes
            // it into the field.
            viewModel.getFloorName(PermanentMapID)
        }
    }
}
