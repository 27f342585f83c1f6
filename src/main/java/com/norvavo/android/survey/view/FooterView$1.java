/*
 * Click handler for the footer button. It validates every question of the presenter's survey
 * against the current result. When any question fails, it gives that question's format label the
 * error style. It then recomputes the footer button state.
 */
package com.norvavo.android.survey.view;

import android.view.View;

import com.norvavo.android.survey.SurveyResult;
import com.norvavo.android.survey.SurveyValidator;
import com.norvavo.android.survey.model.Question;
import com.norvavo.android.survey.model.Survey;
import com.zensavo.aspitefal.R;

class FooterView$1 implements View.OnClickListener {
    public final FooterView footerView;

    public FooterView$1(FooterView footerView) {
        this.footerView = footerView;
    }

    @Override
    public final void onClick(View v) {
        SurveyPresenter presenter = this.footerView.presenter;
        Survey survey = presenter.survey;
        SurveyResult result = presenter.result;
        // Uses &= instead of stopping early, so every question is still run through the validator;
        // only the combined outcome decides the branch.
        boolean isValid = true;
        for (Question question : survey.questions) {
            isValid &= SurveyValidator.isValid(question, result);
        }
        if (isValid) {
            throw null;
        }

        // Highlight every question whose answer does not pass validation.
        QuestionAdapter adapter = presenter.questionAdapter;
        SurveyResult currentResult = presenter.result;
        Survey currentSurvey = presenter.survey;
        for (Question question : currentSurvey.questions) {
            if (!SurveyValidator.isValid(question, currentResult)) {
                View surveyView = adapter.view;
                // Question views are found by the tag "question_" plus the id, for example
                // "question_7"; a question with no tagged view gives null and is skipped.
                QuestionView questionView = (QuestionView) surveyView.findViewWithTag("question_" + question.questionId);
                if (questionView != null) {
                    questionView.formatLabel.setTextAppearance(questionView.getContext(), R.style.applause_survey_question_error);
                }
            }
        }
        // Re-runs validation over all questions so the button's enabled state follows the current
        // result.
        presenter.questionAdapter.updateButtonState(presenter.result, presenter.survey);
    }
}
