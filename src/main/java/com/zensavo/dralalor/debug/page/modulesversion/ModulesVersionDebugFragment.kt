/*
 * Shows module versions in a two-column grid. The base MVI fragment feeds ViewModel states into
 * render, which converts each row into an adapter item; events are ignored. The view binding lives
 * only between onCreateView and onDestroyView, while the adapter lives as long as the fragment and
 * is reattached whenever the view is recreated.
 */
package com.zensavo.dralalor.debug.page.modulesversion

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager

import com.zensavo.architecture.mvi.view.fragment.AbsMviFragment
import com.zensavo.dralalor.databinding.FragmentDebugModulesVersionsBinding
import com.zensavo.dralalor.debug.page.modulesversion.ModulesVersionDebugContract.ModulesVersionDebugEvent
import com.zensavo.dralalor.debug.page.modulesversion.ModulesVersionDebugContract.ModulesVersionDebugState
import com.zensavo.dralalor.debug.page.modulesversion.ModulesVersionDebugContract.ModulesVersionDebugUserIntent
import com.zensavo.dralalor.debug.page.modulesversion.adapter.ModulesVersionDebugAdapter
import com.zensavo.dralalor.debug.page.modulesversion.adapter.ModulesVersionDebugAdapterItem

import org.koin.androidx.viewmodel.ext.android.getViewModel

class ModulesVersionDebugFragment :
    AbsMviFragment<ModulesVersionDebugUserIntent, ModulesVersionDebugState, ModulesVersionDebugEvent>() {

    override val viewModel: ModulesVersionDebugViewModel by lazy {
        getViewModel<ModulesVersionDebugViewModel>()
    }

    /**
     * Null outside the view lifecycle; onCreateView must run before onViewCreated reads it.
     */
    private var viewBinding: FragmentDebugModulesVersionsBinding? = null
    private val adapter = ModulesVersionDebugAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = FragmentDebugModulesVersionsBinding.inflate(inflater, container, false)
        // Non-null here because it was assigned just above.
        return viewBinding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding?.rvGenericList?.let {
            // Adapter content changes don't change the RecyclerView's own size, so layout can skip
            // re-measuring it.
            it.setHasFixedSize(true)
            it.layoutManager = GridLayoutManager(it.context, 2)
            it.adapter = adapter
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching lets the RecyclerView unregister from the fragment-lived adapter, so the
        // adapter keeps no path back to the destroyed view.
        viewBinding?.rvGenericList?.adapter = null
        viewBinding = null
    }

    override fun render(state: ModulesVersionDebugState) {
        adapter.setItems(state.items.map { ModulesVersionDebugAdapterItem(it.moduleName, it.version, it.commitsDifferenceDescription) })
    }

    override fun handleEvent(event: ModulesVersionDebugEvent) = Unit
}
