/*
 * Runs the end of a connection flow as a no-argument function that returns Unit. Variant 0 expects
 * a RobotConnectionActivity. It asks that activity's user data source to refresh the user, and
 * once the refresh completes on the main thread it hands off to ConnectionSuccessAction variant 0,
 * while failures go to an ErrorConsumer. Any other variant expects a WelcomeActivity and just
 * finishes it.
 */
package com.zensavo.dralalor.activities.configuration;

import com.zensavo.dralalor.theme.AbsDralalorThemeActivity;

import errorhandling.ErrorConsumer;

import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.operators.completable.CompletableObserveOn;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Function run when a connection flow ends: refreshes the user after pairing,
 * or closes the welcome screen.
 */
public final class ConnectionFinishFunction implements Function0 {
    public final int variant;
    public final AbsDralalorThemeActivity activity;

    public ConnectionFinishFunction(AbsDralalorThemeActivity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        AbsDralalorThemeActivity activity = this.activity;
        switch (variant) {
            case 0: {
                RobotConnectionActivity robotConnectionActivity = (RobotConnectionActivity) activity;
                Completable completable = robotConnectionActivity.userDataSource.refreshUser();
                Scheduler scheduler = AndroidSchedulers.mainThread();
                // Observing on the main thread makes the success action, which finishes and starts
                // activities, run on the UI thread whatever thread the refresh completes on.
                new CompletableObserveOn(completable, scheduler)
                        .subscribe(new ConnectionSuccessAction(robotConnectionActivity, 0), new ErrorConsumer(2));
                return Unit.INSTANCE;
            }
            default: {
                int initMarker = WelcomeActivity.INIT_MARKER;
                ((WelcomeActivity) activity).finish();
                return Unit.INSTANCE;
            }
        }
    }
}
