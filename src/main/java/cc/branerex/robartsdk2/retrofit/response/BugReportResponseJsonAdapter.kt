/*
 * Converts BugReportResponse to and from JSON with Moshi across seven keys, including rawResponse.
 * fromJson stores each recognised value in a local and clears that key's bit in a mask. After the
 * object closes, it picks the plain constructor when all seven keys were present, or a cached
 * reflective defaults constructor otherwise. toJson writes every key in a fixed order.
 */
package cc.branerex.robartsdk2.retrofit.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

internal class BugReportResponseJsonAdapter(moshi: Moshi) : JsonAdapter<BugReportResponse>() {
    /**
     * Order matters: selectName returns the index into this list, which the when branches in
     * fromJson match as 0 through 6.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("time", "firmware", "commit_id", "unique_id",
        "datalen", "data", "rawResponse")

    @Suppress("RedundantNullableReturnType", "RedundantSuppression")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, setOf(),
        "time")

    @Suppress("RedundantNullableReturnType", "RedundantSuppression")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, setOf(),
        "datalen")

    @Volatile
    private var constructorRef: Constructor<BugReportResponse>? = null

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("BugReportResponse").append(')') }

    override fun fromJson(reader: JsonReader): BugReportResponse {
        var time: String? = null
        var firmware: String? = null
        var commitId: String? = null
        var uniqueId: String? = null
        var datalen: Int? = null
        var data: String? = null
        var rawResponse: String? = null
        // Bits 0 to 6 map to the seven constructor parameters in order; a cleared bit means the
        // key was seen, even if its value was null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    time = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    firmware = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    commitId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    uniqueId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    datalen = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    data = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    rawResponse = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffff80 means bits 0 to 6 are all cleared. Example: a body with only "time" and
        // "data" clears bits 0 and 5, leaving 0xffffffde, so the defaults constructor runs and the
        // other five parameters fall back to null.
        return if (mask0 == 0xffffff80.toInt()) {
            BugReportResponse(
                time = time,
                firmware = firmware,
                commitId = commitId,
                uniqueId = uniqueId,
                datalen = datalen,
                data = data,
                rawResponse = rawResponse
            )
        } else {
            // Parameter types must match the Kotlin-generated defaults constructor: the seven
            // properties, then the int mask and the marker, which is passed as null.
            val localConstructor: Constructor<BugReportResponse> = this.constructorRef ?:
                BugReportResponse::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    String::class.java, String::class.java, Int::class.javaObjectType, String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it }
            localConstructor.newInstance(
                time,
                firmware,
                commitId,
                uniqueId,
                datalen,
                data,
                rawResponse,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: BugReportResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Null properties are passed to the writer too; whether they appear in the output depends
        // on its serializeNulls setting.
        writer.name("time")
        nullableStringAdapter.toJson(writer, value_.time)
        writer.name("firmware")
        nullableStringAdapter.toJson(writer, value_.firmware)
        writer.name("commit_id")
        nullableStringAdapter.toJson(writer, value_.commitId)
        writer.name("unique_id")
        nullableStringAdapter.toJson(writer, value_.uniqueId)
        writer.name("datalen")
        nullableIntAdapter.toJson(writer, value_.datalen)
        writer.name("data")
        nullableStringAdapter.toJson(writer, value_.data)
        writer.name("rawResponse")
        nullableStringAdapter.toJson(writer, value_.rawResponse)
        writer.endObject()
    }
}
