/*
 * Radio button type inflated for each option of a single-choice question; it adds no behaviour of
 * its own.
 */
package com.norvavo.android.survey.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;

public class SingleSelectionRadioButtonView extends RadioButton {

    public SingleSelectionRadioButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
