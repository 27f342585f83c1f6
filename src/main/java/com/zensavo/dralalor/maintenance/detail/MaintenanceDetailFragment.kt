/*
 * Hosts a Compose screen inside an inflated layout and wires it to the MVI view model. State is
 * read by collecting the view model's stateFlow within the composition, not through render. Each
 * UI callback becomes a user intent sent with onUserIntent. One-shot events from the view model
 * come back through handleEvent, which either opens a URL or ends the host activity with a
 * RESULT_OK result and a boolean extra.
 */
package com.zensavo.dralalor.maintenance.detail

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.zensavo.architecture.mvi.view.fragment.AbsMviFragment
import com.zensavo.dralalor.databinding.FragmentDashboardDetailBinding
import com.zensavo.dralalor.maintenance.detail.MaintenanceDetailContract.MaintenanceDetailEvent
import com.zensavo.dralalor.maintenance.detail.MaintenanceDetailContract.MaintenanceDetailState
import com.zensavo.dralalor.maintenance.detail.MaintenanceDetailContract.MaintenanceDetailUserIntent
import com.zensavo.dralalor.theme.compose.ProvideAppTheme
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.ParametersHolder
import timber.log.Timber

class MaintenanceDetailFragment : AbsMviFragment<MaintenanceDetailUserIntent, MaintenanceDetailState, MaintenanceDetailEvent>() {

    /**
     * The maintenance type whose index the fragment was opened with is handed to the view model factory.
     */
    override val viewModel: MaintenanceDetailViewModel by viewModel { MaintenanceDetailActions(this, 0).invoke() as ParametersHolder }

    /**
     * The body is empty on purpose: the Compose content in onCreateView redraws from the collected
     * stateFlow, so nothing has to be pushed here.
     */
    override fun render(state: MaintenanceDetailState) {
    }

    override fun handleEvent(event: MaintenanceDetailEvent) {
        when (event) {
            is MaintenanceDetailEvent.GoToUrl -> {
                try {
                    // With ACTION_VIEW, startActivity throws ActivityNotFoundException when no
                    // installed app can handle the URI; the catch logs the failure so the fragment
                    // does not crash.
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(event.url)))
                } catch (e: Exception) {
                    Timber.e("Fail to open URL ${event.url}: $e")
                }
            }

            is MaintenanceDetailEvent.FinishWithAccessoryCleanedResult -> {
                // The result is set only while the fragment is attached to an activity. It must be
                // set before finish so the caller gets RESULT_OK with the extra.
                activity?.let {
                    val result = Intent()
                    result.putExtra(EXTRA_ACCESSORY_CLEANED, true)
                    it.setResult(Activity.RESULT_OK, result)
                }
                // When there is no activity, the safe call skips this and nothing happens.
                activity?.finish()
            }

            is MaintenanceDetailEvent.FinishWithAccessoryReplacedResult -> {
                activity?.let {
                    val result = Intent()
                    result.putExtra(EXTRA_ACCESSORY_REPLACED, true)
                    it.setResult(Activity.RESULT_OK, result)
                }
                activity?.finish()
            }
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentDashboardDetailBinding.inflate(inflater, container, false)
        binding.composeView.run {
            // Ties disposal of the composition to the view tree lifecycle, so it is released when
            // the fragment's view is destroyed and not merely when the view is detached from the
            // window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ProvideAppTheme(false) {
                    // Collection pauses while the lifecycle is below STARTED, which is the default
                    // for collectAsStateWithLifecycle.
                    val state = viewModel.stateFlow.collectAsStateWithLifecycle()
                    // A tab index is mapped to the enum by its ordinal, so index 1 gives the
                    // second declared tab type. Any index outside the enum's range throws.
                    MaintenanceDetailScreen(
                        modifier = Modifier.fillMaxSize(),
                        state = state.value,
                        onTabClick = { viewModel.onUserIntent(MaintenanceDetailUserIntent.TabClicked(MaintenanceDetailContract.MaintenanceDetailTabType.values()[it])) },
                        onAccessoryCleanedButtonClick = { viewModel.onUserIntent(MaintenanceDetailUserIntent.ButtonClicked.AccessoryCleaned) },
                        onAccessoryReplacedButtonClick = { viewModel.onUserIntent(MaintenanceDetailUserIntent.ButtonClicked.AccessoryReplaced) },
                        onBuyAccessoryButtonClick = { viewModel.onUserIntent(MaintenanceDetailUserIntent.ButtonClicked.BuyAccessory) },
                        onYoutubeThumbnailClick = { viewModel.onUserIntent(MaintenanceDetailUserIntent.ButtonClicked.YoutubeThumbnail) },
                        onYoutubeRedirectionDialogConfirm = { viewModel.onUserIntent(MaintenanceDetailUserIntent.ButtonClicked.YoutubeRedirectionDialogConfirm) },
                        onStoreRedirectionDialogConfirm = { viewModel.onUserIntent(MaintenanceDetailUserIntent.ButtonClicked.StoreRedirectionDialogConfirm) },
                        onDialogDismiss = { viewModel.onUserIntent(MaintenanceDetailUserIntent.DialogDismissed) },
                    )
                }
            }
        }
        return binding.root
    }

    companion object {
        /**
         * A caller reads these keys from the result intent, and each one is set only to true.
         */
        const val EXTRA_ACCESSORY_CLEANED = "EXTRA_ACCESSORY_CLEANED"
        const val EXTRA_ACCESSORY_REPLACED = "EXTRA_ACCESSORY_REPLACED"

        /** The accessory's type, which the maintenance list hands its detail screen. */
        const val ARG_MAINTENANCE_DETAIL_TYPE = "argument_maintenance_detail_type"
    }
}
