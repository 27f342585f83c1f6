/*
 * Holds the state that the survey activity, its question adapter and its dialogs share. The survey
 * and result are filled by SurveyActivity.onCreate, and the activity and adapter are attached only
 * while the activity is resumed. answerQuestion records an answer, restyles that question's hint
 * by validity and refreshes the adapter's button state. DismissRunnable finishes the activity and
 * then calls the SDK API.
 */
package com.norvavo.android.survey.view;

import android.view.View;

import com.norvavo.android.SdkApi;
import com.norvavo.android.survey.SurveyResult;
import com.norvavo.android.survey.SurveyScheduler;
import com.norvavo.android.survey.SurveyValidator;
import com.norvavo.android.survey.model.Question;
import com.norvavo.android.survey.model.Survey;
import com.zensavo.aspitefal.R;

public class SurveyPresenter {

    public SdkApi sdkApi;
    public SurveyScheduler scheduler;

    /**
     * Set in SurveyActivity.onResume and cleared in onPause; null while the activity is paused.
     */
    public SurveyActivity activity;
    public SurveyValidator validator;
    public QuestionAdapter questionAdapter;
    public Survey survey;
    public SurveyResult result;

    public final void answerQuestion(Question question, String responseValue) {
        // The answer is stored first so the validity check below sees the new value.
        result.setAnswer(question, responseValue);
        // Highlight the question's hint depending on whether the new answer is valid
        View surveyView = questionAdapter.view;
        // The tag format must match the one SurveyActivity sets on each question view.
        QuestionView questionView = (QuestionView) surveyView.findViewWithTag("question_" + question.questionId);
        // No view is found for a question whose type had no layout; then only the button state is
        // refreshed.
        if (questionView != null) {
            if (!SurveyValidator.isValid(question, result)) {
                questionView.formatLabel.setTextAppearance(questionView.getContext(), R.style.applause_survey_question_error);
            } else {
                questionView.formatLabel.setTextAppearance(questionView.getContext(), R.style.applause_survey_question_tip);
            }
        }
        // Runs whether or not the question view was found, so the buttons follow every answer.
        questionAdapter.updateButtonState(result, survey);
    }

    public static class DismissRunnable implements Runnable {

        /**
         * Must be set before run, which uses its activity and sdkApi.
         */
        public SurveyPresenter presenter;

        @Override public final void run() {
            presenter.activity.finish();
            presenter.sdkApi.execute();
        }
    }
}
