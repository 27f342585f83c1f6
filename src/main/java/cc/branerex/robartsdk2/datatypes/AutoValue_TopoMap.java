/*
 * Writes a topological map's id and its node and edge lists into an Android Parcel, and reads them
 * back in the same order through CREATOR.
 */
package cc.branerex.robartsdk2.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_TopoMap extends $AutoValue_TopoMap {
        public static final Parcelable.Creator<AutoValue_TopoMap> CREATOR = new Parcelable.Creator<AutoValue_TopoMap>(){
            @Override
            public AutoValue_TopoMap createFromParcel(Parcel in) {
                return new AutoValue_TopoMap(
                        in.readInt(),
                in.readArrayList(Node.class.getClassLoader()),
                in.readArrayList(Edge.class.getClassLoader())
            );
            }

            @Override
            public AutoValue_TopoMap[] newArray(int size) {
                return new AutoValue_TopoMap[size];
            }
        };
        AutoValue_TopoMap(
          Integer mapId,
          List<Node> nodes,
          List<Edge> edges) {
            super(mapId, nodes, edges);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
        // Unboxing mapId() here requires a non-null id. Nodes and edges then follow in the order
        // the reader expects.
        dest.writeInt(mapId());
        dest.writeList(nodes());
        dest.writeList(edges());
        }

        @Override
        public int describeContents() {
        return 0;
        }
        }
