/*
 * Fragment screen that lists appliances to choose from, driven by a presenter that Koin builds
 * from the navigation arguments and this fragment as its view. The presenter is subscribed while
 * the fragment is resumed and unsubscribed on pause, and it calls back into view methods such as
 * showAppliances, showCapacityDialog and finish. Selecting a row in the adapter enables the select
 * button, whose click hands the adapter's current selection to the presenter. Finishing either
 * closes the activity with the selected appliance id or navigates to the owned-appliance screen,
 * depending on the redirection value and whether this is the first selection.
 */
package com.zensavo.modapplianceselection.ui.screens.applianceselection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.zensavo.modapplianceselection.api.data.remote.appliance.model.ApplianceCapacity
import com.zensavo.aspitefal.R
import com.zensavo.modapplianceselection.ui.databinding.FragmentAppliancesSelectionBinding
import com.zensavo.modapplianceselection.ui.environment.UiEnvironment
import com.zensavo.modapplianceselection.ui.extension.finishWithSelectedAppliances
import com.zensavo.modapplianceselection.ui.extension.setOnClickListenerWithThrottle
import com.zensavo.modapplianceselection.ui.extension.setToolbarTitle
import com.zensavo.modapplianceselection.ui.screens.applianceselection.adapter.ApplianceSelectionAdapter
import com.zensavo.modapplianceselection.ui.screens.applianceselection.adapter.ApplianceSelectionAdapter.ApplianceSelectionAdapterData
import com.zensavo.modapplianceselection.ui.service.ApplianceSelectionEditionInterface
import com.zensavo.modcore.service.core.domain.GSDomainService
import com.zensavo.modeventcollector.GSEventCollector
import com.zensavo.modeventcollector.events.GSPageLoadEvent
import com.zensavo.modeventcollector.ui.GSTrackablePageLoadFragment
import io.reactivex.Single
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

