/*
 * Paints a divider drawable beneath each visible row whose view holder is not a
 * HeaderItemViewHolder, and stretches it across the list inside its left and right padding.
 * mDivider must be set before the first draw, because onDraw reads it without a check.
 */
package com.zensavo.dralalor.adapter.list.settings;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SectionedListDividerItemDecoration extends RecyclerView.ItemDecoration {
    //
    // Attributes
    //

    public Drawable mDivider;

    // Draws a divider below every child that is not a section header
    @Override
    public final void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);

            if (!(parent.getChildViewHolder(child) instanceof HeaderItemViewHolder)) {
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

                // The divider starts just under the child's bottom margin. For example, a bottom
                // of 200 and a margin of 8 give bounds from 208 to 210 for a drawable 2px high.
                int top = child.getBottom() + params.bottomMargin;
                int bottom = top + mDivider.getIntrinsicHeight();

                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(canvas);
            }
        }
    }
}
