/*
 * Routes the appliance detail screen's stream results back into the fragment through one callback
 * class that is switched on an integer kind and passed to RxJava subscribers as an onNext, onError
 * or doOnSuccess handler. The private fragment extensions below do the UI work. Detail data fills
 * the information list, firmware row, title, nickname field and image. Setting up the action
 * button wires the view model's edition streams, whose actions either open the selection screen
 * for a replacement or redirect after a deletion. Each stream set up here switches to the main
 * thread before its callbacks touch views.
 */
package com.zensavo.modapplianceselection.ui.screens.appliancedetail

import adapters.RxFunctionAdapter
import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import clicklisteners.ClickListenerAdapter
import com.zensavo.dralalor.communication.receivers.actions.branerex.SharedCallbacks
import com.zensavo.aspitefal.R
import com.zensavo.modapplianceselection.ui.databinding.FragmentApplianceDetailBinding
import com.zensavo.modapplianceselection.ui.extension.setActionBarTitle
import com.zensavo.modapplianceselection.ui.screens.appliancedetail.bean.ApplianceDetailData
import com.zensavo.modapplianceselection.ui.screens.appliancedetail.bean.FirmwareVersion
import com.zensavo.modapplianceselection.ui.screens.appliancedetail.view.KitchenwareView
import com.zensavo.modapplianceselection.ui.screens.appliancedetail.view.adapter.ApplianceDetailInformationAdapter
import com.zensavo.modapplianceselection.ui.screens.appliancedetail.view.adapter.ApplianceDetailInformationAdapterData
import com.zensavo.modapplianceselection.ui.screens.selectionv3.ApplianceSelectionV3ActivityForResultHelper
import com.zensavo.modapplianceselection.ui.utils.ApplianceUtils
import com.zensavo.modcore.ui.TextResource
import com.zensavo.modcore.ui.alert.RxAlertConfiguration
import com.zensavo.modcore.ui.alert.RxAlertType
import com.zensavo.modcore.ui.extension.showAlert
import com.zensavo.modimageloader.ImageLoaderUtils
import com.zensavo.modimageloader.api.GSImageLoaderManager
import com.zensavo.modimageloader.bean.Fit
import com.zensavo.modnavigation.bean.NavigationParameter
import com.jakewharton.rxbinding3.view.RxView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.util.concurrent.TimeUnit

/**
 * Callbacks of the appliance detail screen. [kind] selects which callback runs on [target]:
 * an [ApplianceDetailFragment] for every kind except the last one, which drives an [AlertDialog].
 */
class ApplianceDetailCallbacks(@JvmField val target: Any?, @JvmField val kind: Int) : (Any?) -> Unit {

    /**
     * Each branch casts both target and argument to the types its kind expects, so pairing a kind
     * with the wrong target or argument throws ClassCastException.
     */
    override fun invoke(argument: Any?) {
        when (kind) {
            0 -> (target as ApplianceDetailFragment).onEditionAction(argument as ApplianceDetailViewModel.EditionAction)
            // These are error handlers: kind 5 serves the selection-screen result stream and kind
            // 7 the edition-action stream, both set up below, and each ends in the generic error
            // dialog.
            1, 5, 7 -> {
                val error = argument as Throwable
                Timber.Forest.f(error)
                (target as ApplianceDetailFragment).showGenericErrorDialog()
            }
            // Detail data and kitchenware data arrive together as one pair, and the detail data is
            // applied first.
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val (detailData, kitchenwareData) = argument as Pair<ApplianceDetailData, KitchenwareView.KitchenwareViewData>
                val fragment = target as ApplianceDetailFragment
                fragment.onApplianceDetailDataReceived(detailData)
                fragment.onNewKitchenwareViewDataReceived(kitchenwareData)
            }
            // This is the onNext of the nickname pipeline; the value is force-unwrapped, so a null
            // nickname throws NullPointerException here.
            3 -> {
                val nickname = argument as String?
                Timber.Forest.b("New nickname processed : $nickname")
                (target as ApplianceDetailFragment).setActionBarTitle(nickname!!)
            }
            // The Int is a string resource id and becomes the message of the confirmation alert
            // behind the action button.
            4 -> (target as ApplianceDetailFragment).setupActionButton(argument as Int)
            // Runs in doOnSuccess before the replacement flatMap, so the progress dialog is up
            // before the change request starts.
            6 -> (target as ApplianceDetailFragment).showDeleteProgressDialog()
            else -> {
                val visible = argument as Boolean
                val loaderAlertDialog = target as AlertDialog
                if (visible) {
                    loaderAlertDialog.show()
                } else {
                    loaderAlertDialog.dismiss()
                }
            }
        }
    }
}

