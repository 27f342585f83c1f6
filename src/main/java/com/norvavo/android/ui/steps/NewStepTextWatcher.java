package com.norvavo.android.ui.steps;

import android.text.Editable;

/**
 * Watches the trailing empty step of a {@link StepsLayout}: once text is typed there it becomes a
 * step of its own and a new empty step is appended to take this watcher.
 */
public class NewStepTextWatcher extends StepTextWatcher {

    public NewStepTextWatcher(final StepsLayout stepsLayout) {
        super(stepsLayout);
    }

    @Override
    public void afterTextChanged(final Editable s) {
        if (s.length() > 0) {
            final StepView last = (StepView) stepsLayout.getChildAt(stepsLayout.getChildCount() - 1);
            last.setStepTextWatcher(new StepTextWatcher(stepsLayout));
            stepsLayout.dirty = true;
            stepsLayout.bindStep(stepsLayout.getChildCount(), null).setStepTextWatcher(this);
        }
        super.afterTextChanged(s);
    }
}
