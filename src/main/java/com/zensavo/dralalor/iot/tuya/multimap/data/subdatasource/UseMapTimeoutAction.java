/*
 * Action that only logs the UseMap timeout; nothing here builds or emits the error the message
 * mentions.
 */
package com.zensavo.dralalor.iot.tuya.multimap.data.subdatasource;

import io.reactivex.functions.Action;

import timber.log.Timber;

public final class UseMapTimeoutAction implements Action {
    @Override
    public void run() {
        Timber.d("Tuya # TuyaCurrentMapDataPoint # UseMapIfNeeded # No new map received from robot 10 seconds after UseMap, returning Error");
    }
}