/**
 * A change opens the selection screen and a successful deletion follows its post-redirection; a
 * deletion failure, an unknown action and the none action change nothing on screen.
 */
private fun ApplianceDetailFragment.onEditionAction(editionAction: ApplianceDetailViewModel.EditionAction) =
        when (editionAction) {
            is ApplianceDetailViewModel.EditionAction.ChangeActionV3 -> goToApplianceSelectionV3(editionAction)
            is ApplianceDetailViewModel.EditionAction.DeleteAction.DeletionSuccess -> handleProductChangeRedirection(editionAction.postRedirection)
            ApplianceDetailViewModel.EditionAction.DeleteAction.DeletionFailure -> {
            }
            is ApplianceDetailViewModel.EditionAction.UnknownAction -> Timber.Forest.b("Action published : $editionAction")
            ApplianceDetailViewModel.EditionAction.NoneAction -> Timber.Forest.b("Action published : $editionAction")
        }

/**
 * The dialog is created once and reused on later deletions; it cannot be cancelled by back or by
 * touching outside it.
 */
private fun ApplianceDetailFragment.showDeleteProgressDialog() {
    if (progressDialog == null) {
        progressDialog = ProgressDialog(context, R.style.GSDialogTheme).apply { setMessage(getString(R.string.applianceselection_detail_delete_product_in_progress_android)); isIndeterminate = false; setCancelable(false); setCanceledOnTouchOutside(false) }
    }
    progressDialog?.show()
}

/**
 * Does nothing while binding is null, and otherwise rebuilds the information rows from scratch on
 * every delivery.
 */
private fun ApplianceDetailFragment.onApplianceDetailDataReceived(detailData: ApplianceDetailData) {
    binding?.let { fragmentBinding ->
        val informationData = detailData.informationData
        val informationView = fragmentBinding.detailInformationView
        // Row order is fixed: main information, then capacity if present, then each additional
        // entry, then the manual last.
        val items = ArrayList<ApplianceDetailInformationAdapterData>()
        items.add(ApplianceDetailInformationAdapterData(informationData.mainInformation))
        informationData.capacity?.let { capacity ->
            val context = informationView.context
            // Capacity uses the same label-and-value format string as the additional rows, with
            // the quantity formatted by ApplianceUtils.
            items.add(ApplianceDetailInformationAdapterData(context.getString(
                    R.string.applianceselection_detail_additional_information_format,
                    informationView.context.getString(R.string.applianceselection_detail_product_information_capacity),
                    ApplianceUtils.formatCapacity(informationView.context, capacity.quantity)
            )))
        }
        // Each key is a text resource resolved against the view's resources; rows follow the map's
        // iteration order.
        for ((key, value) in informationData.additionalInformation) {
            items.add(ApplianceDetailInformationAdapterData(informationView.context.getString(
                    R.string.applianceselection_detail_additional_information_format,
                    key.resolve(informationView.resources),
                    value
            )))
        }
        // Only this row has type MANUAL and carries the manual itself, so the adapter can render
        // it differently from plain text rows.
        informationData.manual?.let { manual ->
            items.add(ApplianceDetailInformationAdapterData(
                    informationView.context.getString(R.string.applianceselection_detail_manual_button),
                    ApplianceDetailInformationAdapter.Type.MANUAL,
                    manual
            ))
        }
        val adapter = informationView.adapter
        val adapterItems = adapter.items
        // Clearing before adding replaces the whole list, so a repeated delivery does not
        // duplicate rows.
        adapterItems.clear()
        adapterItems.addAll(items)
        adapter.notifyDataSetChanged()

        val informationBinding = informationView.binding
        // The version text view is always hidden; the whole firmware layout is hidden only when
        // hideFirmwareVersion is set and otherwise keeps its current visibility.
        informationBinding.firmwareLayout.findViewById<TextView>(R.id.productInformationFirmwareVersion).visibility = View.GONE
        if (informationData.hideFirmwareVersion) {
            val firmwareLayout = informationBinding.firmwareLayout
            try {
                firmwareLayout.visibility = View.GONE
            } catch (e: FirmwareVersion.IncomparableFirmwareVersionsException) {
                firmwareLayout.visibility = View.GONE
            }
        }

        detailData.title?.let { setActionBarTitle(it) }
        // A null nickname starts the field empty; each delivery subscribes a new nickname
        // pipeline.
        setupNicknameDisposable(fragmentBinding, nickname = detailData.nickname.orEmpty())

        detailData.imageUrl?.let { imageUrl ->
            val applianceImage = fragmentBinding.applianceImage
            // The same height dimension, rounded, is used for both width and height, so the image
            // fills a square box.
            val dimension = applianceImage.resources.getDimension(R.dimen.detail_appliance_imageview_height)
            val imageLoaderManager = GSImageLoaderManager.getInstance()
            imageLoaderManager.loadImage(requireContext(), applianceImage, imageUrl, Fit.FILL,
                    ImageLoaderUtils.roundDimension(dimension), ImageLoaderUtils.roundDimension(dimension))
        }
    }
}

