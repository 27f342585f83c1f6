/*
 * Turns a scan error into a pairing error recorded on the data source's error handler, acting as a
 * Kotlin function that returns Unit. The mode chosen at construction picks the error element, and
 * the throwable passed in is recorded with it.
 */
package com.zensavo.modpairingiotoverwifi.wifi.datasource;

import com.zensavo.modcore.iot.pairing.global.error.GlobalFlowErrorElement;

import java.util.concurrent.TimeoutException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScanErrorHandler implements Function1 {
    public final int mode;
    public final PairingIotWifiLegacyDataSource dataSource;

    public ScanErrorHandler(PairingIotWifiLegacyDataSource pairingIotWifiLegacyDataSource, int mode) {
        this.mode = mode;
        this.dataSource = pairingIotWifiLegacyDataSource;
    }

    @Override
    public final Object invoke(Object error) {
        int mode = this.mode;
        // An argument that is not a Throwable throws ClassCastException here.
        Throwable throwable = (Throwable) error;
        // mode 0 reports a missing internet connection, any other mode a wifi scan failure
        switch (mode) {
            case 0:
                this.dataSource.getPairingErrorHandler().addError(GlobalFlowErrorElement.Appliance.WaitForInternetConnection.INSTANCE, throwable);
                return Unit.INSTANCE;

            default:
                // A TimeoutException is recorded as a scan timeout; any other throwable, for
                // example an IllegalStateException, is recorded as a failed scan start.
                this.dataSource.getPairingErrorHandler().addError(throwable instanceof TimeoutException ? GlobalFlowErrorElement.Hotspot.WifiScan.Timeout.INSTANCE : GlobalFlowErrorElement.Hotspot.WifiScan.StartScanFailed.INSTANCE, throwable);
                return Unit.INSTANCE;
        }
    }
}
