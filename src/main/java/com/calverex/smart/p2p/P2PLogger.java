/*
 * Sends log calls to android.util.Log at the matching level (e, d, i, v, w). Each level method
 * checks the public logEnabled flag first and returns at once when it is off. setLogEnabled is the
 * only method that changes the flag, so a new logger prints nothing until it is switched on.
 */
package com.calverex.smart.p2p;

import android.annotation.SuppressLint;
import android.util.Log;

import com.calverex.smart.p2p.toolkit.api.ILog;

/**
 * @Description: 可以实现日志打印，支持外部配置，进行日志开启与关闭，实现默认 Log
 */
@SuppressLint("all")
public class P2PLogger implements ILog {

    /**
     * Starts as false, so output stays silent until setLogEnabled(true) is called or the field is
     * set directly.
     */
    public boolean logEnabled;

    /**
     * 实现打印，增加默认实现，打印到控制台，外部可根据需要实现日志打印，到控制台或者文件
     */
    @Override
    public void e(String TAG, String message) {
        if (!logEnabled) {
            return;
        }
        Log.e(TAG, message);
    }

    @Override
    public void e(String TAG, String message, Throwable throwable) {
        if (!logEnabled) {
            return;
        }
        Log.e(TAG, message, throwable);
    }

    @Override
    public void d(String TAG, String message) {
        if (!logEnabled) {
            return;
        }
        Log.d(TAG, message);
    }

    @Override
    public void i(String TAG, String message) {
        if (!logEnabled) {
            return;
        }
        Log.i(TAG, message);
    }

    /**
     * 用来设置日志的开关状态
     */
    @Override
    public void setLogEnabled(boolean open) {
        logEnabled = open;
    }

    @Override
    public void v(String TAG, String message) {
        if (!logEnabled) {
            return;
        }
        Log.v(TAG, message);
    }
    @Override
    public void w(String TAG, String message) {
        if (!logEnabled) {
            return;
        }
        Log.w(TAG, message);
    }
}
