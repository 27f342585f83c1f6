/*
 * Controller whose dismiss callback does nothing unless a subclass overrides it.
 */
package com.norvavo.android.ui.controller;

public class DialogController {

    public void onDismiss() {
    }
}
