/*
 * Shows the view model's rows in a single-column RecyclerView. Koin supplies the view model. Each
 * rendered state is mapped to generic menu items and handed to one adapter that lives as long as
 * the fragment, while the view binding exists only between onCreateView and onDestroyView. Events
 * are ignored.
 */
package com.zensavo.dralalor.checkcheckmenu.page.remoteconfdcp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.zensavo.architecture.mvi.view.fragment.AbsMviFragment
import com.zensavo.architecture.mvi.viewmodel.MviViewModel
import com.zensavo.dralalor.checkcheckmenu.page.adapter.GenericCheckCheckMenuAdapter
import com.zensavo.dralalor.checkcheckmenu.page.adapter.GenericCheckCheckMenuItem
import com.zensavo.dralalor.checkcheckmenu.page.remoteconfdcp.RemoteConfDCPCheckCheckMenuContract.RemoteConfDCPCheckCheckMenuEvent
import com.zensavo.dralalor.checkcheckmenu.page.remoteconfdcp.RemoteConfDCPCheckCheckMenuContract.RemoteConfDCPCheckCheckMenuState
import com.zensavo.dralalor.checkcheckmenu.page.remoteconfdcp.RemoteConfDCPCheckCheckMenuContract.RemoteConfDCPCheckCheckMenuUserIntent
import com.zensavo.dralalor.databinding.FragmentCheckCheckMenuGenericRecyclerBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class RemoteConfDCPCheckCheckMenuFragment :
    AbsMviFragment<RemoteConfDCPCheckCheckMenuUserIntent, RemoteConfDCPCheckCheckMenuState, RemoteConfDCPCheckCheckMenuEvent>() {

    override val viewModel: RemoteConfDCPCheckCheckMenuViewModel by viewModel()

    /**
     * Created once per fragment instance, so it outlives view recreation and is reattached in
     * onViewCreated.
     */
    private val adapter: GenericCheckCheckMenuAdapter = GenericCheckCheckMenuAdapter()

    override fun handleEvent(event: RemoteConfDCPCheckCheckMenuEvent) {
        // Do nothing
    }

    override fun render(state: RemoteConfDCPCheckCheckMenuState) {
        // Title and subtitle map straight across, with null as the third argument for every row.
        adapter.setItems(state.items.map { GenericCheckCheckMenuItem(it.title, it.subtitle, null) })
    }

    var binding: FragmentCheckCheckMenuGenericRecyclerBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentCheckCheckMenuGenericRecyclerBinding.inflate(inflater, container)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching the adapter before dropping the binding keeps the long-lived adapter from
        // holding on to the destroyed RecyclerView.
        binding?.recyclerView?.adapter = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.recyclerView?.apply {
            setHasFixedSize(true)
            // A span count of 1 lays the rows out as a single vertical column.
            layoutManager = GridLayoutManager(context, 1)
            adapter = this@RemoteConfDCPCheckCheckMenuFragment.adapter
        }
    }
}
