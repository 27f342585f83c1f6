/*
 * Supplies debug menu tabs to a view pager from a replaceable list of pages, each pairing a title
 * with a fragment class. getItem instantiates that class by reflection, and updatePages swaps the
 * whole list.
 */
package com.zensavo.dralalor.checkcheckmenu.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.zensavo.dralalor.checkcheckmenu.data.bean.CheckCheckMenuPage

import timber.log.Timber

internal class CheckCheckMenuTabsPagerAdapter(
    fm: FragmentManager
) : FragmentPagerAdapter(fm) {

    private val pages = mutableListOf<CheckCheckMenuPage>()

    override fun getCount(): Int = pages.size

    override fun getPageTitle(position: Int): CharSequence? = pages[position].title

    /**
     * If the class can't be instantiated or isn't a Fragment, the error is logged and an empty
     * Fragment is shown instead.
     */
    override fun getItem(position: Int): Fragment = try {
        pages[position].contentFragment.newInstance() as Fragment
    } catch (ex: Exception) {
        Timber.e(ex)
        Fragment()
    }

    fun updatePages(checkCheckMenuPages: List<CheckCheckMenuPage>) {
        pages.run {
            clear()
            addAll(checkCheckMenuPages)
        }
        notifyDataSetChanged()
    }
}
