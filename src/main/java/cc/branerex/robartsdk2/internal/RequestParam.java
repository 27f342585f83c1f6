/*
 * Pairs a name with a serializable value so the pair can be passed through an Android Parcel or
 * through Java serialization. Equality and hashing both use the two fields. CREATOR rebuilds an
 * instance by reading the fields in the same order that writeToParcel writes them.
 */
package cc.branerex.robartsdk2.internal;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.Objects;

public class RequestParam implements Parcelable, Serializable {

    public String name;
    public Serializable value;

    public RequestParam(String name, Serializable value) {
        this.name = name;
        this.value = value;
    }

    public RequestParam() {
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof RequestParam)) {
            return false;
        }
        RequestParam other = (RequestParam) o;
        return Objects.equals(this.name, other.name) && Objects.equals(this.value, other.value);
    }

    @Override
    public final int hashCode() {
        // Hashes the same two fields that equals compares, so equal params land in the same hash
        // bucket; null fields are allowed on both sides.
        return Objects.hash(name, value);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeSerializable(this.value);
    }

    public static final Creator<RequestParam> CREATOR = new Creator<RequestParam>() {
        @Override
        public RequestParam createFromParcel(Parcel source) {
            RequestParam requestParam = new RequestParam();
            // The read order must match writeToParcel: the name string first, then the
            // serializable value. Swapping them would misread the parcel.
            requestParam.name = source.readString();
            requestParam.value = source.readSerializable();
            return requestParam;
        }

        @Override
        public RequestParam[] newArray(int size) {
            return new RequestParam[size];
        }
    };
}
