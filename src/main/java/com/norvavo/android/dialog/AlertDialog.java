/*
 * Generic alert built on the shared dialog layout. inflateViews builds the frame through the base
 * class and then finds the title, the body and the two buttons. setup hands the dialog to the
 * navigation center and lets subclasses fill each view through the four setup hooks. It then makes
 * visible only the views that ended up with text.
 */
package com.norvavo.android.dialog;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zensavo.aspitefal.R;

/**
 * Dialog for displaying alerts
 */
public class AlertDialog extends ApplauseDialog {
    public TextView title;
    public TextView body;
    public Button rightButton;
    public Button leftButton;


    public AlertDialog(Context context) {
        super(context, R.layout.applause_dialog_generic);
    }

    @Override
    public final void inflateViews() {
        super.inflateViews();
        title = (TextView) findViewById(R.id.applause_generic_dialog_title);
        body = (TextView) findViewById(R.id.applause_generic_dialog_body);
        rightButton = (Button) findViewById(R.id.applause_generic_dialog_right_btn);
        leftButton = (Button) findViewById(R.id.applause_generic_dialog_left_btn);
    }

    /**
     * Requires inflateViews to have run first; otherwise the view fields are null and
     * showIfNotEmpty fails on getText.
     */
    public final void setup() {
        navigationCenter.enqueueDialog(this);
        setupTitle(title);
        setupBody(body);
        setupRightButton(rightButton);
        setupLeftButton(leftButton);

        showIfNotEmpty(title);
        showIfNotEmpty(body);
        showIfNotEmpty(rightButton);
        showIfNotEmpty(leftButton);
    }

    public void setupTitle(TextView title) {
        // empty in base class
    }

    public void setupBody(TextView body) {
        // empty in base class
    }

    public void setupRightButton(Button rightButton) {
        // empty in base class
    }

    public void setupLeftButton(Button leftButton) {
        // empty in base class
    }

    /**
     * Subclasses use these two colours from the shared button text colour resources to tint their
     * buttons.
     */
    public ColorStateList getNegativeColor() {
        return getResources().getColorStateList(R.color.applause_dialog_button_text_negative);
    }

    public ColorStateList getPositiveColor() {
        return getResources().getColorStateList(R.color.applause_dialog_button_text_positive);
    }

    /**
     * This method only ever sets VISIBLE and never hides a view. A view with empty or null text
     * keeps the visibility the layout gave it, for example a left button that no hook filled.
     */
    public static void showIfNotEmpty(TextView view) {
        if (!TextUtils.isEmpty(view.getText())) {
            view.setVisibility(View.VISIBLE);
        }
    }
}
