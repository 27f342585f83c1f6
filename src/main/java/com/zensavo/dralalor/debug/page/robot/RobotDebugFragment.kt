/*
 * Shows the robot debug state as a one-column RecyclerView list. The view model is obtained
 * through Koin, and the binding exists only between onCreateView and onDestroyView. render turns
 * each state row into a GenericDebugItem for the adapter, and events are ignored.
 */
package com.zensavo.dralalor.debug.page.robot

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.zensavo.architecture.mvi.view.fragment.AbsMviFragment
import com.zensavo.dralalor.databinding.FragmentDebugGenericRecyclerBinding
import com.zensavo.dralalor.debug.page.adapter.GenericDebugAdapter
import com.zensavo.dralalor.debug.page.adapter.GenericDebugItem
import com.zensavo.dralalor.debug.page.robot.RobotDebugContract.RobotDebugEvent
import com.zensavo.dralalor.debug.page.robot.RobotDebugContract.RobotDebugState
import com.zensavo.dralalor.debug.page.robot.RobotDebugContract.RobotDebugUserIntent
import org.koin.androidx.viewmodel.ext.android.viewModel

class RobotDebugFragment :
    AbsMviFragment<RobotDebugUserIntent, RobotDebugState, RobotDebugEvent>() {

    override val viewModel: RobotDebugViewModel by viewModel()

    private var viewBinding: FragmentDebugGenericRecyclerBinding? = null
    /**
     * Kept on the fragment rather than the view, so the same adapter instance is reattached
     * whenever the view is recreated.
     */
    private val adapter: GenericDebugAdapter = GenericDebugAdapter()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentDebugGenericRecyclerBinding.inflate(inflater, container, false)
        .also { viewBinding = it }
        .root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding?.rvGenericList?.apply {
            setHasFixedSize(true)
            // A span count of 1 makes the grid lay out as a plain single-column list.
            layoutManager = GridLayoutManager(context, 1)
            adapter = this@RobotDebugFragment.adapter
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here stops the fragment from holding the destroyed view; later
        // safe-call access through viewBinding then finds null and does nothing.
        viewBinding = null
    }

    override fun render(state: RobotDebugState) {
        adapter.setItems(state.items.map { GenericDebugItem(it.title, it.subtitle) })
    }

    override fun handleEvent(event: RobotDebugEvent) {
        // Do Nothing
    }
}
