/*
 * Builds the list of attachment kinds a report may offer from device features, declared
 * permissions and bootstrap settings. Screenshot is added unconditionally and comes first; the
 * others follow in a fixed order, each behind its own check.
 */
package com.norvavo.android.hardware;

import com.norvavo.android.conditions.ManifestProvider;
import com.norvavo.android.config.Configuration;
import com.norvavo.android.protocol.model.BootstrapConfiguration;
import com.norvavo.android.report.AttachmentType;
import com.norvavo.android.util.VersionProvider;

import java.util.ArrayList;

public class AttachmentTypeProvider {
    public HardwareProxy hardwareProxy;
    public VersionProvider versionProvider;
    public BootstrapConfiguration bootstrapConfiguration;
    public ManifestProvider manifestProvider;
    public Configuration configuration;

    /**
     * Returns a new list on every call; e.g. a device with a camera and the storage permission but
     * a screen recording limit of 0 yields SCREENSHOT, CAMERA, GALLERY_IMAGE, GALLERY_VIDEO.
     */
    public final ArrayList<AttachmentType> getAttachmentTypes() {
        ArrayList<AttachmentType> attachmentTypes = new ArrayList<>();

        attachmentTypes.add(AttachmentType.SCREENSHOT);

        // Camera needs both the hardware feature and access to external storage
        if (hardwareProxy.packageManager.hasSystemFeature("android.hardware.camera") && manifestProvider.hasPermission("android.permission.READ_EXTERNAL_STORAGE")) {
            attachmentTypes.add(AttachmentType.CAMERA);
        }

        // Video only when the bootstrap configuration allows screen recording
        if (bootstrapConfiguration.screenRecordingLimit > 0) {
            attachmentTypes.add(AttachmentType.VIDEO);
        }

        // Both gallery kinds share this one permission check, so they are added together or not at
        // all.
        if (manifestProvider.hasPermission("android.permission.READ_EXTERNAL_STORAGE")) {
            attachmentTypes.add(AttachmentType.GALLERY_IMAGE);
            attachmentTypes.add(AttachmentType.GALLERY_VIDEO);
        }

        return attachmentTypes;
    }
}
