/*
 * Serves tutorial pages to a ViewPager. The page count is the size of the pages list.
 * instantiateItem inflates each page's layout, and destroyItem removes the page view and clears
 * the view held for that position. Holders are indexed by page position.
 */
package com.norvavo.android.dialog.tutorial;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ext.android.support.v4.view.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TutorialPagerAdapter extends PagerAdapter {

    /**
     * Raw list expected to hold TutorialPage values; instantiateItem casts each entry.
     */
    public List pages = new ArrayList();
    /**
     * Fixed at 12 slots, so any position of 12 or more throws ArrayIndexOutOfBoundsException.
     */
    public ViewHolder[] holders = new ViewHolder[12];

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        ViewHolder holder = holders[position];
        holder.view = null;
    }

    @Override
    public final int getCount() {
        return pages.size();
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        TutorialPage tutorialPage = (TutorialPage) pages.get(position);

        // show the tutorial page assigned
        LayoutInflater.from(container.getContext()).inflate(tutorialPage.layoutId, null);
        throw null;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // Identity comparison: the object standing for a page must be the page's view itself,
        // matching destroyItem's cast to View.
        return view == object;
    }

    public TutorialPagerAdapter() {
    }

    public static class ViewHolder {

        public View view;
    }

}
