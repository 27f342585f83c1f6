/*
 * Shows the data tracking module's debug screen: a two-column list of title and subtitle rows
 * rendered from the view model's state, plus two switches tied to the module's config. Each switch
 * takes its starting value from moduleConfig once in onViewCreated and writes every toggle back
 * through the config service. The view binding exists only between onCreateView and onDestroyView,
 * while the adapter lives as long as the fragment.
 */
package com.zensavo.dralalor.debug.page.analytics

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.zensavo.architecture.mvi.view.fragment.AbsMviFragment
import com.zensavo.dralalor.databinding.FragmentDebugAnalyticsBinding
import com.zensavo.dralalor.debug.page.adapter.GenericDebugAdapter
import com.zensavo.dralalor.debug.page.adapter.GenericDebugItem
import com.zensavo.dralalor.debug.page.analytics.AnalyticsDebugContract.AnalyticsDebugEvent
import com.zensavo.dralalor.debug.page.analytics.AnalyticsDebugContract.AnalyticsDebugState
import com.zensavo.dralalor.debug.page.analytics.AnalyticsDebugContract.AnalyticsDebugUserIntent
import com.zensavo.moddatatracking.api.FenlaVelApi
import com.zensavo.moddatatracking.api.ModuleConfigServiceImpl
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * Debug fragment, displaying the data tracking module settings and information
 */
internal class AnalyticsDebugFragment : AbsMviFragment<AnalyticsDebugUserIntent, AnalyticsDebugState, AnalyticsDebugEvent>() {

    companion object {
        fun newInstance(): AnalyticsDebugFragment {
            return AnalyticsDebugFragment()
        }
    }

    private var viewBinding: FragmentDebugAnalyticsBinding? = null
    override val viewModel: AnalyticsDebugViewModel by lazy { getViewModel() }
    private val adapter = GenericDebugAdapter()
    /**
     * Resolved from Koin on first use, which is in onViewCreated.
     */
    private val fenlaVelApi: FenlaVelApi by lazy { getKoin().get() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewBinding = FragmentDebugAnalyticsBinding.inflate(inflater, container, false)
        return viewBinding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding?.rvGenericList?.apply {
            setHasFixedSize(true)
            // Rows fill left to right, so items 0 and 1 share the first row.
            layoutManager = GridLayoutManager(context, 2)
            adapter = this@AnalyticsDebugFragment.adapter
        }

        fenlaVelApi.apply {
            val moduleConfig = moduleConfig
            viewBinding?.swKibanaDebugMode?.also {
                // Set the switch's initial value
                it.isChecked = moduleConfig.testMode

                // Update state if needed
                it.setOnCheckedChangeListener { _, isChecked -> (getConfigService() as ModuleConfigServiceImpl).setTestMode(isChecked) }
            }

            viewBinding?.swChuckInspectorDebugMode?.also {
                // chuckEnable can be null, and a null value shows the switch as off.
                it.isChecked = moduleConfig.chuckEnable ?: false
                // Requires the config service to be a ModuleConfigServiceImpl; any other type
                // throws ClassCastException on toggle.
                it.setOnCheckedChangeListener { _, isChecked -> (getConfigService() as ModuleConfigServiceImpl).setChuckEnable(isChecked) }
            }
        }
    }

    override fun onDestroyView() {
        // Detaching the adapter lets the RecyclerView release its view holders, because the
        // adapter field outlives the view.
        viewBinding?.rvGenericList?.adapter = null
        super.onDestroyView()
        viewBinding = null
    }

    override fun render(state: AnalyticsDebugState) {
        // No click listener is passed, so tapping a row copies its subtitle to the clipboard.
        adapter.setItems(state.items.map { GenericDebugItem(it.title, it.subtitle) })
    }

    override fun handleEvent(event: AnalyticsDebugEvent) {
        // no-op
    }
}