/**
 * Each text change first goes to the view model's kind 2 callback, then through the kind 3
 * function.
 */
private fun ApplianceDetailFragment.setupNicknameDisposable(fragmentBinding: FragmentApplianceDetailBinding, nickname: String) {
    val nicknameEditionObservable = fragmentBinding.nicknameEditText.observeTextChanges(nickname)
    val viewModel = applianceDetailViewModel
    // Because of switchMap, a newer value disposes the inner stream of an older one, so only the
    // latest nickname's result reaches the action bar title.
    val nicknameDisposable = nicknameEditionObservable
            .doOnNext(RxConsumerAdapter(1, ApplianceDetailViewModelCallbacks(viewModel, 2)))
            .s(400L, TimeUnit.MILLISECONDS, Schedulers.b)
            .switchMap(RxFunctionAdapter(5, ApplianceDetailViewModelCallbacks(viewModel, 3)))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = ApplianceDetailFunctions(2), onNext = ApplianceDetailCallbacks(this, 3))

    disposables.b(nicknameDisposable)
}

/**
 * Does nothing while binding is null.
 */
private fun ApplianceDetailFragment.setupActionButton(messageResId: Int) {
    binding?.let { fragmentBinding ->
        val viewModel = applianceDetailViewModel
        val activity = requireActivity()
        // share() lets the view model subscribe to the click stream several times while the button
        // keeps a single listener.
        val clickObservable = RxView.a(fragmentBinding.actionButton).share()
        // Both buttons are enabled with null texts, so the alert's default labels for YES_NO are
        // used.
        val alertBuilder = RxAlertConfiguration.Builder(RxAlertType.YES_NO, TextResource.fromResource(messageResId, null)).apply {
            hasPositiveButton = true
            positiveButtonText = null
            hasNegativeButton = true
            negativeButtonText = null
        }
        // The alert stream is pinned to the main thread for both subscription and delivery.
        val rxAlert = requireActivity().showAlert(RxAlertConfiguration(alertBuilder))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
        // The view model returns a Single, whose result goes to the shared callback with this
        // binding, and a stream of edition actions routed to kinds 0 and 7.
        val (editionTypeSingle, editionObservable) = viewModel.getEditionTypeObservable(activity, clickObservable, rxAlert)

        disposables.b(editionTypeSingle
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = ApplianceDetailFunctions(6), onSuccess = SharedCallbacks(24, fragmentBinding, this)))
        disposables.b(editionObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = ApplianceDetailCallbacks(this, 7), onNext = ApplianceDetailCallbacks(this, 0)))
    }
}

