/*
 * Binds a slider question. It shows the slider bounds in the format hint and sets the seek bar to
 * run from 0 to max minus min. It places the bar using any saved answer. Finally it reports the
 * resulting progress to the presenter.
 */
package com.norvavo.android.survey.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

import com.norvavo.android.survey.SurveyResult;
import com.norvavo.android.survey.model.Question;
import com.zensavo.aspitefal.R;

import java.util.Locale;

import org.json.JSONArray;

/**
 * Slider question.
 */
public class SliderQuestionView extends QuestionView {

    public SurveyPresenter presenter;

    public TitleView title;
    public SeekBar seekBar;

    public SliderQuestionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        throw null;
    }

    @Override
    public final void bind(final Question question, SurveyResult result) {
        title.setTitleText(question.label, question.mandatory);

        int min = question.definition.minSliderValue;
        int max = question.definition.maxSliderValue;

        String requirement = getContext().getString(R.string.applause_survey_slider_requirement);
        formatLabel.setText(String.format(Locale.getDefault(), requirement, min, max));

        // Set lower bound of progress to 0 equivalent to the minimum in the slider.
        seekBar.setMax(max - min);
        // Attached before setProgress, so a progress change made below also goes through the
        // listener.
        seekBar.setOnSeekBarChangeListener(new SliderQuestionView$1(this, question));

        JSONArray answers = result.json.optJSONArray(String.valueOf(question.questionId));

        // Set default value provided we have an answer.
        int value = answers != null ? answers.optInt(0, -1) : -1;
        // Example: with bounds 5..15, a stored 8 gives progress 3.
        int progress = value >= 0 ? value - question.definition.minSliderValue : 0;
        seekBar.setProgress(progress);
        // Reported directly because setProgress does not notify the listener when the value is
        // unchanged, as with a fresh bar left at 0.
        presenter.answerQuestion(question, String.valueOf(progress));
    }

}
