package com.zensavo.dralalor.map.permanent.edition.mergeroom

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import com.zensavo.dralalor.activities.AbsRobotStatusChangedActivity
import com.zensavo.dralalor.databinding.ActivityMapEditionMergeBinding
import com.zensavo.aspitefal.R
import com.zensavo.modcore.ui.extension.applySystemBarsPadding

/**
 * Hosts PermanentMapEditionMergeFragment, the merge of two rooms of the current map.
 */
class PermanentMapEditionMergeActivity : AbsRobotStatusChangedActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewBinding = ActivityMapEditionMergeBinding(ConstraintLayout(this).apply { id = R.id.fl_fragment_container })
        setContentView(viewBinding.root)
        viewBinding.root.applySystemBarsPadding()
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fl_fragment_container, PermanentMapEditionMergeFragment())
                .commit()
        }
    }

    companion object {
        fun start(context: Context) = context.startActivity(Intent(context, PermanentMapEditionMergeActivity::class.java))
    }
}
