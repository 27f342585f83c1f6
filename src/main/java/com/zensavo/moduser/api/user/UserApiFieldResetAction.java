/*
 * RxJava Action that, when run, clears one field of the UserApiImpl it holds, with the field
 * chosen by the kind given at construction.
 */
package com.zensavo.moduser.api.user;

import io.reactivex.functions.Action;

public final class UserApiFieldResetAction implements Action {
    public final int kind;
    public final UserApiImpl userApi;

    public UserApiFieldResetAction(UserApiImpl userApiImpl, int kind) {
        this.kind = kind;
        this.userApi = userApiImpl;
    }

    @Override // io.reactivex.functions.Action
    public final void run() {
        // kind selects which cached field of the user API gets cleared
        switch (this.kind) {
            case 0:
                this.userApi.invalidateCache = null;
                return;
            // Every kind other than 0 lands here and clears refreshCache, so only kind 0 touches
            // invalidateCache.
            default:
                this.userApi.refreshCache = null;
                return;
        }
    }
}
