package com.norvavo.android.ui.steps;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zensavo.aspitefal.R;

/**
 * A single editable step of a {@link StepsLayout}.
 */
public class StepView extends FrameLayout implements View.OnFocusChangeListener {

    public int focusedColor;

    public EditText editText;

    public TextView positionLabel;

    public TextView addAfterButton;

    public StepTextWatcher textWatcher;

    /**
     * -1 means no position has been assigned yet.
     */
    public int position = -1;

    public int unfocusedColor;

    /**
     * Constructs a new StepView.
     *
     * @param context The context for this view.
     * @param attrs The attribute set used to build the layout.
     */
    public StepView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        throw null;
    }

    /**
     * Handles whether the add action was possible or not on that view.
     *
     * @param possible Boolean: true if possible, false otherwise.
     */
    public final void setAddAfterVisible(final boolean possible) {
        // GONE rather than INVISIBLE, so a hidden button takes no space in the row.
        addAfterButton.setVisibility(possible ? View.VISIBLE : View.GONE);
    }

    /**
     * Handles the change of focus and determines the color to give the position label.
     */
    @Override
    public final void onFocusChange(final View v, final boolean hasFocus) {
        // Forwarded to the watcher so an empty step can be removed on focus loss.
        positionLabel.setTextColor(hasFocus ? focusedColor : unfocusedColor);
        if (textWatcher != null) {
            textWatcher.onFocusChange(this, hasFocus);
        }
    }

    /**
     * Retrieves the position of the current StepView in the list.
     *
     * @return The position of the current StepView in the list.
     */
    public int getPosition() {
        return position;
    }

    /**
     * Retrieves the text that the user kept in this EditText's box.
     *
     * @return The text that the user kept in this EditText's box.
     */
    public String getText() {
        return editText.getText().toString();
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();

        editText = (EditText) findViewById(R.id.applause_problem_action_performed_edittext);
        editText.setOnFocusChangeListener(this);

        positionLabel = (TextView) findViewById(R.id.applause_problem_action_performed_position);

        addAfterButton = (TextView) findViewById(R.id.applause_problem_action_performed_add_after);
        addAfterButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(final View v) {
                final StepsLayout stepsLayout = textWatcher.stepsLayout;

                int position = StepView.this.position;

                // insert a new empty step right after this one
                LayoutInflater inflater = stepsLayout.inflater;
                StepView step = (StepView) inflater.inflate(R.layout.applause_problem_action_performed_step, stepsLayout, false);
                step.setStepTextWatcher(new StepTextWatcher(stepsLayout));
                // The new step goes directly after this one; for example a tap on step 2 (position
                // 1) inserts at position 2.
                int newPosition = position + 1;
                step.setPosition(newPosition);
                stepsLayout.addView(step, newPosition);

                // All children are renumbered because the insertion shifts the positions of every
                // later step.
                for (int i = 0; i < stepsLayout.getChildCount(); i++) {
                    ((StepView) stepsLayout.getChildAt(i)).setPosition(i);
                }
                stepsLayout.updateStepVisibility();

                for (int i = 0; i < stepsLayout.getChildCount(); i++) {

                    final StepView v2 = (StepView) stepsLayout.getChildAt(i);
                    if (v2 == step) {
                        // simulate a tap so the new step's text box gets focus
                        long now = SystemClock.uptimeMillis();
                        MotionEvent downEvent = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0);
                        v2.editText.dispatchTouchEvent(downEvent);
                        downEvent.recycle();
                        
                        // The up event follows the down by 6 ms so the pair reads as a tap.
                        long timeLag = 6;
                        MotionEvent upEvent = MotionEvent.obtain(now, now + timeLag, MotionEvent.ACTION_UP, 10, 10, 0);
                        v2.editText.dispatchTouchEvent(upEvent);
                        upEvent.recycle();
                    } else {
                        // Other steps drop focus so only the new step keeps it.
                        v2.clearFocus();
                    }
                }

                stepsLayout.updateLabelVisibility();
                stepsLayout.saveActions();
            }
        });
    }

    /**
     * Sets the position of this object in the global list and manages the hint displayed with this
     * position.
     *
     * @param position The position of this object on the screen.
     */
    public void setPosition(final int position) {
        this.position = position;

        // The label is one-based: position 0 shows "1".
        positionLabel.setText(String.valueOf(position + 1));

        // Only the first step shows the main label as its hint; later steps show the hint for more
        // steps.
        if (position == 0) {
            editText.setHint(R.string.applause_problem_action_performed_label);
        } else {
            editText.setHint(R.string.applause_problem_action_performed_hint_more);
        }
    }

    /**
     * Sets the text watcher for this TextView and removes the previous one, if necessary.
     *
     * @param stepTextWatcher The current text watcher to place on this text view.
     */
    public void setStepTextWatcher(final StepTextWatcher stepTextWatcher) {
        // The previous watcher is removed first so a view never notifies two watchers.
        if (this.textWatcher != null) {
            editText.removeTextChangedListener(this.textWatcher);
        }
        this.textWatcher = stepTextWatcher;
        editText.addTextChangedListener(this.textWatcher);
    }

    /**
     * Inserts a new value in the EditText.
     *
     * @param text The String that will appear in this EditText's box.
     */
    public void setText(final String text) {
        editText.setText(text);
    }
}