internal class ApplianceSelectionFragment : GSTrackablePageLoadFragment(),
        ApplianceSelectionContract.View,
        ApplianceSelectionAdapter.ApplianceSelectionAdapterListener {

    private val args: ApplianceSelectionFragmentArgs by navArgs()
    /**
     * Resolved lazily on first access, which is onResume or a button click, receiving the four ids
     * from the navigation args plus this fragment as the view.
     */
    private val presenter: ApplianceSelectionContract.Presenter by inject { parametersOf(ApplianceSelectionPresenter.ApplianceSelectionPresenterData(args.applianceDomainId, args.applianceFamilyId, args.userApplianceId, args.productId), this) }
    private val environmentUiDataSource: UiEnvironment by inject()
    private val domainService: GSDomainService by inject()
    /**
     * The adapter gets this fragment as its listener, which is how row selection reaches
     * onItemSelected.
     */
    private val appliancesAdapter = ApplianceSelectionAdapter(this)
    /**
     * Copied from args in onCreate; finish reads it to choose between closing the activity and
     * navigating onward.
     */
    private var isFirstSelection: Boolean = false
    /**
     * Assigned in onCreateView; every binding!! use throws if called before the view is created.
     */
    private var binding: FragmentAppliancesSelectionBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        isFirstSelection = args.isFirstSelection
        // The title format takes the display name of the domain found by the domain id argument.
        setToolbarTitle(getString(R.string.applianceselection_appliance_selection_view_title, getString(domainService.getDomainByKey(args.applianceDomainId).nameResId)))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = FragmentAppliancesSelectionBinding.inflate(inflater, container, false).also { binding = it }

        // Needed so onOptionsItemSelected receives the home/up item.
        setHasOptionsMenu(true)

        view.selectApplianceButton.setOnClickListenerWithThrottle {
            // Reads the adapter's selection at click time, not at the moment the row was chosen.
            presenter.addUserAppliance(appliancesAdapter.getSelectedAppliance())
        }

        // The button stays disabled until onItemSelected enables it; showLoadingDialog disables it
        // again.
        view.selectApplianceButton.isEnabled = false

        with(view.appliancesRecyclerView) {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(activity)
            adapter = appliancesAdapter
        }

        return view.root
    }

    override fun onResume() {
        super.onResume()
        // subscribe and unsubscribe are paired with resume and pause, so each resume starts a
        // fresh subscription.
        presenter.subscribe()
    }

    override fun onPause() {
        super.onPause()
        presenter.unsubscribe()
    }

    override fun showLoadingDialog() {
        binding!!.loader.visibility = View.VISIBLE
        // dismissLoadingDialog does not re-enable the button; only a new item selection does.
        binding!!.selectApplianceButton.isEnabled = false
    }

    override fun dismissLoadingDialog() {
        binding!!.loader.visibility = View.GONE
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Home acts as back, yet super's result is still returned, so this handler does not
            // report the item as consumed.
            activity?.onBackPressed()
        }

        return super.onOptionsItemSelected(item)
    }

    override fun finish(postRedirection: ApplianceSelectionEditionInterface.ProductChangePostRedirection, selectedApplianceId: String) {
        // With OWNED_APPLIANCE, isFirstSelection true closes the activity returning the id, while
        // false navigates to the owned-appliance screen passing false; QUIT always closes the
        // activity.
        when (postRedirection) {
            ApplianceSelectionEditionInterface.ProductChangePostRedirection.OWNED_APPLIANCE -> {
                if (isFirstSelection) {
                    activity?.finishWithSelectedAppliances(selectedApplianceId)
                } else {
                    val action = ApplianceSelectionFragmentDirections.actionApplianceSelectionFragmentToOwnedApplianceFragment(isFirstSelection)
                    findNavController().navigate(action)
                }
            }
            ApplianceSelectionEditionInterface.ProductChangePostRedirection.QUIT -> {
                activity?.finishWithSelectedAppliances(selectedApplianceId)
            }
        }
    }

    override fun showAppliances(availableAppliances: List<ApplianceSelectionAdapterData>, userAppliances: List<ApplianceSelectionAdapterData>) {
        appliancesAdapter.setData(availableAppliances)

        // Only the first user appliance is preselected; any further entries are ignored.
        if (userAppliances.isNotEmpty()) {
            appliancesAdapter.setSelectedAppliance(userAppliances[0])
        }
    }

    override fun showNoAppliance() {
    }

    override fun isActive(): Boolean {
        // Lets the presenter check whether the fragment is still attached before calling back into
        // it.
        return isAdded
    }

    override fun getPageLoadEvent(): GSPageLoadEvent {
        return GSPageLoadEvent("ACCOUNT", "Account_My_Appliance")
    }

    override fun getEventCollector(): GSEventCollector {
        return environmentUiDataSource.eventCollector
    }

    override fun onItemSelected(selectedAppliance: ApplianceSelectionAdapterData) {
        binding!!.selectApplianceButton.isEnabled = true
    }

    override fun showCapacityDialog(capacitiesValues: List<String>, appliancePosition: Int, selectedCapacity: ApplianceCapacity?) {
        // For capacities ["5","7","9"] and quantity 7, "7" is found at index 1 and checked; a null
        // capacity or no match gives -1, which checks no item.
        val index = if (selectedCapacity == null) -1 else capacitiesValues.indexOf(selectedCapacity.quantity.toString())

        // No dialog is shown if the fragment has no context.
        context?.let{ context ->
            AlertDialog.Builder(context, R.style.GSDialogTheme)
                    .setTitle(context.getString(R.string.applianceselection_product_capacity_selection_title))
                    .setSingleChoiceItems(capacitiesValues.toTypedArray(), index) { dialog, which ->
                        appliancesAdapter.setCapacity(appliancePosition, capacitiesValues[which])
                        // The capacity is stored on the row first, then that row becomes the
                        // selection.
                        appliancesAdapter.setSelectedPosition(appliancePosition)
                        dialog.dismiss()
                    }
                    .setNegativeButton(R.string.applianceselection_product_capacity_selection_cancel_button) { dialog, _ -> dialog.dismiss() }
                    .setCancelable(true)
                    .show()
        }
    }

    override fun notifyProductDeletion(userApplianceId: String, productId: String?): Single<ApplianceSelectionEditionInterface.ProductChangePostRedirection> {
        // Unpairing is delegated to the environment's edition interface; requireActivity throws if
        // the fragment is not attached.
        return environmentUiDataSource.selectionEditionInterface.unpairAppliance(requireActivity(), userApplianceId, productId)
    }
}
