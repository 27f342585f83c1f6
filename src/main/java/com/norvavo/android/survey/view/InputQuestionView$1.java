/*
 * Text watcher for a free-text question. After each edit it puts the format label back to its tip
 * style, which removes any error style set when submitting. It then records the whole current text
 * as the answer.
 */
package com.norvavo.android.survey.view;

import android.text.Editable;
import android.text.TextWatcher;

import com.norvavo.android.survey.model.Question;
import com.zensavo.aspitefal.R;

class InputQuestionView$1 implements TextWatcher {
    public final InputQuestionView questionView;
    public final Question question;

    public InputQuestionView$1(InputQuestionView questionView, Question question) {
        this.questionView = questionView;
        this.question = question;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // Reset validation.
        this.questionView.formatLabel.setTextAppearance(this.questionView.getContext(), R.style.applause_survey_question_tip);
        // Sends the full text rather than the changed span, so the presenter receives the field's
        // complete value each time.
        this.questionView.presenter.answerQuestion(this.question, s.toString());
    }
}
