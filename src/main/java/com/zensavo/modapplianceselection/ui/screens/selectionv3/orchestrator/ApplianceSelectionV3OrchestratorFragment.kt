/*
 * Drives the appliance selection flow by turning the presenter's actions into screen changes. In
 * onCreate it subscribes to those actions and maps each one to a nav graph destination, a contact
 * activity, a dispatched navigation packet or an error dialog. It then installs a back press
 * handler and starts the presenter last. The presenter is stopped in onDestroy. The action bar
 * listener is attached only between onResume and onStop.
 */
package com.zensavo.modapplianceselection.ui.screens.selectionv3.orchestrator

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.zensavo.aspitefal.R
import com.zensavo.modapplianceselection.ui.NavGraphDirections
import com.zensavo.modapplianceselection.ui.screens.selectionv3.appliance.model.ApplianceSelectionCapacityModel
import com.zensavo.modapplianceselection.ui.screens.selectionv3.appliance.model.ApplianceSelectionModel
import com.zensavo.modapplianceselection.ui.screens.selectionv3.category.model.CategorySelectionModel
import com.zensavo.modapplianceselection.ui.screens.selectionv3.navigation.ApplianceSelectionV3NavigationPacket
import com.zensavo.modapplianceselection.ui.screens.selectionv3.navigation.ApplianceSelectionV3NavigationPacketViewModel
import com.zensavo.modapplianceselection.ui.screens.selectionv3.orchestrator.ApplianceSelectionV3OrchestratorContract.Presenter.Action
import com.zensavo.modnavigation.bean.NavigationParameter
import com.zensavo.modnavigation.service.NavigationManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.parcelize.Parcelize
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.parameter.parametersOf
import timber.log.Timber

