package com.zensavo.dralalor.mapexploration

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zensavo.dralalor.activities.AbsCustomActionBarActivity
import com.zensavo.dralalor.beans.localenum.RobotStatusMode
import com.zensavo.dralalor.home.HomeActivity
import com.zensavo.dralalor.mapexploration.introduction.MapExplorationIntroductionActivity
import com.zensavo.dralalor.singleton.RobotStateManager

/**
 * Holds no screen of its own: it only picks the next activity from the robot status and closes
 * itself.
 */
class MapExplorationRedirectionActivity : AbsCustomActionBarActivity() {

    companion object {
        /** Opens the redirection, which goes on to home or to the exploration introduction. */
        fun start(context: Context) = context.startActivity(Intent(context, MapExplorationRedirectionActivity::class.java))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A running exploration goes back to home, otherwise the introduction is shown
        val status = RobotStateManager.instance.currentStatus
        // A null status is treated like any mode other than EXPLORING, so the introduction is
        // shown.
        if (status?.mode == RobotStatusMode.EXPLORING) {
            HomeActivity.start(this)
        } else {
            MapExplorationIntroductionActivity.start(this)
        }
        // Finishing right after starting the target keeps this activity out of the back stack.
        finish()
    }

    override fun isActionBarHidden(): Boolean {
        return true
    }
}
