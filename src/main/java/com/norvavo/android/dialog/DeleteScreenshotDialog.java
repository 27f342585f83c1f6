/*
 * Builds a confirmation dialog for deleting a screenshot on a shared generic layout with a title
 * and two buttons. The title comes from getBodyText, so subclasses can change it. The negative
 * button is wired to this dialog's own onClick, which only dismisses. The positive button gets no
 * action in onCreate; the caller attaches one with setPositiveButtonListener, and this must happen
 * after onCreate has run.
 */
package com.norvavo.android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.zensavo.aspitefal.R;

public class DeleteScreenshotDialog extends Dialog implements View.OnClickListener {

    protected Button positiveButton;
    TextView titleTextView;
    Button negativeButton;

    /**
     * Read once in onCreate as a string resource id for the title view; subclasses override it to
     * show different text on the same layout.
     */
    protected int getBodyText() {
        return R.string.applause_delete_attachment_title;
    }

    public DeleteScreenshotDialog(Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content, so this call has
        // to stay ahead of it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Clears the default window background so that only the inflated layout is drawn.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        int layoutId = R.layout.applause_dialog_generic;
        setContentView(layoutId);

        titleTextView = (TextView)findViewById(R.id.applause_generic_dialog_title);
        titleTextView.setText(getBodyText());
        titleTextView.setVisibility(View.VISIBLE);

        negativeButton = (Button) findViewById(R.id.applause_generic_dialog_left_btn);
        negativeButton.setText(R.string.applause_delete_screenshot_negative);
        negativeButton.setVisibility(View.VISIBLE);
        // Routes the negative button to onClick below, so pressing it closes the dialog and does
        // nothing else.
        negativeButton.setOnClickListener(this);
        negativeButton.setTextColor(getPositiveColor());

        // The positive button is given text and colour here but no click handler, so it does
        // nothing until setPositiveButtonListener is called.
        positiveButton = (Button) findViewById(R.id.applause_generic_dialog_right_btn);
        positiveButton.setText(R.string.applause_delete_screenshot_positive);
        positiveButton.setVisibility(View.VISIBLE);
        positiveButton.setTextColor(getPositiveColor());

        setCancelable(true);
    }

    /**
     * positiveButton is assigned only in onCreate, so calling this before the dialog is created
     * throws a NullPointerException.
     */
    public void setPositiveButtonListener(View.OnClickListener listener) {
        positiveButton.setOnClickListener(listener);
    }

    public ColorStateList getPositiveColor() {
        return getContext().getResources().getColorStateList(R.color.applause_dialog_button_text_positive);
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }
}
