package com.norvavo.android.report;

/**
 * Default callback (ignoring result)
 */
final class ScreenShotCallback$1 implements ScreenShotCallback {
    /**
     * Does nothing with the path, so callers can always invoke a callback without a null check.
     */
    @Override
    public final void onScreenShot(String path) {
        // de nada
    }
}
