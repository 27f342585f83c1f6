/*
 * ScreenShotCallback implementation; onScreenShot receives the screenshot path as a string.
 */
package com.norvavo.android.report;

public class ProblemScreenShotCallback implements ScreenShotCallback {
    @Override
    public final void onScreenShot(String path) {
        throw null;

    }
}
