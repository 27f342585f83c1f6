/*
 * Callback that a host activity implements so the screenshot dialog can delete its attachment.
 */
package com.norvavo.android.sketch;

public interface AttachmentOps {

    void deleteAttachment();
}
