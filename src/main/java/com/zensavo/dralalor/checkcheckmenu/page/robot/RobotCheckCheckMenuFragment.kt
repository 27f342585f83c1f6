/*
 * Shows the robot menu state as a one-column list. Rows with an empty subtitle get a click that
 * switches to the next appliance. The view model pushes each state to render, which rebuilds the
 * adapter items. The binding exists only from onCreateView to onDestroyView, and onViewCreated
 * attaches the adapter in that window. Koin injects the appliance manager and the switch use case,
 * and events are ignored.
 */
package com.zensavo.dralalor.checkcheckmenu.page.robot

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.zensavo.architecture.mvi.view.fragment.AbsMviFragment
import com.zensavo.dralalor.checkcheckmenu.page.adapter.GenericCheckCheckMenuAdapter
import com.zensavo.dralalor.checkcheckmenu.page.adapter.GenericCheckCheckMenuItem
import com.zensavo.dralalor.databinding.FragmentCheckCheckMenuGenericRecyclerBinding
import com.zensavo.dralalor.multiproduct.usecase.SwitchProductUseCase
import com.zensavo.dralalor.singleton.IotAppliancesManager
import org.koin.android.ext.android.inject
import timber.log.Timber
import org.koin.androidx.viewmodel.ext.android.viewModel

class RobotCheckCheckMenuFragment : AbsMviFragment<RobotCheckCheckMenuContract.RobotCheckCheckMenuUserIntent,
    RobotCheckCheckMenuContract.RobotCheckCheckMenuState,
    RobotCheckCheckMenuContract.RobotCheckCheckMenuEvent
    >() {

    val iotAppliancesManager: IotAppliancesManager by inject()
    val switchProductUseCase: SwitchProductUseCase by inject()
    override val viewModel: RobotCheckCheckMenuViewModel by viewModel()
    // Created once per fragment, so it outlives each view; onDestroyView detaches it from the old
    // RecyclerView.
    private val adapter = GenericCheckCheckMenuAdapter()
    // Non-null only between onCreateView and onDestroyView; the !! in onCreateView relies on the
    // assignment just before it.
    private var binding: FragmentCheckCheckMenuGenericRecyclerBinding? = null

    override fun handleEvent(event: RobotCheckCheckMenuContract.RobotCheckCheckMenuEvent) {

    }

    override fun render(state: RobotCheckCheckMenuContract.RobotCheckCheckMenuState) {
        adapter.setItems(
            state.items.map {
                GenericCheckCheckMenuItem(
                    title = it.title,
                    subtitle = it.subtitle,
                    // Only items without a subtitle are clickable
                    onClickListener = if (it.subtitle.isEmpty()) {
                        View.OnClickListener {
                            // Runs on every tap of an item whose subtitle is empty.
                            // The use case switches to a given robot: the one after the current one.
                            val appliances = iotAppliancesManager.getAppliances()
                            val current = appliances.indexOf(iotAppliancesManager.getCurrentAppliance())
                            // With 3 appliances and the current one at index 2, (2 + 1) % 3 picks
                            // index 0 and wraps to the first. If the current appliance is not in
                            // the list, indexOf gives -1 and index 0 is picked. For an empty list
                            // the divisor is raised to 1 so the modulo cannot divide by zero,
                            // getOrNull(0) returns null, and nothing is switched. The switch
                            // result is ignored and only errors are logged.
                            appliances.getOrNull((current + 1) % appliances.size.coerceAtLeast(1))?.let { next ->
                                switchProductUseCase.switchProduct(next).subscribe({}, Timber::e)
                            }
                        }
                    } else null
                )
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCheckCheckMenuGenericRecyclerBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the RecyclerView's adapter reference before the binding is dropped, because the
        // fragment keeps the same adapter for later views.
        binding?.recyclerView?.adapter = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.apply {
            recyclerView.setHasFixedSize(true)
            // A grid with span count 1 lays out rows like a vertical list.
            recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 1)
            recyclerView.adapter = adapter
        }
    }
}
