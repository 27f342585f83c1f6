/*
 * Builds one TutorialFragment for each item that the tutorial type returns for the robot name and
 * config, and stores each item in its fragment's arguments. The pager takes its page count and
 * pages from this list, which is filled once when the adapter is built.
 */
package com.zensavo.dralalor.tutorial.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.zensavo.dralalor.iot.config.RobotConfig
import com.zensavo.dralalor.tutorial.data.TutorialType
import com.zensavo.dralalor.tutorial.ui.TutorialFragment

class ViewPagerTutorialsAdapter(
    fragmentManager: FragmentManager,
    tutorialType: TutorialType,
    robotName: String,
    config: RobotConfig?
) :
    FragmentStatePagerAdapter(fragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Filled only in init, so valid pages run from 0 to size minus 1.
     */
    val fragments = ArrayList<Fragment>()

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position] as TutorialFragment
    }

    init {
        tutorialType.getTutorialItems(robotName, config).forEach {
            val fragment = TutorialFragment()
            val arguments = Bundle()
            // The fragment must read its item back under this same key.
            arguments.putParcelable("argument_tutorial_data", it)
            fragment.arguments = arguments

            fragments.add(fragment)
        }
    }
}
