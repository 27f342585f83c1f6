/*
 * Holds the three notification instances that NotificationPlugin reaches through this one object.
 */
package com.norvavo.android.notification;

public class Notifier {
    public ReportNotification reportNotification;
    public UploadNotification uploadNotification;
    public VideoNotification videoNotification;

}
