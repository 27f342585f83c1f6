/*
 * Moshi adapter that reads and writes FeatureSetResponse through the single key
 * product_feature_set. fromJson uses a one-bit mask to track whether that key was seen. It builds
 * through the ordinary constructor when the key appeared, or through a cached reflective default
 * constructor when it did not.
 */
package cc.branerex.robartsdk2.retrofit.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

internal class FeatureSetResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FeatureSetResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("product_feature_set")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "featureSet")

    /**
     * Filled on the first read that lacks the key and reused on later reads.
     */
    @Volatile
    private var constructorRef: Constructor<FeatureSetResponse>? = null

    override fun toJson(writer: JsonWriter, value_: FeatureSetResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("product_feature_set")
        // rawResponse is not written, so only the feature set appears in the output.
        intAdapter.toJson(writer, value_.featureSet)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(FeatureSetResponse)"
    }

    override fun fromJson(reader: JsonReader): FeatureSetResponse {
        var constructor: Constructor<FeatureSetResponse>?
        reader.beginObject()
        var featureSet: Int? = null
        // Each cleared bit marks a property read from JSON; set bits fall back to defaults
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    featureSet = intAdapter.fromJson(reader)
                    mask = mask and -0x2
                }
                else -> {
                }
            }
        }
        reader.endObject()
        // -0x2 is -1 with bit 0 cleared, meaning the key appeared. An object without it, such as
        // {}, leaves mask at -1.
        return if (mask == -0x2) {
            FeatureSetResponse(featureSet)
        } else {
            constructor = constructorRef
            if (constructor == null) {
                constructor = FeatureSetResponse::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                constructorRef = constructor
            }
            // The arguments are featureSet, rawResponse, mask and marker. With mask at -1 both
            // property bits are set, so both properties take their defaults and the values passed
            // are ignored.
            constructor!!.newInstance(featureSet, null, mask, null)
        }
    }
}
