/*
 * Shows the screen for editing one appliance: it renders each state emitted by the presenter,
 * turns taps and lifecycle events into ApplianceEditionUserIntent values, and carries out the View
 * calls the presenter makes. Koin creates the presenter lazily with the navigation args and this
 * fragment, and its state subject is subscribed from onViewCreated until onDestroyView. Navigation
 * actions go to an activity-scoped view model. The kitchenware catalogue is opened as a separate
 * activity, and its result comes back as a NewSelectedKitchenwareKeys intent.
 */
package com.zensavo.modapplianceselection.ui.screens.selectionv3.applianceedition

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import androidx.transition.TransitionInflater
import com.zensavo.aspitefal.R
import com.zensavo.modapplianceselection.ui.databinding.FragmentApplianceSelectionV3ApplianceEditionBinding
import com.zensavo.modapplianceselection.ui.environment.UiEnvironment
import com.zensavo.modapplianceselection.ui.extension.setAccessibilityDelegate
import com.zensavo.modapplianceselection.ui.extension.setOnClickListenerWithThrottle
import com.zensavo.modapplianceselection.ui.screens.selectionv3.applianceedition.state.ApplianceEditionState
import com.zensavo.modapplianceselection.ui.screens.selectionv3.applianceedition.userintent.ApplianceEditionUserIntent
import com.zensavo.modapplianceselection.ui.screens.selectionv3.navigation.ApplianceSelectionV3NavigationPacket
import com.zensavo.modapplianceselection.ui.screens.selectionv3.navigation.ApplianceSelectionV3NavigationPacketViewModel
import com.zensavo.modapplianceselection.ui.screens.selectionv3.view.composable.ApplianceEditionTile
import com.zensavo.modapplianceselection.ui.screens.selectionv3.view.detaillist.ApplianceSelectionV3ApplianceDetailListView
import com.zensavo.modapplianceselection.ui.theme.AppTheme
import com.zensavo.modchartev2.compose.usecase.GetComposeThemeUseCase
import com.zensavo.modnavigation.bean.NavigationParameter
import com.zensavo.modnavigation.service.NavigationManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.parameter.parametersOf
import timber.log.Timber

