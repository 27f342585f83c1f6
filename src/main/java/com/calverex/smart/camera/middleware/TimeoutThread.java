/*
 * CountDownTimer that ticks every second for one TimeoutCallbackHolder. When time runs out, it
 * reports "-1402" / "time out" through the holder's error callback, logs the failure, then cancels
 * and clears the timer the holder references.
 */
package com.calverex.smart.camera.middleware;

import com.calverex.sdk.ble.core.blemesh.LogHelper;
import android.os.CountDownTimer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class TimeoutThread extends CountDownTimer {
    public final TimeoutCallbackHolder holder;

    public TimeoutThread(TimeoutCallbackHolder holder, long millisInFuture) {
        // millisInFuture sets the total wait, and 1000 ms is the tick period; for example 5000
        // gives about five ticks and then onFinish.
        super(millisInFuture, 1000L);
        this.holder = holder;
    }

    @Override
    public final void onFinish() {
        // isStarted is true only while the timeout is being handled and is reset to false at the
        // end and on every tick.
        this.holder.isStarted = true;
        Function3<String, String, String, Unit> errorCallback = this.holder.errorCallback;
        if (errorCallback != null) {
            errorCallback.invoke(this.holder.tag, "-1402", "time out");
        }
        LogHelper.appendAndLog(new StringBuilder(), this.holder.tag, " onQueryDpFailed", "DpQueryManager");
        // Cancels whichever timer the holder references and then clears the reference, so the
        // holder is left without a finished timer.
        CountDownTimer timeoutThread = this.holder.timeoutThread;
        if (timeoutThread != null) {
            timeoutThread.cancel();
        }
        this.holder.timeoutThread = null;
        this.holder.isStarted = false;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        this.holder.isStarted = false;
    }
}
