package com.zensavo.dralalor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;

/**
 * Stand-in for the AnimatedExpandableListView widget (a single-file open-source widget, on no served
 * Maven artifact) that the recovery steps list is: an ExpandableListView whose groups open and close
 * on request, without the height animation; the optional end action runs once the group has changed.
 */
public class AnimatedExpandableListView extends ExpandableListView {

    public AnimatedExpandableListView(Context context) {
        super(context);
    }

    public AnimatedExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimatedExpandableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Opens the group at groupPos, then runs onAnimationEnd if given. */
    public boolean expandGroupWithAnimation(int groupPos, Runnable onAnimationEnd) {
        boolean expanded = expandGroup(groupPos);
        if (onAnimationEnd != null) {
            onAnimationEnd.run();
        }
        return expanded;
    }

    /** Closes the group at groupPos, then runs onAnimationEnd if given. */
    public boolean collapseGroupWithAnimation(int groupPos, Runnable onAnimationEnd) {
        boolean collapsed = collapseGroup(groupPos);
        if (onAnimationEnd != null) {
            onAnimationEnd.run();
        }
        return collapsed;
    }

    /** An adapter whose rows' children are given by getRealChildView and getRealChildrenCount. */
    public static abstract class AnimatedExpandableListAdapter extends BaseExpandableListAdapter {

        public abstract View getRealChildView(int groupPosition, int childPosition, boolean isLastChild,
                                              View convertView, ViewGroup parent);

        public abstract int getRealChildrenCount(int groupPosition);

        @Override
        public final View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                                       View convertView, ViewGroup parent) {
            return getRealChildView(groupPosition, childPosition, isLastChild, convertView, parent);
        }

        @Override
        public final int getChildrenCount(int groupPosition) {
            return getRealChildrenCount(groupPosition);
        }
    }
}
