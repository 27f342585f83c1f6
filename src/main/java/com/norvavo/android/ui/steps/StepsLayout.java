package com.norvavo.android.ui.steps;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.norvavo.android.model.BugModel;
import com.norvavo.android.ui.widget.MagicLabel;
import com.zensavo.aspitefal.R;

import java.util.List;

/**
 * Layout holding the list of StepViews of a bug report.
 */
public class StepsLayout extends LinearLayout implements StepsOperations {

    /**
     * Model of the bug
     */
    public BugModel bugModel;

    /**
     * The watcher that listens for new steps input
     */
    public final NewStepTextWatcher newStepWatcher;

    /**
     * The label that contains the description of the layout of the steps.
     */
    public MagicLabel label = null;

    public final int focusedLabelColor;
    public final int unfocusedLabelColor;
    public boolean dirty = false;
    public boolean active;

    public LayoutInflater inflater;

    /**
     * Constructs a new StepLayout.
     *
     * @param context The context for this layout.
     * @param attrs The attribute set used to build the layout.
     */
    public StepsLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        if (!isInEditMode()) {
            throw null;
        }

        newStepWatcher = new NewStepTextWatcher(this);
        unfocusedLabelColor = getResources().getColor(R.color.applause_report_problem_label_color);
        focusedLabelColor = getResources().getColor(R.color.applause_report_problem_label_color_focused);
    }

    /**
     * Colors the label according to whether a step has the focus.
     *
     * @param focused Boolean: true if a StepView has the focus.
     */
    public final void setLabelFocused(final boolean focused) {
        label.setTextColor(focused ? focusedLabelColor : unfocusedLabelColor);
    }

    /**
     * Handles the retrieving and the setting of the step required.
     *
     * @param position The position in the list of step.
     * @param value The text to be inserted in the step.
     * @return A specific view for the step.
     */
    public final StepView bindStep(final int position, final String value) {
        // An existing child at this position is reused; otherwise a new step is appended, so
        // positions must be bound in increasing order.
        StepView v = (StepView) getChildAt(position);
        if (v == null) {
            v = (StepView) inflater.inflate(R.layout.applause_problem_action_performed_step, this, false);
            v.setStepTextWatcher(new StepTextWatcher(this));
            addView(v);
        }

        // Text is set only when it differs, so the text watchers do not fire for unchanged values.
        if (!v.getText().equals(value)) {
            v.setText(value);
        }
        v.setPosition(position);

        return v;
    }

    /**
     * Handles the saving of the actions done by the user during the report.
     */
    public final void saveActions() {
        if (dirty) {
            bugModel.tags.clear();
            // The last child is skipped as it is the empty entry for a new step; nothing is saved
            // unless dirty is set.
            for (int i = 0; i < getChildCount() - 1; i++) {
                final StepView v = (StepView) getChildAt(i);
                bugModel.tags.add(v.getText());
            }
        }
    }

    /**
     * Handles the appearance and the disappearance of the label that indicates the different steps
     * done during the report.
     */
    public final void updateLabelVisibility() {
        // A single child means only the empty entry exists, so the label fades out; it fades in
        // again once there are real steps.
        if (getChildCount() == 1) {
            if (label.getVisibility() == View.VISIBLE) {
                label.setVisibility(INVISIBLE);
                label.startAnimation(label.fadeOutAnimation);
            }
        } else {
            if (label.getVisibility() != View.VISIBLE) {
                label.setVisibility(VISIBLE);
                label.startAnimation(label.fadeInAnimation);
            }
        }
    }

    /**
     * Updates which steps show their add-after button.
     */
    public final void updateStepVisibility() {
        for (int i = 0; i < getChildCount(); i++) {

            final StepView v1 = (StepView) getChildAt(i);
            // The last step has no successor, so its add-after button is always hidden.
            final StepView v2 = i < getChildCount() - 1 ? (StepView) getChildAt(i + 1) : null;

            // Add-after is shown only when both this step and the next have text, so two empty
            // steps never sit side by side.
            if (TextUtils.isEmpty(v1.getText())) {
                v1.setAddAfterVisible(false);
            } else {
                if (v2 == null) {
                    v1.setAddAfterVisible(false);
                } else if (TextUtils.isEmpty(v2.getText())) {
                    v1.setAddAfterVisible(false);
                } else {
                    v1.setAddAfterVisible(true);
                }
            }
        }
        updateLabelVisibility();
        saveActions();
    }

    /**
     * Binds one step per action plus a trailing empty step that takes the new-step watcher.
     */
    public void setActions(final List<String> actions) {
        int i;
        for (i = 0; i < actions.size(); i++) {
            final String v = actions.get(i);
            bindStep(i, v);
        }
        final StepView v = bindStep(i, null);
        v.setStepTextWatcher(newStepWatcher);
    }

    /**
     * Links this object with the label for its modification.
     *
     * @param label The label for the steps.
     */
    public void setLabel(final MagicLabel label) {
        this.label = label;
    }
}
