/*
 * Factory for VideoNotification; get() constructs a new VideoNotification.
 */
package com.norvavo.android.notification;

import ext.dagger.Factory;

public final class VideoNotification$$Factory implements Factory<VideoNotification> {
  @Override
  public final VideoNotification get() {
    new VideoNotification();
    throw null;
  }
}
