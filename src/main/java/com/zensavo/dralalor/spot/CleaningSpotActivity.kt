/*
 * Shows the spot cleaning screen. onCreate fills the description, the instructions and the
 * illustration from the robot shape in the robot config, wires the start button and, on the first
 * visit only, posts a tutorial popover anchored to that button. Robot status updates enable the
 * button only while the robot is paused or stopped. A click starts spot cleaning in a coroutine on
 * the activity's lifecycle scope and then closes the screen.
 */
package com.zensavo.dralalor.spot

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import androidx.lifecycle.lifecycleScope
import com.zensavo.dralalor.activities.AbsRobotStatusChangedActivity
import com.zensavo.dralalor.beans.LocalRobotStatus
import com.zensavo.dralalor.beans.localenum.RobotStatusMode
import com.zensavo.dralalor.communication.repository.robotaction.usecase.RobotActionStartSpotV1UseCase
import com.zensavo.dralalor.databinding.ActivityCleaningSpotBinding
import com.zensavo.dralalor.extension.onFailureExceptCancellation
import com.zensavo.dralalor.helpers.analytics.AnalyticsHelper
import com.zensavo.dralalor.helpers.valueshelper.GSApplicationPrefHelper
import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper
import com.zensavo.dralalor.iot.config.RobotShape
import com.zensavo.dralalor.iot.config.resourcesprovider.RobotShapeResourcesProvider
import com.zensavo.dralalor.iot.config.usecase.GetRobotConfigUseCase
import com.zensavo.dralalor.singleton.RobotStateManager
import com.zensavo.dralalor.widget.PopoverView
import com.zensavo.aspitefal.R
import com.zensavo.modcore.ui.extension.setupRootView
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

/**
 * The activity acts as its own popover delegate and click listener; only the start button is ever
 * registered with onClick.
 */
