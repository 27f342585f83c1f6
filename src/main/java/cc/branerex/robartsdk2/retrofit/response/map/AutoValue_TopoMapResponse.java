/*
 * Parcels a map of nodes and edges with an optional map id. It writes the id flag, the id, the
 * node list and the edge list in that order, and reads them back through CREATOR.
 */
package cc.branerex.robartsdk2.retrofit.response.map;

import android.os.Parcelable;

import java.util.List;

final class AutoValue_TopoMapResponse extends $AutoValue_TopoMapResponse {

    public static final Parcelable.Creator<AutoValue_TopoMapResponse> CREATOR = new Parcelable.Creator<AutoValue_TopoMapResponse>() {

        public AutoValue_TopoMapResponse createFromParcel(android.os.Parcel in) {
            // The node list must be read before the edge list to match writeToParcel; reversing
            // them would hand each list's elements to the other field.
            return new AutoValue_TopoMapResponse(
                    in.readInt() == 0 ? (java.lang.Integer) in.readInt() : null,
                    in.readArrayList(NodeResponse.class.getClassLoader()),
                    in.readArrayList(EdgeResponse.class.getClassLoader()));
        }

        public AutoValue_TopoMapResponse[] newArray(int size) {
            return new AutoValue_TopoMapResponse[size];
        }

    };

    AutoValue_TopoMapResponse(
            Integer mapId,
            List<NodeResponse> nodes,
            List<EdgeResponse> edges) {
        super(mapId, nodes, edges);
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        // Id 2 writes 0, 2, and a null id writes 1, before the two lists.
        if (mapId() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(mapId());
        }
        dest.writeList(nodes());
        dest.writeList(edges());
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
