/*
 * Abstract base for single-question layouts. After inflation it finds the shared format label.
 * Subclasses fill that label with a requirement hint in bind, and listeners restyle it to show or
 * clear validation errors.
 */
package com.norvavo.android.survey.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvavo.android.survey.SurveyResult;
import com.norvavo.android.survey.model.Question;
import com.zensavo.aspitefal.R;

/**
 * Base class for views that display a single survey question.
 */
public abstract class QuestionView extends LinearLayout {

    /**
     * Used by subclasses to inflate their option rows.
     */
    public LayoutInflater inflater;

    public TextView formatLabel;

    public QuestionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            throw null;
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        formatLabel = (TextView) findViewById(R.id.applause_survey_question_format_label);
    }

    /**
     * Subclasses fill the view from the question and restore any answer already stored in result.
     */
    public abstract void bind(Question question, SurveyResult result);

}
