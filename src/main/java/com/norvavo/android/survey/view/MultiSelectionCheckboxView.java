/*
 * Checkbox type inflated for each option of a multiple-choice question; it adds no behaviour of
 * its own.
 */
package com.norvavo.android.survey.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

public class MultiSelectionCheckboxView extends CheckBox {

    public MultiSelectionCheckboxView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
