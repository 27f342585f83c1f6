/*
 * Displays the RemoteConfDCP debug state as a one-column list. The fragment inflates a shared
 * generic recycler layout and attaches one adapter that lives as long as the fragment. On each
 * render it maps the state rows to generic items and hands them to that adapter. The view model
 * comes from Koin, and events are ignored. The binding exists only between onCreateView and
 * onDestroyView.
 */
package com.zensavo.dralalor.debug.page.remoteconfdcp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager

import com.zensavo.architecture.mvi.view.fragment.AbsMviFragment
import com.zensavo.dralalor.databinding.FragmentDebugGenericRecyclerBinding
import com.zensavo.dralalor.debug.page.adapter.GenericDebugAdapter
import com.zensavo.dralalor.debug.page.adapter.GenericDebugItem

import org.koin.androidx.viewmodel.ext.android.viewModel

class RemoteConfDCPDebugFragment : AbsMviFragment<
    RemoteConfDCPDebugContract.RemoteConfDCPDebugUserIntent,
    RemoteConfDCPDebugContract.RemoteConfDCPDebugState,
    RemoteConfDCPDebugContract.RemoteConfDCPDebugEvent,
    >() {
    private var viewBinding: FragmentDebugGenericRecyclerBinding? = null
    override val viewModel: RemoteConfDCPDebugViewModel by viewModel()

    private val adapter = GenericDebugAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewBinding = FragmentDebugGenericRecyclerBinding.inflate(inflater, container, false)
        return viewBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding?.rvGenericList?.apply {
            setHasFixedSize(true)
            // A grid with span count 1 lays the items out as a single column.
            layoutManager = GridLayoutManager(context, 1)
            // The qualified this is needed because, inside apply, a plain adapter would refer to
            // the RecyclerView's own property.
            adapter = this@RemoteConfDCPDebugFragment.adapter
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding drops the destroyed view hierarchy while the fragment instance and
        // its adapter remain.
        viewBinding = null
    }

    override fun render(state: RemoteConfDCPDebugContract.RemoteConfDCPDebugState) {
        // Rows keep their state order; title and subtitle are passed by position.
        val items = state.items.map { item ->
            GenericDebugItem(item.title, item.subtitle)
        }
        adapter.setItems(items)
    }

    override fun handleEvent(event: RemoteConfDCPDebugContract.RemoteConfDCPDebugEvent) {
        // do nothing
    }
}
