/*
 * Shows a live map while the robot explores its surroundings, and decides when that exploration
 * has ended. When the view is built, it sets up a polygon map container with a robot-position
 * layer and a live-explore layer, then sends the explore command. While resumed, it listens to
 * robot status and to permanent map results. An EXPLORING status starts live-explore tracking; any
 * later status sends the activity to SUCCESS or FAILURE, depending on whether the robot is docked.
 * Pausing disposes the status subscription, unregisters from map results and stops tracking.
 */
package com.zensavo.dralalor.mapexploration.inprogress

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import com.zensavo.dralalor.R
import com.zensavo.dralalor.analytics.DralalorTrackedFragment
import com.zensavo.dralalor.beans.LocalRobotStatus
import com.zensavo.dralalor.beans.localenum.RobotStatusMode
import com.zensavo.dralalor.communication.actiondispatcher.PermanentMapActionsDispatcher
import com.zensavo.dralalor.communication.actiondispatcher.RemoteActionsDispatcher
import com.zensavo.dralalor.components.CustomSimpleDialog
import com.zensavo.dralalor.helpers.analytics.AnalyticsHelper
import com.zensavo.dralalor.helpers.valueshelper.GSApplicationPrefHelper
import com.zensavo.dralalor.interfaces.RobotStatusChangedInterface
import com.zensavo.dralalor.iot.config.RobotShape
import com.zensavo.dralalor.iot.config.resourcesprovider.RobotShapeResourcesProvider
import com.zensavo.dralalor.map.common.model.LocalRobotPosition
import com.zensavo.dralalor.map.permanent.component.LiveExploreComponent
import com.zensavo.dralalor.map.permanent.interfaces.PermanentMapResultInterface
import com.zensavo.dralalor.map.permanent.manager.PermanentMapDataManager
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Line
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PermanentGlobalMap
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap
import com.zensavo.dralalor.map.polygon.component.PolygonMapRobotLiveComponent
import com.zensavo.dralalor.map.polygon.widget.PolygonMapViewContainer
import com.zensavo.dralalor.mapexploration.PermanentMapExplorationActivity
import com.zensavo.dralalor.singleton.IotAppliancesManager
import com.zensavo.dralalor.singleton.RobotStateManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import org.koin.android.ext.android.inject

/**
 * Acts as its own robot-status listener, cancel-button click listener and receiver of permanent
 * map results.
 */
