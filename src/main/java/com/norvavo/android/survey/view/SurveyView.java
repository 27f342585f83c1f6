/*
 * Linear container for the survey rows; SurveyActivity uses its factory's inflater to build the
 * header, question, separator and footer views placed here.
 */
package com.norvavo.android.survey.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class SurveyView extends LinearLayout {

    public QuestionViewFactory questionViewFactory;

    public SurveyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (! isInEditMode()) {
            throw null;
        }
    }

}
