/*
 * Runs one of the splash screen's closing actions as a no-argument Kotlin function, chosen by an
 * int kind. Kind 0 has the fragment show feedback and finish, while any other kind finishes the
 * fragment's host activity directly. Each branch returns Unit.
 */
package com.zensavo.dralalor.splashscreen;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SplashScreenCallback implements Function0 {
    public final int kind;
    public final SplashScreenFragment fragment;

    public SplashScreenCallback(SplashScreenFragment splashScreenFragment, int n) {
        this.kind = n;
        this.fragment = splashScreenFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.fragment.showFeedbackAndFinish();
                return Unit.INSTANCE;
            case 1:
                // getActivity returns null when the fragment is not attached, so finishing is
                // skipped instead of throwing.
                final Activity appCompatActivity = this.fragment.getActivity();
                if (appCompatActivity != null) {
                    appCompatActivity.finish();
                }
                return Unit.INSTANCE;
            default:
                final Activity appCompatActivity2 = this.fragment.getActivity();
                if (appCompatActivity2 != null) {
                    appCompatActivity2.finish();
                }
                return Unit.INSTANCE;
        }
    }
}
