/*
 * Asks the user to confirm submitting a survey, with cancel on the left and submit on the right.
 * setPresenter must be called before any click, since onClick works through the presenter.
 * Submitting closes the dialog and, under the scheduler's lock, saves the scheduler's current
 * survey as READY_TO_SEND together with the presenter's responses. It then clears the current
 * survey and shows the activity's thank-you view; cancel only closes the dialog.
 */
package com.norvavo.android.survey.view;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.norvavo.android.dialog.AlertDialog;
import com.norvavo.android.survey.SurveyResult;
import com.norvavo.android.survey.SurveyScheduler;
import com.norvavo.android.survey.SurveyState;
import com.norvavo.android.survey.SurveyStorage;
import com.norvavo.android.survey.model.Survey;
import com.zensavo.aspitefal.R;

public class SurveyConfirmDialog extends AlertDialog implements View.OnClickListener {

    public SurveyPresenter presenter;

    protected SurveyConfirmDialog() {
        super(null);
    }

    @Override public void setupTitle(TextView title) {
        super.setupTitle(title);
        title.setText(R.string.applause_survey_submit_alert_title);
    }

    @Override public void setupBody(TextView messageView) {
        super.setupBody(messageView);
        messageView.setText(R.string.applause_survey_submit_alert_message);
    }

    @Override public void setupLeftButton(Button button) {
        super.setupLeftButton(button);
        button.setText(R.string.applause_survey_submit_alert_cancel_button);
        button.setOnClickListener(this);
        // Both buttons use the positive color.
        button.setTextColor(getPositiveColor());
    }

    @Override public void setupRightButton(Button button) {
        super.setupRightButton(button);
        button.setText(R.string.applause_survey_submit_alert_submit_button);
        button.setOnClickListener(this);
        button.setTextColor(getPositiveColor());
    }

    @Override public final void onClick(View v) {
        // Buttons are told apart by identity against the fields AlertDialog holds.
        if (v == rightButton) {
            closeDialog();
            SurveyScheduler scheduler = presenter.scheduler;
            SurveyResult result = presenter.result;
            // Holding the scheduler's lock makes the save and the clearing of currentSurvey one
            // step for any other code that synchronizes on the same lock.
            synchronized (scheduler.lock) {
                SurveyStorage storage = scheduler.storage;
                // The survey saved is the scheduler's current one, not presenter.survey.
                Survey survey = scheduler.currentSurvey;
                storage.dao.save(survey, SurveyState.READY_TO_SEND, result);
                scheduler.currentSurvey = null;
            }
            presenter.activity.thankYouView.setVisibility(View.VISIBLE);
            throw null;
        } else if (v == leftButton) {
            closeDialog();
        }
    }

    public void setPresenter(SurveyPresenter presenter) {
        this.presenter = presenter;
    }
}
