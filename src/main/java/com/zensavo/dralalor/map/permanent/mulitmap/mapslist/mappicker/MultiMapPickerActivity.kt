/*
 * Hosts the map picker: it inflates the list layout, pads it for the system bars and puts a new
 * MultiMapPickerFragment in the fragment container. The fragment, not this activity, sets the
 * result and finishes.
 */
package com.zensavo.dralalor.map.permanent.mulitmap.mapslist.mappicker

import android.os.Bundle
import com.zensavo.dralalor.activities.AbsRobotStatusChangedActivity
import com.zensavo.dralalor.databinding.ActivityMultiMapListBinding
import com.zensavo.aspitefal.R
import com.zensavo.modcore.ui.extension.applySystemBarsPadding

class MultiMapPickerActivity : AbsRobotStatusChangedActivity() {
  lateinit var viewBinding: ActivityMultiMapListBinding

  fun shouldListenRobotStatus(): Boolean {
    return true
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    viewBinding = ActivityMultiMapListBinding.inflate(layoutInflater)
    setContentView(viewBinding.root)
    viewBinding.root.applySystemBarsPadding()

    // This runs on every onCreate, including recreation, so a restored fragment is replaced by a
    // fresh one.
    supportFragmentManager
      .beginTransaction()
      .replace(R.id.fl_fragment_container, MultiMapPickerFragment(), null)
      .commit()
  }

  companion object {
    const val DEFAULT_INDEX = 0
  }
}
