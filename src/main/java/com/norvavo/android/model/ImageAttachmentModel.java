/*
 * Attachment record pointing at a file by path, with name, mime type, thumbnail, checksum and
 * owning message type. It travels between Android components as a Parcelable, writing and reading
 * its fields in matching order. Equality and hashing depend only on filePath, so two records with
 * the same path count as one in sets and maps.
 */
package com.norvavo.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.norvavo.android.protocol.Protocol;

import java.io.File;

public class ImageAttachmentModel extends BaseModel implements Parcelable {
    public String name;
    public Protocol.MC.MessageType messageType;
    public String filePath;
    public String mimeType;
    public String thumbnailPath;
    public String checksum;
    public long id;
    public int index;

    /**
     * This nested Type hides BaseModel.Type inside this class, which is why getType spells out
     * BaseModel.Type.
     */
    public enum Type {
        IMAGE, VIDEO
    }

    public ImageAttachmentModel() {
        super();
    }

    @Override
    public final BaseModel.Type getType() {
        return BaseModel.Type.ATTACHMENT;
    }

    public final File getFile() {
        // A null path yields a null File instead of an exception.
        if (this.filePath == null) {
            return null;
        }
        return new File(this.filePath);
    }

    // Parcelable

    public static final Creator<ImageAttachmentModel> CREATOR = new Creator() {
        @Override
        public final Object createFromParcel(Parcel in) {
            // The constructor stamps createdTime, but the parcel value read below replaces it. id
            // and index are not written to the parcel, so they come back as 0.
            ImageAttachmentModel model = new ImageAttachmentModel();
            model.name = in.readString();
            model.filePath = in.readString();
            model.mimeType = in.readString();
            model.thumbnailPath = in.readString();
            model.checksum = in.readString();
            int idx = in.readInt();
            // -1 stands for a null type. Any other value indexes MessageType.values(), so
            // reordering that enum changes what an existing parcel decodes to.
            model.messageType = (idx == -1) ? null : Protocol.MC.MessageType.values()[idx];
            model.createdTime = in.readLong();
            model.sentTime = in.readLong();
            return model;
        }

        @Override
        public final Object[] newArray(int size) {
            return new ImageAttachmentModel[size];
        }
    };

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The write order must stay identical to the read order in CREATOR, because a Parcel is
        // read back positionally.
        dest.writeString(name);
        dest.writeString(filePath);
        dest.writeString(mimeType);
        dest.writeString(thumbnailPath);
        dest.writeString(checksum);
        dest.writeInt(messageType == null ? -1 : messageType.ordinal());
        dest.writeLong(createdTime);
        dest.writeLong(sentTime);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (object == null || getClass() != object.getClass()) return false;

        ImageAttachmentModel that = (ImageAttachmentModel) object;

        // Only filePath is compared. Records with the same path but different names are equal, and
        // two records with null paths are equal.
        return filePath != null ? filePath.equals(that.filePath) : that.filePath == null;
    }

    @Override
    public final int hashCode() {
        return filePath != null ? filePath.hashCode() : 0;
    }
}
