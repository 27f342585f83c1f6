/*
 * Shows the appliance families of one domain as a list and opens the appliance selection screen
 * when a family is tapped. Navigation arguments feed both the injected presenter, which gets the
 * domain id, and the outgoing navigation action, which gets the domain, family, first-selection
 * flag, user appliance id and product id. The presenter loads data while the fragment is resumed
 * and pushes it back through showAppliances into the adapter built in onCreate. Page load tracking
 * uses the event collector from the injected UI environment.
 */
package com.zensavo.modapplianceselection.ui.screens.familyselection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zensavo.aspitefal.R
import com.zensavo.modapplianceselection.ui.environment.UiEnvironment
import com.zensavo.modapplianceselection.ui.extension.setToolbarTitle
import com.zensavo.modapplianceselection.ui.screens.familyselection.adapter.FamilySelectionAdapter
import com.zensavo.modeventcollector.GSEventCollector
import com.zensavo.modeventcollector.events.GSPageLoadEvent
import com.zensavo.modeventcollector.ui.GSTrackablePageLoadFragment
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class FamilySelectionFragment : GSTrackablePageLoadFragment(), FamilySelectionContract.View {

    /**
     * Copied from the navigation arguments in onCreate and handed on unchanged to the next screen.
     */
    private var userApplianceId: String? = null
    private var isFirstSelection: Boolean = false

    private val args: FamilySelectionFragmentArgs by navArgs()
    /**
     * Koin resolves this lazily on first use, the first onResume, passing the domain id and this
     * fragment as the view the presenter reports to.
     */
    private val presenter: FamilySelectionContract.Presenter by inject { parametersOf(args.applianceDomainId, this) }
    private val environmentUiDataSource: UiEnvironment by inject()
    /**
     * Built in onCreate, before any view exists, so onViewCreated and showAppliances can assume it
     * is set.
     */
    private lateinit var appliancesFamilyAdapter: FamilySelectionAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        userApplianceId = args.userApplianceId
        isFirstSelection = args.isFirstSelection

        setToolbarTitle(R.string.applianceselection_family_selection_view_title)

        // A tap passes only the family id; every other value for the next screen comes from this
        // fragment's arguments.
        appliancesFamilyAdapter = FamilySelectionAdapter(object : FamilySelectionAdapter.OnFamilyClickListener {
            override fun onApplianceFamilyClick(familyId: String) {
                // The title switches to the product screen's title before navigating.
                setToolbarTitle(R.string.applianceselection_product_view_title)

                val action = FamilySelectionFragmentDirections
                    .actionFamilySelectionFragmentToApplianceSelectionFragment(
                        args.applianceDomainId,
                        familyId,
                        isFirstSelection,
                        userApplianceId,
                        args.productId
                    )
                findNavController().navigate(action)
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_family_selection, container, false)
        // Enabling the options menu lets the toolbar's home button reach onOptionsItemSelected.
        view?.run { setHasOptionsMenu(true) }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // this.view is the root returned by onCreateView, the same view passed in here.
        val familiesRecyclerView = this.view!!.findViewById<RecyclerView>(R.id.familiesRecyclerView)
        familiesRecyclerView.setHasFixedSize(true)
        familiesRecyclerView.layoutManager = LinearLayoutManager(activity)
        familiesRecyclerView.adapter = appliancesFamilyAdapter
    }

    override fun onResume() {
        super.onResume()
        // Loading starts on every resume, so returning to this screen fetches the list again.
        presenter.subscribe()
    }

    override fun onPause() {
        super.onPause()
        // Clearing the presenter's subscriptions here drops any result still in flight while the
        // screen is paused.
        presenter.unsubscribe()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The home/up button acts as a back press, and the superclass result is still
            // returned.
            android.R.id.home -> activity?.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun showNoAppliance() {
    }

    override fun showAppliances(appliancesFamilies: List<FamilySelectionAdapter.AppliancesFamilyAdapterData>) {
        appliancesFamilyAdapter.setData(appliancesFamilies)
    }

    /**
     * The presenter checks this before touching the view, so results arriving after the fragment
     * is detached are ignored.
     */
    override fun isActive(): Boolean = isAdded

    /**
     * Identifies this screen in page load tracking.
     */
    override fun getPageLoadEvent(): GSPageLoadEvent = GSPageLoadEvent("ACCOUNT", "Account_Appliance_Family_List")

    override fun getEventCollector(): GSEventCollector = environmentUiDataSource.eventCollector
}
