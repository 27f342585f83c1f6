package com.norvavo.android.report;

/**
 * Callback after taking a screenshot
 */
public interface ScreenShotCallback {
    /**
     * Call method with screenshot
     */
    public void onScreenShot(String path);
}
