/*
 * Hosts the notification center as a full-screen, translucent activity whose only content is a
 * NotificationCenterFragment placed in a frame container. onCreate makes the window transparent
 * and edge to edge, inflates the binding, tints the root view, and wires the close icon. Because
 * finish is overridden, the exit transition runs whenever the screen closes.
 */
package com.zensavo.dralalor.notificationcenter

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zensavo.dralalor.databinding.ActivityNotificationCenterBinding
import com.zensavo.dralalor.extension.applyEdgeToEdge
import com.zensavo.dralalor.extension.applyExitTransition
import com.zensavo.dralalor.theme.AbsDralalorThemeActivity
import com.zensavo.dralalor.utils.ResourceUtils
import com.zensavo.aspitefal.R
import com.zensavo.modchartev2.CharteUtils
import com.zensavo.modcore.ui.extension.setupRootView

class NotificationCenterActivity : AbsDralalorThemeActivity() {
    companion object {
        /**
         * Starts the activity with a plain Intent and no extras, so the screen takes no input
         * parameters.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, NotificationCenterActivity::class.java))
        }
    }

    lateinit var viewBinding: ActivityNotificationCenterBinding

    override fun finish() {
        super.finish()
        // Runs after super.finish so the exit animation applies on every close path, including the
        // close icon and system back.
        applyExitTransition()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        applyEdgeToEdge()
        // The transparent window and status bar let the semi-opaque root background set below show
        // the previous screen through it.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.statusBarColor = Color.TRANSPARENT

        supportActionBar?.hide()

        // viewBinding is assigned here, and nothing may read it before this point because it is
        // lateinit.
        with(ActivityNotificationCenterBinding.inflate(layoutInflater)) {
            viewBinding = this
            setContentView(root)
        }
        setupRootView(viewBinding.root)

        // Tints the root with the theme's dark background color, passing 0.8 as the alpha
        // argument, so the background stays partly see-through.
        viewBinding.root.setBackgroundColor(
            ResourceUtils.applyAlpha(
                0.8F,
                CharteUtils.resolveThemeAttrData(this, R.attr.gs_background_color_dark)
            )
        )
        with(viewBinding) {
            ivNotificationCenterClose.setOnClickListener {
                // Goes through the back dispatcher rather than calling finish directly, so any
                // registered back callbacks run first.
                onBackPressedDispatcher.onBackPressed()
            }

            // After recreation, such as rotation, the fragment manager restores the existing
            // fragment, so adding one again here would stack a duplicate.
            if (supportFragmentManager.findFragmentById(flFragmentContainer.id) == null) {
                val fragment = NotificationCenterFragment()
                val transaction = supportFragmentManager.beginTransaction()
                transaction.replace(R.id.fl_fragment_container, fragment, null)
                transaction.commit()
            }
        }
        sectionLabel = "notification"
        elementType = "notification_center"
    }
}