/**
 * Opens the selection screen with request code 1, asking it to save to the database and to show
 * detail information during edition for the action's domain key.
 */
@SuppressLint("CheckResult")
private fun ApplianceDetailFragment.goToApplianceSelectionV3(changeAction: ApplianceDetailViewModel.EditionAction.ChangeActionV3) {
    val resultDisposable = navigationManager.value.startActivityForResultSingle(
            activity as AppCompatActivity,
            "ApplianceSelectionV3Path",
            1,
            NavigationParameter("EXTRA_WITH_DATABASE_SAVE", true),
            NavigationParameter("EXTRA_DOMAIN_KEY", changeAction.domainKey),
            NavigationParameter("EXTRA_SHOULD_SHOW_DETAIL_INFORMATION_DURING_EDITION", true)
    )
            .filter(RxCallbackAdapter(ApplianceDetailFunctions(3), 1))
            .map(RxFunctionAdapter(2, ApplianceDetailFunctions(4)))
            .ofType(ApplianceSelectionV3ActivityForResultHelper.ForResultDataType.ResultNewUserAppliances::class.java)
            .map(RxMapperAdapter(0, `ApplianceDetailFragment$goToApplianceSelectionV3$3`.INSTANCE))
            .filter(RxCallbackAdapter(`ApplianceDetailFragment$goToApplianceSelectionV3$4`.INSTANCE, 2))
            .map(RxMapperAdapter(1, `ApplianceDetailFragment$goToApplianceSelectionV3$5`.INSTANCE))
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess(RxConsumerAdapter(0, ApplianceDetailCallbacks(this, 6)))
            .flatMap(RxFunctionAdapter(1, SharedCallbacks(23, changeAction.applianceChange, this)))
            .doOnEvent(RxCallbackAdapter(ApplianceDetailFragmentCallbacks(this, 0), 0))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = ApplianceDetailCallbacks(this, 5), onSuccess = this::navigateFromPostRedirection)
    // Disposed when the view is destroyed, not on stop: the selection screen it opens stops this one.
    viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event -> if (event == Lifecycle.Event.ON_DESTROY) resultDisposable.dispose() })
}

/**
 * Does nothing while binding is null, and sets a new click listener on every delivery, replacing
 * the previous one.
 */
private fun ApplianceDetailFragment.onNewKitchenwareViewDataReceived(kitchenwareData: KitchenwareView.KitchenwareViewData) {
    binding?.let { fragmentBinding ->
        val kitchenwareView = fragmentBinding.kitchenwareView
        val listener = `ApplianceDetailFragment$onNewKitchenwareViewDataReceived$1`(this)
        val kitchenwareBinding = kitchenwareView.binding
        kitchenwareBinding.addKitchenwareTextView.setOnClickListener(ClickListenerAdapter(listener, 16))
        // Visibility depends on the kitchenware list but the label depends on kitchenwareCount, so
        // an empty list hides the view even when the count is positive.
        kitchenwareView.visibility = if (kitchenwareData.kitchenwares.isEmpty()) View.GONE else View.VISIBLE
        val addKitchenwareTextView = kitchenwareBinding.addKitchenwareTextView
        val kitchenwareCount = kitchenwareData.kitchenwareCount
        // A count of 3 picks the plural form for 3 with 3 as its argument; zero or a negative
        // count falls back to the generic add-accessory title.
        if (kitchenwareCount > 0) {
            addKitchenwareTextView.text = addKitchenwareTextView.context.resources
                    .getQuantityString(R.plurals.applianceselection_add_a_kitchenware_number, kitchenwareCount, kitchenwareCount)
        } else {
            addKitchenwareTextView.text = addKitchenwareTextView.context.resources
                    .getString(R.string.applianceselection_detail_add_accessory_title)
        }
    }
}
