/*
 * Runs the permanent-map exploration flow as one activity that swaps a single fragment per step
 * and has no back or up navigation. goToSpecificStep is the only way between steps. EXPLORING and
 * FAILURE show a fragment, while SUCCESS fetches temporary maps in the background and then either
 * opens map validation with the first map and finishes, or falls back to FAILURE. The activity is
 * registered with PermanentMapDataManager as a result listener only between onResume and onPause.
 */
package com.zensavo.dralalor.mapexploration

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import androidx.fragment.app.FragmentManager
import com.zensavo.aspitefal.R
import com.zensavo.dralalor.activities.AbsRobotStatusChangedActivity
import com.zensavo.dralalor.communication.rx.PermanentMapRxActionsDispatcher
import com.zensavo.dralalor.map.permanent.interfaces.PermanentMapResultInterface
import com.zensavo.dralalor.map.permanent.manager.PermanentMapDataManager
import com.zensavo.dralalor.mapexploration.error.MapExplorationErrorFragment
import com.zensavo.dralalor.mapexploration.inprogress.MapExplorationInProgressFragment
import com.zensavo.dralalor.mapexploration.validation.MapValidationActivity
import com.zensavo.dralalor.utils.LogUtils
import com.zensavo.modcore.ui.extension.subscribeBy
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.koin.android.ext.android.getKoin

class PermanentMapExplorationActivity : AbsRobotStatusChangedActivity(), PermanentMapResultInterface {

    companion object {
        private const val BACK_STACK_ROOT_TAG = "root_fragment"

        /**
         * Start the PermanentMapExplorationActivity.
         * @param context: The context used for starting activity.
         */
        fun start(context: Context) = context.startActivity(Intent(context, PermanentMapExplorationActivity::class.java))
    }

    /**
     * Holds the step most recently passed to goToSpecificStep; it is not saved across recreation.
     */
    private var exploreStep = ExploreStep.EXPLORING

    /**
     * Resolved from Koin only on first use, which in this class is the SUCCESS step.
     */
    private val permanentMapRxActionsDispatcher: PermanentMapRxActionsDispatcher by lazy {
        getKoin().get<PermanentMapRxActionsDispatcher>()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_permanent_map_exploration)
        // supportActionBar can be null, so both calls use safe access.
        with (supportActionBar) {
            this?.setHomeButtonEnabled(false)
            this?.setDisplayHomeAsUpEnabled(false)
        }
        // On recreation the fragment manager restores the current fragment, so the first step is
        // shown only on a fresh start.
        if (savedInstanceState == null) {
            goToSpecificStep(ExploreStep.EXPLORING)
        }
    }

    override fun onResume() {
        super.onResume()
        // Paired with the removal in onPause, so results reach this activity only while it is in
        // the foreground.
        PermanentMapDataManager.instance.addPermanentMapResultInterface(this)
    }

    override fun onPause() {
        super.onPause()
        PermanentMapDataManager.instance.removePermanentMapResultInterface(this)
    }

    /**
     * Returning false keeps the options menu from being shown.
     */
    override fun onCreateOptionsMenu(menu: Menu) = false

    override fun onBackPressed() {
        // No back navigation.
    }
    override fun isDarkTheme() = true

    fun goToSpecificStep(exploreStep: ExploreStep) {
        this.exploreStep = exploreStep
        val fragment = when (exploreStep) {
            ExploreStep.EXPLORING -> MapExplorationInProgressFragment.newInstance()
            ExploreStep.FAILURE -> MapExplorationErrorFragment.newInstance()
            ExploreStep.SUCCESS -> {
                // Fetching runs on the io scheduler and the result is handled on the main thread,
                // where fragment transactions and starting activities happen.
                permanentMapRxActionsDispatcher.actionGetAllTemporaryMaps().subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .autoDisposeSingle()
                    .subscribeBy(
                        onError = {
                            goToSpecificStep(ExploreStep.FAILURE)
                        },
                        onSuccess = { listMaps ->
                            if (listMaps.isNotEmpty()) {
                                MapValidationActivity.start(this, listMaps.first())
                                finish()
                            } else {
                                // An empty list counts as a failure, and the activity stays open
                                // on the error fragment.
                                goToSpecificStep(ExploreStep.FAILURE)
                            }
                        }
                    )
                // Returning null skips the fragment swap below, so the current fragment stays
                // until the fetch result chooses the next step.
                null
            }
        }
        fragment?.let {
            // Pops everything up to and including the earlier step's entry before adding the new
            // one under the same tag, so steps do not pile up on the back stack.
            supportFragmentManager.popBackStack(BACK_STACK_ROOT_TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.fl_map_exploration_frag_container,
                    fragment
                )
                .addToBackStack(BACK_STACK_ROOT_TAG)
                .commit()
            LogUtils.log("PermanentMapExplorationActivity", "BackStackFragment value: ${supportFragmentManager.backStackEntryCount}")
        }
    }

    enum class ExploreStep {
        EXPLORING,
        FAILURE,
        SUCCESS
    }
}
