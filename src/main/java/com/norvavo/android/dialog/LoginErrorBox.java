/*
 * Error banner for the login screen. onFinishInflate finds the message text and registers the box
 * on its close button. A click on that button slides the box out, and the box is hidden when the
 * animation ends.
 */
package com.norvavo.android.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zensavo.aspitefal.R;

/**
 * This component represents the login "error box".
 */
public class LoginErrorBox extends LinearLayout implements View.OnClickListener, Animation.AnimationListener {

    public TextView errorText;
    public View closeButton;



    public LoginErrorBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        errorText = findViewById(R.id.applause_login_error_text);

        closeButton = findViewById(R.id.applause_login_error_close);
        closeButton.setOnClickListener(this);

    }

    @Override
    public final void onClick(View view) {
        Animation animation =
                AnimationUtils.loadAnimation(getContext(),
                        R.anim.applause_login_error_box_slide_out);
        animation.setAnimationListener(this);

        // Visibility changes only in onAnimationEnd, so the box stays laid out while sliding;
        // clicking again mid-animation starts it over.
        startAnimation(animation);
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        /* Nothing to do */
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // GONE also frees the box's layout space, so the views below move up.
        setVisibility(View.GONE);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        /* Nothing to do */
    }

}
