/*
 * Lists every floor from the view model and returns the clicked floor's map id to the hosting
 * activity. onViewCreated builds the adapter with this fragment as its click listener, fills it
 * once, adds a custom divider and attaches the adapter. onItemClick writes the result and then
 * finishes the activity.
 */
package com.zensavo.dralalor.map.permanent.mutlifloor.floorslist.floorpicker

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.zensavo.dralalor.R
import com.zensavo.dralalor.components.recyclerview.ClickableViewHolder
import com.zensavo.dralalor.map.permanent.mutlifloor.floorslist.adapter.MultiFloorListAdapter
import com.zensavo.dralalor.map.permanent.mutlifloor.selection.adapter.model.MultiFloorListAdapterData
import org.koin.androidx.viewmodel.ext.android.getViewModel

class MultiFloorPickerFragment : Fragment(R.layout.fragment_multi_floor_picker),
    ClickableViewHolder.OnItemClickListener {

    private lateinit var adapter: MultiFloorListAdapter
    private lateinit var recyclerView: RecyclerView

    /**
     * Resolved through Koin on first access, which happens in onViewCreated when the items are
     * loaded.
     */
    private val viewModel by lazy { getViewModel<MultiFloorPickerViewModel>() }

    companion object {
        fun newInstance() = MultiFloorPickerFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val context = view.context

        recyclerView = view.findViewById(R.id.rv_floors_list)
        // The fragment itself is the listener, so row clicks arrive in onItemClick below.
        adapter = MultiFloorListAdapter(this)

        // improvement: get in back the last selected element if not null
        adapter.setItems(viewModel.getFloorItems())

        val divider = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        // If the drawable can't be found, the divider keeps its default drawable.
        ContextCompat.getDrawable(context, R.drawable.divider_list_height_1_dp)?.let { drawable ->
            divider.setDrawable(drawable)
        }
        recyclerView.addItemDecoration(divider)
        recyclerView.adapter = adapter
    }

    /**
     * obj is the row data passed to bind. A null or other type throws at the cast.
     */
    override fun onItemClick(obj: Any?) {
        activity?.let {
            val resultIntent = Intent()
            val selectedItem: MultiFloorListAdapterData = obj as MultiFloorListAdapterData
            // The id can be -1L for a floor without a map, and the caller receives it unchanged.
            resultIntent.putExtra(
                MultiFloorPickerActivity.MULTI_FLOOR_RESULT_MAP_ID_EXTRA,
                selectedItem.mapId
            )
            it.setResult(Activity.RESULT_OK, resultIntent)
        }
        // Finishing after setResult makes the launcher deliver RESULT_OK with the id. If the
        // activity is null, neither step happens.
        activity?.finish()
    }
}
