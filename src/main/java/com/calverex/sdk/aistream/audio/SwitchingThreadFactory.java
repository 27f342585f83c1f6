/*
 * Hands out threads by passing each runnable to one of two thread-creating helpers, chosen by the
 * mode fixed when the factory is built.
 */
package com.calverex.sdk.aistream.audio;

import com.calverex.smart.call.module.api.util.CallModuleScopeKt;

import java.util.concurrent.ThreadFactory;

public final class SwitchingThreadFactory implements ThreadFactory {

    // 0 creates stream play threads, any other value creates call module threads
    public final int mode;

    /**
     * The mode is not checked, so negative values also pick the call module branch.
     */
    public SwitchingThreadFactory(int mode) {
        this.mode = mode;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        switch (this.mode) {
            case 0:
                return StreamPlayManager.createThread(runnable);
            default:
                return CallModuleScopeKt.createThread(runnable);
        }
    }
}
