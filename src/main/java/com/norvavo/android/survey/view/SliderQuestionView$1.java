/*
 * Seek bar listener for a slider question. It runs on every progress change, whether made by the
 * user or by code. Each time it puts the format label back to its tip style and sends the progress
 * to the presenter.
 */
package com.norvavo.android.survey.view;

import android.widget.SeekBar;

import com.norvavo.android.survey.model.Question;
import com.zensavo.aspitefal.R;

class SliderQuestionView$1 implements SeekBar.OnSeekBarChangeListener {
    public final SliderQuestionView questionView;
    public final Question question;

    public SliderQuestionView$1(SliderQuestionView questionView, Question question) {
        this.questionView = questionView;
        this.question = question;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Reset validation.
        this.questionView.formatLabel.setTextAppearance(this.questionView.getContext(), R.style.applause_survey_question_tip);
        // Sends the raw progress, which runs from 0 to max minus min, not the slider value itself.
        this.questionView.presenter.answerQuestion(this.question, String.valueOf(progress));
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
