/*
 * Serializes an edge, made of two optional endpoint ids and a line, into an Android Parcel and
 * back. The ids use 0/1 presence markers, and the line is a nested parcelable written last.
 */
package cc.branerex.robartsdk2.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_Edge extends $AutoValue_Edge {
    public static final Parcelable.Creator<AutoValue_Edge> CREATOR
            = new Parcelable.Creator<AutoValue_Edge>() {
        @Override
        public AutoValue_Edge createFromParcel(Parcel in) {
            // Each id takes a marker read and then, if present, a value read. For example, an edge
            // from 3 to null reads the ints 0, 3 and 1 before the line.
            return new AutoValue_Edge(
                    in.readInt() == 0 ? in.readInt() : null,
                    in.readInt() == 0 ? in.readInt() : null,
                    (Line) in.readParcelable(Line.class.getClassLoader())
            );
        }

        @Override
        public AutoValue_Edge[] newArray(int size) {
            return new AutoValue_Edge[size];
        }
    };

    AutoValue_Edge(
            Integer from,
            Integer to,
            Line line) {
        super(from, to, line);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (from() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(from());
        }
        if (to() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(to());
        }
        dest.writeParcelable(line(), flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
