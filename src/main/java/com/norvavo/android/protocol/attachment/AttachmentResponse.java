package com.norvavo.android.protocol.attachment;

/**
 * No data is contained.
 */
public class AttachmentResponse {
}
