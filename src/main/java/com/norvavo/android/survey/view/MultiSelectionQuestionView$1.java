/*
 * Checkbox listener for one option of a multiple-choice question. It reports that option's id, as
 * a string, to the presenter.
 */
package com.norvavo.android.survey.view;

import android.widget.CompoundButton;

import com.norvavo.android.survey.model.Option;
import com.norvavo.android.survey.model.Question;

class MultiSelectionQuestionView$1 implements CompoundButton.OnCheckedChangeListener {
    public final MultiSelectionQuestionView questionView;
    public final Option option;
    public final Question question;

    public MultiSelectionQuestionView$1(MultiSelectionQuestionView questionView, Question question, Option option) {
        this.questionView = questionView;
        this.question = question;
        this.option = option;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // isChecked is not passed on, so checking and unchecking make the same call; for option 4
        // both send "4".
        this.questionView.presenter.answerQuestion(this.question, String.valueOf(this.option.optionId));
    }
}
