/*
 * Keeps a PASE connection with the device being commissioned alive by reading its vendor ID from a
 * main-looper handler. startKeeper stores the device pointer and schedules the first read after
 * READ_DELAY. Each read's callback, on success or on error, schedules the next one after
 * READ_INTERVAL, and the handler stops the keeper once its run counter passes 2. stopKeeper clears
 * the pointer, drops pending messages and discards the handler, which the next startKeeper
 * rebuilds through init.
 */
package com.calverex.sdk.matter.presenter;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.calverex.sdk.matter.clusters.MatterClustersOperate;
import com.calverex.sdk.matterlib.ChipControllerManager;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;

public enum PaseConnectionKeeper {

    INSTANCE;

    private static final String TAG = "thing_matter  PaseConnectionKeeper";
    /**
     * With 10000 here and 7500 for READ_INTERVAL, the first read goes out about 10 s after start,
     * the second 7.5 s after the first finishes, and the third message stops the keeper instead of
     * reading.
     */
    private static final int READ_DELAY = 10000;
    private static final int READ_INTERVAL = 7500;  // 重新发送时间
    private Handler handler = null;
    /**
     * Zero means no device: handleMessage skips the read when it is 0, and stopKeeper resets it to
     * 0.
     */
    private long deviceBeingCommissionedPointer = 0;
    private static final int WHAT = 13;
    private int count = 0;
    /**
     * Set by startKeeper and cleared by stopKeeper, so a second stop, or a stop without a start,
     * only logs.
     */
    private volatile boolean isStart = false;
    PaseConnectionKeeper() {
        init();
    }

    /**
     * Creates the main-looper handler only when none exists, so a start after stopKeeper gets a
     * fresh one while repeated starts reuse the current one.
     */
    private void init() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(@NonNull Message msg) {
                    // The counter is reset here and in startKeeper, so a handler fires at most
                    // twice before it stops itself, and each fresh start gets the full count.
                    count++;
                    if(count > 2) {
                        count = 0;
                        L.d(TAG, "Running times is more than 2, stop the handler");
                        stopKeeper();
                        return;
                    }
                    if(msg.what == WHAT && deviceBeingCommissionedPointer != 0) {
                        L.d(TAG, "Read vid and pid, keep the PASE connection.");
                        MatterClustersOperate.readVid(ChipControllerManager.getInstance().getFabricId(),
                                deviceBeingCommissionedPointer, new IThingResultCallback<Integer>() {
                            @Override
                            public void onSuccess(Integer result) {
                                // handler is null once stopKeeper has run, so a read that finishes
                                // after a stop does not schedule another.
                                if (handler != null) {
                                    handler.sendEmptyMessageDelayed(WHAT, READ_INTERVAL);
                                }
                            }
                            @Override
                            public void onError(String s, String s1) {
                                if (handler != null) {
                                    handler.sendEmptyMessageDelayed(WHAT, READ_INTERVAL);
                                }
                            }
                        });
                    } else {
                        L.d(TAG, "the handler was stop, do nothing.");
                    }
                }
            };
        }
    }

    /**
     * 启动 PaseConnectionKeeper
     * @param deviceBeingCommissionedPointer 当前正在激活设备的 P 值
     */
    public synchronized void startKeeper(long deviceBeingCommissionedPointer) {
        isStart = true;
        count = 0;
        // Needed because stopKeeper nulls the handler; without this a restart after a stop would
        // schedule nothing.
        init();
        L.d(TAG, "startKeeper() called.");
        this.deviceBeingCommissionedPointer = deviceBeingCommissionedPointer;
        if (handler != null) {
            handler.sendEmptyMessageDelayed(WHAT, READ_DELAY);
        }
    }

    public synchronized void stopKeeper() {
        // Cleared even when the keeper was never started, so any message still delivered finds a
        // zero pointer and skips the read.
        deviceBeingCommissionedPointer = 0;
        if (isStart) {
            isStart = false;
            L.d(TAG, "stopKeeper() called.");
            if (handler != null) {
                // Pending WHAT messages are removed before the reference is dropped, so an already
                // queued read cannot fire later.
                handler.removeMessages(WHAT);
                handler = null;
            }
        } else {
            L.d(TAG, "stopKeeper not start, no need to stop.");
        }
    }

}
