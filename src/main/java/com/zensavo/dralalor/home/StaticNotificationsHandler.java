/*
 * When invoked with true, starts the static-notification use case held by
 * HomeActivityLaunchedManager and adds its subscription to the shared CompositeDisposable, so
 * disposing that composite cancels it. When invoked with false, it does nothing.
 */
package com.zensavo.dralalor.home;

import io.reactivex.disposables.CompositeDisposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import timber.log.Timber;

public final class StaticNotificationsHandler implements Function1 {

    public final HomeActivityLaunchedManager homeActivityLaunchedManager;
    public final CompositeDisposable disposables;

    public StaticNotificationsHandler(HomeActivityLaunchedManager homeActivityLaunchedManager, CompositeDisposable compositeDisposable) {
        this.homeActivityLaunchedManager = homeActivityLaunchedManager;
        this.disposables = compositeDisposable;
    }

    @Override
    public Object invoke(Object o) {
        boolean createStaticNotifications = (boolean) o;
        // Each true value subscribes again, so repeated true calls start the use case repeatedly.
        // The completion callback is empty.
        if (createStaticNotifications) {
            // Errors of the subscription are reported through Timber.e(Throwable)
            disposables.add(homeActivityLaunchedManager.createStaticNotificationsUseCase.invoke()
                    .subscribe(() -> { }, throwable -> Timber.Forest.e(throwable)));
        }
        return Unit.INSTANCE;
    }

}
