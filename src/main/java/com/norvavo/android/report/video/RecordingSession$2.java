/*
 * Connects the end of a MediaProjection to the recording session. When the projection stops,
 * onStop sends the same finish intent, with the notification extra set, that stopRunnable uses.
 */
package com.norvavo.android.report.video;

import android.content.Intent;
import android.media.projection.MediaProjection;

import com.norvavo.android.notification.VideoNotification;

/**
 * Stops the recording session when the projection stops.
 */
class RecordingSession$2 extends MediaProjection.Callback {
    public final RecordingSession session;

    public RecordingSession$2(RecordingSession session) {
        super();
        this.session = session;
    }

    @Override
    public final void onStop() {
        Intent stopIntent = new Intent(VideoNotification.FINISH_ACTION);
        stopIntent.putExtra(RecordingSession.showNotificationExtra, true);
        // If the session has already stopped, stopRecording returns at its recording check, so a
        // late callback has no further effect.
        session.stopRecording(stopIntent);
    }
}
