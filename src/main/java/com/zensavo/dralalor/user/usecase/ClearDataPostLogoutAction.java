/*
 * Runs one post-logout cleanup step as an RxJava Action, reading the data source straight from the
 * use case it holds. Kind 0 destroys the permanent map local data, and every other kind resets the
 * recognized-object preferences.
 */
package com.zensavo.dralalor.user.usecase;

import io.reactivex.functions.Action;

public final class ClearDataPostLogoutAction implements Action {
    public final int kind;
    public final ClearDataPostLogoutUseCaseImpl useCase;

    public ClearDataPostLogoutAction(final ClearDataPostLogoutUseCaseImpl clearDataPostLogoutUseCaseImpl, final int kind) {
        super();
        this.kind = kind;
        this.useCase = clearDataPostLogoutUseCaseImpl;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                this.useCase.permanentMapLocalDataSource.destroy();
                break;
            default:
                this.useCase.recognizedObjectPreferencesRepository.reset();
                break;
        }
    }
}
