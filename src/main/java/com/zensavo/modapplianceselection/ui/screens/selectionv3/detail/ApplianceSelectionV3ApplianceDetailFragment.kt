/*
 * A fragment that is the passive view of the appliance detail screen: the presenter drives it
 * through the View contract, and the information list reports clicks back through the listener
 * interface. The presenter is injected lazily and started again on every resume. Each view update
 * goes through the nullable binding, which exists only between onCreateView and onDestroyView, so
 * presenter calls outside that window change nothing. Confirmation alerts, the progress dialog and
 * the selection flow's result feed user decisions back into the presenter.
 */
package com.zensavo.modapplianceselection.ui.screens.selectionv3.detail

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ProgressDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import com.zensavo.aspitefal.R
import com.zensavo.modapplianceselection.api.data.ApplianceDeviceState
import com.zensavo.modapplianceselection.ui.databinding.FragmentApplianceSelectionV3ApplianceDetailBinding
import com.zensavo.modapplianceselection.ui.environment.UiEnvironment
import com.zensavo.modapplianceselection.ui.extension.finishWithDeletedAppliance
import com.zensavo.modapplianceselection.ui.screens.selectionv3.ApplianceSelectionV3ActivityForResultHelper
import com.zensavo.modapplianceselection.ui.screens.selectionv3.view.composable.ApplianceEditionTile
import com.zensavo.modapplianceselection.ui.screens.selectionv3.view.detaillist.ApplianceSelectionV3ApplianceDetailListView
import com.zensavo.modapplianceselection.ui.theme.AppTheme
import com.zensavo.modchartev2.compose.usecase.GetComposeThemeUseCase
import com.zensavo.modcore.ui.TextResource
import com.zensavo.modcore.ui.alert.RxAlertConfiguration
import com.zensavo.modcore.ui.alert.RxAlertState
import com.zensavo.modcore.ui.alert.RxAlertType
import com.zensavo.modcore.ui.extension.showAlert
import com.zensavo.modnavigation.bean.NavigationParameter
import com.zensavo.modnavigation.service.NavigationManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import org.koin.android.ext.android.inject
import org.koin.core.parameter.ParametersHolder
import timber.log.Timber

