/*
 * Hosts the map exploration introduction as a full-screen overlay. The window and status bar are
 * made transparent, the root view gets a tinted background color, and a
 * MapExplorationIntroductionFragment is placed in its container. Opening through start plays the
 * enter transition and finish plays the exit transition, so the two are paired.
 */
package com.zensavo.dralalor.mapexploration.introduction

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import com.zensavo.dralalor.activities.AbsRobotStatusChangedActivity
import com.zensavo.dralalor.databinding.ActivityMapExplorationIntroductionBinding
import com.zensavo.dralalor.extension.applyEdgeToEdge
import com.zensavo.dralalor.extension.applyEnterTransition
import com.zensavo.dralalor.extension.applyExitTransition
import com.zensavo.dralalor.utils.ResourceUtils
import com.zensavo.aspitefal.R
import com.zensavo.modchartev2.CharteUtils
import com.zensavo.modcore.ui.extension.applyInsets

class MapExplorationIntroductionActivity : AbsRobotStatusChangedActivity() {
    /**
     * Set in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewBinding: ActivityMapExplorationIntroductionBinding

    override fun isActionBarHidden(): Boolean {
        return true
    }

    override fun finish() {
        super.finish()
        applyExitTransition()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyEdgeToEdge()
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.statusBarColor = Color.TRANSPARENT
        supportActionBar?.hide()

        viewBinding = ActivityMapExplorationIntroductionBinding.inflate(layoutInflater, null, false)
        setContentView(viewBinding.root)
        // The background is the theme's gs_background_color_dark passed through applyAlpha with
        // 0.8F, drawn over the transparent window set above.
        viewBinding.root.applyInsets()
        viewBinding.root.setBackgroundColor(
            ResourceUtils.applyAlpha(
                0.8F,
                CharteUtils.resolveThemeAttrData(
                    this,
                    R.attr.gs_background_color_dark
                )
            )
        )

        // On recreation the fragment manager restores the existing fragment into the container, so
        // adding only when none is found keeps one instance instead of stacking a second.
        if (supportFragmentManager.findFragmentById(viewBinding.flFragmentContainer.id) == null) {
            supportFragmentManager.beginTransaction()
                .add(viewBinding.flFragmentContainer.id, MapExplorationIntroductionFragment())
                .commit()
        }
    }

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(
                Intent(activity, MapExplorationIntroductionActivity::class.java)
            )
            activity.applyEnterTransition()
        }
    }
}
