package com.norvavo.android.ui.operations;

import android.app.Activity;

import com.norvavo.android.ui.controller.ActivityController;

/**
 * Holds only references to an activity and its controller.
 */
public class EditAttachmentOperations {

    public Activity activity;
    public ActivityController activityController;


}
