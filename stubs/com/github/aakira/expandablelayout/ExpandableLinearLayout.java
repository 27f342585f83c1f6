// Stand-in for ExpandableLinearLayout of the expandable-layout library (com.github.aakira), which no
// registry serves any more: a LinearLayout whose content is shown (expanded) or hidden (collapsed).
package com.github.aakira.expandablelayout;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class ExpandableLinearLayout extends LinearLayout {

    private boolean expanded = true;
    private boolean inRecyclerView;
    private TimeInterpolator interpolator;

    public ExpandableLinearLayout(Context context) {
        super(context);
    }

    public ExpandableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInRecyclerView(boolean inRecyclerView) {
        this.inRecyclerView = inRecyclerView;
    }

    public void setInterpolator(TimeInterpolator interpolator) {
        this.interpolator = interpolator;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        setVisibility(expanded ? View.VISIBLE : View.GONE);
    }

    public void expand() {
        setExpanded(true);
    }

    public void collapse() {
        setExpanded(false);
    }
}
