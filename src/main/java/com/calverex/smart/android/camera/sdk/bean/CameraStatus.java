/*
 * Holds four connection and preview flags for a camera, each with a plain getter and setter and
 * all starting false; nothing ties the flags to one another or guards them for use across threads,
 * so callers keep them consistent.
 */
package com.calverex.smart.android.camera.sdk.bean;

/**
 * 摄像机连接状态
 *
 */

public class CameraStatus {
    private boolean isDoingConnect;
    private boolean isConnected;
    private boolean isRequestPreview;
    private boolean isPreview;

    public boolean isDoingConnect() {
        return isDoingConnect;
    }

    public void setDoingConnect(boolean doingConnect) {
        isDoingConnect = doingConnect;
    }

    public boolean isConnected() {
        return isConnected;
    }

    public void setConnected(boolean connected) {
        isConnected = connected;
    }

    public boolean isRequestPreview() {
        return isRequestPreview;
    }

    public void setRequestPreview(boolean requestPreview) {
        isRequestPreview = requestPreview;
    }

    public boolean isPreview() {
        return isPreview;
    }

    public void setPreview(boolean preview) {
        isPreview = preview;
    }

    @Override
    public String toString() {
        // Prints all four flags, for logging the current state.
        return "CameraStatus{" +
                "isDoingConnect=" + isDoingConnect +
                ", isConnected=" + isConnected +
                ", isRequestPreview=" + isRequestPreview +
                ", isPreview=" + isPreview +
                '}';
    }
}
