/*
 * Converts RecoveryInfoResponse to and from JSON, using one String adapter for both the
 * status_code and validation_pattern keys. fromJson reads the object key by key and clears one
 * mask bit for each known key it finds. If both keys were present it calls the constructor
 * directly; otherwise it calls the defaults-aware constructor reflectively. toJson writes only the
 * two keys, so rawResponse never appears in the output.
 */
package cc.branerex.robartsdk2.retrofit.response

import cc.branerex.robartsdk2.datatypes.DatatypeUtils
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RecoveryInfoResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RecoveryInfoResponse>() {
    /**
     * Option indices match the branches in fromJson: 0 is status_code and 1 is validation_pattern.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status_code", "validation_pattern")
    private val statusCodeAdapter = DatatypeUtils.createAdapter(moshi, String::class.java, "statusCode", "adapter(...)")

    @Volatile private var constructorCache: Constructor<RecoveryInfoResponse>? = null
    override fun fromJson(jsonReader: JsonReader): RecoveryInfoResponse? {
        jsonReader.beginObject()
        var statusCode: String? = null
        var validationPattern: String? = null
        // Starts with every bit set. A set bit tells the defaults constructor to use that
        // parameter's default, so each key that is read clears its bit.
        var mask = -1
        while (jsonReader.hasNext()) {
            when (jsonReader.selectName(options)) {
                -1 -> {
                    // Keys that are not in options are dropped together with their values.
                    jsonReader.skipName()
                    jsonReader.skipValue()
                }
                0 -> {
                    statusCode = statusCodeAdapter.fromJson(jsonReader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    validationPattern = statusCodeAdapter.fromJson(jsonReader)
                    mask = mask and 2.inv()
                }
            }
        }
        jsonReader.endObject()
        // Both fields were read, so only rawResponse falls back to its default
        return if (mask == 0xfffffffc.toInt()) {
            RecoveryInfoResponse(statusCode, validationPattern)
        } else {
            // Example: if only status_code was sent, the mask ends at 0xfffffffe and bit 1 stays
            // set, so validationPattern takes its default. The third String is passed as null with
            // bit 2 set, so it takes its default too. The constructor is looked up once and kept
            // in the @Volatile field for later calls.
            val localConstructor = constructorCache
                    ?: RecoveryInfoResponse::class.java.getDeclaredConstructor(String::class.java,
                            String::class.java, String::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorCache = it }
            localConstructor.newInstance(statusCode, validationPattern, null, mask, null)
        }
    }

    override fun toJson(jsonWriter: JsonWriter, recoveryInfoResponse: RecoveryInfoResponse?) {
        if (recoveryInfoResponse == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        jsonWriter.beginObject()
        jsonWriter.name("status_code")
        statusCodeAdapter.toJson(jsonWriter, recoveryInfoResponse.statusCode)
        jsonWriter.name("validation_pattern")
        statusCodeAdapter.toJson(jsonWriter, recoveryInfoResponse.validationPattern)
        jsonWriter.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(RecoveryInfoResponse)"
    }
}
