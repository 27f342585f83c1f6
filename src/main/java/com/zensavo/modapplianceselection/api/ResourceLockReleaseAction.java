package com.zensavo.modapplianceselection.api;

import io.reactivex.functions.Action;

import org.koin.core.component.KoinComponent;

/**
 * Every branch publishes FALSE on the lock subject, which reads as releasing the resource lock;
 * the type code only decides which owner the lock is taken from.
 */
public final class ResourceLockReleaseAction implements Action {
    public final int type;
    public final KoinComponent component;

    public ResourceLockReleaseAction(KoinComponent koinComponent, int type) {
        this.type = type;
        this.component = koinComponent;
    }

    @Override // io.reactivex.functions.Action
    public final void run() {
        // Types 0 and 1 require an ApplianceSelectionApiImpl and any other value an
        // ApplianceSelectionIntegrityWatchdog, or the cast throws.
        switch (this.type) {
            case 0:
                ((ApplianceSelectionApiImpl) this.component).resourceLock.lockSubject.onNext(Boolean.FALSE);
                return;
            case 1:
                ((ApplianceSelectionApiImpl) this.component).resourceLock.lockSubject.onNext(Boolean.FALSE);
                return;
            default:
                ((ApplianceSelectionIntegrityWatchdog) this.component).resourceLock.lockSubject.onNext(Boolean.FALSE);
                return;
        }
    }
}
