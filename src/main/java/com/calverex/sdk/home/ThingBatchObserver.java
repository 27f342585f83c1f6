/*
 * Watches how often recordInvoke is called and, after sustained bursts, prints the call stack of a
 * few following calls. Each call counts toward a 10-second window timed by a message on a
 * main-looper Handler. When the window ends, handleLoopMessage decides whether it was busy. Two
 * busy windows in a row arm the stack printing, and a quiet window disarms it.
 */
package com.calverex.sdk.home;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.calverex.smart.android.common.utils.L;

import java.util.concurrent.atomic.AtomicInteger;

public class ThingBatchObserver {

    public static final class SingletonHolder {
        public static final ThingBatchObserver INSTANCE = new ThingBatchObserver();
    }

    public static final int PRINT_REQUEST_COUNT = 3;
    public static final long LOOP_DELAY_MILLIS = 10000L;
    public static final int ERROR_THRESHOLD = 2;
    public static final int MAX_REQUEST_COUNT_PER_LOOP = 7;
    public int errorRounds = 0;

    /**
     * Message code taken from the instance hash; it is used both to schedule the window message
     * and to match it on arrival.
     */
    public final int LOOP_MESSAGE_ID = hashCode();

    public final AtomicInteger pendingInvokes = new AtomicInteger(0);
    public final AtomicInteger loopCounter = new AtomicInteger(0);

    public final Handler handler;

    public ThingBatchObserver() {
        this.handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                return handleLoopMessage(msg);
            }
        });
    }

    public static ThingBatchObserver getInstance(){
        return SingletonHolder.INSTANCE;
    }

    //记录一次调用；打印名额未用完时输出调用栈
    public void recordInvoke() {
        L.d("ThingBatchObserver","record invoke");
        // Printing happens while the decremented value stays above 0. After arming to 3, the next
        // two calls print and the third does not. Between arms the value drifts below zero, which
        // the check treats as off.
        int remaining = pendingInvokes.decrementAndGet();
        if(remaining > 0) {
            StackTraceElement[] elements = Thread.currentThread().getStackTrace();
            StringBuilder builder = new StringBuilder();
            for (StackTraceElement element : elements) {
                builder.append(element.getMethodName())
                        .append(" => ")
                        .append(element.getClassName())
                        .append(":")
                        .append(element.getLineNumber())
                        .append("\n");
            }
            L.e("ThingBatchObserver",builder.toString());
        }

        // A window starts only from a call. With no pending message, the first call after idle
        // schedules one 10 s ahead, and later calls count toward it.
        if(!handler.hasMessages(LOOP_MESSAGE_ID)){
            handler.sendEmptyMessageDelayed(LOOP_MESSAGE_ID,LOOP_DELAY_MILLIS);
        }

        loopCounter.incrementAndGet();
    }

    //连续多轮调用次数超限后，开放若干次调用栈打印
    private boolean handleLoopMessage(Message message) {
        if (message.what == LOOP_MESSAGE_ID) {

            L.d("ThingBatchObserver","loop count: " + loopCounter.get() + " => max: " + MAX_REQUEST_COUNT_PER_LOOP);
            // More than 7 calls in a window counts as a busy round. The counter is reset here,
            // so each round counts only its own calls.
            if(loopCounter.getAndSet(0) > MAX_REQUEST_COUNT_PER_LOOP){
                L.d("ThingBatchObserver","detect error");
                errorRounds++;
            } else {
                L.d("ThingBatchObserver", "clear record");
                pendingInvokes.set(0);
                loopCounter.set(0);
                errorRounds = 0;
            }


            // Example: 9 calls and then 8 calls in two windows raise errorRounds to 2, which arms
            // printing and starts the round count again.
            if(errorRounds >= ERROR_THRESHOLD){
                L.d("ThingBatchObserver","prepare to print");
                errorRounds = 0;
                loopCounter.set(0);

                pendingInvokes.set(PRINT_REQUEST_COUNT);
            }

            return true;
        }
        return false;
    }
}
