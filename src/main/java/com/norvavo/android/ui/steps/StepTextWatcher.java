package com.norvavo.android.ui.steps;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

/**
 * Watches text and focus changes of a step inside a {@link StepsLayout}.
 */
public class StepTextWatcher implements View.OnFocusChangeListener, TextWatcher {
    public final StepsLayout stepsLayout;

    /**
     * Constructs a new StepTextWatcher.
     *
     * @param stepsLayout The parent layout for the step.
     */
    public StepTextWatcher(final StepsLayout stepsLayout) {
        this.stepsLayout = stepsLayout;
    }

    @Override
    public void afterTextChanged(final Editable s) {
        stepsLayout.updateStepVisibility();
    }

    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
        //Nothing to do
    }

    /**
     * Removes a step that loses focus while empty, then renumbers the rest so each position equals
     * its child index.
     */
    @Override
    public void onFocusChange(final View v, final boolean hasFocus) {

        final StepView step = (StepView) v;
        if (!hasFocus) {
            if (TextUtils.isEmpty(step.getText())) {

                //remove the view
                stepsLayout.removeViewAt(step.getPosition());

                //renumber the remaining steps
                for (int i = 0; i < stepsLayout.getChildCount(); i++) {
                    // Positions are reassigned from 0 in child order, so a removed middle step
                    // leaves no gap in the labels.
                    final StepView v2 = (StepView) stepsLayout.getChildAt(i);
                    v2.setPosition(i);
                }

                //update the visibility of the steps
                stepsLayout.updateStepVisibility();
                // Label visibility and the saved actions are refreshed after removal so the model
                // no longer holds the removed step.
                stepsLayout.updateLabelVisibility();
                stepsLayout.saveActions();

            }
        }
        // The label colour follows focus whether or not the step was removed.
        stepsLayout.setLabelFocused(hasFocus);
    }

    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
        //Nothing to do
    }

}
