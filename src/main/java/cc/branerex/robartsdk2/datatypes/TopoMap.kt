package cc.branerex.robartsdk2.datatypes

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Data type representation of the 'TopoMap' object. Represents information concerning the topological map
 * 
 * @property mapId An internal ID of the Map.
 * @property nodes Array of the nodes of the map.
 * @property edges Array of the edges between nodes.
 */
@Parcelize
public data class TopoMap
    /**
     * Unlike TileMap, every field is nullable, so a TopoMap can be built with nothing set.
     */
    constructor(
        val mapId: Int?,
        val nodes: ArrayList<Node>?,
        val edges: ArrayList<Edge>?,
) : Parcelable {
    // Returns 0 because no property holds a file descriptor.
    public override fun describeContents(): Int {
        return 0
    }

    // Functions for the deprecated Builder pattern
    @Deprecated("Builder pattern is deprecated, please use the kotlin data class directly")
    public class Builder {
        private var mapId: Int? = null

        public fun mapId(mapId: Int) {
            this.mapId = mapId
        }
        private var nodes: ArrayList<Node>? = null

        public fun nodes(nodes: ArrayList<Node>) {
            this.nodes = nodes
        }
        private var edges: ArrayList<Edge>? = null

        public fun edges(edges: ArrayList<Edge>) {
            this.edges = edges
        }

        /**
         * Never throws: unset fields go into the TopoMap as null, and mapId is not required here.
         */
        public fun build(): TopoMap {
            return TopoMap(
            mapId,
            nodes,
            edges,
            )}

        override fun toString(): String = "Builder(mapId=" + mapId + ", nodes=" + nodes + ", edges=" + edges + ")"
               
        /**
         * Equality looks at every stored field and treats two unset values as equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Builder) return false

            if (mapId != other.mapId) return false
            if (nodes != other.nodes) return false
            if (edges != other.edges) return false

            return true
        }

        /**
         * Counts null fields as 0 and uses the same field order as equals, keeping hashCode
         * consistent with it.
         */
        override fun hashCode(): Int {
            var result = mapId?.hashCode() ?: 0
            result = 31 * result + (nodes?.hashCode() ?: 0)
            result = 31 * result + (edges?.hashCode() ?: 0)
            return result
        }
    }
    
    public companion object
}
