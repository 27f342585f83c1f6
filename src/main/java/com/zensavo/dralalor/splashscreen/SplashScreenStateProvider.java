/*
 * Declares an empty resuming-state callback interface, and its static block reads
 * SplashScreenState.IDLE into a local.
 */
package com.zensavo.dralalor.splashscreen;

public class SplashScreenStateProvider {

    public interface OnResumingStateCallback {
    }

    static {
        SplashScreenState state = SplashScreenState.IDLE;
    }
}
