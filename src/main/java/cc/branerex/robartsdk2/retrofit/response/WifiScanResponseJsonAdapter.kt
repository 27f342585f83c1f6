/*
 * Converts between a JSON Wi-Fi scan object and WifiScanResponse with Moshi, mapping nine JSON
 * keys onto nine constructor parameters. fromJson reads the keys in any order through two shared
 * adapters and records in a bit mask which keys appeared. That mask chooses between the plain
 * constructor and a reflectively looked-up defaults constructor. toJson writes the same nine keys
 * in a fixed order.
 */
package cc.branerex.robartsdk2.retrofit.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WifiScanResponseJsonAdapter(moshi: Moshi) : JsonAdapter<WifiScanResponse>() {
    /**
     * The position of each key is the index that selectName returns in fromJson, and index n owns
     * bit n of the mask, so reordering these keys changes which property each value lands in.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "ssid",
        "raw_ssid",
        "bssid",
        "channel",
        "protocol",
        "pairwisecipher",
        "groupcipher",
        "rssi",
        "rawResponse",
    )

    /**
     * Shared by all seven string-valued keys.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "ssid")

    /**
     * Shared by the channel and rssi keys.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "chnNr")

    // Cached synthetic constructor taking the defaults bit mask, used when some fields were absent
    @Volatile
    private var constructorRef: Constructor<WifiScanResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(WifiScanResponse)"

    /**
     * Starts with every mask bit set and clears bit n when the key at options index n is read, so
     * a bit that is still set marks a key that never appeared; a key repeated in the input
     * overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader): WifiScanResponse {
        var mask0 = -1
        reader.beginObject()
        var ssid: String? = null
        var rawSsid: String? = null
        var macAddress: String? = null
        var chnNr: Int? = null
        var protocol: String? = null
        var pairwiseCipher: String? = null
        var groupCipher: String? = null
        var rssi: Int? = null
        var rawResponse: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys outside options are consumed along with their value, so extra fields
                    // are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    ssid = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    rawSsid = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    macAddress = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    chnNr = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    protocol = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    pairwiseCipher = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    groupCipher = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    rssi = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    rawResponse = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
            }
        }
        reader.endObject()
        // -512 is -1 with its low nine bits cleared, meaning all nine keys were present and no
        // defaults are needed. If only rssi was missing, bit 7 stays set, mask0 is -384 and the
        // reflective path runs.
        if (mask0 == -512) {
            return WifiScanResponse(
                ssid,
                rawSsid,
                macAddress,
                chnNr,
                protocol,
                pairwiseCipher,
                groupCipher,
                rssi,
                rawResponse,
            )
        }
        // Looks up the Kotlin default-arguments constructor, which takes the nine property types,
        // then the int mask, then the marker. It is stored for later calls, and concurrent first
        // calls may each perform the lookup before one of the stores wins.
        val localConstructor: Constructor<WifiScanResponse> = this.constructorRef
            ?: WifiScanResponse::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        // Each set bit in mask0 makes the constructor use that parameter's default instead of the
        // value passed, and the marker slot takes null.
        return localConstructor.newInstance(
            ssid,
            rawSsid,
            macAddress,
            chnNr,
            protocol,
            pairwiseCipher,
            groupCipher,
            rssi,
            rawResponse,
            mask0,
            null,
        )
    }

    /**
     * A null value throws instead of writing JSON null; otherwise all nine keys are written, each
     * through the same adapter fromJson uses for it.
     */
    override fun toJson(writer: JsonWriter, value: WifiScanResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ssid")
        stringAdapter.toJson(writer, value.ssid)
        writer.name("raw_ssid")
        stringAdapter.toJson(writer, value.rawSsid)
        writer.name("bssid")
        stringAdapter.toJson(writer, value.macAddress)
        writer.name("channel")
        nullableIntAdapter.toJson(writer, value.chnNr)
        writer.name("protocol")
        stringAdapter.toJson(writer, value.protocol)
        writer.name("pairwisecipher")
        stringAdapter.toJson(writer, value.pairwiseCipher)
        writer.name("groupcipher")
        stringAdapter.toJson(writer, value.groupCipher)
        writer.name("rssi")
        nullableIntAdapter.toJson(writer, value.rssi)
        writer.name("rawResponse")
        stringAdapter.toJson(writer, value.rawResponse)
        writer.endObject()
    }
}
