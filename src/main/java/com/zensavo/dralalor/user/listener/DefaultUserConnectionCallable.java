/*
 * Supplies a default connection-change value, where each call builds a new
 * UserConnectionChangeData with false and two null fields.
 */
package com.zensavo.dralalor.user.listener;

import java.util.concurrent.Callable;

public final class DefaultUserConnectionCallable implements Callable {
    @Override
    public final Object call() {
        final UserStatusChangedListener.UserConnectionChangeData userConnectionChangeData = new UserStatusChangedListener.UserConnectionChangeData(false, null, null);
        return userConnectionChangeData;
    }
}
