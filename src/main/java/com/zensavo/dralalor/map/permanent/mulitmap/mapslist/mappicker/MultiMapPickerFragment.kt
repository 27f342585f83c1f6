/*
 * Lists the last known permanent maps and returns the one the user taps to the hosting activity.
 * onViewCreated turns the use case's results into adapter rows, fills the adapter and attaches it
 * with a divider. A tap sets RESULT_OK with the map id under "multi_map_map_id_extra" and finishes
 * the activity.
 */
package com.zensavo.dralalor.map.permanent.mulitmap.mapslist.mappicker

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.zensavo.dralalor.components.recyclerview.ClickableViewHolder
import com.zensavo.dralalor.map.permanent.mulitmap.mapslist.adapter.MultiMapListAdapter
import com.zensavo.dralalor.map.permanent.mulitmap.selection.adapter.model.MultiMapListAdapterData
import com.zensavo.aspitefal.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class MultiMapPickerFragment : Fragment(R.layout.fragment_multi_map_picker),
  ClickableViewHolder.OnItemClickListener {
    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: MultiMapListAdapter
    private val viewModel: MultiMapPickerViewModel by viewModel()

    /**
     * The cast throws for any item that is not MultiMapListAdapterData; with no activity attached,
     * both calls do nothing.
     */
    override fun onItemClick(item: Any?) {
        activity?.setResult(Activity.RESULT_OK, Intent().also { intent ->
            intent.putExtra(
                "multi_map_map_id_extra",
                (item as MultiMapListAdapterData).mapId
            )
        })
        activity?.finish()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = view.context
        recyclerView = view.findViewById(R.id.rv_maps_list)
        adapter = MultiMapListAdapter(this)

        adapter.items.clear()
        // Calls the use case held by the view model; a null result leaves the list empty, so no
        // rows show.
        adapter.items.addAll(viewModel.getLastKnownPermanentMaps()?.map {
            MultiMapListAdapterData(
                mapId = it.mapId,
                mapName = it.mapName
            )

        } ?: emptyList())

        // Needed because items was changed directly, which the adapter cannot detect on its own.
        adapter.notifyDataSetChanged()
        val dividerItemDecoration =
            DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        // If the drawable cannot be loaded, the decoration keeps its default divider.
        ContextCompat.getDrawable(context, R.drawable.divider_list_height_1_dp)
          ?.let(dividerItemDecoration::setDrawable)
        recyclerView.addItemDecoration(dividerItemDecoration)
        recyclerView.adapter = adapter
    }
}
