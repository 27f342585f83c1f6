/*
 * Click listener for the screenshot list that also holds its state (a selection flag, the raw
 * list, an inflater and the edit and add operations); each click starts adding an attachment.
 */
package com.norvavo.android.ui;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;

import com.norvavo.android.ui.operations.AddAttachmentOperationsImpl;
import com.norvavo.android.ui.operations.EditAttachmentOperations;

import java.util.ArrayList;

@SuppressLint("ViewHolder")
public class ScreenshotsAdapter implements View.OnClickListener {

    public boolean selectable;
    public ArrayList screenshots;
    public LayoutInflater inflater;
    public EditAttachmentOperations editOperations;
    public AddAttachmentOperationsImpl addOperations;

    @Override
    public final void onClick(final View v) {
        // addOperations is never assigned in this class, so it must be set before the first click.
        addOperations.addAttachment();
    }
}
