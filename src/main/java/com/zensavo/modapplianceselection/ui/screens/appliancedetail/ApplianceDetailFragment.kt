/*
 * Shows one user appliance's detail screen, backed by a view model that is built from the
 * appliance id in the navigation arguments. The view model joins the fragment lifecycle in
 * onCreate. Each onStart subscribes to its starting name, delete-warning message, editing flag and
 * loading flag, and onStop clears those subscriptions, so UI updates happen only while the
 * fragment is started. The binding exists from onCreateView to onDestroyView, and every view
 * update reaches it null-safely. Product-change results and back handling finish either the
 * navigation entry or the whole activity.
 */
package com.zensavo.modapplianceselection.ui.screens.appliancedetail

import android.app.ProgressDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.zensavo.aspitefal.R
import com.zensavo.modapplianceselection.ui.databinding.FragmentApplianceDetailBinding
import com.zensavo.modapplianceselection.ui.environment.UiEnvironment
import com.zensavo.modapplianceselection.ui.extension.finishWithDeletedAppliance
import com.zensavo.modapplianceselection.ui.screens.appliancedetail.view.ApplianceDetailInformationView
import com.zensavo.modapplianceselection.ui.screens.appliancedetail.view.KitchenwareView
import com.zensavo.modapplianceselection.ui.screens.appliancedetail.view.ProductNameView
import com.zensavo.modapplianceselection.ui.screens.core.OnBackPressedListener
import com.zensavo.modapplianceselection.ui.service.ApplianceSelectionEditionInterface
import com.zensavo.modeventcollector.GSEventCollector
import com.zensavo.modeventcollector.events.GSPageLoadEvent
import com.zensavo.modeventcollector.ui.GSTrackablePageLoadFragment
import com.zensavo.modnavigation.service.NavigationManager
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposables
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * A GSTrackablePageLoadFragment subclass to display a user appliance detail.
 *
 * This fragment displays information ([ProductNameView], [ApplianceDetailInformationView]) and the
 * appliance's kitchenware ([KitchenwareView]).
 */
class ApplianceDetailFragment : GSTrackablePageLoadFragment(),
    ApplianceDetailInformationView.ApplianceDetailInformationViewActionsListener, OnBackPressedListener {

    val navArgs by navArgs<ApplianceDetailFragmentArgs>()
    /**
     * Created lazily with navArgs.userApplianceId as its parameter, so the fragment arguments must
     * already be set when onCreate first touches viewModel.
     */
    private val viewModel by viewModel<ApplianceDetailViewModel> { parametersOf(navArgs.userApplianceId) }
    private val uiEnvironment by inject<UiEnvironment>()
    internal val navigationManager by inject<NavigationManager>()

    internal var binding: FragmentApplianceDetailBinding? = null
    internal var progressDialog: ProgressDialog? = null

    /**
     * Cleared rather than disposed in onStop, so the same container keeps accepting new
     * subscriptions on each later onStart.
     */
    internal val disposables = CompositeDisposable()

    override fun getEventCollector(): GSEventCollector = uiEnvironment.eventCollector

    override fun getPageLoadEvent(): GSPageLoadEvent = GSPageLoadEvent("ACCOUNT", "Appliance_Details")

    // Completes once the view model stops loading, or fails after 10 seconds
    override val backPressTimeout: Completable
        get() = viewModel.isLoadingSubject
            .skipWhile { isLoading -> isLoading }
            .elementAt(0)
            .ignoreElement()
            .timeout(10, TimeUnit.SECONDS)

    /**
     * Null does nothing. OWNED_APPLIANCE pops this screen off the navigation stack and finishes
     * the activity when nothing could be popped, for example when this is the start destination.
     * QUIT finishes the activity through finishWithDeletedAppliance, passing this appliance's id.
     */
    fun handleProductChangeRedirection(redirection: ApplianceSelectionEditionInterface.ProductChangePostRedirection?) {
        when (redirection) {
            null -> {}
            ApplianceSelectionEditionInterface.ProductChangePostRedirection.OWNED_APPLIANCE ->
                if (!findNavController().popBackStack()) {
                    requireActivity().finish()
                }
            ApplianceSelectionEditionInterface.ProductChangePostRedirection.QUIT ->
                activity?.finishWithDeletedAppliance(navArgs.userApplianceId)
        }
    }

    /**
     * The dialog cannot be cancelled, so OK is the only way out, and it closes the whole activity
     * rather than just this screen.
     */
    fun showGenericErrorDialog() {
        AlertDialog.Builder(requireContext(), R.style.GSDialogTheme)
            .setTitle(R.string.applianceselection_detail_generic_error_title)
            .setMessage(R.string.applianceselection_detail_generic_error_message)
            .setCancelable(false)
            .setPositiveButton(android.R.string.ok) { _, _ -> activity?.finish() }
            .show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered as an observer, the view model receives this fragment's lifecycle events from
        // here on.
        lifecycle.addObserver(viewModel)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentApplianceDetailBinding.inflate(inflater, container, false)
        // The options menu is enabled only when inflation produced a root view; that menu is what
        // routes item selections to onOptionsItemSelected.
        return binding?.root?.also { setHasOptionsMenu(true) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here stops the fragment from holding a destroyed view, and later
        // callbacks that use binding?. then skip their updates.
        binding = null
    }

    /**
     * Hook onto the Option menu selection events.
     * Automatically call default behavior between supported items.
     *
     * @param item [MenuItem] that was selected
     *
     * @return true if the selection was consumed by your code (don't process the item further)
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar home/up button is sent to the activity's back handling.
            android.R.id.home -> activity?.onBackPressed()
        }
        // The superclass result is returned even for home, so the selection is not reported as
        // consumed here.
        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()

        // ********** VIEW MODEL HANDLING
        val startingApplianceName = viewModel.getStartingApplianceName(this.requireActivity())

        // Results are moved to the main thread because they touch views; a failure here shows the
        // blocking generic error dialog.
        disposables.add(startingApplianceName
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { showGenericErrorDialog() },
                onSuccess = { applianceName -> binding?.productName?.bindProductName(applianceName) }))

        // ********** DELETE WARNING HANDLING
        disposables.add(viewModel.getDeleteWarningMessage()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { error -> error.printStackTrace() },
                onSuccess = { messageRes -> binding?.productInformation?.setDeleteWarningMessage(messageRes) }))

        // ********** ALERT HANDLING
        val builder = AlertDialog.Builder(requireContext(), R.style.GSDialogTheme)
        // The alert shows a fixed layout and is built anew on every onStart.
        builder.setView(R.layout.subview_unpair_alert)
        // Back presses and outside touches cannot close it, so only the editing flag hides it.
        builder.setCancelable(false)
        val alert = builder.create()
        // Registering dismissal as a disposable makes onStop's clear close the alert, so it never
        // stays on screen after the subscription that hides it is gone.
        disposables.add(Disposables.fromAction { alert.dismiss() })

        // Each editing-flag emission toggles the alert: true shows it, false dismisses it.
        disposables.add(viewModel.isEditingSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { error -> error.printStackTrace() },
                onNext = { isShown -> if (isShown) alert.show() else alert.dismiss() }))

        // ********** PROGRESS VIEW HANDLING
        binding?.productName?.observeProcessingState(viewModel.isLoadingSubject)
    }

    override fun onStop() {
        super.onStop()
        // Disposes every subscription added in onStart and, through the registered action,
        // dismisses the alert.
        disposables.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment handles the information view's actions itself; this is set once the view
        // exists, because binding is only assigned in onCreateView.
        binding?.productInformation?.let {
            it.onActionsListener = this
        }
    }
}
