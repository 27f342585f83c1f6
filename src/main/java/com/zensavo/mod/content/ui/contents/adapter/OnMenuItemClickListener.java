package com.zensavo.mod.content.ui.contents.adapter;

import com.zensavo.mod.content.data.model.ContentObject;

/**
 * Callback on menu item click event
 */
public interface OnMenuItemClickListener {
    /**
     * Callback event on menu item click
     *
     * @param object The content clicked
     */
    void onMenuItemClick(ContentObject object);
}
