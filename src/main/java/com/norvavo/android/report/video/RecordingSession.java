/*
 * Tracks one screen recording built from a MediaProjection, a VirtualDisplay and a MediaRecorder,
 * and tears them down when it ends. stopRecording can be reached from stopRunnable, from the
 * projection callback in RecordingSession$2, or by a direct call. The recording flag makes each
 * call after the first return early until recording is set again. The recording flag, stopTime and
 * the media objects are plain fields without synchronization.
 */
package com.norvavo.android.report.video;

import app.naming.StringMathUtils;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.hardware.display.VirtualDisplay;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;
import android.os.Handler;
import android.util.Log;

import com.norvavo.android.log.LibLog;
import com.norvavo.android.notification.VideoNotification;
import com.zensavo.aspitefal.R;

import java.io.File;

/**
 * Keeps state of the current recording session
 * <p/>
 * This class is NOT thread-safe
 */
@TargetApi(21)
public class RecordingSession {
    /**
     * Boolean extra key read by stopRecording; stopRunnable and RecordingSession$2 always set it
     * to true.
     */
    public static final String showNotificationExtra = StringMathUtils.concatTwoStrings("RecordingSession", "/EXTRA_SHOW_NOTIFICATION");
    /**
     * Wall-clock time in milliseconds at which the last stopRecording call passed the recording
     * check.
     */
    public long stopTime;
    public Intent projectionIntent;
    public int resultCode;

    public final Context context;
    public final Handler handler;
    public MediaRecorder recorder;
    public MediaProjection projection;
    public VirtualDisplay virtualDisplay;
    /**
     * True while a session is active; stopRecording returns right after logging when it is false.
     */
    public boolean recording;
    public File outputFile;
    public final String displayName;

    /**
     * Task that stops recording
     */
    public final Runnable stopRunnable = new Runnable() {
        @Override
        public final void run() {
            Intent stopIntent = new Intent(VideoNotification.FINISH_ACTION);
            stopIntent.putExtra(showNotificationExtra, true);
            stopRecording(stopIntent);
        }
    };

    public RecordingSession(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
        // Resolved once in the constructor, so context must already be able to load resources.
        displayName = context.getString(R.string.applause_video_display_name);
    }

    /**
     * Create or reuses new MediaRecorder for a new session
     */
    public final boolean startRecording() {
        throw null;
    }

    /**
     * Stop session
     */
    public final void stopRecording(Intent intent) {
        boolean debug = LibLog.debugEnabled;
        Log.d("RecordingSession", "Stopping screen recording...");
        // A second call, such as the projection callback firing after a manual stop, ends here
        // after logging.
        if (!recording) {
            return;
        }
        stopTime = System.currentTimeMillis();
        // The flag is cleared before projection.stop(), so if stopping the projection leads back
        // into this method through RecordingSession$2, that nested call returns early.
        recording = false;
        handler.removeCallbacks(stopRunnable);
        if (intent.getBooleanExtra(showNotificationExtra, false)) {
            throw null;
        }
        // The steps follow the order projection, recorder, display. The recorder and display
        // are released even if stopping fails.
        try {
            try {
                projection.stop();
                recorder.stop();
            } finally {
                recorder.release();
                virtualDisplay.release();
            }
        } catch (Exception e) {
            Log.e("RecordingSession", "Error while cleaning up recorder", e);
        }
        // CLOSE_SYSTEM_DIALOGS asks the system to dismiss open system dialogs such as the
        // notification shade.
        Intent closeDialogsIntent = new Intent("android.intent.action.CLOSE_SYSTEM_DIALOGS");
        context.sendBroadcast(closeDialogsIntent);
        throw null;
    }
}
