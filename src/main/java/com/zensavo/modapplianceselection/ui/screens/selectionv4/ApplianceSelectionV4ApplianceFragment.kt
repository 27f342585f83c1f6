/*
 * Hosts a Compose list of appliances whose view model is built by Koin from the appliance list in
 * the navigation arguments. Item clicks become ApplianceClicked intents, and the view model
 * answers with events handled in handleEvent. Each event either dispatches a navigation packet on
 * an activity-scoped view model or opens a single-choice capacity dialog. State reaches the UI by
 * collecting stateFlow inside the composition, so render is left empty.
 */
package com.zensavo.modapplianceselection.ui.screens.selectionv4

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import com.zensavo.aspitefal.R
import com.zensavo.architecture.mvi.model.MviEvent
import com.zensavo.architecture.mvi.view.fragment.AbsMviFragment
import com.zensavo.modapplianceselection.ui.screens.selectionv3.appliance.model.ApplianceSelectionModel
import com.zensavo.modapplianceselection.ui.screens.selectionv3.navigation.ApplianceSelectionV3NavigationPacket
import com.zensavo.modapplianceselection.ui.screens.selectionv3.navigation.ApplianceSelectionV3NavigationPacketViewModel
import com.zensavo.modapplianceselection.ui.screens.selectionv4.composable.ApplianceSelectionV4ApplianceScreen
import com.zensavo.modchartev2.compose.usecase.GetComposeThemeUseCase
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ApplianceSelectionV4ApplianceFragment : AbsMviFragment<
            ApplianceSelectionV4ApplianceContract.UserIntent,
            ApplianceSelectionV4ApplianceContract.State,
            ApplianceSelectionV4ApplianceContract.Event>() {

    private val args by navArgs<ApplianceSelectionV4ApplianceFragmentArgs>()

    // Scoped to the activity rather than to this fragment.
    private val navigationPacketViewModel: ApplianceSelectionV3NavigationPacketViewModel by viewModel(
        ownerProducer = { requireActivity() }
    )

    private val composeThemeUseCase : GetComposeThemeUseCase by inject()

    /**
     * The navigation argument array is converted to a List and handed to Koin as the view model's
     * construction parameter.
     */
    private val applianceViewModel: ApplianceSelectionV4ApplianceViewModel by viewModel {
        parametersOf(args.dataList.toList())
    }

    override val viewModel get() = applianceViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposing with the view lifecycle rather than the fragment's tears the composition
            // down whenever the view is destroyed, for example while the fragment sits on the back
            // stack.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(
                    viewLifecycleOwner
                )
            )
            setContent {
                // Collection stops while the lifecycle is below STARTED.
                val uiState = applianceViewModel.stateFlow.collectAsStateWithLifecycle()

                ApplianceSelectionV4ApplianceScreen(theme = composeThemeUseCase(), state = uiState,
                    onItemClick = ::applianceSelected
                )
            }
        }
    }

    private fun applianceSelected(appliance: ApplianceSelectionModel) {
        applianceViewModel.onUserIntent(ApplianceSelectionV4ApplianceContract.UserIntent.ApplianceClicked(appliance))
    }

    override fun handleEvent(event: ApplianceSelectionV4ApplianceContract.Event) {
        when (event) {
            is ApplianceSelectionV4ApplianceContract.Event.NavigateToApplianceDetail -> {
                // Going through the activity-scoped view model lets the packet outlive this
                // fragment's own view model scope.
                navigationPacketViewModel.dispatch(ApplianceSelectionV3NavigationPacket(event.action))
            }
            is ApplianceSelectionV4ApplianceContract.Event.ShowCapacitiesEvent -> {
                val capacities = event.capacities
                val applianceId = event.selectedAppliance.id
                // If the fragment is detached, the context is null and no dialog is shown.
                context?.let { ctx ->
                    val capacityValues: List<Float> = capacities.map { it.value }.sorted()
                    AlertDialog.Builder(ctx, R.style.GSDialogTheme).apply {
                        setTitle(ctx.getString(R.string.applianceselection_product_capacity_selection_title))
                        // The labels are the sorted values as strings, and the first one is
                        // preselected: capacities 7.0 and 5.5 show as "5.5" and "7.0", with 5.5
                        // checked. The listener receives both the sorted values, which match the
                        // row positions, and the original unsorted models.
                        setSingleChoiceItems(
                            capacityValues.map { it.toString() }.toTypedArray(),
                            0,
                            CapacityPickerListener(
                                capacityValues,
                                capacities,
                                fragment = this@ApplianceSelectionV4ApplianceFragment,
                                applianceId = applianceId
                            )
                        )
                        setNegativeButton(
                            R.string.applianceselection_product_capacity_selection_cancel_button,
                            DialogDismissListener(0)
                        )
                        // A back press or a tap outside the dialog dismisses it without a choice.
                        setCancelable(true)
                    }.show()
                }
            }
        }
    }

    override fun render(state: ApplianceSelectionV4ApplianceContract.State) {}
}