class MapExplorationInProgressFragment : DralalorTrackedFragment(), RobotStatusChangedInterface,
    View.OnClickListener, PermanentMapResultInterface {

    private val iotAppliancesManager: IotAppliancesManager by inject()

    private lateinit var tVTitle: TextView
    private lateinit var tVDescription: TextView
    private lateinit var btnCancelExploration: Button

    private lateinit var permanentMapViewContainer: PolygonMapViewContainer
    private lateinit var robotPositionComponent: PolygonMapRobotLiveComponent

    private var robotStatusDisposable: Disposable? = null

    /**
     * Guards launchLiveExploreTracking so a stream of EXPLORING statuses starts live explore only
     * once; it is cleared on pause, so the next EXPLORING status after resume starts it again.
     */
    private var liveExploreTrackingInProgress: Boolean = false

    private var remoteActionDispatcher: RemoteActionsDispatcher? = null
    private var permanentMapActionDispatcher: PermanentMapActionsDispatcher? = null

    /**
     * Until this is true, non-EXPLORING statuses are ignored, so a robot still docked before
     * exploring begins does not jump the flow to SUCCESS. It is saved in instance state so a
     * recreated fragment keeps treating the next non-EXPLORING status as the end of exploration.
     */
    private var exploreHasBeenStarted: Boolean = false

    companion object {
        /**
         * Only fills the argument of the description string.
         */
        private const val EXPLORATION_DURATION = 5

        private const val KEY_EXPLORE_STARTED = "EXPLORE_STARTED"

        fun newInstance(): MapExplorationInProgressFragment {
            return MapExplorationInProgressFragment()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(KEY_EXPLORE_STARTED, exploreHasBeenStarted)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (savedInstanceState != null) {
            exploreHasBeenStarted = savedInstanceState.getBoolean(KEY_EXPLORE_STARTED)
        }

        val root = inflater.inflate(R.layout.fragment_map_exploration_in_progress, null)

        tVTitle = root.findViewById(R.id.tv_map_exploration_in_progress_title)
        tVTitle.text = getString(R.string.map_explore_label_subtitle, GSApplicationPrefHelper.getNameOfRobot())

        tVDescription = root.findViewById(R.id.tv_map_exploration_in_progress_description)
        tVDescription.text = getString(R.string.map_explore_label_description, EXPLORATION_DURATION)

        btnCancelExploration = root.findViewById(R.id.btn_map_exploration_in_progress_cancel)
        btnCancelExploration.setOnClickListener(this)

        val mapLayout: FrameLayout = root.findViewById(R.id.fl_map_live_explore_container)
        // The map views and dispatchers are created only while an activity is attached; otherwise
        // the dispatchers stay null and their safe calls do nothing.
        activity?.let {
            permanentMapViewContainer = PolygonMapViewContainer(it)
            // Falls back to the SFC shape when no robot config is available.
            robotPositionComponent = PolygonMapRobotLiveComponent(it, iotAppliancesManager.getRobotConfig()?.resourcesProvider ?: RobotShapeResourcesProvider(RobotShape.SFC))
            permanentMapViewContainer.addDrawingInterface(robotPositionComponent)
            // The live explore layer is drawn over the tile map, under the robot.
            permanentMapViewContainer.addDrawingInterface(LiveExploreComponent(it))
            mapLayout.addView(permanentMapViewContainer)
            remoteActionDispatcher = RemoteActionsDispatcher(it)
            permanentMapActionDispatcher = PermanentMapActionsDispatcher(it)
        }

        initSebAnaElement()

        return root
    }

    /**
     * Fills the inherited sectionLabel and elementType fields with this screen's fixed values.
     */
    private fun initSebAnaElement() {
        sectionLabel = "map"
        elementType = "map_explore_ongoing"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs each time the view is created, so a recreated fragment sends the explore command
        // again.
        permanentMapActionDispatcher?.actionExplore()
    }

    override fun onResume() {
        super.onResume()

        // Status is delivered on the main thread because the handler navigates the host activity.
        // The subscription is made here and disposed in onPause, so each resume gets a fresh one.
        robotStatusDisposable = RobotStateManager.instance.observeRobotStatus()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::onRobotStatusChanged)
        // Registration is what routes in-progress maps and robot positions to the two result
        // callbacks below.
        PermanentMapDataManager.instance.addPermanentMapResultInterface(this)
    }

    override fun onPause() {
        super.onPause()

        // No status callback reaches this fragment while it is paused.
        robotStatusDisposable?.dispose()
        PermanentMapDataManager.instance.removePermanentMapResultInterface(this)
        // Tracking is not restarted on resume; it restarts only when the next EXPLORING status
        // arrives.
        stopLiveExploreTracking()
    }

    override fun onRobotStatusChanged(robotStatus: LocalRobotStatus?) {
        robotStatus?.apply {
            // Example sequence: docked idle is ignored (flag false), EXPLORING starts tracking and
            // sets the flag, a second EXPLORING changes nothing, then a docked status gives
            // SUCCESS. Stopping away from the dock gives FAILURE.
            if (this.mode == RobotStatusMode.EXPLORING) {
                launchLiveExploreTracking()
                exploreHasBeenStarted = true
            } else {
                if (exploreHasBeenStarted) {
                    // Requires the host activity to be PermanentMapExplorationActivity for the
                    // cast to succeed.
                    if (chargingState.robotIsInItsDockingStation()) {
                        (activity as PermanentMapExplorationActivity).goToSpecificStep(PermanentMapExplorationActivity.ExploreStep.SUCCESS)
                    } else {
                        (activity as PermanentMapExplorationActivity).goToSpecificStep(PermanentMapExplorationActivity.ExploreStep.FAILURE)
                    }
                }
            }
        }
    }

    private fun stopLiveExploreTracking() {
        // Unlike launch, this has no guard: the stop commands are sent on every pause, even if
        // tracking never started.
        liveExploreTrackingInProgress = false
        permanentMapActionDispatcher?.actionStopLiveExplore()
        permanentMapActionDispatcher?.actionDisableCheckRobotPosition()
    }

    private fun launchLiveExploreTracking() {
        if (!liveExploreTrackingInProgress) {
            liveExploreTrackingInProgress = true
            permanentMapActionDispatcher?.actionStartLiveExplore()
            permanentMapActionDispatcher?.actionCheckRobotPosition()
        }
    }

    override fun onClick(v: View) {
        // Compared by identity because the cancel button is the only view that registers this
        // listener.
        if (v === btnCancelExploration) {
            CustomSimpleDialog.showConfirmDialog(activity, getString(R.string.map_explore_alert_title), getString(R.string.map_explore_alert_message),
                getString(R.string.map_explore_alert_button_yes), getString(R.string.map_explore_alert_button_no), {
                    // Inside the confirm callback the order is: record the analytics touch, send
                    // the robot to charge, then close the activity.
                    AnalyticsHelper.sendButtonTouchInside("exploration_cancel")
                    remoteActionDispatcher?.actionCharge()
                    activity?.finish()
                })
        }
    }

    override fun onMapInProgressExploreMapResult(inProgressGlobalMap: PermanentGlobalMap?) {
        // A null map or one without lines is skipped, so whatever map was last drawn stays on
        // screen.
        if (inProgressGlobalMap != null && !inProgressGlobalMap.lines.isNullOrEmpty()) {
            // Copies each line into a new Line from its start and end, and keeps the map id,
            // timestamp, docking pose and suggested orientation of the result.
            PolygonMapViewContainer.showMap(permanentMapViewContainer, PolygonGlobalMap(
                iotAppliancesManager.getCurrentAppliance()?.assetId.orEmpty(), inProgressGlobalMap.mapId, inProgressGlobalMap.timestamp,
                inProgressGlobalMap.dockingPose, inProgressGlobalMap.lines.map { Line(it.start, it.end) },
                suggestedOrientation = inProgressGlobalMap.suggestedOrientation
            ), true)
        }
    }

    override fun onMapGetRobotPositionResult(robotPosition: LocalRobotPosition?) {
        super.onMapGetRobotPositionResult(robotPosition)
        // A null position is ignored; otherwise only its position field is pushed to the robot
        // layer.
        robotPosition?.let {
            robotPositionComponent.pushPosition(it.position)
        }
    }

}
