/*
 * Reads and writes WIFIStatus as a JSON object with the six keys in options. fromJson clears one
 * bit of a mask per key it finds and builds the object. With every key present it uses the plain
 * constructor; otherwise it uses Kotlin's synthetic defaults constructor, found once by reflection
 * and cached. toJson always writes all six keys in one fixed order. One String? adapter is shared
 * by the four text fields.
 */
package cc.branerex.robartsdk2.datatypes

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

/**
 * Resolves its delegate adapters from moshi when constructed, and every read and write reuses
 * them.
 */
class WIFIStatusJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WIFIStatus>() {
    /**
     * The position of each name is the index selectName returns, 0 for status through 5 for
     * rawResponse; the when branches and mask bits depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status",
        "ssid", "rssi", "mac_address", "ip_address", "rawResponse")

    private val statusAdapter: JsonAdapter<WIFIConnectionStatus> =
        moshi.createAdapter(WIFIConnectionStatus::class.java, "status")

    /**
     * Shared by ssid, mac_address, ip_address and rawResponse; "ssid" is only the name used in
     * error messages.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.createAdapter(String::class.java, "ssid")

    /**
     * The boxed Integer type gets Moshi's null-safe built-in adapter, so a JSON null leaves rssi
     * null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.createAdapter(Int::class.javaObjectType, "rssi")

    /**
     * Filled on the first read that lacks a key; concurrent first reads may each look it up, and
     * they store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<WIFIStatus>? = null
    override fun fromJson(reader: JsonReader): WIFIStatus? {
        var localStatus: WIFIStatus? = null
        var status: WIFIConnectionStatus? = null
        var ssid: String? = null
        var rssi: Int? = null
        var macAddress: String? = null
        var ipAddress: String? = null
        var rawResponse: String? = null
        // Starts with all bits set; each key read clears its bit, so JSON with only status and
        // ssid leaves 0xFFFFFFFC, with bits 2 to 5 still marking absent keys.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown names and their values are skipped, so extra keys are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    status = statusAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    ssid = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    rssi = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    macAddress = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    ipAddress = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    rawResponse = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFC0 has bits 0 to 5 clear, meaning all six keys appeared, even if some values
        // were JSON null.
        if (mask0 == 0xFFFFFFC0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            localStatus = WIFIStatus(
                status,
                ssid,
                rssi,
                macAddress,
                ipAddress,
                rawResponse
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<WIFIStatus> = this.constructorRef ?:
            WIFIStatus::class.java.getDeclaredConstructor(WIFIConnectionStatus::class.java,
                    String::class.java, Integer::class.java, String::class.java,
                    String::class.java, String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { constructorRef = it }
            // The mask tells the synthetic constructor which arguments to replace with
            // WIFIStatus's declared defaults, and the trailing null fills its marker parameter;
            // with only status present, ssid through rawResponse take their defaults.
            localStatus = localConstructor.newInstance(
                status,
                ssid,
                rssi,
                macAddress,
                ipAddress,
                rawResponse,
                mask0,
                null
                )

        }
        return localStatus
    }

    /**
     * Rejects a null value with NullPointerException instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: WIFIStatus?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys go out in the same order and spelling that fromJson accepts; whether null fields
        // appear depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("status")
        statusAdapter.toJson(writer, value_.status)

        writer.name("ssid")
        stringAdapter.toJson(writer, value_.ssid)

        writer.name("rssi")
        nullableIntAdapter.toJson(writer, value_.rssi)

        writer.name("mac_address")
        stringAdapter.toJson(writer, value_.macAddress)

        writer.name("ip_address")
        stringAdapter.toJson(writer, value_.ipAddress)

        writer.name("rawResponse")
        stringAdapter.toJson(writer, value_.rawResponse)
        writer.endObject()
    }

    /**
     * Names the adapted type for debugging output.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("WIFIStatus").append(')')
    }
}
