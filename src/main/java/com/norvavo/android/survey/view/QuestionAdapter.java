/*
 * Checks the survey's questions in order and stops at the first one that fails SurveyValidator. It
 * then enables or disables the footer button found inside the survey view to match.
 */
package com.norvavo.android.survey.view;

import com.norvavo.android.survey.SurveyResult;
import com.norvavo.android.survey.SurveyValidator;
import com.norvavo.android.survey.model.Question;
import com.norvavo.android.survey.model.Survey;
import com.zensavo.aspitefal.R;

/**
 * Updates the survey views according to the validation state of the answers.
 */
public class QuestionAdapter {

    /**
     * Must be set before updateButtonState runs; the footer is looked up inside it, and
     * FooterView$1 also searches it for question views.
     */
    public SurveyView view;

    public SurveyValidator validator;

    public final void updateButtonState(SurveyResult result, Survey survey) {
        boolean isValid = true;
        for (Question question : survey.questions) {
            if (!SurveyValidator.isValid(question, result)) {
                isValid = false;
                break;
            }
        }

        // When no footer with this id exists, the button state is left as it was.
        FooterView footer = (FooterView) view.findViewById(R.id.applause_survey_footer_container);
        if (footer != null) {
            footer.setButtonAsEnabled(isValid);
        }
    }

}
