/*
 * Moshi adapter for JournalResponse that covers eight keys, including "rawResponse". fromJson
 * walks the object once, stores each recognised value and clears its mask bit. It then builds the
 * result through the eight-argument constructor when every key appeared, or otherwise through a
 * reflected defaults constructor cached in a volatile field. toJson writes all eight keys back in
 * a fixed order, so a parsed response is serialised with its raw text included.
 */
package cc.branerex.robartsdk2.retrofit.response

import cc.branerex.robartsdk2.datatypes.DatatypeUtils

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class JournalResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JournalResponse>() {
    /**
     * Each name's index selects a when branch and a mask bit, so the list order must match those
     * branches.
     */
    private val options = JsonReader.Options.of(
        "time",
        "firmware",
        "commit_id",
        "unique_id",
        "datalen",
        "plain_text_size",
        "data",
        "rawResponse"
    )

    /**
     * One String adapter serves all seven String-typed keys.
     */
    private val stringAdapter = DatatypeUtils.createAdapter(moshi, String::class.java, "time", "adapter(...)")

    /**
     * The boxed Integer class matches the nullable Int? property and the constructor's Integer
     * parameter.
     */
    private val dataLenAdapter =
        DatatypeUtils.createAdapter(moshi, Int::class.javaObjectType, "dataLen", "adapter(...)")

    @Volatile
    private var cachedConstructor: Constructor<JournalResponse>? = null

    override fun fromJson(reader: JsonReader): JournalResponse {
        reader.beginObject()
        var time: String? = null
        var firmware: String? = null
        var commitId: String? = null
        var uniqueId: String? = null
        var dataLen: Int? = null
        var plainTextSize: String? = null
        var data: String? = null
        var rawResponse: String? = null
        // The eight low bits start set, and key index n clears bit n; for example, "datalen" at
        // index 4 clears 16.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys missing from the options list take this branch and are skipped together
                    // with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    time = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    firmware = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    commitId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    uniqueId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    dataLen = dataLenAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    plainTextSize = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    data = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }
                7 -> {
                    rawResponse = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 128.inv()
                }
            }
        }
        reader.endObject()
        // -256 is -1 with bits 0 through 7 cleared, so the direct constructor runs only when all
        // eight keys were present.
        return if (mask0 == -256) {
            JournalResponse(time, firmware, commitId, uniqueId, dataLen, plainTextSize, data, rawResponse)
        } else {
            // Missing fields keep their defaults through the synthetic defaults constructor.
            val localConstructor = cachedConstructor ?: JournalResponse::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                String::class.java,
                String::class.java,
                String::class.java,
                kotlin.Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { cachedConstructor = it }
            // Arguments follow the property order, then the mask, then the marker slot, which gets
            // null. Example: a body with only "time" and "data" gives mask -1 & ~1 & ~64 = -66, so
            // the six other properties take their defaults.
            localConstructor.newInstance(
                time,
                firmware,
                commitId,
                uniqueId,
                dataLen,
                plainTextSize,
                data,
                rawResponse,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: JournalResponse?) {
        // Null input throws; wrap the adapter with nullSafe() to write JSON null instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("time")
        stringAdapter.toJson(writer, value.time)
        writer.name("firmware")
        stringAdapter.toJson(writer, value.firmware)
        writer.name("commit_id")
        stringAdapter.toJson(writer, value.commitId)
        writer.name("unique_id")
        stringAdapter.toJson(writer, value.uniqueId)
        writer.name("datalen")
        dataLenAdapter.toJson(writer, value.dataLen)
        writer.name("plain_text_size")
        stringAdapter.toJson(writer, value.plainTextSize)
        writer.name("data")
        stringAdapter.toJson(writer, value.data)
        // Writing rawResponse back means a value read by fromJson keeps that key when it is
        // written again.
        writer.name("rawResponse")
        stringAdapter.toJson(writer, value.rawResponse)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(JournalResponse)"
}
