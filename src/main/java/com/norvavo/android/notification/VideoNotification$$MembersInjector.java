/*
 * Implements the member-injection contract for VideoNotification. A null target is rejected with a
 * NullPointerException that carries a message, and no fields are assigned here.
 */
package com.norvavo.android.notification;

import ext.dagger.MembersInjector;

public final class VideoNotification$$MembersInjector implements MembersInjector<VideoNotification> {
  @Override
  public final void injectMembers(VideoNotification object) {
    VideoNotification notification = (VideoNotification) object;
    if (notification != null) {
      throw null;
    } else {
      throw new NullPointerException("Cannot javax.inject members into a null reference");
    }
  }
}
