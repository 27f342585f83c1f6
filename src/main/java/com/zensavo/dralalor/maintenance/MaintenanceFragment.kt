/*
 * Hosts a Compose list of maintenance accessories that redraws from the view model's state flow
 * and forwards every tap as a user intent to onUserIntent. One-shot events from the view model
 * become navigation: the detail screen is launched for a result, the brand store opens as a view
 * intent, and tutorials start their own activity. A URL failure shows an alert dialog. The detail
 * result loops back as an AccessoryCleaned or AccessoryReplaced intent, and render stays empty
 * because the composable collects state itself.
 */
package com.zensavo.dralalor.maintenance

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.zensavo.architecture.mvi.view.fragment.AbsMviFragment
import com.zensavo.dralalor.components.CustomSimpleDialog
import com.zensavo.dralalor.databinding.FragmentMaintenanceBinding
import com.zensavo.dralalor.maintenance.detail.MaintenanceDetailActivity
import com.zensavo.dralalor.maintenance.detail.MaintenanceDetailFragment
import com.zensavo.dralalor.theme.compose.ProvideAppTheme
import com.zensavo.dralalor.tutorial.TutorialsActivity
import com.zensavo.aspitefal.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.ParametersHolder

/**
 * Maintenance screen as a Fragment.
 *
 * Hosts the Compose view and owns the MVI ViewModel.
 * Handles navigation side effects (ActivityResultLauncher, startActivity)
 * and one-shot events from [MaintenanceContract.MaintenanceEvent].
 */
class MaintenanceFragment :
    AbsMviFragment<MaintenanceContract.MaintenanceUserIntent, MaintenanceContract.MaintenanceState, MaintenanceContract.MaintenanceEvent>() {

    /**
     * The maintenance type named in the fragment's arguments is passed to the ViewModel, which opens its detail.
     */
    override val viewModel: MaintenanceViewModel by viewModel { MaintenanceIntentDispatcher(this, 0).invoke() as ParametersHolder }

    /**
     * Registration happens at construction because result launchers must be registered before the
     * fragment is created. The detail screen answers whether the accessory was cleaned or
     * replaced, which the list confirms in a snackbar.
     */
    private val detailLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val data = result.data ?: return@registerForActivityResult
            // Cleaned is checked before replaced, so if both extras are true only AccessoryCleaned
            // is sent; with neither set, nothing is sent.
            when {
                data.getBooleanExtra(MaintenanceDetailFragment.EXTRA_ACCESSORY_CLEANED, false) ->
                    viewModel.onUserIntent(MaintenanceContract.MaintenanceUserIntent.AccessoryCleaned)
                data.getBooleanExtra(MaintenanceDetailFragment.EXTRA_ACCESSORY_REPLACED, false) ->
                    viewModel.onUserIntent(MaintenanceContract.MaintenanceUserIntent.AccessoryReplaced)
            }
        }

    override fun render(state: MaintenanceContract.MaintenanceState) {
        // Rendering is handled in onCreateView via Compose setContent + collectAsStateWithLifecycle.
    }

    override fun handleEvent(event: MaintenanceContract.MaintenanceEvent) {
        // Events that arrive while the fragment has no activity are dropped.
        val activity = activity ?: return
        when (event) {
            is MaintenanceContract.MaintenanceEvent.GoToMaintenanceDetail -> {
                // The maintenance type travels as an extra under the detail fragment's argument
                // key.
                val intent = Intent(activity, MaintenanceDetailActivity::class.java).apply {
                    putExtra(MaintenanceDetailFragment.ARG_MAINTENANCE_DETAIL_TYPE, event.maintenanceType)
                }
                // Launching through detailLauncher routes the detail screen's answer back to the
                // callback registered above.
                detailLauncher.launch(intent)
            }

            is MaintenanceContract.MaintenanceEvent.GoToBrandStore -> {
                // The brand URL is opened with a generic view intent, so any app registered for
                // that URI may handle it.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(event.brandUrl)))
            }

            is MaintenanceContract.MaintenanceEvent.ShowTutorial -> {
                TutorialsActivity.start(activity, event.tutorialType)
            }

            // Matched by equality since this event carries no data, and the dialog always uses the
            // same generic error strings.
            MaintenanceContract.MaintenanceEvent.ShowRetrieveBrandUrlDialogError -> {
                CustomSimpleDialog.showAlertDialog(
                    activity,
                    getString(R.string.error_base_title_label),
                    getString(R.string.common_error_default_message),
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = FragmentMaintenanceBinding.inflate(inflater, container, false)

        binding.composeView.apply {
            // Disposes the composition when the view tree's lifecycle owner is destroyed, so it
            // follows the fragment's view rather than the fragment itself.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ProvideAppTheme(false) {
                    // Collection pauses while the lifecycle is below STARTED, and each new state
                    // recomposes this block.
                    val state = viewModel.stateFlow.collectAsStateWithLifecycle().value

                    // While loading, only the empty surface is drawn and the list is not built.
                    if (state.isLoading) {
                        MaintenanceSurface()
                    } else {
                        // Text resources are resolved here with the view's resources, so titles
                        // follow the current configuration at composition time.
                        val resources = binding.composeView.resources
                        // Each state item is copied into the list's own model, keeping the type as
                        // the id that the click callbacks pass back.
                        MaintenanceScreen(
                            accessories = state.maintenanceItems.map { item ->
                                MaintenanceListAccessoryData(
                                    id = item.type,
                                    title = item.title.resolve(resources),
                                    iconResId = item.iconResId,
                                    accessoryState = item.accessoryState,
                                    isBuyButtonAvailable = item.isBuyButtonAvailable,
                                )
                            },
                            dialogState = state.dialogState,
                            snackBarState = state.snackBarState,
                            accessoryClick = { viewModel.onUserIntent(MaintenanceContract.MaintenanceUserIntent.MaintenanceItemClicked(it)) },
                            onDialogDismiss = { viewModel.onUserIntent(MaintenanceContract.MaintenanceUserIntent.DialogDismissed) },
                            onBuyClick = { viewModel.onUserIntent(MaintenanceContract.MaintenanceUserIntent.BuyAccessoryButtonClicked(it)) },
                            onStoreRedirectionDialogConfirm = { type ->
                                viewModel.onUserIntent(
                                    MaintenanceContract.MaintenanceUserIntent.StoreRedirectionDialogConfirmClicked(
                                        type,
                                    ),
                                )
                            },
                            onSnackBarShowed = { viewModel.onUserIntent(MaintenanceContract.MaintenanceUserIntent.SnackBarShowed) },
                            seeOnTheShopClick = { viewModel.onUserIntent(MaintenanceContract.MaintenanceUserIntent.StoreButtonClicked) },
                        )
                    }
                }
            }
        }

        // The binding is not stored; only its root view is returned, and the compose view keeps
        // its own content.
        return binding.root
    }

    companion object
}
