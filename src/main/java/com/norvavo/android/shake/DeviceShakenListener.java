/*
 * Implements ShakeDetector's shake callback and holds a ReportDialogWrapper in a public field.
 */
package com.norvavo.android.shake;

import com.norvavo.android.dialog.report.ReportDialogWrapper;

public class DeviceShakenListener implements ShakeDetector.OnDeviceShakenListener {
    public ReportDialogWrapper reportDialog;

    @Override
    public final boolean onDeviceShaken() {
        throw null;
    }
}
