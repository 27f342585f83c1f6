/*
 * Moshi adapter that maps the three IoT status keys to IotStatusResponse and back. fromJson clears
 * one mask bit for each known key it meets. When every key is present it uses the normal
 * constructor; otherwise it uses a reflected defaults constructor cached in a volatile field.
 * rawResponse is never read or written here.
 */
package cc.branerex.robartsdk2.retrofit.response

import cc.branerex.robartsdk2.datatypes.DatatypeUtils

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class IotStatusResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<IotStatusResponse>() {
    /**
     * selectName returns the position of the key in this list, and the when branches and mask bits
     * below depend on that position, so reordering the list would shift both.
     */
    private val options = JsonReader.Options.of("iot_state", "iot_server", "confirmation_state")

    private val stringAdapter = DatatypeUtils.createAdapter(moshi, String::class.java, "iotState", "adapter(...)")

    @Volatile
    private var cachedConstructor: Constructor<IotStatusResponse>? = null

    override fun fromJson(reader: JsonReader): IotStatusResponse {
        reader.beginObject()
        var iotState: String? = null
        var iotServer: String? = null
        var confirmationState: String? = null
        // Bit n set means parameter n takes its default, and the key at index n clears that bit.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    iotState = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    iotServer = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    confirmationState = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
            }
        }
        reader.endObject()
        // -1 with bits 0, 1 and 2 cleared is -8, which holds only when all three keys appeared.
        return if (mask0 == -8) {
            IotStatusResponse(iotState, iotServer, confirmationState)
        } else {
            // Missing fields keep their defaults through the synthetic defaults constructor.
            val localConstructor = cachedConstructor ?: IotStatusResponse::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                kotlin.Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { cachedConstructor = it }
            // The fourth slot is rawResponse, and its bit 3 is never cleared, so it keeps its
            // default. Example: a body with only "iot_state" gives mask -2, which leaves iotServer
            // and confirmationState at their defaults.
            localConstructor.newInstance(iotState, iotServer, confirmationState, null, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: IotStatusResponse?) {
        // A null value throws here instead of being written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("iot_state")
        stringAdapter.toJson(writer, value.iotState)
        writer.name("iot_server")
        stringAdapter.toJson(writer, value.iotServer)
        writer.name("confirmation_state")
        stringAdapter.toJson(writer, value.confirmationState)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(IotStatusResponse)"
}
