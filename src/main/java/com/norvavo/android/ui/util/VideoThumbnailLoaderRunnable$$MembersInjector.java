/*
 * Implements MembersInjector for VideoThumbnailLoaderRunnable; a null target is rejected with a
 * NullPointerException before any field is touched.
 */
package com.norvavo.android.ui.util;

import ext.dagger.MembersInjector;

public final class VideoThumbnailLoaderRunnable$$MembersInjector implements MembersInjector<VideoThumbnailLoaderRunnable> {

  @Override
  public final void injectMembers(VideoThumbnailLoaderRunnable obj) {
    VideoThumbnailLoaderRunnable target = (VideoThumbnailLoaderRunnable)obj;
    if (target == null) throw new NullPointerException("Cannot javax.inject members into a null reference");
    throw null;
  }
}
