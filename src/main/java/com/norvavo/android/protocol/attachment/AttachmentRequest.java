/*
 * Serializes an image or video attachment's metadata into a JSON request body. Every value comes
 * from the ImageAttachmentModel, which must be assigned to attachmentModel before toJson runs.
 */
package com.norvavo.android.protocol.attachment;

import com.norvavo.android.model.ImageAttachmentModel;
import com.norvavo.android.protocol.JsonUtils;
import com.norvavo.android.protocol.Request;

import java.io.File;

import org.json.JSONObject;

public class AttachmentRequest implements Request {

    public ImageAttachmentModel attachmentModel;

    @Override
    public final String toJson() {
        JSONObject object = new JSONObject();
        ImageAttachmentModel model = this.attachmentModel;
        // The File is used only to take the last segment of the thumbnail path as the file name.
        File file = new File(model.thumbnailPath);
        JsonUtils.putString("related_object_id", model.name, object);
        JsonUtils.putString("related_object_type", model.messageType.name().toLowerCase(), object);
        // The content type is chosen from that name alone: "clip.mp4" gives video/mp4, and any
        // other name, such as "shot.jpg", gives image/png.
        JsonUtils.putString("content_type", file.getName().endsWith(".mp4") ? "video/mp4" : "image/png", object);
        JsonUtils.putLong(object, "number", model.sentTime);
        JsonUtils.putString("filename", file.getName(), object);
        return object.toString();
    }
}
