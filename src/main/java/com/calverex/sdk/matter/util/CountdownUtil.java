/*
 * Runs one process-wide timeout at a time using a java.util.Timer and a one-count latch.
 * startCountdown releases any old latch, creates a new one, cancels the old timer and schedules a
 * task. If the task fires while the latch is still open, it releases the latch and posts the
 * listener's onTimeout to the main thread. stopCountdown releases the latch first, so no callback
 * happens. Because cancelTimer also drops the listener, setCountdownListener must be called after
 * startCountdown, or the listener is cleared before the timer starts.
 */
package com.calverex.sdk.matter.util;

import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.common.utils.MainThreadPoster;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CountDownLatch;

public enum CountdownUtil {
    INSTANCE;

    private CountDownLatch countDownLatch;
    private CountdownListener mCountdownListener;

    private Timer mTimer;

    private final static long DEFAULT_TIMEOUT = 10L * 1000L;

    private void cancelTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer.purge();
            // Nulled so getTimer builds a new Timer next time, since a cancelled Timer rejects
            // further schedules with IllegalStateException.
            mTimer = null;
        }

        if (mCountdownListener != null) {
            mCountdownListener = null;
        }
    }

    public static void cancelCountdownTimer(CountdownUtil countdownUtil) {
        countdownUtil.cancelTimer();
    }


    private Timer getTimer() {
        if (mTimer == null) {
            mTimer = new Timer();
        }
        return mTimer;
    }

    private void startTimeoutTimer(TimerTask task, long timeout) {
        if (timeout <= 0) {
            timeout = DEFAULT_TIMEOUT;
        }
        getTimer().schedule(task, timeout);
    }

    public boolean isTimeout() {
        // Also true before any countdown has started and after stopCountdown.
        return countDownLatch == null || countDownLatch.getCount() < 1;
    }

    public void setCountdownListener(CountdownListener countdownListener) {
        this.mCountdownListener = countdownListener;
    }

    public void startCountdown(long countdownTime) {
        if (countDownLatch != null) {
            countDownLatch.countDown();
        }
        // 180 is taken as seconds
        if (countdownTime == 180) {
            // Only exactly 180 is scaled, to 180000 ms; any other value is used as milliseconds,
            // so 60 means 60 ms, and 0 or less falls back to 10 s.
            countdownTime *= 1000;
        }
        countDownLatch = new CountDownLatch(1);
        cancelTimer();
        startTimeoutTimer(new TimerTask() {
            @Override
            public void run() {
                L.i("CountdownUtil"," timeout");
                // The task reads the field, so it checks whichever latch is current when it fires;
                // zero there means stopCountdown already ran, and the task only cleans up.
                if (countDownLatch.getCount() < 1) {
                    L.i("thing_matter_pair ", "countDownLatch " + countDownLatch.getCount());
                    cancelCountdownTimer(CountdownUtil.INSTANCE);
                    return;
                }
                countDownLatch.countDown();
                final CountdownListener listener = mCountdownListener;
                if (listener != null) {
                    MainThreadPoster.INSTANCE.post(() -> {
                        L.i("thing_matter_pair ", "CountdownUtil timeout ");
                        // Skips the call if the listener was cleared or replaced between posting
                        // and running on the main thread.
                        if (mCountdownListener != listener) {
                            return;
                        }
                        // The listener fires once and is cleared before it is called, so a later
                        // timeout needs a new listener.
                        clearCountdownListener(CountdownUtil.this);
                        listener.onTimeout();
                    });
                }
            }
        }, countdownTime);
    }

    public static CountDownLatch getCountDownLatch(CountdownUtil countdownUtil) {
        return countdownUtil.countDownLatch;
    }

    public static CountdownListener getCountdownListener(CountdownUtil countdownUtil) {
        return countdownUtil.mCountdownListener;
    }

    public static void clearCountdownListener(CountdownUtil countdownUtil) {
        countdownUtil.mCountdownListener = null;
    }

    /**
     * Returns early when no countdown is running, so a second call does nothing.
     */
    public void stopCountdown() {
        if (isTimeout()) {
            return;
        }
        countDownLatch.countDown();
        cancelTimer();
        if (mCountdownListener != null) {
            mCountdownListener = null;
        }
    }

    public interface CountdownListener {
        void onTimeout();
    }
}
