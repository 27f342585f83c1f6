/*
 * Finishes a zero-conf wifi attempt in one of two ways. Mode 0 is the timeout path: it stops
 * discovery only if the subscription is still live, then reports null under the timeout key. Any
 * other mode is the success path: it stops discovery, cancels the pending timeout runnable unless
 * told to keep it, and reports the current SSID under the success key. The handler and the timeout
 * runnable are shared state on the receiver, and both are cleared together once the timeout is
 * cancelled.
 */
package com.zensavo.dralalor.communication.receivers.actions.branerex;

import android.os.Handler;

import com.zensavo.dralalor.communication.receivers.dictionary.ZeroConfDictionary;
import com.zensavo.dralalor.utils.WifiUtils;

import io.reactivex.disposables.Disposable;

public final class BranerexZeroConfStepRunnable implements Runnable {
    public final int mode;
    public final BranerexZeroConfActionsReceiver receiver;

    public BranerexZeroConfStepRunnable(BranerexZeroConfActionsReceiver branerexZeroConfActionsReceiver, int mode) {
        this.mode = mode;
        this.receiver = branerexZeroConfActionsReceiver;
    }

    @Override
    public final void run() {
        BranerexZeroConfActionsReceiver branerexZeroConfActionsReceiver = this.receiver;
        switch (this.mode) {
            case 0:
                Disposable discoverySubscriber = branerexZeroConfActionsReceiver.getDiscoverySubscriber();
                if (discoverySubscriber != null && !discoverySubscriber.isDisposed()) {
                    // A null or disposed subscription skips the stop, and only the report is sent.
                    branerexZeroConfActionsReceiver.stopRobotDiscovery();
                }
                branerexZeroConfActionsReceiver.sendResult(null, ZeroConfDictionary.Results.WIFI_TIMEOUT_CONNECTION.getKey());
                break;
            default:
                branerexZeroConfActionsReceiver.stopRobotDiscovery();
                // The timeout is kept only when the phone is still on the robot's wifi
                if (!branerexZeroConfActionsReceiver.getCancelTimeoutOnlyIfNotOnRobotWifi() || !WifiUtils.isSmartFceOrBranerexSsid(WifiUtils.getCurrentSsid(branerexZeroConfActionsReceiver.getContext()))) {
                    Handler handler = branerexZeroConfActionsReceiver.getHandler();
                    if (handler != null) {
                        Runnable branerexZeroConfStepRunnable = branerexZeroConfActionsReceiver.getTimeoutRunnable();
                        if (branerexZeroConfStepRunnable != null) {
                            handler.removeCallbacks(branerexZeroConfStepRunnable);
                        }
                        branerexZeroConfActionsReceiver.setTimeoutRunnable(null);
                        branerexZeroConfActionsReceiver.setHandler(null);
                    }
                }
                // The SSID is read again here, after the cancel logic, rather than reused from the
                // check above.
                branerexZeroConfActionsReceiver.sendResult(WifiUtils.getCurrentSsid(branerexZeroConfActionsReceiver.getContext()), ZeroConfDictionary.Results.WIFI_ZERO_CONF_SUCCESS.getKey());
                break;
        }
    }
}
