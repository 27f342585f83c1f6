/*
 * Shows a summary of chosen appliances and turns taps on it into user intents for the view model.
 * Each render reads four independent parts of the state: product domains, selected appliances,
 * brand and an optional not-found link. Each part shows or hides its own views and refills their
 * content. Taps on domain rows, appliance rows, the confirm button and the not-found text become
 * intents. Navigation events from the view model are wrapped in packets and sent to a view model
 * scoped to the activity. Views are touched only while the binding exists, between the end of
 * onCreateView and onDestroyView.
 */
package com.zensavo.modapplianceselection.ui.screens.selectionv3.summary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.zensavo.aspitefal.R
import com.zensavo.architecture.mvi.view.fragment.AbsMviFragment
import com.zensavo.architecture.mvi.viewmodel.MviViewModel
import com.zensavo.modapplianceselection.ui.databinding.FragmentApplianceSelectionV3SummaryBinding
import com.zensavo.modapplianceselection.ui.extension.setAccessibilityDelegate
import com.zensavo.modapplianceselection.ui.extension.setOnClickListenerWithThrottle
import com.zensavo.modapplianceselection.ui.screens.selectionv3.category.adapter.ApplianceSelectionV3CategoryAdapter
import com.zensavo.modapplianceselection.ui.screens.selectionv3.category.adapter.model.ApplianceSelectionV3CategoryAdapterModel
import com.zensavo.modapplianceselection.ui.screens.selectionv3.category.decoration.FirstAndLastExtraPaddingDecoration
import com.zensavo.modapplianceselection.ui.screens.selectionv3.navigation.ApplianceSelectionV3NavigationPacket
import com.zensavo.modapplianceselection.ui.screens.selectionv3.navigation.ApplianceSelectionV3NavigationPacketViewModel
import com.zensavo.modapplianceselection.ui.screens.selectionv3.summary.ApplianceSelectionV3SummaryContract.ApplianceSelectionV3SummaryEvent
import com.zensavo.modapplianceselection.ui.screens.selectionv3.summary.ApplianceSelectionV3SummaryContract.ApplianceSelectionV3SummaryState
import com.zensavo.modapplianceselection.ui.screens.selectionv3.summary.ApplianceSelectionV3SummaryContract.ApplianceSelectionV3SummaryState.BrandState
import com.zensavo.modapplianceselection.ui.screens.selectionv3.summary.ApplianceSelectionV3SummaryContract.ApplianceSelectionV3SummaryUserIntent
import com.zensavo.modapplianceselection.ui.screens.selectionv3.summary.adapter.ApplianceSelectionV3ApplianceAdapter
import com.zensavo.modapplianceselection.ui.screens.selectionv3.summary.adapter.ApplianceSelectionV3ApplianceAdapterDiffCallback
import com.zensavo.modapplianceselection.ui.screens.selectionv3.summary.adapter.decoration.SpaceItemDecoration
import com.zensavo.modapplianceselection.ui.screens.selectionv3.summary.model.SummaryAppliance
import com.zensavo.modchartev2.compose.usecase.GetComposeThemeUseCase
import com.zensavo.modcore.ui.recyclerview.AbsRecyclerViewHolder
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Acts as the listener for both adapters, which receive this fragment when they are constructed.
 */
