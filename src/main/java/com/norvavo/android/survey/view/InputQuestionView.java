/*
 * Binds a free-text question. It sets the title with its mandatory flag and a format hint built
 * from the allowed length. It also restores any saved text and attaches a watcher that forwards
 * later edits to the presenter.
 */
package com.norvavo.android.survey.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import com.norvavo.android.survey.SurveyResult;
import com.norvavo.android.survey.model.Question;
import com.zensavo.aspitefal.R;

import java.util.Locale;

import org.json.JSONArray;

/**
 * Input question.
 */
public class InputQuestionView extends QuestionView {

    public SurveyPresenter presenter;

    public TitleView title;
    public EditText input;

    public InputQuestionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();

        if (!isInEditMode()) {
            throw null;
        }

        title = (TitleView) findViewById(R.id.applause_survey_input_title);
        input = (EditText) findViewById(R.id.applause_survey_input_edittext);
    }

    @Override
    public final void bind(Question question, SurveyResult result) {
        title.setTitleText(question.label, question.mandatory);

        long min = question.definition.minInputLength;
        long max = question.definition.maxInputLength;

        final String format;
        // Picks the hint from the bounds. Equal bounds give the exact wording, so 10..10 shows 10.
        // A zero minimum gives the single-bound wording with max, so 0..140 shows 140. Anything
        // else fills the range wording with both, such as 5 and 140.
        if (min == max) {
            String requirement = getContext().getString(
                    R.string.applause_survey_input_requirement_exact);
            format = String.format(Locale.getDefault(), requirement, max);
        } else if (min == 0) {
            String requirement = getContext().getString(
                    R.string.applause_survey_input_requirement_single);
            format = String.format(Locale.getDefault(), requirement, max);
        } else {
            String requirement = getContext().getString(
                    R.string.applause_survey_input_requirement_range);
            format = String.format(Locale.getDefault(), requirement, min, max);
        }
        this.formatLabel.setText(format);

        // Bind an existing result.
        JSONArray answers = result.json.optJSONArray(String.valueOf(question.questionId));
        input.setText(answers != null ? answers.optString(0, "") : "");

        // Added after setText, so restoring the saved text does not fire the watcher and send it
        // again.
        input.addTextChangedListener(new InputQuestionView$1(this, question));
    }

}
