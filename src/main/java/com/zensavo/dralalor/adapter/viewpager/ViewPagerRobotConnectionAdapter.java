/*
 * Pages a ViewPager from the caller-filled mFragments list through FragmentStatePagerAdapter.
 * Every page is reported as POSITION_NONE, so each data-set change rebuilds all pages.
 * instantiateItem writes back the fragment that the base class hands out, so the list holds the
 * live instance. destroyItem removes a departing fragment in its own transaction before the base
 * class runs.
 */
package com.zensavo.dralalor.adapter.viewpager;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;

public class ViewPagerRobotConnectionAdapter extends FragmentStatePagerAdapter {
    //
    // Attributes
    //

    public ArrayList mFragments;

    public ViewPagerRobotConnectionAdapter(FragmentManager manager, int behavior) {
        super(manager, behavior);
    }

    /**
     * A page leaving the pager is removed from its fragment manager before the base class drops it.
     */
    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        FragmentManager manager = fragment.getFragmentManager();
        FragmentTransaction trans = manager.beginTransaction();
        trans.remove(fragment);
        trans.commit();
        System.gc();
        super.destroyItem(container, position, object);
    }

    @Override
    public final int getCount() {
        // mFragments must be assigned before the pager asks for the count.
        return mFragments.size();
    }

    @Override
    public final int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        // set only replaces an entry, so the list must already have one at this position.
        mFragments.set(position, fragment);
        return fragment;
    }

    @Override
    public final Fragment getItem(int position) {
        return (Fragment) mFragments.get(position);
    }

    /**
     * The page at this position, as the robot connection screen reads it.
     */
    public final Fragment fragmentAt(int position) {
        return getItem(position);
    }
}