internal class ApplianceSelectionV3SummaryFragment :
    AbsMviFragment<ApplianceSelectionV3SummaryUserIntent, ApplianceSelectionV3SummaryState, ApplianceSelectionV3SummaryEvent>(),
    AbsRecyclerViewHolder.OnViewHolderSelectedItemChangeListener<ApplianceSelectionV3CategoryAdapterModel>,
    ApplianceSelectionV3ApplianceAdapter.ClickListener {

    /**
     * Non-null only while the view exists, so render calls that arrive outside that window change
     * nothing.
     */
    private var binding: FragmentApplianceSelectionV3SummaryBinding? = null
    internal val navArgs: ApplianceSelectionV3SummaryFragmentArgs by navArgs()
    /**
     * The navigation arguments go to the view model as a Koin parameter when it is created.
     */
    internal val summaryViewModel: ApplianceSelectionV3SummaryViewModel by viewModel {
        parametersOf(navArgs)
    }
    private val composeThemeUseCase: GetComposeThemeUseCase by inject()
    /**
     * Scoped to the activity, so the navigation packets sent here reach whatever shares that
     * activity view model.
     */
    private val navigationPacketViewModel: ApplianceSelectionV3NavigationPacketViewModel by activityViewModel()

    private val categoryAdapter = ApplianceSelectionV3CategoryAdapter(this)
    /**
     * The theme use case is invoked once, while the fragment instance is being initialised, and
     * the adapter keeps that result.
     */
    private val applianceAdapter = ApplianceSelectionV3ApplianceAdapter(
        clickListener = this,
        theme = composeThemeUseCase(),
    )

    /**
     * The event's action is passed through unchanged inside a new navigation packet.
     */
    override fun handleEvent(event: ApplianceSelectionV3SummaryEvent) {
        when (event) {
            is ApplianceSelectionV3SummaryEvent.PublishNavigationAction -> {
                navigationPacketViewModel.dispatch(ApplianceSelectionV3NavigationPacket(action = event.action))
            }
        }
    }

    /**
     * Each state branch sets both visibility and content, so rendering the same state twice leaves
     * the same screen.
     */
    override fun render(state: ApplianceSelectionV3SummaryState) {
        binding?.run {
            when (val productsDomainsState = state.productsDomainsState) {
                ApplianceSelectionV3SummaryState.DomainsState.Empty -> {
                    cvASV3SummaryChoicesContainer.isVisible = false
                    rvASV3SummaryProductDomain.isVisible = false
                    tvASV3SummaryDomainInstruction.isVisible = false
                }

                is ApplianceSelectionV3SummaryState.DomainsState.Set -> {
                    cvASV3SummaryChoicesContainer.isVisible = true
                    rvASV3SummaryProductDomain.isVisible = true
                    tvASV3SummaryDomainInstruction.isVisible = true
                    // The whole domain list is replaced on every Set state; a null id becomes an
                    // empty string and no icon is given.
                    categoryAdapter.items = productsDomainsState.productsDomainSummaries.map {
                        ApplianceSelectionV3CategoryAdapterModel(
                            id = it.id.orEmpty(),
                            name = getString(it.nameResourceId),
                            iconResourceId = null
                        )
                    }.toMutableList()
                }
            }

            when (val productsState = state.productsState) {
                ApplianceSelectionV3SummaryState.ProductsState.Empty -> {
                    rvASV3SummaryProduct.isVisible = false
                    tvASV3SummaryProductSubtitle.isVisible = false
                    btASV3SummaryConfirm.isVisible = false
                }

                is ApplianceSelectionV3SummaryState.ProductsState.Set -> {
                    rvASV3SummaryProduct.isVisible = true
                    tvASV3SummaryProductSubtitle.isVisible = true
                    btASV3SummaryConfirm.isVisible = true

                    // toList makes a copy, so this snapshot survives the in-place clear and addAll
                    // below; diffing against the live list instead would find no changes.
                    val oldList = applianceAdapter.items.toList()
                    applianceAdapter.items.run {
                        clear()
                        addAll(productsState.selectedAppliances)
                    }
                    // The diff turns the list change into precise notifications; for example, old
                    // [A, B] and new [B, C] yields one removal and one insertion rather than a
                    // full refresh.
                    DiffUtil.calculateDiff(
                        ApplianceSelectionV3ApplianceAdapterDiffCallback(
                            applianceAdapter.items,
                            oldList
                        )
                    )
                        .dispatchUpdatesTo(AdapterListUpdateCallback(applianceAdapter))
                }
            }

            when (val brandState = state.brandState) {
                BrandState.Empty -> {
                    ivASV3SummaryBrand.isVisible = false
                }

                is BrandState.Set -> {
                    ivASV3SummaryBrand.isVisible = true
                    // A Set state always carries a drawable id, which is applied each time it is
                    // rendered.
                    ivASV3SummaryBrand.setImageResource(brandState.brandResId)
                }
            }

            when (val savServiceState = state.savServiceState) {
                ApplianceSelectionV3SummaryState.SavServiceState.Empty -> {
                    tvASV3ProductNotFound.isVisible = false
                }

                is ApplianceSelectionV3SummaryState.SavServiceState.Set -> {
                    tvASV3ProductNotFound.isVisible = true
                    // The listener is set again on every render with a Set state, so a click
                    // always sends the url from the latest state.
                    tvASV3ProductNotFound.setOnClickListenerWithThrottle {
                        summaryViewModel.onUserIntent(
                            ApplianceSelectionV3SummaryUserIntent.NotFoundProductClick(
                                savServiceState.url
                            )
                        )
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? = FragmentApplianceSelectionV3SummaryBinding.inflate(inflater, container, false).run {
        svContent.setAccessibilityDelegate()

        // Setup product recycler view
        rvASV3SummaryProduct.run {
            layoutManager = LinearLayoutManager(context)
            adapter = applianceAdapter
            // getDimension returns pixels as a float; toInt drops the fraction before it is used
            // as the item spacing.
            addItemDecoration(
                SpaceItemDecoration(
                    resources.getDimension(R.dimen.applianceselection_v3_appliance_summary_items_space)
                        .toInt()
                )
            )
        }
        // Setup product domain recycler view
        rvASV3SummaryProductDomain.run {
            layoutManager = LinearLayoutManager(context)
            // Added before the adapter, so the first layout pass already includes the extra
            // padding on the first and last items.
            addItemDecoration(FirstAndLastExtraPaddingDecoration())
            adapter = categoryAdapter
        }

        // The throttled listener limits repeated taps from sending several validate intents.
        btASV3SummaryConfirm.setOnClickListenerWithThrottle {
            summaryViewModel.onUserIntent(ApplianceSelectionV3SummaryUserIntent.ValidateButtonClick)
        }
        (activity as? AppCompatActivity)?.supportActionBar?.title = ""
        // Assigned only after all setup, so a render that arrives before this point finds no
        // binding and does nothing.
        binding = this
        root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the views, because the fragment can outlive its view
        // hierarchy.
        this.binding = null
    }

    /**
     * Gives the MVI base class the same instance that the click handlers here send intents to.
     */
    override val viewModel: MviViewModel<ApplianceSelectionV3SummaryUserIntent, ApplianceSelectionV3SummaryState, ApplianceSelectionV3SummaryEvent>
        get() = summaryViewModel

    /**
     * The id may be an empty string when the domain summary had a null id, because of the orEmpty
     * mapping in render.
     */
    override fun onSelectedItemChanged(item: ApplianceSelectionV3CategoryAdapterModel) {
        summaryViewModel.onUserIntent(
            ApplianceSelectionV3SummaryUserIntent.ProductDomainClick(item.id)
        )
    }

    /**
     * The whole appliance model is forwarded, not just an id.
     */
    override fun onItemClicked(summaryAppliance: SummaryAppliance) {
        summaryViewModel.onUserIntent(ApplianceSelectionV3SummaryUserIntent.ProductClick(summaryAppliance))
    }
}
