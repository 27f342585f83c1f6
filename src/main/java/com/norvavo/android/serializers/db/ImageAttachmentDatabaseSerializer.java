/*
 * Maps an ImageAttachmentModel to database columns and back: name in issue_id, file path in
 * screenshot_path, mimeType in overlay_path, checksum in upload_url, thumbnailPath in merged_path
 * and messageType in type. toModel also puts the row id into sentTime.
 */
package com.norvavo.android.serializers.db;

import android.content.ContentValues;
import android.database.Cursor;

import com.norvavo.android.model.BaseModel;
import com.norvavo.android.model.ImageAttachmentModel;
import com.norvavo.android.protocol.Protocol;

import java.io.File;

/**
 * Will be used for conversion of data from {@link android.database.Cursor} into
 * {@link com.norvavo.android.model.ImageAttachmentModel} and vice-versa.
 */
public class ImageAttachmentDatabaseSerializer
    implements DatabaseSerializer<ImageAttachmentModel> {
  @Override public final BaseModel toModel(Cursor cursor) {
    int pos;
    ImageAttachmentModel attachment = new ImageAttachmentModel();
    pos = cursor.getColumnIndex("rowid");
    attachment.sentTime = cursor.getLong(pos);

    pos = cursor.getColumnIndex("issue_id");
    attachment.name = cursor.getString(pos);
    pos = cursor.getColumnIndex("screenshot_path");
    attachment.filePath = cursor.getString(pos);
    pos = cursor.getColumnIndex("overlay_path");
    // overlay_path is read back into mimeType, the field toContentValues writes to that column.
    attachment.mimeType = cursor.getString(pos);
    pos = cursor.getColumnIndex("upload_url");
    attachment.checksum = cursor.getString(pos);
    pos = cursor.getColumnIndex("merged_path");
    attachment.thumbnailPath = cursor.getString(pos);
    pos = cursor.getColumnIndex("type");
    attachment.messageType =
        Protocol.MC.MessageType.fromString(cursor.getString(pos));

    return attachment;
  }

  @Override public final ContentValues toContentValues(BaseModel model) {
    ImageAttachmentModel attachment = (ImageAttachmentModel) model;
    ContentValues values = new ContentValues();
    values.put("issue_id", attachment.name);
    File screenshot = attachment.getFile();
    // When getFile returns null, screenshot_path is left out of the values.
    if (null != screenshot) {
      values.put("screenshot_path", screenshot.getAbsolutePath());
    }
    File overlay = null;
    if (null != attachment.mimeType) {
      // mimeType is handled as a file path; getAbsolutePath resolves a relative value such as
      // "a.png" against the working directory, while "/data/a.png" is stored unchanged.
      overlay = new File(attachment.mimeType);
    }
    if (overlay != null) {
      values.put("overlay_path", overlay.getAbsolutePath());
    }
    values.put("upload_url", attachment.checksum);
    values.put("merged_path", attachment.thumbnailPath);
    // messageType must be non-null; its enum name is stored and parsed back with fromString in
    // toModel.
    values.put("type", attachment.messageType.name());

    return values;
  }
}
