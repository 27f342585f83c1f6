/*
 * Android home screen that serves as the View of DefaultHomeContract: the presenter is handed over
 * through setPresenter, started in onResume and stopped in onPause, and it then pushes statistics,
 * badge, alert, robot-state and map updates into the views. onCreateView must run before any of
 * those calls, because every view field is lateinit and set there. The map container and robot
 * position component are assigned only when the fragment has an activity at that moment.
 * manageElementsVisibility turns the robot mode into resource names by placeholder substitution
 * and switches between the static illustration and the map. The in-app feedback subscription lives
 * in a CompositeDisposable that is cleared in onStop.
 */
package com.zensavo.dralalor.home.defaulthome

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.zensavo.dralalor.R
import com.zensavo.dralalor.beans.LocalRobotAlert
import com.zensavo.dralalor.beans.LocalRobotStatus
import com.zensavo.dralalor.beans.localenum.LocalStatusAlertCode
import com.zensavo.dralalor.beans.localenum.RobotStatusMode
import com.zensavo.dralalor.feedback.LaunchInAppFeedbackUseCase
import com.zensavo.dralalor.helpers.valueshelper.GSApplicationPrefHelper
import com.zensavo.dralalor.home.alert.AlertViewConfiguration
import com.zensavo.dralalor.iot.config.ResourceDefType
import com.zensavo.dralalor.iot.config.RobotShape
import com.zensavo.dralalor.iot.config.resourcesprovider.RobotShapeResourcesProvider
import com.zensavo.dralalor.iot.seb.gyro.repository.model.sharedmodel.PixelizedGlobalMap
import com.zensavo.dralalor.map.common.component.MapRobotLiveComponent
import com.zensavo.dralalor.map.gyro.repository.model.sharedmodel.GyroGlobalMap
import com.zensavo.dralalor.map.pixelized.widget.PixelizedMapViewContainer
import com.zensavo.dralalor.map.polygon.component.PixelizedMapRobotLiveComponent
import com.zensavo.dralalor.notificationcenter.NotificationCenterActivity
import com.zensavo.dralalor.singleton.IotAppliancesManager
import com.zensavo.dralalor.tutorial.TutorialsActivity
import com.zensavo.dralalor.tutorial.data.TutorialType
import com.zensavo.dralalor.utils.DateUtils
import com.zensavo.dralalor.widget.customToast.CustomToastView
import com.zensavo.dralalor.widget.customToast.CustomToastViewConfiguration
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import org.koin.android.ext.android.inject
import timber.log.Timber

class DefaultHomeFragment : Fragment(), DefaultHomeContract.View {

    /**
     * Built in code rather than inflated, and assigned only inside the activity block of
     * onCreateView; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var gyroMapViewContainer: PixelizedMapViewContainer
    private lateinit var tvNotificationCenterBadge: TextView
    private lateinit var clCleaningStatistics: ConstraintLayout
    private lateinit var tvElapsedTime: TextView
    private lateinit var tvCleanedArea: TextView
    private lateinit var ivRobotState: ImageView
    private lateinit var tvRobotState: TextView
    private lateinit var ivNotificationCenter: ImageView
    /**
     * The same instance is added to and removed from the map's drawing interfaces, so its status
     * survives being hidden and shown again.
     */
    private lateinit var robotPositionComponent: PixelizedMapRobotLiveComponent
    private lateinit var ctvAlert: CustomToastView

    /**
     * Nullable so that lifecycle callbacks arriving before setPresenter simply do nothing.
     */
    private var defaultHomePresenter: DefaultHomeContract.Presenter? = null
    private val iotAppliancesManager: IotAppliancesManager by inject()
    private val launchInAppFeedback: LaunchInAppFeedbackUseCase by inject()
    /**
     * Cleared rather than disposed in onStop, so later launchAppFeedback calls can still add to it
     * after the fragment restarts.
     */
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()

    companion object {

        // Templates for resource names; for example, state "cleaning" gives
        // "illustration_robot_cleaning" and "home_robot_state_description_cleaning".
        private const val ILLUSTRATION_ROBOT_STATE_NAME = "illustration_robot_{robot_state}"
        private const val DESCRIPTION_ROBOT_STATE_NAME = "home_robot_state_description_{robot_state}"
        private const val ROBOT_STATE_NAME_PLACEHOLDER = "{robot_state}"

        fun newInstance(): DefaultHomeFragment = DefaultHomeFragment()

    }

