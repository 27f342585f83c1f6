/*
 * Builds one detail fragment per workflow page when the adapter is created and serves those same
 * instances to a pager. The resume-only-current behaviour means only the visible page reaches the
 * resumed state. When a page is destroyed, its fragment is removed from its manager before the
 * base adapter does its own cleanup.
 */
package com.zensavo.dralalor.maintenance.detail

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.zensavo.dralalor.maintenance.data.MaintenanceWorkflowContent

internal class ViewPagerMaintenanceDetailAdapter(
    fm: FragmentManager,
    maintenanceWorkflow: MaintenanceWorkflowContent
) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val maintenanceFragmentList = arrayListOf<MaintenanceDetailFragment>()

    init {
        // For a size of 3, pages 0, 1 and 2 are created and only page 2 is flagged as last. A size
        // of 0 creates none, so getCount is 0.
        maintenanceWorkflow.size().let { max ->
            for (i in 0 until max) {
                maintenanceFragmentList.add(
                    MaintenanceDetailFragment.newInstance(
                        maintenanceWorkflow.getPage(i),
                        i,
                        i == max - 1
                    )
                )
            }
        }
    }

    override fun getItem(position: Int): MaintenanceDetailFragment = maintenanceFragmentList[position]

    override fun getCount(): Int = maintenanceFragmentList.size

    override fun destroyItem(container: ViewGroup, position: Int, itemToDestroy: Any) {
        val fragment = itemToDestroy as Fragment
        // A fragment that is no longer attached has a null manager, so only the base destroyItem
        // runs for it.
        fragment.fragmentManager?.let {
            val transaction = it.beginTransaction()
            transaction.remove(fragment)
            transaction.commit()
        }
        System.gc()
        super.destroyItem(container, position, itemToDestroy)
    }
}
