/*
 * Hosts the analytics menu screen: a two-column grid of rows rendered from the view model's state,
 * plus two switches set from the tracking module's current config. render turns each state item
 * into a generic row without its own click action, so tapping a row copies its subtitle. The view
 * binding lives only between onCreateView and onDestroyView, so every use of it goes through a
 * null-safe call.
 */
package com.zensavo.dralalor.checkcheckmenu.page.analytics

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.zensavo.architecture.mvi.view.fragment.AbsMviFragment
import com.zensavo.dralalor.checkcheckmenu.page.adapter.GenericCheckCheckMenuAdapter
import com.zensavo.dralalor.checkcheckmenu.page.adapter.GenericCheckCheckMenuItem
import com.zensavo.dralalor.checkcheckmenu.page.analytics.AnalyticsCheckCheckMenuContract.AnalyticsCheckCheckMenuEvent
import com.zensavo.dralalor.checkcheckmenu.page.analytics.AnalyticsCheckCheckMenuContract.AnalyticsCheckCheckMenuState
import com.zensavo.dralalor.checkcheckmenu.page.analytics.AnalyticsCheckCheckMenuContract.AnalyticsCheckCheckMenuUserIntent
import com.zensavo.dralalor.databinding.FragmentCheckCheckMenuAnalyticsBinding
import com.zensavo.moddatatracking.api.FenlaVelApi
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class AnalyticsCheckCheckMenuFragment :
    AbsMviFragment<AnalyticsCheckCheckMenuUserIntent, AnalyticsCheckCheckMenuState, AnalyticsCheckCheckMenuEvent>() {

    override val viewModel: AnalyticsCheckCheckMenuViewModel by viewModel()

    private var binding: FragmentCheckCheckMenuAnalyticsBinding? = null
    private val adapter = GenericCheckCheckMenuAdapter()
    @JvmField
    val fenlaVelApi = inject<FenlaVelApi>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentCheckCheckMenuAnalyticsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter is a fragment field and outlives the view, so it is detached from the list
        // before the binding, the only way to reach the list, is cleared.
        binding?.rvGenericList?.adapter = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.run {
            rvGenericList.run {
                setHasFixedSize(true)
                layoutManager = GridLayoutManager(context, GRID_SPAN_COUNT)
                adapter = this@AnalyticsCheckCheckMenuFragment.adapter
            }
        }

        val currentModuleConfig = fenlaVelApi.value.moduleConfig
        binding?.swKibanaCheckCheckMenuMode?.run {
            // Checked state is set before the listener is attached, so restoring it does not fire
            // the toggle handler.
            isChecked = currentModuleConfig.testMode
            setOnCheckedChangeListener(AnalyticsToggleListener(this@AnalyticsCheckCheckMenuFragment, 0))
        }
        binding?.swChuckInspectorCheckCheckMenuMode?.run {
            // chuckEnable is compared with true, so a null value leaves the switch off.
            isChecked = currentModuleConfig.chuckEnable == true
            setOnCheckedChangeListener(AnalyticsToggleListener(this@AnalyticsCheckCheckMenuFragment, 1))
        }
    }

    override fun handleEvent(event: AnalyticsCheckCheckMenuEvent) {
        // No event to handle
    }

    override fun render(state: AnalyticsCheckCheckMenuState) {
        val items = state.items.map { GenericCheckCheckMenuItem(it.title, it.subtitle, null) }
        adapter.setItems(items)
    }

    companion object {
        private const val GRID_SPAN_COUNT = 2
    }
}