class CleaningSpotActivity : AbsRobotStatusChangedActivity(), PopoverView.PopoverViewDelegate,
    View.OnClickListener {

    internal lateinit var viewBinding: ActivityCleaningSpotBinding
    /**
     * Resolved lazily through Koin, so the first real lookup happens when onCreate calls it.
     */
    private val robotConfigUseCase: GetRobotConfigUseCase by inject()
    private val robotActionStartSpotV1UseCase: RobotActionStartSpotV1UseCase by inject()
    /**
     * Assigned only when the tutorial is shown; onPopoverDismissed reads it, and that callback can
     * only come from the tutorial popover.
     */
    internal lateinit var backgroundPopover: View
    internal lateinit var startCleaningSpotButton: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityCleaningSpotBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        setupRootView(viewBinding.root)

        // Spot mode description matching the robot shape.
        val robotConfig = robotConfigUseCase()
        // A null config or a null provider leaves the layout's default texts and image untouched,
        // because every block below is null-guarded.
        val resourcesProvider: RobotShapeResourcesProvider? = robotConfig?.resourcesProvider
        // The description string gets the stored robot name as its format argument.
        resourcesProvider?.strings?.let { stringResourcesProvider ->
            viewBinding.tvCleanSpotDescription.text =
                getString(
                    when (stringResourcesProvider.robotShape) {
                        // S45 shares the S40 text.
                        RobotShape.SFC -> R.string.clean_spot_description_label_sfc
                        RobotShape.S130 -> R.string.clean_spot_description_label_s130
                        RobotShape.S80 -> R.string.clean_spot_description_label_s80
                        RobotShape.S60 -> R.string.clean_spot_description_label_s60
                        RobotShape.S40, RobotShape.S45 -> R.string.clean_spot_description_label_s40
                        // These shapes have no description text; the resource key is passed to
                        // throwResourceNotImplemented, and its return value is what getString
                        // receives.
                        RobotShape.S220,
                        RobotShape.S85,
                        RobotShape.S85_PLUS,
                        RobotShape.S220_PLUS,
                        RobotShape.S140,
                        RobotShape.S140_PLUS,
                        RobotShape.S280,
                        RobotShape.S380_PLUS,
                        RobotShape.S580,
                        RobotShape.S70,
                        RobotShape.S70_PLUS -> stringResourcesProvider.throwResourceNotImplemented(
                            "clean_spot_description_label"
                        )
                    },
                    GSApplicationPrefHelper.robotName
                )
        }

        // Spot mode start instructions matching the robot shape.
        resourcesProvider?.strings?.let { stringResourcesProvider ->
            viewBinding.tvCleanSpotMessage.text =
                getString(
                    when (stringResourcesProvider.robotShape) {
                        RobotShape.SFC -> R.string.clean_spot_message_label_sfc
                        RobotShape.S130 -> R.string.clean_spot_message_label_s130
                        RobotShape.S80 -> R.string.clean_spot_message_label_s80
                        RobotShape.S60 -> R.string.clean_spot_message_label_s60
                        RobotShape.S40, RobotShape.S45 -> R.string.clean_spot_message_label_s40
                        // These are the same unsupported shapes as for the description; this
                        // string is read without a format argument.
                        RobotShape.S220,
                        RobotShape.S85,
                        RobotShape.S85_PLUS,
                        RobotShape.S220_PLUS,
                        RobotShape.S140,
                        RobotShape.S140_PLUS,
                        RobotShape.S280,
                        RobotShape.S380_PLUS,
                        RobotShape.S580,
                        RobotShape.S70,
                        RobotShape.S70_PLUS -> stringResourcesProvider.throwResourceNotImplemented(
                            "clean_spot_message_label"
                        )
                    }
                )
        }

        startCleaningSpotButton = viewBinding.btnLaunchCleanSpot
        // onClick compares the clicked view against this field by identity, so the field must be
        // assigned before any click arrives.
        startCleaningSpotButton.setOnClickListener(this)

        // Spot mode illustration matching the robot shape.
        resourcesProvider?.drawables?.robotShape?.apply {
            // This reads the drawables provider's shape, separately from the strings provider's.
            // Every shape maps to an image, and several share one: S380_PLUS and S580 both use the
            // s580 art.
            viewBinding.ivIllustrationCleaningSpot.setImageResource(
                when (this) {
                    RobotShape.SFC -> R.drawable.illustration_mode_spot_sfc
                    RobotShape.S280 -> R.drawable.illustration_mode_spot_s280
                    RobotShape.S130 -> R.drawable.illustration_mode_spot_s130
                    RobotShape.S80 -> R.drawable.illustration_mode_spot_s80
                    RobotShape.S70, RobotShape.S70_PLUS -> R.drawable.illustration_mode_spot_s70
                    RobotShape.S60 -> R.drawable.illustration_mode_spot_s60
                    RobotShape.S140, RobotShape.S140_PLUS -> R.drawable.illustration_mode_spot_s140
                    RobotShape.S220, RobotShape.S220_PLUS -> R.drawable.illustration_mode_spot_s220
                    RobotShape.S40, RobotShape.S45 -> R.drawable.illustration_mode_spot_s40
                    RobotShape.S85, RobotShape.S85_PLUS -> R.drawable.illustration_mode_spot_s85
                    RobotShape.S380_PLUS,
                    RobotShape.S580 -> R.drawable.illustration_mode_spot_s580
                }
            )
        }

        // DEFAULT_VALUE being false means a missing flag counts as not yet shown, so the tutorial
        // appears on the first visit. The flag is written before the popover is built, so the
        // tutorial counts as shown even if the screen closes before the posted call runs.
        if (!GSGenericPrefHelper.prefs.getBoolean(TUTO_HAS_ALREADY_BEEN_DISPLAYED, DEFAULT_VALUE)) {
            GSGenericPrefHelper.writeToPref(true, TUTO_HAS_ALREADY_BEEN_DISPLAYED)
            backgroundPopover = viewBinding.viewCleaningSpotPopoverTutorial
            // Posting to the view's queue defers building the popover until after onCreate, once
            // the anchor button is attached to the window.
            backgroundPopover.post { setupTutorial() }
        }

        // The screen's page load (no base activity tracks a screen name).
        AnalyticsHelper.sendPageLoad("spot", CLEAN_SPOT_SCREEN_NAME)
    }

    private fun setupTutorial() {
        // The popover sits above the start button and does not dismiss itself. This activity is
        // its delegate, so dismissing it hides the tutorial background.
        val spotTutorial = PopoverView.Builder(this@CleaningSpotActivity, this)
                .setTitle(getString(R.string.tutorial_clean_spot_title))
                .setMessage(getString(R.string.tutorial_clean_spot_message))
                .setAnchorView(viewBinding.btnLaunchCleanSpot)
                .setOrientation(PopoverView.ORIENTATION_ABOVE)
                .setAutoDismiss(false)
            .build()
            spotTutorial.show()
    }

    override fun onRobotStatusChanged(localRobotStatus: LocalRobotStatus?) {
        super.onRobotStatusChanged(localRobotStatus)
        // A null status, or any mode other than PAUSED or STOPPED, disables the button.
        startCleaningSpotButton.isEnabled =
                localRobotStatus?.mode == RobotStatusMode.PAUSED || localRobotStatus?.mode == RobotStatusMode.STOPPED
    }

    override fun onPopoverAction(view: PopoverView) {
        // NOOP
    }

    override fun onPopoverShown(view: PopoverView) {
        // NOOP
    }

    override fun onPopoverTapped(view: PopoverView) {
        // NOOP
    }

    override fun onPopoverDismissed(view: PopoverView) {
        // Hides the tutorial background that was set up together with the popover.
        backgroundPopover.visibility = View.GONE
    }

    override fun onPopoverClosed(view: PopoverView) {
        // NOOP
    }

    override fun onClick(view: View) {
        // Clicks are ignored while RobotStateManager has no status of the robot.
        if (view === startCleaningSpotButton && RobotStateManager.instance.currentStatus != null) {
            // The start call and finish run in lifecycleScope, so destroying the activity cancels
            // them. A failure handed to onFailureExceptCancellation is logged, and the screen
            // still finishes.
            lifecycleScope.launch {
                runCatching { robotActionStartSpotV1UseCase.startSpotV1() }
                    .onFailureExceptCancellation { error ->
                        Log.e(CleaningSpotActivity::class.java.simpleName, "Retrieve robots error: ", error)
                    }
                // This is reached after a success or a logged failure, so the screen closes in
                // both cases.
                finish()
            }
        }
    }

    /**
     * Returns true so the base activity treats up navigation as enabled.
     */
    override fun isUpEnabled(): Boolean {
        return true
    }

    companion object {
        /** Opens the spot cleaning screen (the remote's spot button). */
        fun start(context: Context) {
            context.startActivity(Intent(context, CleaningSpotActivity::class.java))
        }

        /**
         * Preference key for the flag that records whether the tutorial has been shown.
         */
        private const val TUTO_HAS_ALREADY_BEEN_DISPLAYED = "tuto_spot_already_displayed"

        private const val DEFAULT_VALUE = false

        /**
         * Screen name sent with the page load from onCreate, under the "spot" section.
         */
        private const val CLEAN_SPOT_SCREEN_NAME = "clean_spot_info"
    }
}
