package com.zensavo.mod.content.ui.contents.adapter.bean;

import android.view.View;

import com.zensavo.mod.content.data.model.ContentObject;

import io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection;

/**
 * On click listener for items of content menu
 */
public final class ItemClickListener implements View.OnClickListener {
    /**
     * position is captured when the row is bound, so it indexes the section's items as they were
     * at bind time.
     */
    public final int position;
    public final StatelessSection section;
    public final int sectionType;

    /**
     * Default constructor
     *
     * @param section       Section holding the clicked item
     * @param position      Current position on recyclerview
     * @param sectionViewId Kind of section: 0 for a MenuItem, any other value for a SectionedMenuItem
     */
    public ItemClickListener(StatelessSection section, int position,
                             int sectionViewId) {
        this.sectionType = sectionViewId;
        this.section = section;
        this.position = position;
    }

    /**
     * On click event for items of this recycler
     *
     * @param v Current view clicked
     */
    @Override
    public void onClick(View v) {
        // sectionType picks the cast: 0 must come with a MenuItem, any other value with a
        // SectionedMenuItem. A mismatched pair throws ClassCastException on click.
        switch (sectionType) {
            case 0:
                MenuItem menuItem = (MenuItem) section;

                // The selection is stored before the callback, so the next bind of this section
                // highlights the clicked row. Any exception from the listener still leaves the
                // selection changed.
                menuItem.selectedPosition = position;
                ContentObject itemClicked = menuItem.items.get(menuItem.selectedPosition);
                menuItem.clickListener.onMenuItemClick(itemClicked);
                break;

            default:
                SectionedMenuItem sectionedMenuItem = (SectionedMenuItem) section;
                // No selection is tracked for sectioned items; only the clicked content is
                // forwarded.
                ContentObject item = sectionedMenuItem.items.get(position);
                sectionedMenuItem.clickListener.onMenuItemClick(item);
                break;
        }
    }
}
