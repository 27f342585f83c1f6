/*
 * Converts TopoMapResponse to and from JSON for Moshi. fromJson walks the object once and hands
 * each known name to its delegate adapter. It records in a bit mask which properties appeared, and
 * the mask then picks between the plain constructor and the Kotlin default-argument constructor,
 * which is looked up once and cached. toJson writes map_id, nodes and edges in that fixed order.
 */
package cc.branerex.robartsdk2.retrofit.response.map

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TopoMapResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TopoMapResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("map_id", "nodes", "edges")

  private val mapIdAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      setOf(), "mapId")

  private val nodesAdapter: JsonAdapter<List<NodeResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, NodeResponse::class.java), setOf(), "nodes")

  private val edgesAdapter: JsonAdapter<List<EdgeResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, EdgeResponse::class.java), setOf(), "edges")

  /**
   * Cached default-argument constructor. Concurrent first calls may each look it up; the field
   * only spares repeated reflection.
   */
  @Volatile
  private var constructorRef: Constructor<TopoMapResponse>? = null

  override fun toString(): String = "GeneratedJsonAdapter(TopoMapResponse)"

  override fun fromJson(reader: JsonReader): TopoMapResponse? {
    reader.beginObject()
    var mapId: Int? = null
    var nodes: List<NodeResponse>? = null
    var edges: List<EdgeResponse>? = null
    // A set bit means "use the default": 0x1 is mapId, 0x2 nodes, 0x4 edges and 0x8 rawResponse,
    // and reading a property clears its bit.
    var mask = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name: skip it together with its value
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          mapId = mapIdAdapter.fromJson(reader)
          mask = mask and 0x1.inv()
        }
        1 -> {
          // An explicit JSON null for nodes fails here, whereas an absent nodes key falls back to
          // the empty default.
          nodes = nodesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nodes", "nodes", reader)
          mask = mask and 0x2.inv()
        }
        2 -> {
          edges = edgesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("edges", "edges", reader)
          mask = mask and 0x4.inv()
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // All JSON properties were read, so only rawResponse keeps its default
    return if (mask == 0xfffffff8.toInt()) {
      TopoMapResponse(
          mapId = mapId,
          nodes = nodes as List<NodeResponse>,
          edges = edges as List<EdgeResponse>
      )
    } else {
      // Missing properties take their defaults through the synthetic constructor
      val localConstructor: Constructor<TopoMapResponse> = this.constructorRef ?:
          TopoMapResponse::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          List::class.java, List::class.java, kotlin.String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // Example: with map_id and nodes present, mask is 0xfffffffc, so the still-set 0x4 and 0x8
      // bits make the constructor replace the null edges with an empty list and leave rawResponse
      // null.
      localConstructor.newInstance(mapId, nodes, edges, null, mask, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: TopoMapResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("map_id")
    mapIdAdapter.toJson(writer, value_.mapId)
    writer.name("nodes")
    nodesAdapter.toJson(writer, value_.nodes)
    writer.name("edges")
    edgesAdapter.toJson(writer, value_.edges)
    writer.endObject()
  }
}
