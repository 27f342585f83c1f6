/*
 * Shows the modules-version list in Compose, feeding it the view model's state and reporting tile
 * clicks and the fragment's start back to the view model.
 */
package com.zensavo.dralalor.checkcheckmenu.page.modulesversion

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.zensavo.architecture.mvi.model.MviLifecycleEvent
import com.zensavo.dralalor.theme.compose.ProvideAppTheme
import org.koin.androidx.viewmodel.ext.android.viewModel

class ModulesVersionCheckCheckMenuFragment : Fragment() {
    /**
     * Resolved through Koin and kept in the fragment's ViewModelStore, so the same instance
     * survives configuration changes.
     */
    private val viewModel: ModulesVersionCheckCheckMenuViewModel by viewModel()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return ComposeView(requireContext()).apply {
            setContent {
                ProvideAppTheme(false) {
                    // Collects the state only while the lifecycle is at least started, and
                    // recomposes on each new state.
                    val state by viewModel.stateFlow.collectAsStateWithLifecycle()
                    ModulesVersionCheckCheckMenuFullContent(
                        items = ArrayList(state.items.map {
                            ModulesVersionCheckCheckMenuTileItem(it.moduleName, it.version, it.commitsDifferenceDescription)
                        }),
                        onClick = remember(this@ModulesVersionCheckCheckMenuFragment) {
                            { _ -> viewModel.onUserIntent(ModulesVersionCheckCheckMenuContract.ModulesVersionCheckCheckMenuUserIntent()) }
                        }
                    )
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        viewModel.onLifecycleEvent(MviLifecycleEvent.Start)
    }
}
