/*
 * Progress callback for file uploads that keeps a notifier together with the current progress and
 * total counts as public fields.
 */
package com.norvavo.android.protocol.packet;

import com.norvavo.android.network.FileUploadRequest;
import com.norvavo.android.notification.Notifier;

/**
 * Updates the attachment upload progress
 */
public class AttachmentUploadProgress implements FileUploadRequest.FileUploadProgressCallback {
    public Notifier notifier;

    public int progress;
    public int total;

}
