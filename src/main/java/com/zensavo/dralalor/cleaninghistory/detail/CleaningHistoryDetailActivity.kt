/*
 * Hosts the detail fragment for one cleaning history entry. The companion builds the launching
 * Intent, putting the history id and screen title in as extras. onCreate inflates the layout, then
 * reuses a fragment already in the container or adds a new one given the id. If neither is
 * possible it finishes at once. Otherwise it applies the optional title and sets the screen's
 * tracking labels.
 */
package com.zensavo.dralalor.cleaninghistory.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import com.zensavo.dralalor.activities.AbsCustomActionBarActivity
import com.zensavo.dralalor.databinding.ActivityCleaningHistoryDetailBinding
import com.zensavo.aspitefal.R
import com.zensavo.modcore.ui.extension.setupRootView

class CleaningHistoryDetailActivity : AbsCustomActionBarActivity() {

    /**
     * Assigned at the start of onCreate; reading it before then throws.
     */
    lateinit var viewBinding: ActivityCleaningHistoryDetailBinding

    companion object {
        /** The screen of one cleaning: its history id and the title the list gives it. */
        fun buildArguments(context: Context, cleaningHistoryDetailId: String, screenTitle: String): Intent =
            Intent(context, CleaningHistoryDetailActivity::class.java)
                .putExtra("argument_cleaning_history_id", cleaningHistoryDetailId)
                .putExtra("argument_cleaning_history_title", screenTitle)
    }

    override fun isUpEnabled(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityCleaningHistoryDetailBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        setupRootView(viewBinding.root)
        // The lookup comes first so a fragment already restored into the container after
        // recreation is reused instead of being added a second time.
        var cleaningHistoryDetailFragment =
            supportFragmentManager.findFragmentById(R.id.fl_cleaning_history_detail_container)
                    as CleaningHistoryDetailFragment?

        val cleaningHistoryId: String? = intent?.extras?.getString("argument_cleaning_history_id")

        val isExistingCleaningHistoryDetailFragment = cleaningHistoryDetailFragment != null
        // A new fragment is made only when none was found and the id extra is present, and the id
        // is passed on under the same key the Intent used.
        if (!isExistingCleaningHistoryDetailFragment && cleaningHistoryId != null) {
            cleaningHistoryDetailFragment = CleaningHistoryDetailFragment().apply {
                arguments = bundleOf(
                    "argument_cleaning_history_id" to cleaningHistoryId
                )
            }
            val transaction = supportFragmentManager.beginTransaction()
            transaction.add(R.id.fl_cleaning_history_detail_container, cleaningHistoryDetailFragment)
            transaction.commit()
        }
        // Reached only when no fragment was restored and no id extra arrived, so the screen closes
        // rather than show an empty container.
        if (cleaningHistoryDetailFragment == null) {
            finish()
            return
        }
        // The title extra is optional; when it is absent the action bar title is left as it is.
        val title: String? = intent.getStringExtra("argument_cleaning_history_title")
        if (title != null) {
            setActionBarTitle(title)
        }
        // These labels are set only on the path where the screen stays open.
        elementType = "dashboard_main"
        sectionLabel = "dashboard"
    }
}
