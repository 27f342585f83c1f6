/*
 * Footer layout holding the submit button. FooterView$1 reaches the survey, the result and the
 * adapter through this view's presenter. QuestionAdapter turns the button on or off through
 * setButtonAsEnabled.
 */
package com.norvavo.android.survey.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * Footer layout that contains the confirmation button to submit.
 */
public class FooterView extends LinearLayout {

    public SurveyPresenter presenter;

    public Button button;

    public FooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        throw null;
    }

    /**
     * Called from QuestionAdapter.updateButtonState; button must already be assigned.
     */
    public void setButtonAsEnabled(boolean enabled) {
        button.setEnabled(enabled);
    }

}
