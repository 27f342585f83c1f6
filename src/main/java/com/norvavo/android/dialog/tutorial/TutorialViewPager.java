/*
 * Pager for the tutorial, keeping the two-argument constructor that XML inflation needs;
 * TutorialDialog finds it by id and casts to this type.
 */
package com.norvavo.android.dialog.tutorial;

import android.content.Context;
import android.util.AttributeSet;

import ext.android.support.v4.view.ViewPager;

public class TutorialViewPager extends ViewPager {

    public TutorialViewPager(Context context, AttributeSet attributeset) {
        super(context, attributeset);
    }
    
}
