/*
 * Shows the user's selected appliances above a list of appliance groups they can still add, and
 * acts as the View for a presenter that is injected with this fragment. The presenter is started
 * in onResume and stopped in onPause, and the API change listeners are added and removed in the
 * same pair. The presenter then drives the screen through showAppliances, the empty-state methods
 * and showFinishState. Group taps go to the presenter, while taps on a selected tile open the
 * detail destination directly. All UI work goes through a binding that exists only between
 * onCreateView and onDestroyView.
 */
package com.zensavo.modapplianceselection.ui.screens.ownedappliance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.zensavo.aspitefal.R
import com.zensavo.modapplianceselection.api.ApplianceSelectionApi
import com.zensavo.modapplianceselection.api.listener.UserAppliancesChangeListener
import com.zensavo.modapplianceselection.api.listener.UserKitchenwareChangeListener
import com.zensavo.modapplianceselection.ui.ApplianceSelectionActivity
import com.zensavo.modapplianceselection.ui.databinding.FragmentOwnedApplianceBinding
import com.zensavo.modapplianceselection.ui.environment.UiEnvironment
import com.zensavo.modapplianceselection.ui.extension.finishWithSelectedAppliances
import com.zensavo.modapplianceselection.ui.screens.ownedappliance.adapter.AvailableAppliancesAdapter
import com.zensavo.modapplianceselection.ui.screens.ownedappliance.adapter.AvailableAppliancesAdapter.AppliancesDomainAdapterData
import com.zensavo.modapplianceselection.ui.screens.ownedappliance.adapter.AvailableAppliancesAdapter.OnApplianceGroupClickListener
import com.zensavo.modapplianceselection.ui.screens.ownedappliance.adapter.SelectedAppliancesAdapter
import com.zensavo.modapplianceselection.ui.screens.ownedappliance.adapter.SelectedAppliancesAdapter.SelectedAppliancesAdapterData
import com.zensavo.modapplianceselection.ui.screens.ownedappliance.adapter.SelectedAppliancesAdapter.OnApplianceClickListener
import com.zensavo.modapplianceselection.ui.screens.ownedappliance.listener.OnDiscoverTileClickListener
import com.zensavo.modeventcollector.GSEventCollector
import com.zensavo.modeventcollector.events.GSPageLoadEvent
import com.zensavo.modeventcollector.ui.GSTrackablePageLoadFragment
import com.zensavo.modnavigation.bean.NavigationParameter
import com.zensavo.modnavigation.service.NavigationManager
import io.reactivex.Single
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class OwnedApplianceFragment : GSTrackablePageLoadFragment(),
        OwnedApplianceContract.View,
        UserAppliancesChangeListener,
        UserKitchenwareChangeListener {
  /**
   * Koin's inject is lazy, so the presenter is built on first access, normally in onResume.
   * Through parametersOf it receives this fragment as its view.
   */
  val presenter: OwnedApplianceContract.Presenter by inject { parametersOf(this) }
  private val applianceSelectionApi by inject<ApplianceSelectionApi>()
  private val uiEnvironment by inject<UiEnvironment>()
  private val navigationManager by inject<NavigationManager>()
  /**
   * Reading these arguments needs the fragment's arguments bundle, so they are first read in
   * onCreate, not at construction.
   */
  private val navArgs by navArgs<OwnedApplianceFragmentArgs>()

  /**
   * Null outside the view lifecycle; every access uses a safe call, so presenter callbacks
   * arriving after onDestroyView change nothing.
   */
  private var binding: FragmentOwnedApplianceBinding? = null

  /**
   * Taken once per fragment instance from isFirstSelection, then forwarded to the detail and
   * catalogue destinations.
   */
  private var isAddingMode: Boolean = false

  private val onDiscoverTileClickListener = object : OnDiscoverTileClickListener {}

  /**
   * Group taps are handed to the presenter rather than handled here.
   */
  private val availableAdapter = AvailableAppliancesAdapter(object : OnApplianceGroupClickListener {
    override fun onOwnedApplianceClicked(view: View, data: AppliancesDomainAdapterData) {
      presenter.onApplianceClicked(data)
    }
  })

  // An owned appliance's tile opens its detail page
  private val selectedAdapter = SelectedAppliancesAdapter(object : OnApplianceClickListener {
    override fun onApplianceClicked(view: View, data: SelectedAppliancesAdapterData) {
      val appliance = data.appliance
      // Both ids are nullable on the adapter data, and showDetails needs both, so a tile missing
      // either does nothing on tap; productId may stay null.
      if (appliance.applianceId != null && appliance.userApplianceId != null) {
        showDetails(appliance.applianceId, appliance.userApplianceId, appliance.productId)
      }
    }
  })

  /**
   * True only while the fragment is attached to its activity.
   */
  override val isActive: Boolean
    get() = isAdded

  override fun getPageLoadEvent(): GSPageLoadEvent {
    return GSPageLoadEvent("ACCOUNT", "Account_Appliance_List")
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    isAddingMode = navArgs.isFirstSelection
  }

  // region: Lifecycle
  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    val root = inflater.inflate(R.layout.fragment_owned_appliance, container, false)
    // The binding wraps the root that was already inflated, so both refer to the same views.
    binding = FragmentOwnedApplianceBinding.bind(root).also {
      setHasOptionsMenu(true)
    }
    return root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    binding = null
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    // The toolbar up arrow acts as a back press, but the item is still passed to super, whose
    // result is returned.
    if (item.itemId == android.R.id.home) {
      activity?.onBackPressed()
    }
    return super.onOptionsItemSelected(item)
  }

  override fun onPause() {
    super.onPause()
    // Listeners are removed before the presenter stops, mirroring onResume, where the presenter
    // starts before they are added. Listener callbacks therefore arrive only while the presenter
    // runs.
    applianceSelectionApi.removeUserAppliancesChangeListener(this)
    applianceSelectionApi.removeUserKitchenwareChangeListener(this)
    presenter.stop()
  }

  override fun onResume() {
    super.onResume()
    presenter.start()
    applianceSelectionApi.addUserAppliancesChangeListener(this)
    applianceSelectionApi.addUserKitchenwareChangeListener(this)
    (activity as? ApplianceSelectionActivity)?.supportActionBar?.apply {
      title = resources.getString(R.string.applianceselection_product_view_title)
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Only the group list gets its adapter here; the selected list stays without one until
    // showAppliances.
    binding?.appliancesRecyclerView?.apply {
      setHasFixedSize(true)
      layoutManager = LinearLayoutManager(activity)
      adapter = availableAdapter
    }

    binding?.appliancesSelectedRecyclerView?.apply {
      setHasFixedSize(true)
      layoutManager = LinearLayoutManager(activity)
    }

    // The finish button and the empty-state view share OwnedApplianceClickListener and are told
    // apart only by the second argument: 1 here, 0 in showEmptyState.
    binding?.finishButton?.setOnClickListener(OwnedApplianceClickListener(this, 1))
  }

  /** The ids of the appliances shown as owned, which finishing hands back. */
  val ownedApplianceIds: List<String>
    get() = selectedAdapter.appliances.mapNotNull { it.appliance.applianceId }
  //endregion

  //region: UserAppliancesChangeListener, UserKitchenwareChangeListener
  override fun onUserAppliancesLoaded(userApplianceIdsObservable: Single<List<String>>) {
    /* NOP */
  }

  override fun onKitchenwareChanged(userKitchenwareList: List<*>) {
    // Only redraws the selected items already held. The list itself is replaced only by
    // showAppliances.
    selectedAdapter.notifyDataSetChanged()
  }

  override fun onKitchenwareSelectionChanged(userKitchenwareIds: ArrayList<*>) {
    /* NOP */
  }

  override fun onAppliancesChanged(applianceIds: List<String>){
    /* NOP */
  }

  override fun onKitchenwareAdded(userKitchenwareIds: ArrayList<*>) {
    /* NOP */
  }

  override fun onAccessoriesChanged(userKitchenwareIds: List<String>){
    /* NOP */
  }
  //endregion

  //region: View
  override fun showEmptyState() {
    binding?.run {
      // Inside run the receiver is the binding, so the fragment has to be named through the
      // labelled this.
      this.discoverModeView.setOnClickListener(OwnedApplianceClickListener(this@OwnedApplianceFragment, 0))
      this.discoverModeView.isVisible = true
      this.myAppliancesTitle.isVisible = false
    }
    // setButtonEnabled only toggles the divider's visibility, so the empty state shows the divider
    // and hideEmptyState hides it.
    setButtonEnabled(true)
  }

  override fun hideEmptyState() {
    binding?.discoverModeView?.isGone = true
    setButtonEnabled(false)
  }

  override fun getEventCollector(): GSEventCollector = uiEnvironment.eventCollector

  override fun showProgress() {
    binding?.loader?.isVisible = true
  }

  override fun hideProgress() {
    binding?.loader?.isGone = true
    binding?.mainContentContainer?.isVisible = true
  }

  override fun showAppliances(selectedAppliances: ArrayList<SelectedAppliancesAdapterData>, domainsItems: ArrayList<AppliancesDomainAdapterData>) {
    // Adapters are set again on each call because the selected list gets its adapter only here.
    binding?.appliancesRecyclerView?.adapter = availableAdapter
    binding?.appliancesSelectedRecyclerView?.adapter = selectedAdapter
    // An empty selection hides both the title and its section. A non-empty one shows both, even
    // after showEmptyState hid the title.
    binding?.myAppliancesTitle?.isVisible = selectedAppliances.isNotEmpty()
    binding?.appliancesSelectedRootView?.isVisible = selectedAppliances.isNotEmpty()

    // Each list is replaced whole and fully redrawn; no item-level diffing is done.
    selectedAdapter.appliances = selectedAppliances
    selectedAdapter.notifyDataSetChanged()

    availableAdapter.appliances = domainsItems
    availableAdapter.notifyDataSetChanged()
    // With no groups left to add, the add container is hidden.
    binding?.addAppliancesContainer?.isVisible = domainsItems.isNotEmpty()

    // The finish state is read from the presenter after both lists are filled. hideProgress also
    // reveals the main content container.
    showFinishState(presenter.finishState)
    hideProgress()
  }

  override fun showDetails(applianceId: String, userApplianceId: String, productId: String?) {
    // productId is set separately on the directions object because it is not among the required
    // arguments.
    findNavController().navigate(
            OwnedApplianceFragmentDirections.actionOwnedApplianceFragmentToApplianceDetailFragment(applianceId, userApplianceId, isAddingMode).apply {
              setProductId(productId)
            },
            //NavOptions is used to disable back navigation.
            NavOptions.Builder().setPopUpTo(R.id.ownedApplianceFragment, true).build()
    )
  }

  override fun showAppliance(domainItem: AppliancesDomainAdapterData) {
    // Opens another flow by tag, passing the group's domain id along with flags for saving to the
    // database and for showing detail information during edition.
    navigationManager.startActivityByTag(activity as AppCompatActivity, "ApplianceSelectionV3Path", NavigationParameter("EXTRA_WITH_DATABASE_SAVE", true),
            NavigationParameter("EXTRA_DOMAIN_KEY", domainItem.domainId), NavigationParameter("EXTRA_SHOULD_SHOW_DETAIL_INFORMATION_DURING_EDITION", true))
  }

  override fun showMessage(applianceId: String, color: String?, alias: String?) {
    /* NOP */
  }

  override fun showDialog(userApplianceId: String, applianceId: String) {
    findNavController().navigate(
            OwnedApplianceFragmentDirections.actionOwnedApplianceFragmentToKitchenwareCatalogueFragment(
                    userApplianceId,
                    applianceId,
                    isAddingMode,
                    isAddingMode,
                    arrayOf()
            )
    )
  }

  override fun setButtonEnabled(isButtonEnabled: Boolean) {
    binding?.selectedProductsDivider?.isVisible = isButtonEnabled
  }

  override fun showError(applianceId: String, userApplianceId: String) {
    // Opens the detail path by tag and passes only the user appliance id.
    navigationManager.startActivityByTag(activity as AppCompatActivity, "ApplianceSelectionV3DetailPath", NavigationParameter("EXTRA_USER_APPLIANCE_ID", userApplianceId))
  }

  override fun showFinishState(state: OwnedApplianceContract.FinishState) {
    binding?.finishButton?.apply {
      when (state) {
        OwnedApplianceContract.FinishState.ENABLE -> {
          // ENABLE and DISABLE both keep the button visible and differ only in whether it accepts
          // taps. INVISIBLE uses isGone, so the button also gives up its space.
          isVisible = true; isEnabled = true
        }
        OwnedApplianceContract.FinishState.DISABLE -> {
          isVisible = true; isEnabled = false
        }
        OwnedApplianceContract.FinishState.INVISIBLE -> isGone = true
      }
    }
  }

  override fun showAppliancesList(selectedApplianceIds: List<String>) {
    // The ids are spread into the extension's vararg. When the fragment is detached, activity is
    // null and nothing happens.
    activity?.finishWithSelectedAppliances(*selectedApplianceIds.toTypedArray())
  }
  //endregion
}
