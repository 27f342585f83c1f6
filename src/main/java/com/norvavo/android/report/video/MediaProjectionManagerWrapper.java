/*
 * Exposes a MediaProjectionManager through a single public field.
 */
package com.norvavo.android.report.video;

import android.media.projection.MediaProjectionManager;

/**
 * Wrapper class for MediaProjectionManager
 */
public class MediaProjectionManagerWrapper {
    public MediaProjectionManager projectionManager;
}
