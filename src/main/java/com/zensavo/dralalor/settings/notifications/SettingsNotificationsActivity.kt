package com.zensavo.dralalor.settings.notifications

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.zensavo.dralalor.databinding.ActivitySettingsNotificationsBinding
import com.zensavo.dralalor.theme.AbsDralalorThemeActivity
import com.zensavo.aspitefal.R

/**
 * Host of the notification settings screen, which the settings list (and the old settings fragment,
 * through [start]) opens: its frame holds [SettingsNotificationsFragment].
 */
class SettingsNotificationsActivity : AbsDralalorThemeActivity() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, SettingsNotificationsActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val frame = FrameLayout(this).apply { id = R.id.settings_notifications_container }
        val binding = ActivitySettingsNotificationsBinding(ConstraintLayout(this).apply { addView(frame, ConstraintLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)) }, frame)
        setContentView(binding.root)
        title = getString(R.string.settings_notifications_label_title)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.settings_notifications_container, SettingsNotificationsFragment())
                .commit()
        }
    }
}
