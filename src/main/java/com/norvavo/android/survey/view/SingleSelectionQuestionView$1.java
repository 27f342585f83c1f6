/*
 * Radio group listener that sends the checked button's view id to the presenter as the answer.
 * bind sets that id equal to the option id.
 */
package com.norvavo.android.survey.view;

import android.widget.RadioGroup;

import com.norvavo.android.survey.model.Question;

class SingleSelectionQuestionView$1 implements RadioGroup.OnCheckedChangeListener {
    public final SingleSelectionQuestionView questionView;
    public final Question question;

    public SingleSelectionQuestionView$1(SingleSelectionQuestionView questionView, Question question) {
        this.questionView = questionView;
        this.question = question;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // RadioGroup passes -1 when the selection is cleared, and that value would be sent as
        // "-1".
        this.questionView.presenter.answerQuestion(this.question, String.valueOf(checkedId));
    }
}
