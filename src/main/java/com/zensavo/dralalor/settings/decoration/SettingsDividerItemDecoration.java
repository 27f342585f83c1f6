/*
 * Draws a horizontal divider drawable under every visible RecyclerView row except rows whose view
 * holder is a SettingsHeaderViewHolder. The drawable comes either from the theme's listDivider
 * attribute or from a given resource, and onDraw positions it beneath each row on every draw pass.
 */
package com.zensavo.dralalor.settings.decoration;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zensavo.dralalor.settings.SettingsHeaderViewHolder;

public class SettingsDividerItemDecoration extends RecyclerView.ItemDecoration {
    private static final int[] ATTRS = new int[]{
            android.R.attr.listDivider
    };

    private Drawable mDivider;


    public SettingsDividerItemDecoration(Context context) {
        // The TypedArray must be recycled once the drawable is read; index 0 matches the single
        // entry in ATTRS.
        final TypedArray styledAttributes = context.obtainStyledAttributes(ATTRS);
        mDivider = styledAttributes.getDrawable(0);
        styledAttributes.recycle();
    }

    public SettingsDividerItemDecoration(Context context, int drawableResId) {
        mDivider = ContextCompat.getDrawable(context, drawableResId);
    }


    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();
        int top;
        int bottom;
        View child;
        for (int i = 0; i < childCount; i++) {
            child = parent.getChildAt(i);
            if (!isSectionView(child, parent)) {

                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                        .getLayoutParams();

                // The divider sits just below the row's bottom margin: a row ending at 200 px with
                // an 8 px margin and a 2 px-high drawable gets bounds top 208, bottom 210.
                top = child.getBottom() + params.bottomMargin;
                bottom = top + mDivider.getIntrinsicHeight();

                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(c);
            }
        }
    }

    private boolean isSectionView(View child, RecyclerView parent) {
        return (parent.getChildViewHolder(child) instanceof SettingsHeaderViewHolder);
    }
}
