// Stand-in for com.calverex.smart.camera.middleware.LogUploadTask, the camera log upload request of the cloud IoT SDK
// (not published), as CameraLogUploadListener reads it: who waits for the result, its time-out timer and whether it
// passed, and the log report service; it holds what is set on it.
package com.calverex.smart.camera.middleware;

import com.calverex.smart.camera.ipccamerasdk.business.CameraLogReportBusiness;

import java.util.Timer;

public class LogUploadTask {
    public Listener listener;
    public volatile boolean timedOut;
    public Timer timer;
    public CameraLogReportBusiness logService = new CameraLogReportBusiness();

    /** Told the upload's result for a device. */
    public interface Listener {
        void onCameraUploadLogResult(String devId, boolean success, String message);
    }
}
