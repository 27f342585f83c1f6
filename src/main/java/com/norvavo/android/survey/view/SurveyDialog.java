/*
 * Prompts the user to take a survey, taking the title, body and button labels from the Survey it
 * holds. setSurvey must be called before the setup methods run, because each of them reads a
 * survey field. Dismissing the dialog through onCanceled and pressing the left button both report
 * the survey to the presenter's scheduler as declined.
 */
package com.norvavo.android.survey.view;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.norvavo.android.dialog.AlertDialog;
import com.norvavo.android.survey.model.Survey;
import com.zensavo.aspitefal.R;

public class SurveyDialog extends AlertDialog implements View.OnClickListener {

    public Survey survey;
    public SurveyDialogPresenter presenter;

    protected SurveyDialog() {
        super(null);
    }

    @Override public void setupTitle(TextView title) {
        super.setupTitle(title);
        title.setText(survey.promptHeader);
    }

    @Override public void setupBody(TextView message) {
        super.setupBody(message);
        message.setText(survey.promptBody);
    }

    @Override public void setupLeftButton(Button leftButton) {
        super.setupLeftButton(leftButton);

        leftButton.setText(survey.cancelButtonTitle);
        leftButton.setTextColor(getPositiveColor());
        leftButton.setOnClickListener(this);
    }

    @Override public void setupRightButton(Button rightButton) {
        super.setupRightButton(rightButton);

        rightButton.setText(survey.okButtonTitle);
        rightButton.setTextColor(getPositiveColor());
        rightButton.setOnClickListener(this);
    }

    @Override public final void onCanceled() {
        presenter.scheduler.decline(survey);
    }

    /**
     * Unlike the other survey dialogs, buttons are told apart by view id rather than by identity.
     */
    @Override public final void onClick(View view) {
        int buttonId = view.getId();
        if (buttonId == R.id.applause_generic_dialog_right_btn) {
            throw null;
        } else if (buttonId == R.id.applause_generic_dialog_left_btn) {
            presenter.scheduler.decline(survey);
        }
        // Reached after the left button and for any other id, so the dialog closes in both cases.
        closeDialog();
    }

    public void setSurvey(Survey survey) {
        this.survey = survey;
    }
}
