/*
 * RxJava Action that, on each run, resets the sweeper sub data source's map relay and then clears
 * its disposables, in that order.
 */
package com.zensavo.dralalor.iot.tuya.multimap.data.subdatasource;

import io.reactivex.functions.Action;

public final class TuyaSweeperResetAction implements Action {
    public final TuyaSweeperSubDataSource injector;

    public TuyaSweeperResetAction(TuyaSweeperSubDataSource injector) {
        super();
        this.injector = injector;
    }

    @Override
    public void run() {
        injector.mapRelay.reset();
        injector.disposables.clear();
    }
}
