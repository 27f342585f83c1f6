/*
 * Adapts the SDK's ILog interface to the app logger L by putting "[IPC] " before each tag; for
 * example, tag "Player" logs as "[IPC] Player". Each log method returns at once while isLogEnable
 * is false. setLogEnabled sets that flag, and logging starts enabled.
 */
package com.calverex.smart.camera.middleware;

import android.annotation.SuppressLint;

import com.calverex.smart.android.camera.sdk.api.ILog;
import com.calverex.smart.android.common.utils.L;

/**
 * SDK 日志接口实现
 */
@SuppressLint("ThingLogUse")
public final class IpcLogger implements ILog {
    public boolean isLogEnable = true;

    @Override
    public void e(String tag, String msg) {
        if (!isLogEnable) return;
        L.e("[IPC] " + tag, msg);
    }

    @Override
    public void e(String tag, String msg, Throwable tr) {
        if (!isLogEnable) return;
        L.e("[IPC] " + tag, msg, tr);
    }

    @Override
    public void d(String tag, String msg) {
        if (!isLogEnable) return;
        L.d("[IPC] " + tag, msg);
    }

    @Override
    public void i(String tag, String msg) {
        if (!isLogEnable) return;
        L.i("[IPC] " + tag, msg);
    }

    @Override
    public void setLogEnabled(boolean enabled) {
        this.isLogEnable = enabled;
    }

    @Override
    public void v(String tag, String msg) {
        if (!isLogEnable) return;
        L.v("[IPC] " + tag, msg);
    }

    @Override
    public void w(String tag, String msg) {
        if (!isLogEnable) return;
        L.w("[IPC] " + tag, msg);
    }
}
