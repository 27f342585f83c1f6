/*
 * Bundles an optional tag with result and error callbacks and a TimeoutThread that the constructor
 * starts at once with the given timeout, so timing begins as soon as the holder exists.
 */
package com.calverex.smart.camera.middleware;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import org.jetbrains.annotations.Nullable;

/**
 * Holds a response callback and an error callback together with a timeout
 * thread that is started on creation.
 */
public final class TimeoutCallbackHolder {

    @Nullable
    public final String tag;

    @Nullable
    public final Function2<String, Object, Unit> resultCallback;

    @Nullable
    public final Function3<String, String, String, Unit> errorCallback;

    @Nullable
    public TimeoutThread timeoutThread;

    public boolean isStarted;

    public TimeoutCallbackHolder(@Nullable String tag,
                                 @Nullable ResponseCallback responseCallback,
                                 @Nullable ErrorCallback errorCallback,
                                 long timeout) {
        this.tag = tag;
        this.resultCallback = responseCallback;
        this.errorCallback = errorCallback;

        // All fields are assigned before start(), and start() happens-before the thread's actions,
        // so the new thread sees tag and both callbacks already set.
        this.timeoutThread = new TimeoutThread(this, timeout);
        this.timeoutThread.start();
    }

}