internal class ApplianceSelectionV3ApplianceEditionFragment :
    Fragment(R.layout.fragment_appliance_selection_v3_appliance_edition),
    ApplianceSelectionV3ApplianceEditionContract.View,
    ApplianceSelectionV3ApplianceDetailListView.OnInformationClickListener {

    /**
     * Generated navigation args, read lazily from the fragment's arguments; they supply the
     * remove-button flag and the fallback image URL and domain name.
     */
    private val args: ApplianceSelectionV3ApplianceEditionFragmentArgs by navArgs()

    private val getComposeThemeUseCase: GetComposeThemeUseCase by inject()

    /**
     * Koin resolves the presenter lazily on first access, passing the args and this fragment as
     * its view; the first access here is the state subscription in onViewCreated, after the
     * arguments are in place.
     */
    val presenter: ApplianceSelectionV3ApplianceEditionContract.Presenter by inject {
        parametersOf(
            ApplianceSelectionV3ApplianceEditionContract.Param(
                args = args,
                view = this
            )
        )
    }

    /**
     * Scoped to the host activity, so packets dispatched here are seen by anything else in that
     * activity observing the same view model.
     */
    private val packetViewModel: ApplianceSelectionV3NavigationPacketViewModel by activityViewModel()

    private val uiEnvironment: UiEnvironment by inject()

    /**
     * Set in onViewCreated and cleared in onDestroyView; render does nothing while it is null.
     */
    private var binding: FragmentApplianceSelectionV3ApplianceEditionBinding? = null

    private var stateDisposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The move transition for shared elements is set only when a context is available, and it
        // runs for 600 ms instead of its default length.
        context?.let {
            sharedElementEnterTransition = TransitionInflater.from(it).inflateTransition(
                android.R.transition.move
            )?.apply {
                setDuration(600L)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing before the binding is dropped stops further states from reaching render for a
        // view that no longer exists.
        stateDisposable?.dispose()
        stateDisposable = null
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, including the return from the kitchenware catalogue activity, so
        // the presenter hears each time the screen comes back to the front.
        presenter.dispatchIntent(ApplianceEditionUserIntent.PageResumed)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentApplianceSelectionV3ApplianceEditionBinding.bind(view).apply {
            clContainer.setAccessibilityDelegate()
            // The delete button is shown only when the navigation args ask for it.
            btDelete.isVisible = args.shouldShowRemoveButton
            // Removing the appliance being added cancels its addition
            btDelete.setOnClickListenerWithThrottle(ApplianceEditionIntentHandler(this@ApplianceSelectionV3ApplianceEditionFragment, 0))
        }

        // The state stream subscription is kept and disposed in onDestroyView; render() still
        // guards with isAdded and a null binding check.
        stateDisposable = presenter.stateSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = Timber::e,
                onNext = ::render
            )
    }

    // region VIEW
    override fun isAttached(): Boolean = isAdded

    /**
     * Does nothing when the fragment has no activity or the environment provides no manual
     * service; otherwise it opens the manual for the given appliance id.
     */
    override fun showError(applianceId: String) {
        activity?.let { activity ->
            uiEnvironment.applianceDetailServiceManual?.showManual(
                activity,
                applianceId
            )
        }
    }

    /**
     * Firmware update clicks are deliberately ignored on this screen.
     */
    override fun onFirmwareUpdateClick() {}

    /**
     * Detail list clicks are not handled here but passed to the presenter as intents, and the
     * presenter decides what follows.
     */
    override fun onManualClick() {
        presenter.dispatchIntent(ApplianceEditionUserIntent.GoToManualClick)
    }

    override fun onKitchenwareClick() {
        presenter.dispatchIntent(ApplianceEditionUserIntent.AddKitchenwareClick)
    }

    override fun goToKitchenwareCatalogue(applianceId: String, currentlySelectedKitchenwareKeys: List<String>) {
        // Skipped entirely when no activity is attached. The parameters are the appliance id, a
        // true kitchenware-selection flag, then one EXTRA_SELECTED_KITCHENWARE_KEYS entry per
        // selected key, so keys ["a", "b"] give four parameters in that order.
        activity?.let { activity ->
            val parameters = listOf(
                NavigationParameter(
                    "EXTRA_APPLIANCE_ID",
                    applianceId
                ),
                NavigationParameter(
                    "EXTRA_IS_KITCHENWARE_SELECTION",
                    true
                )
            ) + currentlySelectedKitchenwareKeys
                .map {
                    // Each key becomes its own parameter under the same name, so repeated keys
                    // repeat and an empty list adds nothing.
                    NavigationParameter(
                        "EXTRA_SELECTED_KITCHENWARE_KEYS",
                        it
                    )
                }

            // The result is kept only for RESULT_OK, so a cancelled catalogue dispatches nothing;
            // a missing data intent or key list becomes an empty list, null entries are dropped,
            // and the keys reach the presenter on the main thread as NewSelectedKitchenwareKeys,
            // while errors are only logged.
            NavigationManager.getInstance()
                .startActivityForResultSingle(
                    activity,
                    "KitchenwareCataloguePath",
                    KITCHENWARE_SELECTION_REQUEST_CODE,
                    *parameters.toTypedArray()
                )
                .filter { result -> result.resultCode == Activity.RESULT_OK }
                .map { result ->
                    result.data?.getStringArrayListExtra(
                        "EXTRA_KITCHENWARE_KEYS"
                    )
                        ?.filterNotNull()
                        ?: emptyList()
                }
                .map(ApplianceEditionUserIntent::NewSelectedKitchenwareKeys)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = Timber::e,
                    onSuccess = presenter::dispatchIntent
                )
        }
    }

    /**
     * Wraps the action in a packet for the activity-scoped view model and leaves the actual
     * navigation to whatever observes it.
     */
    override fun navigate(action: ApplianceSelectionV3NavigationPacket.Action) {
        packetViewModel.dispatch(ApplianceSelectionV3NavigationPacket(action))
    }
    // endregion

    // region RENDER
    private fun render(state: ApplianceEditionState) {
        // States can still arrive while the fragment is being removed, so rendering happens only
        // while it is added and the binding exists.
        if (isAdded) {
            binding?.let { binding ->
                binding.cvNameEdition.setContent {
                    AppTheme(
                        false,
                        getComposeThemeUseCase()
                    ) {
                        // Compose content is set again on every state, so the tile always shows
                        // the latest name; the image comes from the args when they carry one, else
                        // from the state, and the domain name is the state's string resource when
                        // it has one, else the args' domain name.
                        ApplianceEditionTile(
                            applianceName = state.applianceName,
                            imageUrl = args.imageUrl ?: state.applianceImageUrl,
                            onTextChanged = ApplianceEditionIntentHandler(this@ApplianceSelectionV3ApplianceEditionFragment, 1),
                            sendHasFocusEvent = ApplianceEditionIntentHandler(this@ApplianceSelectionV3ApplianceEditionFragment, 2),
                            domainName = state.applianceDomainNameResId?.let { getString(it) } ?: args.domainName
                        )
                    }
                }

                // The detail list is set up again and shown only when the state asks for it, with
                // this fragment as its click listener and with non-string entries dropped from the
                // selected kitchenware keys; otherwise it is GONE and takes no space.
                if (state.shouldShowDetailInformation) {
                    binding.vInformation.setup(
                        null,
                        state.applianceId,
                        this,
                        state.selectedCapacity,
                        state.currentlySelectedKitchenwareKeys.filterIsInstance<String>()
                    )
                    binding.vInformation.visibility = View.VISIBLE
                } else {
                    binding.vInformation.visibility = View.GONE
                }

                // The name tile becomes visible once the first state has been rendered.
                binding.cvNameEdition.isVisible = true
                // The listener is replaced on each render, so ContinueClick always carries the
                // appliance name from the latest state and not the one seen when the view was
                // created.
                binding.btContinue.setOnClickListenerWithThrottle {
                    presenter.dispatchIntent(ApplianceEditionUserIntent.ContinueClick(state.applianceName))
                }
            }
        }
    }
    // endregion

    companion object {
        /**
         * Request code passed when the kitchenware catalogue activity is started for its result.
         */
        private const val KITCHENWARE_SELECTION_REQUEST_CODE = 23
    }
}
