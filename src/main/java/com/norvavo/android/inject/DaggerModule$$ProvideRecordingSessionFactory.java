/*
 * Factory for RecordingSession; get throws a NullPointerException instead of returning a recording
 * session.
 */
package com.norvavo.android.inject;

import com.norvavo.android.report.video.RecordingSession;

import ext.dagger.Factory;

public final class DaggerModule$$ProvideRecordingSessionFactory implements Factory<RecordingSession> {

  @Override public RecordingSession get() {
    throw null;
  }
}
