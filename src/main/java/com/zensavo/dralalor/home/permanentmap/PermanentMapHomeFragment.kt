/*
 * Shows the permanent map home screen in an MVI setup: each state from the view model is turned
 * into view updates, each one-off event into navigation, a dialog or a map load, and every click
 * is sent back as a user intent. onCreateView builds the map container once through setupView,
 * which needs the zone and grid components created first. The robot position component is created
 * lazily on the first render because its shape comes from the robot asset suffix carried in state.
 * render and handleEvent use the lateinit map fields, so both depend on onCreateView having run.
 * In-app feedback subscriptions are cleared in onStop, and the binding is dropped in
 * onDestroyView, after which render does nothing.
 */
package com.zensavo.dralalor.home.permanentmap

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zensavo.architecture.mvi.view.fragment.AbsMviFragment
import com.zensavo.dralalor.R
import com.zensavo.dralalor.components.CustomSimpleDialog
import com.zensavo.dralalor.databinding.FragmentPermanentMapHomeBinding
import com.zensavo.dralalor.feedback.LaunchInAppFeedbackUseCase
import com.zensavo.dralalor.helpers.analytics.AnalyticsHelper
import com.zensavo.dralalor.iot.config.RobotAssetSuffix
import com.zensavo.dralalor.iot.config.RobotShape
import com.zensavo.dralalor.iot.config.resourcesprovider.RobotShapeResourcesProvider
import com.zensavo.dralalor.map.permanent.activity.PermanentMapEditionActivity
import com.zensavo.dralalor.map.permanent.interfaces.PolygonMapActionRetryGetMapInterface
import com.zensavo.dralalor.map.permanent.mutlifloor.selection.MultiFloorBottomSheetDialogFragment
import com.zensavo.dralalor.map.permanent.mutlifloor.tipoff.MultiFloorTipOffActivity
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.LocalCleaningGrid
import com.zensavo.dralalor.map.permanent.zone.component.CleaningZoneMapComponent
import com.zensavo.dralalor.map.permanent.zone.component.NoGoZoneMapComponent
import com.zensavo.dralalor.map.permanent.zone.component.NoMopZoneMapComponent
import com.zensavo.dralalor.map.polygon.component.PolygonMapRobotLiveComponent
import com.zensavo.dralalor.map.polygon.component.RouteCleaningGridComponent
import com.zensavo.dralalor.map.polygon.render.PolygonMapRoomComponentRenderingFactory
import com.zensavo.dralalor.map.polygon.widget.PolygonMapViewContainer
import com.zensavo.dralalor.mapexploration.MapExplorationRedirectionActivity
import com.zensavo.dralalor.mapexploration.validation.MapValidationActivity
import com.zensavo.dralalor.notificationcenter.NotificationCenterActivity
import com.zensavo.dralalor.widget.customToast.CustomToastViewConfiguration
import com.zensavo.modapplianceselection.ui.extension.setOnClickListenerWithThrottle
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import timber.log.Timber

/**
 * MVI fragment typed by the contract's user intents, states and events; the base class calls
 * render for states and handleEvent for events.
 */
