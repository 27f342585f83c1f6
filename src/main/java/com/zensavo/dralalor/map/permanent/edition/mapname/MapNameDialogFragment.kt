/*
 * Shows an alert dialog for renaming the map whose id comes from the fragment arguments, and links
 * the bound views to MapNameDialogViewModel. The view model's mapName, processing, nameValid and
 * updateResult values fill the text field, enable the validate button, lock cancelling and call
 * the listener. Text edits flow back by writing the view model's name-valid value. A click goes
 * through MapNameSaveClickListener, which reads binding, so binding must stay set while the dialog
 * can be clicked. Processing states are also re-sent on a subject that the name view follows on
 * the main thread.
 */
package com.zensavo.dralalor.map.permanent.edition.mapname

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import com.zensavo.dralalor.databinding.DialogFragmentMapNameBinding
import com.zensavo.aspitefal.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class MapNameDialogFragment : DialogFragment() {

    companion object {
        val TAG: String = MapNameDialogFragment::class.java.simpleName
        const val ARGUMENT_SELECTED_MAP_ID = "argument_selected_map_id"
    }

    /**
     * Resolved through Koin and also read by MapNameSaveClickListener to start the save.
     */
    val viewModel by viewModel<MapNameDialogViewModel>()
    /**
     * Set in onCreateDialog and nulled in onDestroyView; every access uses !!, so any access after
     * that point throws.
     */
    var binding: DialogFragmentMapNameBinding? = null
    /**
     * With no listener set, update results are dropped.
     */
    var listener: MapNameUpdateResultInterface? = null

    /**
     * A PublishSubject keeps no last value, so the name view only receives processing states
     * emitted after it subscribes below.
     */
    private val isProcessingSubject = PublishSubject.create<Boolean>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val inflater = LayoutInflater.from(activity)
        binding = DialogFragmentMapNameBinding.inflate(inflater, null, false)

        val builder = AlertDialog.Builder(activity)

        val title = getString(R.string.map_edit_map_name_choice_alert_title)
        val customTitleView =
            inflater.inflate(R.layout.custom_dialog_title, null) as TextView
        customTitleView.text = title
        builder.setCustomTitle(customTitleView)

        builder.setView(binding!!.root)

        viewModel.mapName.observe(this, Observer {
            binding!!.etPopupMapName.mapName = it
        })

        // While a save runs, the button is disabled and back or outside taps cannot dismiss the
        // dialog.
        viewModel.processing.observe(this, Observer {
            isProcessingSubject.onNext(it)
            binding!!.btnPopupMapNameValidate.isEnabled = !it
            isCancelable = !it
        })

        // This observer and the processing one both set isEnabled, so whichever emits last decides
        // the button state.
        viewModel.nameValid.observe(this, Observer {
            binding!!.btnPopupMapNameValidate.isEnabled = it
        })

        viewModel.updateResult.observe(this, Observer { result ->
            when (result) {
                MapNameUpdateResult.UPDATE_SUCCESS -> listener?.onSuccess()
                MapNameUpdateResult.UPDATE_FAILURE -> listener?.onFailure()
            }
        })

        // Without arguments, no click listener, text watcher or prefilled name is set, yet the
        // dialog is still built.
        arguments?.let {
            // Bundle.getLong returns 0 when the key is absent.
            val selectedMapId = it.getLong(ARGUMENT_SELECTED_MAP_ID)
            binding!!.btnPopupMapNameValidate.setOnClickListener(MapNameSaveClickListener(this, selectedMapId))

            val mapNameView = binding!!.etPopupMapName
            // The subscription is added to the name view's own disposables, so the view decides
            // when it ends.
            mapNameView.disposables += isProcessingSubject.observeOn(
                AndroidSchedulers.mainThread()
            ).subscribeBy(
                onError = { error -> Timber.e(error) },
                onNext = { isProcessing -> mapNameView.onDialogIsProcessingStateReceived(isProcessing) }
            )

            binding!!.etPopupMapName.binding.etMapName.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {}

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Trimming counts whitespace-only input as empty: "  " gives false and
                    // disables the button, while "a " gives true.
                    viewModel.mutableNameValid.value = s.toString().trim().isNotEmpty()
                }
            })

            // Retrieve selected map object
            viewModel.getLastKnownPermanentMaps()?.let { listMapInfo ->
                listMapInfo.find { mapInfo -> mapInfo.mapId == selectedMapId }
                    ?.also { selectedMap ->
                        viewModel.mutableMapName.value = selectedMap.mapName
                    }
            }
        }
        // Focus and the visible keyboard mode are requested here and again in onViewCreated.
        binding!!.etPopupMapName.requestFocus()
        return builder.create().apply {
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.etPopupMapName.requestFocus()
        dialog?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the binding is not held past the view's life.
        binding = null
    }
}
