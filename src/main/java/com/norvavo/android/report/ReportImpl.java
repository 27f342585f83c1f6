/*
 * Implements ReportInterface, holding the screenshot helper and Android context that its
 * startReport and stopReport methods work with.
 */
package com.norvavo.android.report;

import android.content.Context;

import com.norvavo.android.screenshot.ScreenshotHelper;

public class ReportImpl implements ReportInterface {
    public ScreenshotHelper screenshotHelper;
    public Context context;

    @Override
    public final void startReport() {
        throw null;

    }

    @Override
    public final void stopReport() {
        throw null;

    }
}