internal class ApplianceSelectionV3ApplianceDetailFragment :
    Fragment(),
    ApplianceSelectionV3ApplianceDetailContract.View,
    ApplianceSelectionV3ApplianceDetailListView.OnInformationClickListener {

    /**
     * Resolved from the fragment's arguments on first access, which the host activity fills when
     * it sets the navigation graph.
     */
    internal val navArgs: ApplianceSelectionV3ApplianceDetailFragmentArgs by navArgs()

    /**
     * The fragment passes itself as the view, with its nav args, so the presenter is created with
     * this instance the first time it is used.
     */
    val presenter by inject<ApplianceSelectionV3ApplianceDetailContract.Presenter> {
        // The value is cast to ParametersHolder, so any other type fails with a ClassCastException
        // the first time the presenter is read.
        DetailFragmentInvoker(this, 0).invoke() as ParametersHolder
    }
    private val uiEnvironment by inject<UiEnvironment>()
    private val navigationManager by inject<NavigationManager>()
    private val composeThemeUseCase by inject<GetComposeThemeUseCase>()

    /**
     * Set in onCreateView and cleared in onDestroyView, so the safe calls below turn into no-ops
     * while no view exists.
     */
    private var binding: FragmentApplianceSelectionV3ApplianceDetailBinding? = null

    /**
     * Both dialogs are held so onDestroyView can dismiss them together with the view.
     */
    private var alertDialog: AlertDialog? = null
    private var progressDialog: ProgressDialog? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is not attached to the container here, because the fragment manager attaches
        // the returned view itself.
        val view = inflater.inflate(R.layout.fragment_appliance_selection_v3_appliance_detail, container, false)
        binding = FragmentApplianceSelectionV3ApplianceDetailBinding.bind(view)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // The dialogs are dismissed and their references dropped, so a later showSuccess builds a
        // new progress dialog for the new view.
        alertDialog?.dismiss()
        alertDialog = null
        progressDialog?.dismiss()
        progressDialog = null
    }

    override fun onResume() {
        super.onResume()
        // Start runs on every resume, so coming back from another activity, such as the manual or
        // the selection flow, runs the presenter again.
        presenter.start()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The delete button is wired only once the view exists, so a click always reaches the
        // presenter through this fragment.
        binding?.btDelete?.setOnClickListener { presenter.onDeleteClicked() }
    }

    /**
     * Reports whether the fragment is attached to an activity, which lets the presenter skip view
     * calls after a detach.
     */
    override fun isActive(): Boolean = isAdded

    override fun setToolbarTitle(title: String) {
        (activity as? AppCompatActivity)?.supportActionBar?.title = title
    }

    /**
     * Any previous alert is dismissed before a new non-cancelable unpair alert replaces the
     * reference, so only the latest one stays tracked.
     */
    override fun close() {
        alertDialog?.dismiss()
        alertDialog = activity?.let {
            AlertDialog.Builder(it, R.style.GSDialogTheme)
                .setCancelable(false)
                .setView(R.layout.subview_unpair_alert)
                .create()
        }
        alertDialog?.show()
    }

    @SuppressLint("CheckResult")
    private fun showConfirmationDialog(message: Int, confirmAction: (RxAlertState) -> Unit) {
        // Returns without showing anything when the fragment is detached, so the confirm action
        // never runs in that case.
        val activity = activity ?: return
        val builder = RxAlertConfiguration.Builder(RxAlertType.YES_NO, TextResource.fromResourceId(message)).apply {
            positiveText = null
            cancelable = true
            negativeText = null
        }
        // The confirm action runs on the main thread with the alert's answer; errors are only
        // logged.
        activity.showAlert(RxAlertConfiguration(builder))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { Timber.e(it) },
                onSuccess = confirmAction
            )
    }

    override fun hideProgress() {
        binding?.btDelete?.visibility = View.VISIBLE
    }

    override fun hideDeleteDialog() {
        binding?.btDelete?.visibility = View.GONE
    }

    override fun showDeleteDialog() {
        binding?.cvNameEdition?.visibility = View.GONE
    }

    override fun showEmptyState() {
        binding?.vInformation?.visibility = View.GONE
    }

    override fun showHeader(
        applianceType: String?,
        modelName: String?
    ) {
        // The fragment registers itself as the list's click listener, so onKitchenwareClick and
        // onManualClick return here.
        binding?.vInformation?.setup(applianceType, modelName, this, null, emptyList())
        binding?.vInformation?.visibility = View.VISIBLE
    }

    override fun showApplianceInfo(
        pictureUrl: String?,
        applianceName: String,
        applianceModelRes: Int?,
        applianceModel: String?,
        applianceDeviceState: ApplianceDeviceState?
    ) {
        // Each call replaces the whole Compose content of the tile, so the latest appliance data
        // wins.
        binding?.cvNameEdition?.setContent {
            AppTheme(false, composeThemeUseCase()) {
                ApplianceEditionTile(
                    applianceName = applianceName,
                    imageUrl = pictureUrl,
                    onTextChanged = { presenter.onNicknameModify(it, applianceName) },
                    sendHasFocusEvent = {},
                    domainName = applianceModelRes?.let { getString(it) } ?: "",
                    brandName = applianceModel,
                    state = applianceDeviceState
                )
            }
        }
    }

    /**
     * List clicks go straight to the presenter, and the presenter decides the navigation.
     */
    override fun onKitchenwareClick() = presenter.onEditClicked()

    override fun onManualClick() = presenter.onUserManualClick()

    // No firmware update service is given to the screens.
    override fun onFirmwareUpdateClick() {}

    override fun navigateToEdit(applianceId: String, userApplianceId: String) {
        val activity = activity ?: return
        // The extras are keyed by string names that the target screen must read, and the
        // kitchenware flag is always true from this screen.
        val params = listOf(
            NavigationParameter("EXTRA_APPLIANCE_ID", applianceId),
            NavigationParameter("EXTRA_USER_APPLIANCE_ID", userApplianceId),
            NavigationParameter("EXTRA_IS_KITCHENWARE_SELECTION", true)
        )
        // This goes through the static NavigationManager instance, while navigateToDomain uses the
        // injected one.
        NavigationManager.getInstance().startActivityByTag(activity, "KitchenwareCataloguePath", *params.toTypedArray())
    }

    override fun showUserAppliance(userApplianceId: String) {
        // The id is handed to the host activity's finishWithDeletedAppliance, and nothing happens
        // when the fragment is detached.
        activity?.finishWithDeletedAppliance(userApplianceId)
    }

    override fun navigateToAppliance(applianceId: String) {
        // Both the appliance and product paths open the manual through the same UI environment
        // service with the activity and the given id.
        activity?.let { uiEnvironment.applianceDetailServiceManual.showManual(it, applianceId) }
    }

    // No firmware update service is given to the screens: nothing starts one for the appliance.
    override fun showApplianceId(applianceId: String) {}

    /**
     * The deletion warning: a yes deletes the appliance.
     */
    override fun showErrorMessage(@StringRes message: Int) =
        showConfirmationDialog(message, DetailFragmentCallback(this, 2))

    /**
     * The change warning: a yes opens the selection of another appliance.
     */
    override fun showMessageRes(@StringRes message: Int) =
        showConfirmationDialog(message, DetailFragmentCallback(this, 1))

    override fun showLoader() {
        alertDialog?.hide()
    }

    override fun hideLoading() {
        // Only dismissed, not cleared, so the next showSuccess shows the same dialog instance
        // again.
        progressDialog?.also {
            it.dismiss()
        }
    }

    override fun showProduct(productId: String) {
        val activity = activity ?: return
        uiEnvironment.applianceDetailServiceManual.showManual(activity, productId)
    }

    override fun showSuccess() {
        // The progress dialog is built once and reused on later calls; it is not cancelable by
        // back press or outside touch, so only hideLoading or onDestroyView dismisses it.
        progressDialog = progressDialog ?: ProgressDialog(context, R.style.GSDialogTheme).apply {
            setMessage(getString(R.string.applianceselection_detail_delete_product_in_progress_android))
            isIndeterminate = false
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
        progressDialog?.show()
    }

    override fun navigateToDomain(domainKey: String, productId: String?) {
        // Nothing is launched when the fragment is detached.
        val activity = activity ?: return
        // The last entry stays null when there is no previous appliance
        val parameters = listOfNotNull(
            NavigationParameter("EXTRA_WITH_DATABASE_SAVE", true),
            NavigationParameter("EXTRA_DOMAIN_KEY", domainKey),
            NavigationParameter("EXTRA_SHOULD_SHOW_DETAIL_INFORMATION_DURING_EDITION", true),
            productId?.let { NavigationParameter("EXTRA_LAST_APPLIANCE_ID", it) }
        ).toTypedArray()

        // Launches the selection flow with request code 1 and reduces its result to one id. Only
        // RESULT_OK results that parse as ResultNewUserAppliances with a non-empty id list pass.
        // For example, ids ["a", "b"] call onNewUserAppliance with "a", while a cancel or an empty
        // list ends with no callback at all.
        navigationManager.startActivityForResultSingle(
            activity,
            "ApplianceSelectionV3Path",
            1,
            *parameters
        )
            .filter { it.resultCode == Activity.RESULT_OK }
            .map { ApplianceSelectionV3ActivityForResultHelper.parseResult(it.data) }
            .ofType(ApplianceSelectionV3ActivityForResultHelper.ForResultDataType.ResultNewUserAppliances::class.java)
            .map { it.selectedUserAppliancesIds }
            .filter { it.isNotEmpty() }
            .map { it.first() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onSuccess = { presenter.onNewUserAppliance(activity, it) },
                onError = {
                    if (it is NoSuchElementException) {
                        // Only a NoSuchElementException sends the presenter to its edit path, and
                        // every other error is dropped without logging.
                        presenter.onEditClicked()
                    }
                }
            )
    }
}
