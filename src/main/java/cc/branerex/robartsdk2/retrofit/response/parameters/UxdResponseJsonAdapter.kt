/*
 * Converts JSON objects to and from UxdResponse for Moshi, with one delegate adapter per key.
 * fromJson records in a bitmask which keys appeared, then calls either the plain constructor or a
 * cached reflective defaults constructor. toJson writes the three keys in fixed order and never
 * touches rawResponse.
 */
package cc.branerex.robartsdk2.retrofit.response.parameters

import cc.branerex.robartsdk2.datatypes.DatatypeUtils

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class UxdResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UxdResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("do_wet_clean", "audio_volume", "silent")

    private val wetCleanAdapter: JsonAdapter<Boolean?> = DatatypeUtils.createAdapter(moshi, Boolean::class.javaObjectType, "wetClean", "adapter(...)")

    private val audioVolumeAdapter: JsonAdapter<Int?> = DatatypeUtils.createAdapter(moshi, Int::class.javaObjectType, "audioVolume", "adapter(...)")

    private val silentAdapter: JsonAdapter<SilentResponse?> = DatatypeUtils.createAdapter(moshi, SilentResponse::class.java, "silent", "adapter(...)")

    @Volatile
    private var constructorRef: Constructor<UxdResponse>? = null

    override fun fromJson(reader: JsonReader): UxdResponse {
        reader.beginObject()
        var wetClean: Boolean? = null
        var audioVolume: Int? = null
        var silent: SilentResponse? = null
        // Each cleared bit marks a property read from JSON; the others take their defaults.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    wetClean = wetCleanAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    audioVolume = audioVolumeAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    silent = silentAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }

                -1 -> {
                    // selectName returns -1 without consuming the unknown name, so the name is
                    // skipped before its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8 is -1 with bits 1, 2 and 4 cleared, meaning all three keys appeared, so no reflection
        // is needed.
        if (mask0 == -8) {
            return UxdResponse(wetClean, audioVolume, silent)
        } else {
            val localConstructor: Constructor<UxdResponse> = this.constructorRef ?: UxdResponse::class.java.getDeclaredConstructor(
                Boolean::class.javaObjectType,
                Int::class.javaObjectType,
                SilentResponse::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // The mask picks the defaults: with only audio_volume present the mask is -3, so bits
            // 1 and 4 default wetClean and silent, and the always-set bit 8 defaults rawResponse.
            return localConstructor.newInstance(wetClean, audioVolume, silent, null, mask0, null)
        }
    }

    /**
     * Every key is named even when its value is null; the writer's null setting decides whether
     * such pairs are emitted.
     */
    override fun toJson(writer: JsonWriter, value: UxdResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("do_wet_clean")
        wetCleanAdapter.toJson(writer, value.wetClean)

        writer.name("audio_volume")
        audioVolumeAdapter.toJson(writer, value.audioVolume)

        writer.name("silent")
        silentAdapter.toJson(writer, value.silent)

        writer.endObject()
    }

    /**
     * 33 is the exact length of GeneratedJsonAdapter(UxdResponse): 21 + 11 + 1 characters.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("UxdResponse").append(')')
    }
}
