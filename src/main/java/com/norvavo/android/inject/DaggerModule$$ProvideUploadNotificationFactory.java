/*
 * Factory for UploadNotification whose get throws a NullPointerException instead of returning a
 * notification object.
 */
package com.norvavo.android.inject;

import com.norvavo.android.notification.UploadNotification;

import ext.dagger.Factory;

public final class DaggerModule$$ProvideUploadNotificationFactory implements Factory<UploadNotification> {

  @Override public UploadNotification get() {
    throw null;
  }
}
