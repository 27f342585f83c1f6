/*
 * Hosts the multi-floor tip-off screen. The activity hides its action bar, shows a fresh
 * MultiFloorTipOffFragment in its container and sets two inherited labels for the screen. Callers
 * open it through start, and the fragment finishes it when the user closes the screen or moves on.
 */
package com.zensavo.dralalor.map.permanent.mutlifloor.tipoff

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.zensavo.dralalor.R
import com.zensavo.dralalor.databinding.ActivityMultiFloorTipOffBinding
import com.zensavo.dralalor.theme.AbsDralalorThemeActivity

class MultiFloorTipOffActivity : AbsDralalorThemeActivity() {

    private lateinit var viewBinding: ActivityMultiFloorTipOffBinding

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, MultiFloorTipOffActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding = ActivityMultiFloorTipOffBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
        supportActionBar?.hide()

        // Using replace rather than add keeps a single fragment in the container, even when a
        // restored one is already there.
        supportFragmentManager.beginTransaction()
                .replace(R.id.fl_fragment_container, MultiFloorTipOffFragment.newInstance())
                .commit()
        initSebAnaElement()
    }

    /**
     * Sets the inherited elementType and sectionLabel fields to fixed strings that identify this
     * screen.
     */
    private fun initSebAnaElement() {
        elementType = "map_multi_floors_tutorial"
        sectionLabel = "map"
    }
}
