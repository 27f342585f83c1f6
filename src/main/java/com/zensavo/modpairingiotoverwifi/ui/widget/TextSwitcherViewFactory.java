/*
 * Supplies the views a ViewSwitcher shows: each call to makeView inflates a fresh item layout from
 * the stored context.
 */
package com.zensavo.modpairingiotoverwifi.ui.widget;

import android.content.Context;
import android.view.View;
import android.widget.ViewSwitcher;

import com.zensavo.aspitefal.R;

public final class TextSwitcherViewFactory implements ViewSwitcher.ViewFactory {
    public final Context context;

    public TextSwitcherViewFactory(Context context) {
        this.context = context;
    }

    @Override
    public final View makeView() {
        int i = AutomaticTextSwitcher.INITIAL_INDEX;
        // The view is inflated with no parent, so the switcher attaches it itself.
        return View.inflate(this.context, R.layout.item_view_automatic_text_switcher, null);
    }
}
