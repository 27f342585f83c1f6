/*
 * Shows a full-screen tutorial slideshow for the tutorial type carried in the launch intent, over
 * a mostly opaque themed background. onCreate builds the pager adapter from that type, the robot
 * name and the robot config, then wires the page indicator to it. The indicator and the
 * "understood" button swap visibility so the button appears only on the last page. onCreate then
 * sets an element type and a section label from the tutorial type, and some types return before
 * either is set. onResume moves back to the first page each time, and callers launch the screen
 * through start, which puts the type into the extra that onCreate reads.
 */
package com.zensavo.dralalor.tutorial

import app.ui.tutorial.TutorialsClickListener
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.zensavo.dralalor.databinding.ActivityTutorialsBinding
import com.zensavo.dralalor.helpers.analytics.delegate.AnalyticsDelegate
import com.zensavo.dralalor.helpers.valueshelper.GSApplicationPrefHelper
import com.zensavo.dralalor.iot.config.usecase.GetRobotConfigUseCase
import com.zensavo.dralalor.theme.AbsDralalorThemeActivity
import com.zensavo.dralalor.tutorial.adapter.ViewPagerTutorialsAdapter
import com.zensavo.dralalor.tutorial.data.TutorialType
import com.zensavo.dralalor.utils.ResourceUtils
import com.zensavo.aspitefal.R
import com.zensavo.modchartev2.CharteUtils
import com.zensavo.modcore.ui.extension.applySystemBarsInsets
import org.koin.android.ext.android.inject

class TutorialsActivity : AbsDralalorThemeActivity() {

    lateinit var viewBinding: ActivityTutorialsBinding

    private val robotConfigUseCase: GetRobotConfigUseCase by inject()

    val analyticsDelegate: AnalyticsDelegate by inject()

    private lateinit var pagerAdapter: ViewPagerTutorialsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Clearing the window background and status bar colour leaves the layout background set
        // below as the only fill behind the content.
        with(window) {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            statusBarColor = Color.TRANSPARENT
        }
        viewBinding = ActivityTutorialsBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        viewBinding.root.applySystemBarsInsets()
        supportActionBar?.hide()
        // The theme's complementary background colour is passed through applyAlpha with 0.9f, so
        // the tutorial layer is slightly translucent.
        findViewById<View>(R.id.main_layout_tutorials).setBackgroundColor(
                ResourceUtils.applyAlpha(
                        0.9f,
                        CharteUtils.resolveThemeAttrData(this, R.attr.gs_background_color_complementary)
                )
        )
        // Both buttons share one listener class and differ only by the integer passed, 0 for the
        // close icon and 1 for the understood button.
        viewBinding.ivTutorialsClose.setOnClickListener(TutorialsClickListener(this, 0))
        viewBinding.btnTutorialsUnderstood.setOnClickListener(TutorialsClickListener(this, 1))
        // The non-null cast means the activity must be started with this extra set, as start does;
        // if the extra is absent, the cast throws.
        val tutorialType = intent.extras?.get(ARGUMENT_TUTORIAL_TYPE) as TutorialType
        pagerAdapter = ViewPagerTutorialsAdapter(supportFragmentManager, tutorialType, GSApplicationPrefHelper.getNameOfRobot(), robotConfigUseCase())
        viewBinding.vpTutorials.adapter = pagerAdapter
        viewBinding.cpiPagerIndicator.setViewPager(viewBinding.vpTutorials)
        // Registering the indicator's observer lets it redraw its dots whenever the adapter
        // reports a data set change.
        pagerAdapter.registerDataSetObserver(viewBinding.cpiPagerIndicator.dataSetObserver)
        viewBinding.vpTutorials.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) { /* no-op */
            }

            override fun onPageSelected(position: Int) {
                // The last page is position size - 1. With three fragments, position 2 gives 2 >=
                // 2, which shows the button and hides the indicator.
                updateControlsVisibility(position >= pagerAdapter.fragments.size - 1)
            }

            override fun onPageScrollStateChanged(state: Int) { /* no-op */
            }
        })
        // The listener only fires on page changes, so the first page's state is set here. Only a
        // one-page tutorial starts with the button shown.
        updateControlsVisibility(pagerAdapter.fragments.size == 1)
        // A `return` branch leaves onCreate here, so those types never set the page's element type or
        // section label. The window, views and pager are already set up by this point.
        elementType = when (tutorialType) {
            TutorialType.SPLIT -> "map_split_tutorial"
            TutorialType.MERGE -> return
            TutorialType.FAVORITE -> "favorite_tutorial"
            TutorialType.ZONES -> return
            TutorialType.DOCKING_STATION -> "map_explore_docking_station_advice"
            TutorialType.UNCLIP_MOP -> "map_explore_mop_advice"
            TutorialType.GYRO_MAP_HOME -> return
            TutorialType.AI_FEATURES -> "ai_suggestion_tutorial"
            TutorialType.MAINTENANCE -> "slideshow_maintenance"
            TutorialType.PERMANENT_MAP_SPOT -> return
            TutorialType.TARGETED_CLEANING -> return
            TutorialType.POST_EXPLORATION -> return
        }
        // Both when blocks are expressions over the enum, so a new TutorialType needs a branch in
        // each before this compiles.
        sectionLabel = when (tutorialType) {
            TutorialType.SPLIT -> "map"
            TutorialType.DOCKING_STATION -> "map"
            TutorialType.UNCLIP_MOP -> "map"
            TutorialType.MERGE -> "map"
            TutorialType.ZONES -> "map"
            TutorialType.GYRO_MAP_HOME -> "map"
            TutorialType.TARGETED_CLEANING -> "map"
            TutorialType.POST_EXPLORATION -> "map"
            TutorialType.PERMANENT_MAP_SPOT -> "map"
            TutorialType.FAVORITE -> "FAVORITE"
            TutorialType.AI_FEATURES -> "ai"
            TutorialType.MAINTENANCE -> "dashboard"
        }
    }

    /**
     * Force the first page from the pagerView.
     */
    override fun onResume() {
        // This runs after onCreate and on every later resume, so coming back to the screen
        // restarts the slideshow without a scroll animation.
        super.onResume()
        with(viewBinding.vpTutorials) {
            setCurrentItem(0, false)
        }
    }

    /**
     * INVISIBLE rather than GONE keeps each view's space in the layout, so swapping the two does
     * not shift the other views.
     */
    private fun updateControlsVisibility(lastPageIsDisplayed: Boolean) {
        viewBinding.cpiPagerIndicator.visibility = if (lastPageIsDisplayed) View.INVISIBLE else View.VISIBLE
        viewBinding.btnTutorialsUnderstood.visibility = if (lastPageIsDisplayed) View.VISIBLE else View.INVISIBLE
    }

    companion object {
        private const val ARGUMENT_TUTORIAL_TYPE = "argument_tutorial_type"

        /**
         * Callers only supply the tutorial type, and the intent is built with the extra key that
         * onCreate expects.
         */
        fun start(context: Context, tutorialType: TutorialType) {
            context.startActivity(createStartIntent(context, tutorialType))
        }

        private fun createStartIntent(context: Context, tutorialType: TutorialType): Intent {
            return Intent(context, TutorialsActivity::class.java).apply {
                // An enum is Serializable, so this uses the Serializable putExtra overload, and
                // onCreate reads the value back with extras.get.
                putExtra(ARGUMENT_TUTORIAL_TYPE, tutorialType)
            }
        }
    }
}