    /**
     * True only while the fragment is attached to an activity.
     */
    override fun isActive(): Boolean = isAdded

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_default_home, container, false)

        tvNotificationCenterBadge = view.findViewById(R.id.tv_notification_center_new_events_number)
        clCleaningStatistics = view.findViewById(R.id.cl_home_statistics) as ConstraintLayout
        tvElapsedTime = view.findViewById(R.id.tv_home_statistics_remaining_time) as TextView
        tvCleanedArea = view.findViewById(R.id.tv_home_statistics_cleaned_surface) as TextView
        ivRobotState = view.findViewById(R.id.iv_default_home_robot_state)
        tvRobotState = view.findViewById(R.id.tv_default_home_robot_state)
        view.findViewById<TextView>(R.id.tv_home_statistics_remaining_time_title).setText(R.string.home_cleaning_progress_elapsed_time)
        ivNotificationCenter = view.findViewById(R.id.iv_notification_center_bell)
        ctvAlert = view.findViewById(R.id.ctv_default_home_alert)

        // Click handling and map setup need an activity; the container starts INVISIBLE and stays
        // so until manageElementsVisibility reports a map.
        activity?.let { activity ->
            ivNotificationCenter.setOnClickListener {
                NotificationCenterActivity.start(activity)
            }

            val fragmentFrameLayout = view.findViewById<FrameLayout>(R.id.fl_map_main_view_frag_container)

            gyroMapViewContainer = PixelizedMapViewContainer(activity, showRobot = true, wallsFirst = false)
            gyroMapViewContainer.visibility = View.INVISIBLE
            fragmentFrameLayout.addView(gyroMapViewContainer)
            robotPositionComponent = PixelizedMapRobotLiveComponent(activity,
                    iotAppliancesManager.getRobotConfig()?.resourcesProvider ?: RobotShapeResourcesProvider(RobotShape.S40))
        }

        return view
    }

    override fun onResume() {
        super.onResume()
        // The bell is enabled only between onResume and onPause, so it cannot open the
        // notification center while the screen is paused.
        ivNotificationCenter.isEnabled = true
        defaultHomePresenter?.start()
    }

    override fun onPause() {
        super.onPause()
        ivNotificationCenter.isEnabled = false
        defaultHomePresenter?.stop()
    }

    override fun onStop() {
        super.onStop()
        // Cancels a feedback flow still running when the screen stops.
        compositeDisposable.clear()
    }

    override fun setPresenter(presenter: DefaultHomeContract.Presenter) {
        defaultHomePresenter = presenter
    }

    override fun updateCleaningDurationText(elapsedTimeInMinute: Long?) {
        // Null shows the shared default placeholder string; any other value is rendered by
        // DateUtils.formatMinutes.
        tvElapsedTime.text = elapsedTimeInMinute?.let { DateUtils.formatMinutes(it) }
                ?: getString(R.string.home_statistics_map_default_value)
    }

    override fun updateCleanedSurfaceText(cleanedSurface: Int?) {
        // For example, 12 is shown as "12 m²"; null shows the default placeholder.
        tvCleanedArea.text = cleanedSurface?.let { "$it m²" }
                ?: getString(R.string.home_statistics_map_default_value)
    }

    override fun hideNotificationCenterNewEventsBadge() {
        tvNotificationCenterBadge.visibility = View.GONE
    }

    override fun showNotificationCenterNewEventsBadge(badgeText: String) {
        tvNotificationCenterBadge.visibility = View.VISIBLE
        tvNotificationCenterBadge.text = badgeText
    }

    override fun loadTutorial() {
        activity?.let {
            TutorialsActivity.start(it, TutorialType.GYRO_MAP_HOME)
        }
    }

    override fun manageElementsVisibility(robotStatus: LocalRobotStatus?, gyroMapAvailable: Boolean) {
        // DOCKED and UPGRADING share "docked", and PAUSED and STOPPED share "paused"; a null
        // status or any other mode maps to "error".
        val robotState = when (robotStatus?.mode) {
            RobotStatusMode.DOCKED,
            RobotStatusMode.UPGRADING -> "docked"
            RobotStatusMode.CLEANING -> "cleaning"
            RobotStatusMode.DOCKING -> "docking"
            RobotStatusMode.PAUSED,
            RobotStatusMode.STOPPED -> "paused"
            else -> "error"
        }

        val illustrationResourceName = ILLUSTRATION_ROBOT_STATE_NAME.replace(ROBOT_STATE_NAME_PLACEHOLDER, robotState)
        val descriptionResourceName = DESCRIPTION_ROBOT_STATE_NAME.replace(ROBOT_STATE_NAME_PLACEHOLDER, robotState)

        activity?.let {

            // Without a robot config the illustration is left as it was.
            iotAppliancesManager.getRobotConfig()?.let { robotConfig ->
                val illustrationResourceId: Int = robotConfig.getApplianceResourceIdentifier(
                        it, illustrationResourceName, ResourceDefType.DRAWABLE)

                ivRobotState.setImageResource(illustrationResourceId)
            }

            // The visibility is the value of this expression: a null status gives GONE without
            // touching the text, otherwise the text is set first and VISIBLE is returned. Each
            // string gets the robot name as its format argument.
            tvRobotState.visibility = robotStatus?.let { robotStatusCurrent ->
                tvRobotState.text = when (robotStatusCurrent.alert) {
                    is LocalRobotAlert.NoAlert -> getString(getResourceIdentifier(it, descriptionResourceName), robotName)
                    is LocalRobotAlert.Alert -> {
                        // UNKNOWN_ERROR shows the mode-based description; every other alert code
                        // shows its own alertMessage.
                        if ((robotStatusCurrent.alert as LocalRobotAlert.Alert).alertCode == LocalStatusAlertCode.UNKNOWN_ERROR) {
                            getString(getResourceIdentifier(it, descriptionResourceName), robotName)
                        } else {
                            getString((robotStatusCurrent.alert as LocalRobotAlert.Alert).alertCode.alertMessage, robotName)
                        }
                    }
                }
                View.VISIBLE
            } ?: View.GONE

            // The illustration is hidden once the map shows. It is shown again if the map later
            // becomes unavailable.
            if (gyroMapAvailable) {
                gyroMapViewContainer.visibility = View.VISIBLE
                ivRobotState.visibility = View.GONE
            } else {
                gyroMapViewContainer.visibility = View.INVISIBLE
                ivRobotState.visibility = View.VISIBLE
            }

        }
    }

    /**
     * Looks the name up at runtime and returns 0 when no string resource matches, in which case
     * getString throws Resources.NotFoundException.
     */
    private fun getResourceIdentifier(context: Context, descriptionResourceName: String): Int {
        return resources.getIdentifier(descriptionResourceName, "string", context.packageName)
    }

    override fun hideStatistics() {
        clCleaningStatistics.visibility = View.GONE
    }

    override fun startLoading() {
        // The container shows progress until displayGyroMap switches it to MAPVIEW_VISIBLE_STATE.
        gyroMapViewContainer.updateContainerState(PixelizedMapViewContainer.MapViewContainerState.PROGRESS_STATE)
    }

    override fun displayGyroMap(newGyroMap: GyroGlobalMap, isLiveMode: Boolean) {

        // Live mode turns cliff filtering on; any other display turns it off through stopLiveMode
        // before the map is drawn.
        if (isLiveMode) {
            gyroMapViewContainer.mapView.filterCliffs = true
        } else {
            stopLiveMode()
        }
        gyroMapViewContainer.updateContainerState(PixelizedMapViewContainer.MapViewContainerState.MAPVIEW_VISIBLE_STATE)
        // Repackages the gyro map under the current appliance's assetId, or an empty id when there
        // is no current appliance.
        gyroMapViewContainer.showMap(PixelizedGlobalMap(iotAppliancesManager.getCurrentAppliance()?.assetId.orEmpty(), newGyroMap.mapId,
                newGyroMap.timestamp, newGyroMap.dockingPose, newGyroMap.map, newGyroMap.robotPosition))

    }

    override fun isRobotPositionComponentAdded(): Boolean {
        // Lets the show and hide methods below act only when they would change something.
        return gyroMapViewContainer.mapView.drawingInterfaces.contains(robotPositionComponent)
    }

    override fun stopLiveMode() {
        gyroMapViewContainer.mapView.filterCliffs = false
    }

    override fun showRobotPosition() {
        // The guard keeps the same component from being added twice to the drawing interfaces.
        if (!isRobotPositionComponentAdded()) {
            gyroMapViewContainer.mapView.addDrawingInterface(robotPositionComponent)
        }
    }

    override fun hideRobotPosition() {
        // Removes the component only if it is actually present.
        if (isRobotPositionComponentAdded()) {
            gyroMapViewContainer.mapView.removeDrawingInterface(robotPositionComponent)
        }
    }

    override fun updateRobotPositionStatus(robotPositionStatus: MapRobotLiveComponent.RobotPositionStatus) {
        // Updates the shared instance, so the change shows whether or not the component is
        // currently drawn.
        robotPositionComponent.status = robotPositionStatus
    }

    override fun showAlert(alertViewConfiguration: AlertViewConfiguration) {

        // The description is resolved against this fragment's resources; a missing description
        // becomes empty text.
        ctvAlert.applyConfiguration(CustomToastViewConfiguration.Builder(
                alertViewConfiguration.identifier,
                alertViewConfiguration.iconResourceId,
                alertViewConfiguration.description?.resolve(resources).orEmpty()
        ).build()
        )
    }

    override fun hideAlert() = ctvAlert.hide()

    override fun launchAppFeedback() {

        activity?.let {
            // Errors are logged through Timber and completion is ignored; results are observed on
            // the main thread.
            val disposable = launchInAppFeedback.invoke(it)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(
                            onError = Timber::e,
                            onComplete = { /* Do nothing on complete */ })

            compositeDisposable.add(disposable)
        }
    }

    /**
     * Read from preferences on every access, so a renamed robot shows up on the next text update.
     */
    private val robotName: String
        get() = GSApplicationPrefHelper.getNameOfRobot()
}
