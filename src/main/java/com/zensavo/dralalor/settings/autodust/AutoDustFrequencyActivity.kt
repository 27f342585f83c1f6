package com.zensavo.dralalor.settings.autodust

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout

import com.zensavo.dralalor.databinding.ActivityAutoDustFrequencyBinding
import com.zensavo.dralalor.theme.AbsDralalorThemeActivity
import com.zensavo.aspitefal.R

/**
 * Host of the auto-dust emptying frequency screen: its frame holds [AutoDustFrequencyFragment].
 */
class AutoDustFrequencyActivity : AbsDralalorThemeActivity() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, AutoDustFrequencyActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityAutoDustFrequencyBinding(FrameLayout(this).apply { id = R.id.auto_dust_frequency_container })
        setContentView(binding.root)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.auto_dust_frequency_container, AutoDustFrequencyFragment())
                .commit()
        }
    }
}
