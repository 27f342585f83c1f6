/*
 * Header layout that shows a survey's title and description in two text views, which it looks up
 * once inflation has finished.
 */
package com.norvavo.android.survey.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvavo.android.survey.model.Survey;
import com.zensavo.aspitefal.R;

/**
 * A header for surveys.
 */
public class HeaderView extends LinearLayout {

    public TextView titleText;
    public TextView descriptionText;

    public HeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // Child views exist only after inflation completes, so they are looked up here rather than
        // in the constructor.
        titleText = (TextView) findViewById(R.id.applause_survey_title);
        descriptionText = (TextView) findViewById(R.id.applause_survey_description);
    }

    /**
     * Requires onFinishInflate to have run first; otherwise both text views are still null and
     * setText throws.
     */
    public void setSurvey(Survey survey) {
        titleText.setText(survey.title);
        descriptionText.setText(survey.description);
    }

}
