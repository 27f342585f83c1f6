package com.norvavo.android.report;

/** The kinds of attachment a report can take. */
public enum AttachmentType {
    SCREENSHOT, CAMERA, VIDEO, GALLERY_IMAGE, GALLERY_VIDEO
}
