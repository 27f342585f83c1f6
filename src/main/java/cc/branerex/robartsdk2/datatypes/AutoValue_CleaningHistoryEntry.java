/*
 * Flattens a cleaning history entry into an Android Parcel and back. The task area state and area
 * size are written unconditionally. The start and end times, source type and source id each sit
 * behind a 0/1 presence marker. Calendar values go through Java serialization, and enums travel as
 * their constant names.
 */
package cc.branerex.robartsdk2.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Calendar;

final class AutoValue_CleaningHistoryEntry extends $AutoValue_CleaningHistoryEntry {
  public static final Parcelable.Creator<AutoValue_CleaningHistoryEntry> CREATOR
      = new Parcelable.Creator<AutoValue_CleaningHistoryEntry>() {
    @Override
    public AutoValue_CleaningHistoryEntry createFromParcel(Parcel in) {
      return new AutoValue_CleaningHistoryEntry(
          TaskAreaState.valueOf(in.readString()),
          in.readFloat(),
          in.readInt() == 0 ? (Calendar) in.readSerializable() : null,
          in.readInt() == 0 ? (Calendar) in.readSerializable() : null,
          in.readInt() == 0 ? SourceType.valueOf(in.readString()) : null,
          in.readInt() == 0 ? in.readInt() : null
      );
    }

    @Override
    public AutoValue_CleaningHistoryEntry[] newArray(int size) {
      return new AutoValue_CleaningHistoryEntry[size];
    }
  };

  AutoValue_CleaningHistoryEntry(
      TaskAreaState taskAreaState,
      Float areaSize,
      Calendar startTime,
      Calendar endTime,
      SourceType source,
      Integer sourceId) {
    super(taskAreaState, areaSize, startTime, endTime, source, sourceId);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // These two fields must be non-null here, since name() and the float unboxing are called
    // without a check.
    dest.writeString(taskAreaState().name());
    dest.writeFloat(areaSize());
    if (startTime() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      // Calendar is Serializable, so writeSerializable stores the whole object, and the reader
      // casts readSerializable back to Calendar.
      dest.writeSerializable(startTime());
    }
    if (endTime() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeSerializable(endTime());
    }
    if (source() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(source().name());
    }
    if (sourceId() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(sourceId());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
