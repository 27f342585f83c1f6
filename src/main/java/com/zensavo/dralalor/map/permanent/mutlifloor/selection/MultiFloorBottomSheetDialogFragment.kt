/*
 * Shows a bottom sheet with one row per floor plus a "manage floors" row. render() turns each
 * state into adapter rows, and taps on those rows come back through onItemClick. There they become
 * intents for the view model. The view model answers with events that either dismiss the sheet or
 * open MultiFloorListActivity and then dismiss it. The binding is kept only between onCreateView
 * and onDestroyView.
 */
package com.zensavo.dralalor.map.permanent.mutlifloor.selection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zensavo.architecture.mvi.view.fragment.AbsMviBottomSheetDialogFragment
import com.zensavo.dralalor.components.recyclerview.ClickableViewHolder
import com.zensavo.dralalor.databinding.FragmentMultifloorBottomSheetBinding
import com.zensavo.dralalor.map.permanent.mutlifloor.floorslist.MultiFloorListActivity
import com.zensavo.dralalor.map.permanent.mutlifloor.selection.MultiFloorBottomSheetDialogContract.MultiFloorBottomSheetDialogEvent
import com.zensavo.dralalor.map.permanent.mutlifloor.selection.MultiFloorBottomSheetDialogContract.MultiFloorBottomSheetDialogFloorItem
import com.zensavo.dralalor.map.permanent.mutlifloor.selection.MultiFloorBottomSheetDialogContract.MultiFloorBottomSheetDialogState
import com.zensavo.dralalor.map.permanent.mutlifloor.selection.MultiFloorBottomSheetDialogContract.MultiFloorBottomSheetDialogUserIntent
import com.zensavo.dralalor.map.permanent.mutlifloor.selection.adapter.MultiFloorSelectionAdapter
import com.zensavo.dralalor.map.permanent.mutlifloor.selection.adapter.model.MultiFloorSelectionAdapterData
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class MultiFloorBottomSheetDialogFragment : AbsMviBottomSheetDialogFragment<MultiFloorBottomSheetDialogUserIntent, MultiFloorBottomSheetDialogState, MultiFloorBottomSheetDialogEvent>(), ClickableViewHolder.OnItemClickListener {

    companion object {
        val TAG: String = MultiFloorBottomSheetDialogFragment::class.java.simpleName

        fun newInstance(): MultiFloorBottomSheetDialogFragment = MultiFloorBottomSheetDialogFragment()
    }

    override val viewModel: MultiFloorBottomSheetDialogViewModel by viewModel()

    private var viewBinding: FragmentMultifloorBottomSheetBinding? = null
    private lateinit var rvFloorList: RecyclerView
    /**
     * The adapter is built with the fragment, so it survives view recreation. Each new view
     * reattaches this same instance in setUpView.
     */
    private val adapter = MultiFloorSelectionAdapter(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // setUpView works on the freshly inflated binding before it is stored in the field.
        return FragmentMultifloorBottomSheetBinding.inflate(inflater, container, false).also { binding ->
            setUpView(binding)
            viewBinding = binding
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not keep the destroyed view hierarchy alive.
        viewBinding = null
    }

    override fun render(state: MultiFloorBottomSheetDialogState) {
        // Every state replaces the whole adapter list, one row per item in the same order. For
        // example, [Floor(3, "Ground"), ManageFloors] becomes [Floor(3, "Ground"), ManageFloors].
        // The when must cover every item subtype, so any new subtype needs a branch here.
        adapter.setItems(state.floors.map { floor ->
            when (floor) {
                is MultiFloorBottomSheetDialogFloorItem.ManageFloors -> MultiFloorSelectionAdapterData.ManageFloors
                is MultiFloorBottomSheetDialogFloorItem.Floor -> MultiFloorSelectionAdapterData.Floor(floor.mapId, floor.floorName)
            }
        })
    }

    override fun handleEvent(event: MultiFloorBottomSheetDialogEvent) {
        when (event) {
            is MultiFloorBottomSheetDialogEvent.Dismiss -> dismissAllowingStateLoss()
            is MultiFloorBottomSheetDialogEvent.GoToMultiFloorListAndDismiss -> {
                // If the fragment is detached, context is null and nothing happens: no activity
                // starts and the sheet is not dismissed.
                context?.let { safeContext ->
                    MultiFloorListActivity.start(safeContext)
                    // The state-loss variant keeps the dismissal from throwing when the state has
                    // already been saved.
                    dismissAllowingStateLoss()
                }
            }
        }
    }

    /**
     * Clicks whose object is null or not an adapter row are ignored. Each row type maps to exactly
     * one intent.
     */
    override fun onItemClick(obj: Any?) {
        (obj as? MultiFloorSelectionAdapterData)?.let { item ->
            viewModel.onUserIntent(when (item) {
                is MultiFloorSelectionAdapterData.Floor -> MultiFloorBottomSheetDialogUserIntent.FloorClick(item.mapId, item.floorName)
                is MultiFloorSelectionAdapterData.ManageFloors -> MultiFloorBottomSheetDialogUserIntent.ManageFloorsClick
            })
        }
    }

    /**
     * The parameter hides the viewBinding field, so this works even though the field is still null
     * at this point.
     */
    private fun setUpView(viewBinding: FragmentMultifloorBottomSheetBinding) {
        rvFloorList = viewBinding.rvFloorsList
        rvFloorList.adapter = adapter
    }
}