@Suppress("TooManyFunctions") // View methods
class PermanentMapHomeFragment :
    AbsMviFragment<
        PermanentMapHomeContract.PermanentMapHomeUserIntent,
        PermanentMapHomeContract.PermanentMapHomeState,
        PermanentMapHomeContract.PermanentMapHomeEvent
        >() {

    // Resolved through Koin on first access; every click handler and callback in this fragment
    // sends its user intent to this one instance.
    override val viewModel by lazy { getViewModel<PermanentMapHomeViewModel>() }

    private val launchInAppFeedback: LaunchInAppFeedbackUseCase by inject()

    // Nullable so the views can be released in onDestroyView; render skips all of its work while
    // this is null.
    private var viewBinding: FragmentPermanentMapHomeBinding? = null

    // These three lateinit fields are assigned during onCreateView (in setupView and
    // initMapComponents); reading them earlier throws UninitializedPropertyAccessException.
    private lateinit var permanentMapViewContainer: PolygonMapViewContainer
    private lateinit var cleaningZoneMapComponent: CleaningZoneMapComponent
    private lateinit var robotCleaningGridComponent: RouteCleaningGridComponent

    // Stays null until the first render, since the robot shape comes from state. It is not reset
    // in onDestroyView, and the Visible branch of render re-adds it to the container when the
    // container does not already hold it.
    private var robotPositionComponent: PolygonMapRobotLiveComponent? = null

    // Holds the in-app feedback subscriptions. clear() rather than dispose() is used in onStop, so
    // the container still accepts new subscriptions after the fragment restarts.
    private val compositeDisposable = CompositeDisposable()

    companion object {
        fun newInstance(): PermanentMapHomeFragment = PermanentMapHomeFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        return FragmentPermanentMapHomeBinding.inflate(inflater, container, false)
            .also {
                viewBinding = it
                setupView(it)
            }.root
    }

    override fun onStop() {
        super.onStop()
        // Ends any running in-app feedback flow once the fragment is no longer visible.
        compositeDisposable.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }

    override fun render(state: PermanentMapHomeContract.PermanentMapHomeState) {
        viewBinding?.let { binding ->
            val context = binding.root.context

            // Only creates the component on the first call; it needs permanentMapViewContainer,
            // which setupView has already built.
            initRobotPositionComponent(context, state.robotAssetSuffix)

            // The badge is shown whenever the text is non-null, so an empty string still leaves it
            // visible.
            binding.layoutActionbarCustom.tvNotificationCenterNewEventsNumber.apply {
                text = state.notificationBadgeText
                visibility = if (state.notificationBadgeText != null) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }

            binding.tvMapMainViewMultiFloorChange.apply {
                text = state.currentFloorName
                visibility = if (state.isMultiFloorSelectionVisible) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }

            binding.tvMapMainViewGoToCustomize.apply {
                visibility = if (state.isGoToCustomizeFloorVisible) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }

            binding.viewMapMainViewCleaningStatistics.clHomeStatistics.apply {
                visibility = if (state.isCleaningStatisticsVisible) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
            // Both statistic texts are resolved against the fragment's resources on every render.
            binding.viewMapMainViewCleaningStatistics.tvHomeStatisticsRemainingTime.apply {
                text = state.robotCleaningState.remainingTimeText
                    .resolve(this@PermanentMapHomeFragment.resources)
            }
            binding.viewMapMainViewCleaningStatistics.tvHomeStatisticsCleanedSurface.apply {
                text = state.robotCleaningState.cleanedSurfaceText
                    .resolve(this@PermanentMapHomeFragment.resources)
            }
            // A grid in state is copied into a LocalCleaningGrid drawn with square points. A null
            // grid removes the drawn one, so a state without a grid clears any earlier grid.
            if (state.robotCleaningState.robotCleaningGrid != null) {
                robotCleaningGridComponent.setCleaningGrid(
                    state.robotCleaningState.robotCleaningGrid.let {
                        LocalCleaningGrid(it.mapId, it.cellSize, it.lowerLeft, it.alreadyCleaned, it.timestamp,
                            LocalCleaningGrid.CleaningGridPointShape.SQUARE)
                    },
                    true
                )
            } else {
                robotCleaningGridComponent.removeCleaningGrid()
            }

            // Visible adds the component if the container is not drawing it yet, then pushes the
            // position and status. Hidden removes it but keeps the instance for reuse. Both
            // branches do nothing while the component is still null.
            when (state.robotPositionState) {
                is PermanentMapHomeContract.RobotPositionState.Visible -> {
                    robotPositionComponent?.let {
                        if (!permanentMapViewContainer.polygonMapView.drawingInterfaces.contains(it)) {
                            permanentMapViewContainer.addDrawingInterface(it)
                        }
                        it.pushPosition(state.robotPositionState.robotPosition.position)
                        it.status = state.robotPositionState.robotPositionStatus
                    }
                }
                is PermanentMapHomeContract.RobotPositionState.Hidden -> {
                    robotPositionComponent?.let { permanentMapViewContainer.polygonMapView.removeDrawingInterface(it) }
                }
            }

            permanentMapViewContainer.updateState(state.mapContainerState)

            val cleaningTask = state.robotCleaningState.cleaningTask

            // A new rendering factory is built on every render with the current cleaning task as
            // detail; it replaces the one installed in setupView.
            permanentMapViewContainer.setRoomRenderingFactory(
                PolygonMapRoomComponentRenderingFactory(context, true, detail = cleaningTask)
            )

            // A null list of limited zone ids becomes an empty selection, which clears the
            // highlighted rooms.
            cleaningZoneMapComponent.setSelectedRoomIds(
                state.robotCleaningState.limitedZoneIds.orEmpty()
            )

            // The map and the exploration panel are exclusive: exactly one of them is visible for
            // any state.
            permanentMapViewContainer.visibility = if (state.isExploreViewVisible) {
                View.GONE
            } else {
                View.VISIBLE
            }
            binding.llMapMainViewExplore.visibility = if (state.isExploreViewVisible) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // The panel background is cast to AnimationDrawable, and start is called again on
            // every render while the panel stays visible.
            if (state.isExploreViewVisible) {
                (binding.ivMapMainViewExploreAnimation.background as AnimationDrawable).start()
            }

            binding.ctvMapMainAlert.run {
                // Each Visible state applies the configuration again. The callbacks forward the
                // alert back to the view model as user intents; the built configuration carries no
                // clickable/dismissible flags, so the builder's defaults are kept.
                when (val alertState = state.alertViewState) {
                    is PermanentMapHomeContract.AlertViewState.Visible ->
                        applyConfiguration(
                            CustomToastViewConfiguration.Builder(
                                alertState.alertViewConfiguration.identifier,
                                alertState.alertViewConfiguration.iconResourceId,
                                alertState.alertViewConfiguration.description
                                    ?.resolve(resources).orEmpty()
                            ).apply {
                                // The identifier is captured from the state being rendered when
                                // the toast is configured.
                                onClick = {
                                    viewModel.onUserIntent(
                                        PermanentMapHomeContract.PermanentMapHomeUserIntent
                                            .AlertClicked(alertState.alertViewConfiguration.identifier)
                                    )
                                }
                                // Unlike onClick, this forwards the value the toast passes to the
                                // callback.
                                onDismiss = {
                                    viewModel.onUserIntent(
                                        PermanentMapHomeContract
                                            .PermanentMapHomeUserIntent.AlertDismissed(it)
                                    )
                                }
                            }.build()
                        )

                    is PermanentMapHomeContract.AlertViewState.Hidden -> hide()
                }
            }
        }
    }

    override fun handleEvent(event: PermanentMapHomeContract.PermanentMapHomeEvent) {
        // Events that arrive while the fragment has no activity fall through this let and are
        // dropped, not queued.
        activity?.let { fragmentActivity ->
            when (event) {

                is PermanentMapHomeContract.PermanentMapHomeEvent.LoadMap -> {
                    // The selection is reset after loading, so no polygon stays selected on the
                    // newly loaded map.
                    PolygonMapViewContainer.loadMapById(permanentMapViewContainer, event.mapId)
                    permanentMapViewContainer.resetPolygonSelection()
                }
                is PermanentMapHomeContract.PermanentMapHomeEvent.GoToMultiFloorTutorial -> {
                    MultiFloorTipOffActivity.start(context = fragmentActivity)
                }
                is PermanentMapHomeContract.PermanentMapHomeEvent.GoToNotificationCenter -> {
                    NotificationCenterActivity.start(fragmentActivity)
                }
                is PermanentMapHomeContract.PermanentMapHomeEvent.GoToCustomizeFloor -> {
                    PermanentMapEditionActivity.start(
                        context = fragmentActivity,
                        floorId = event.mapId
                    )
                }
                is PermanentMapHomeContract.PermanentMapHomeEvent.GoToExplore -> {
                    MapExplorationRedirectionActivity.start(fragmentActivity)
                }

                is PermanentMapHomeContract.PermanentMapHomeEvent.AskForTemporaryMapResolution -> {
                    // The page-load analytics event is sent before the dialog is shown.
                    AnalyticsHelper.sendPageLoad(
                        "map",
                        "recovery_map"
                    )
                    // The confirm callback sends the event's temporary map back to the view model;
                    // the decline callback sends only Declined.
                    CustomSimpleDialog.showConfirmDialog(
                        fragmentActivity,
                        getString(R.string.temporary_map_suggestion_popup_title),
                        getString(
                            R.string.temporary_map_suggestion_popup_message,
                            event.robotName
                        ),
                        getString(R.string.temporary_map_suggestion_popup_button_yes),
                        getString(R.string.temporary_map_suggestion_popup_button_no),
                        {
                            viewModel.onUserIntent(
                                PermanentMapHomeContract.PermanentMapHomeUserIntent
                                    .TemporaryMapSuggestionPopupConfirmationClicked.Confirmed(
                                        event.temporaryMap
                                    )
                            )
                        },
                        {
                            viewModel.onUserIntent(
                                PermanentMapHomeContract.PermanentMapHomeUserIntent
                                    .TemporaryMapSuggestionPopupConfirmationClicked.Declined
                            )
                        }
                    )
                }
                is PermanentMapHomeContract.PermanentMapHomeEvent.GoToTemporaryMapResolution -> {
                    MapValidationActivity.start(
                        context = fragmentActivity,
                        globalMap = event.temporaryMap
                    )
                }
                is PermanentMapHomeContract.PermanentMapHomeEvent.ShowDialog
                    .TemporaryMapFetchInProgress -> {
                    // This progress dialog stays up until a HideLoadingDialog event dismisses the
                    // current dialog.
                    CustomSimpleDialog.showProgressDialog(
                        context = fragmentActivity,
                        message = getString(R.string.temporary_map_fetch_in_progress)
                    )
                }
                is PermanentMapHomeContract.PermanentMapHomeEvent.HideLoadingDialog -> {
                    CustomSimpleDialog.dismissCurrentDialog()
                }
                is PermanentMapHomeContract.PermanentMapHomeEvent.GoToFloorSelection -> {
                    // Shown through the activity's fragment manager under the sheet's TAG.
                    MultiFloorBottomSheetDialogFragment.newInstance()
                        .show(
                            fragmentActivity.supportFragmentManager,
                            MultiFloorBottomSheetDialogFragment.TAG
                        )
                }
                is PermanentMapHomeContract.PermanentMapHomeEvent.LaunchAppFeedback -> {
                    // The subscription is added to the composite so onStop can clear it. Errors
                    // are only logged, and success needs no handling.
                    compositeDisposable.add(launchInAppFeedback(fragmentActivity)
                        .subscribeBy(
                            onError = {
                                Timber.e(it)
                            }
                        ))
                }
            }
        }
    }

    // Called once from onCreateView. initMapComponents must run first, because the container's
    // apply block adds those components as drawing interfaces.
    private fun setupView(viewBinding: FragmentPermanentMapHomeBinding) {
        val context = viewBinding.root.context

        initMapComponents(context)

        permanentMapViewContainer = PolygonMapViewContainer(context).apply {
            // The container's retry button does not retry the load itself; it sends
            // RetryToGetMapClicked so the view model decides what happens next.
            onRetryToGetMapButtonClickedInterface = (
                object : PolygonMapActionRetryGetMapInterface {
                    override fun retryGetMap() {
                        viewModel.onUserIntent(
                            PermanentMapHomeContract.PermanentMapHomeUserIntent
                                .RetryToGetMapClicked
                        )
                    }
                }
            )

            // The drawing order comes from each component's own getDrawingOrder
            addDrawingInterface(
                cleaningZoneMapComponent
            )
            addDrawingInterface(
                robotCleaningGridComponent
            )
            // The no-go and no-mop components are created here and kept only by the container,
            // since render never updates them.
            addDrawingInterface(
                NoGoZoneMapComponent(context)
            )
            addDrawingInterface(
                NoMopZoneMapComponent(context)
            )

            // Initial factory without a cleaning task; render replaces it with one that carries
            // the current task.
            setRoomRenderingFactory(
                PolygonMapRoomComponentRenderingFactory(context, true)
            )
        }

        // The container is built in code and added to the frame layout, not inflated from XML.
        viewBinding.flMapMainViewFragContainer.addView(permanentMapViewContainer)

        // All four buttons use throttled click listeners, so rapid repeated taps do not send
        // duplicate intents.
        viewBinding.layoutActionbarCustom.ivNotificationCenterBell.setOnClickListenerWithThrottle {
            viewModel.onUserIntent(
                PermanentMapHomeContract.PermanentMapHomeUserIntent.NotificationIconClicked
            )
        }

        viewBinding.tvMapMainViewMultiFloorChange.run {
            setOnClickListenerWithThrottle {
                viewModel.onUserIntent(
                    PermanentMapHomeContract.PermanentMapHomeUserIntent.SwitchFloorClicked
                )
            }
        }

        viewBinding.tvMapMainViewGoToCustomize.run {
            setOnClickListenerWithThrottle {
                viewModel.onUserIntent(
                    PermanentMapHomeContract.PermanentMapHomeUserIntent.CustomizeFloorClicked
                )
            }
        }

        viewBinding.btnMapMainViewStartExplore.run {
            setOnClickListenerWithThrottle {
                viewModel.onUserIntent(
                    PermanentMapHomeContract.PermanentMapHomeUserIntent.StartExploreClicked
                )
            }
        }
    }

    private fun initMapComponents(context: Context) {
        cleaningZoneMapComponent = CleaningZoneMapComponent(context)
        robotCleaningGridComponent = RouteCleaningGridComponent(context)
    }

    private fun initRobotPositionComponent(context: Context, robotAssetSuffix: RobotAssetSuffix) {
        // The suffix name is matched against the RobotShape constant names. For example, a suffix
        // named SFC maps to RobotShape.SFC, and a name with no matching constant falls back to SFC
        // as well.
        if (robotPositionComponent == null) {
            robotPositionComponent = PolygonMapRobotLiveComponent(context, RobotShapeResourcesProvider(
                RobotShape.values().firstOrNull { it.name == robotAssetSuffix.name } ?: RobotShape.SFC))
            // The component is added as soon as it is created, so it is drawn until a Hidden state
            // removes it.
            permanentMapViewContainer.addDrawingInterface(robotPositionComponent!!)
        }
    }
}
