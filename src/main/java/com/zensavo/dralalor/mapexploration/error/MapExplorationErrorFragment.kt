/*
 * Shows the map-exploration error screen. onCreateView inflates the layout and sets a
 * robot-specific illustration when a robot config exists. It fills the message with the robot's
 * stored name, makes this fragment the Next button's listener and sets the tracking labels.
 * Tapping Next sends an analytics event, starts MapExplorationRedirectionActivity and finishes the
 * host activity.
 */
package com.zensavo.dralalor.mapexploration.error

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.zensavo.dralalor.R
import com.zensavo.dralalor.analytics.DralalorTrackedFragment
import com.zensavo.dralalor.helpers.analytics.AnalyticsHelper
import com.zensavo.dralalor.helpers.valueshelper.GSApplicationPrefHelper
import com.zensavo.dralalor.iot.config.ResourceDefType
import com.zensavo.dralalor.mapexploration.MapExplorationRedirectionActivity
import com.zensavo.dralalor.singleton.IotAppliancesManager
import org.koin.android.ext.android.inject

class MapExplorationErrorFragment : DralalorTrackedFragment(), View.OnClickListener {

    private lateinit var tVErrorDescription: TextView
    private lateinit var ivErrorIllustration: ImageView
    private lateinit var btnNext: Button

    private val iotAppliancesManager: IotAppliancesManager by inject()

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // With a null parent, layout params declared on the root of the layout file are not
        // applied.
        val root = inflater.inflate(R.layout.fragment_map_exploration_error, null)

        // Initializing illustration
        ivErrorIllustration = root.findViewById(R.id.iv_map_exploration_error_anim)
        // Without a robot config, the image keeps whatever the layout itself defines.
        iotAppliancesManager.getRobotConfig()?.let {
            // The drawable is looked up by name for the current appliance, so each robot model can
            // supply its own picture.
            val illustrationId = it.getApplianceResourceIdentifier(root.context,
                    "illustration_robot_bug", ResourceDefType.DRAWABLE)
            ivErrorIllustration.setImageResource(illustrationId)
        }

        // Initializing error description
        tVErrorDescription = root.findViewById(R.id.tv_map_exploration_error_description)
        // The robot name is inserted into the placeholder of the format string.
        tVErrorDescription.text = getString(R.string.map_explore_error_label_message,
                GSApplicationPrefHelper.getNameOfRobot())

        // Initializing button
        btnNext = root.findViewById(R.id.btn_map_exploration_error_next)
        btnNext.setOnClickListener(this)

        initSebAnaElement()

        return root
    }

    companion object {

        fun newInstance(): MapExplorationErrorFragment {
            return MapExplorationErrorFragment()
        }
    }

    override fun onClick(view: View) {
        // Only btnNext registers this listener, but the check still keeps any other view from
        // starting navigation.
        if (view == btnNext) {
            AnalyticsHelper.sendButtonTouchInside("explore_error_next")
            // Nothing happens when the fragment is detached, because activity is null then.
            activity?.let {
                MapExplorationRedirectionActivity.start(it)
                // Finishing the host activity means Back from the redirection screen does not
                // return to this error screen.
                it.finish()
            }
        }
    }

    /**
     * Assigns the sectionLabel and elementType fields inherited from DralalorTrackedFragment for
     * this screen.
     */
    private fun initSebAnaElement() {
        sectionLabel = "map"
        elementType = "map_explore_error"
    }
}
