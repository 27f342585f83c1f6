/*
 * Asks the user to confirm declining a survey. The right button finishes the survey activity,
 * reports the presenter's survey to the scheduler as declined and closes the dialog, while the
 * left button only closes it. setPresenter must be called before any click.
 */
package com.norvavo.android.survey.view;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.norvavo.android.dialog.AlertDialog;
import com.zensavo.aspitefal.R;

public class SurveyDeclineDialog extends AlertDialog implements View.OnClickListener {

    public SurveyPresenter presenter;

    protected SurveyDeclineDialog() {
        super(null);
    }

    @Override public void setupTitle(TextView title) {
        super.setupTitle(title);
        title.setText(R.string.applause_survey_decline_alert_title);
    }

    @Override public void setupBody(TextView message) {
        super.setupBody(message);
        message.setText(R.string.applause_survey_decline_alert_message);
    }

    @Override public void setupLeftButton(Button button) {
        super.setupLeftButton(button);
        button.setText(R.string.applause_survey_decline_alert_cancel_button);
        button.setOnClickListener(this);
        button.setTextColor(getPositiveColor());
    }

    @Override public void setupRightButton(Button button) {
        super.setupRightButton(button);
        button.setText(R.string.applause_survey_decline_alert_decline_button);
        button.setOnClickListener(this);
        button.setTextColor(getPositiveColor());
    }

    @Override public final void onClick(View v) {
        if (v == rightButton) {
            // The activity is finished before the decline is recorded; both go through the
            // presenter, so its activity and scheduler must be set.
            presenter.activity.finish();
            presenter.scheduler.decline(presenter.survey);
            closeDialog();
        } else if (v == leftButton) {
            closeDialog();
        }
    }

    public void setPresenter(SurveyPresenter presenter) {
        this.presenter = presenter;
    }
}
