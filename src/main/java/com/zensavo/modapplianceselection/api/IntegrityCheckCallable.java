package com.zensavo.modapplianceselection.api;

import java.util.concurrent.Callable;

/**
 * Defers the integrity check so it runs only when call() is invoked, for example on subscription.
 */
public final class IntegrityCheckCallable implements Callable {
    public final ApplianceSelectionIntegrityWatchdog watchdog;

    public IntegrityCheckCallable(ApplianceSelectionIntegrityWatchdog applianceSelectionIntegrityWatchdog) {
        this.watchdog = applianceSelectionIntegrityWatchdog;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        return this.watchdog.integrityChecker.check();
    }
}