class ApplianceSelectionV3OrchestratorFragment : Fragment(R.layout.fragment_appliance_selection_v3), ApplianceSelectionV3OrchestratorContract.View {
    /**
     * Held so that BackPressCallback can disable and remove itself before passing a back press on
     * to the activity. It stays null until onCreate runs.
     */
    var backCallback: BackPressCallback? = null
    /**
     * Looks up the nav controller of the activity's navHostFragment. It returns null when the
     * fragment has no activity.
     */
    fun currentNavController(): NavController? {
        return activity?.findNavController(R.id.navHostFragment)
    }
    /**
     * Tells the category selection screen whether its items are domains or families. It is
     * parcelable so it can travel as a navigation argument.
     */
    @Keep
    sealed class DataType : Parcelable {
        @Parcelize data object Domain : DataType()
        @Parcelize data object Family : DataType()
    }
    /**
     * Scoped to the activity, so packets dispatched here reach other screens of the same activity.
     */
    internal val navPacketViewModel: ApplianceSelectionV3NavigationPacketViewModel by activityViewModel()
    /**
     * Koin creates the presenter lazily on first access and passes this fragment to it as the
     * view.
     */
    val presenter: ApplianceSelectionV3OrchestratorContract.Presenter by inject { parametersOf(this) }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Nothing actions are dropped, and the rest are handled on the main thread because
        // navigation and dialogs need it. Stream errors are only logged. The subscription comes
        // before presenter.start(), so actions emitted during start reach this handler.
        presenter.actions.filter { it !is Action.Nothing }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = { action ->
                    when(action) {
                        is Action.GoToDomainSelection -> currentNavController()?.navigate(NavGraphDirections.ActionGlobalCategorySelection(DataType.Domain,
                            action.domains.map { CategorySelectionModel(it.id, it.name.resolve(resources), it.iconResourceId) }.toTypedArray(), null, null))
                        is Action.GoToFamilySelection -> currentNavController()?.navigate(NavGraphDirections.ActionGlobalCategorySelection(DataType.Family,
                            action.families.map { CategorySelectionModel(it.id, it.name, null) }.toTypedArray(), null, action.selectedDomainKey))
                        is Action.GoToApplianceSelection -> currentNavController()?.navigate(NavGraphDirections.ActionGlobalApplianceSelectionV4(
                            action.appliances.map { ApplianceSelectionModel(it.id, it.name, it.order,
                                it.capacities.map { capacity -> ApplianceSelectionCapacityModel(capacity.value, capacity.unit) }, it.imageUrl, it.marketDescription) }
                                .toTypedArray(), null, action.selectedDomainKey))
                        // The capacity stays with the orchestrator's selection (a catalogue capacity is no parcel)
                        is Action.GoToApplianceEdition -> currentNavController()?.navigate(NavGraphDirections.ActionGlobalApplianceEditionFragment(
                            action.applianceId, action.applianceName.resolve(resources), getString(action.domainNameResourceId), action.applianceUrl,
                            action.applianceImageHeight ?: 0, action.shouldShowDetailInformationDuringEdition, action.shouldShowRemoveButton
                        ).apply { values["preselectedKitchenwareKeys"] = action.preselectedKitchenwareKeys?.toTypedArray() })
                        is Action.GoToProductSelection -> {
                            // Product selection is requested through the shared packet view model
                            // rather than through this fragment's nav controller.
                            val request = ApplianceSelectionV3NavigationPacket(ApplianceSelectionV3NavigationPacket.Action.ViewNavigationRequested(action.type, action.domain, action.family))
                            navPacketViewModel.dispatch(request)
                        }
                        is Action.GoToContact -> activity?.let {
                            // Opens the screen registered under this tag and passes the action's
                            // url as EXTRA_URL.
                            NavigationManager.getInstance().startActivityByTag(it, "ApplianceSelectionV3ContactPath", NavigationParameter("EXTRA_URL", action.url))
                        }
                        is Action.GoToSummary -> currentNavController()?.navigate(NavGraphDirections.ActionGlobalSummary(action.appliances.toTypedArray(), action.section))
                        // On the loading screen there is nothing to go up to: the failure is shown, to retry or close
                        is Action.Error -> if (currentNavController()?.navigateUp() != true) {
                            // Retry and close both use OrchestratorDialogClickListener, told apart
                            // by 1 and 0. Because the dialog can't be cancelled, the user must
                            // pick one of them.
                            AlertDialog.Builder(requireContext(), R.style.GSDialogTheme)
                                .setTitle(R.string.applianceselection_detail_generic_error_title)
                                .setMessage(R.string.applianceselection_detail_generic_error_message)
                                .setCancelable(false)
                                .setPositiveButton(R.string.common_retry, OrchestratorDialogClickListener(this, 1))
                                .setNegativeButton(R.string.common_close, OrchestratorDialogClickListener(this, 0))
                                .show()
                        }
                        else -> Unit
                    }
                }
            )
        // Created enabled and registered with this fragment as lifecycle owner, so the dispatcher
        // drops it when the fragment is destroyed.
        val callback = BackPressCallback(this)
        backCallback = callback
        activity?.onBackPressedDispatcher?.addCallback(this, callback)
        // Started only after the action handler and back handling are in place.
        presenter.start()
    }
    override fun onDestroy() {
        super.onDestroy()
        // The presenter is stopped after the fragment's own teardown.
        presenter.stop()
    }
    /**
     * A single instance is kept so that the remove calls in onResume and onStop match the one that
     * was added.
     */
    private val destinationListener= ActionBarNavListener(this)
    override fun onResume() {
        super.onResume()
        // Any earlier copy is removed before adding, so repeated resumes register it once.
        currentNavController()?.removeOnDestinationChangedListener(destinationListener)
        currentNavController()?.addOnDestinationChangedListener(destinationListener)
    }
    override fun onStop() {
        super.onStop()
        // Detaching here means action bar updates happen only while the fragment is started.
        // onResume attaches the listener again.
        currentNavController()?.removeOnDestinationChangedListener(destinationListener)
    }
    companion object{}
}
