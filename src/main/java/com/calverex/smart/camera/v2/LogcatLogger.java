/*
 * Forwards log lines to Android's Log class, but only while logEnabled is true. The flag starts
 * false, so every level method does nothing until setLogEnabled(true) is called. Each method
 * checks the flag first and then passes the tag, message and throwable through unchanged.
 */
package com.calverex.smart.camera.v2;

import android.annotation.SuppressLint;
import android.util.Log;

import com.calverex.smart.camera.toolkit.api.ILog;

@SuppressLint("ThingLogUse")
public class LogcatLogger implements ILog {
    /**
     * The field is public, so it can be changed directly as well as through setLogEnabled.
     */
    public boolean logEnabled = false;
    @Override
    public void e(String tag, String msg) {
        if(!logEnabled){
            return;
        }
        Log.e(tag,msg);
    }

    @Override
    public void e(String tag, String msg, Throwable tr) {
        if(!logEnabled){
            return;
        }
        // The throwable is passed on to Log.e, so its stack trace is printed.
        Log.e(tag,msg,tr);
    }

    @Override
    public void d(String tag, String msg) {
        if(!logEnabled){
            return;
        }
        Log.d(tag,msg);
    }

    @Override
    public void i(String tag, String msg) {
        if(!logEnabled){
            return;
        }
        Log.i(tag,msg);
    }

    @Override
    public void setLogEnabled(boolean b) {
        logEnabled = b;
    }

    @Override
    public void v(String tag, String msg) {
        if(!logEnabled){
            return;
        }
        Log.v(tag,msg);
    }

    @Override
    public void w(String tag, String msg) {
        if(!logEnabled){
            return;
        }
        Log.w(tag,msg);
    }
}
