/*
 * Converts RobErrorResponse to and from JSON, using a boxed Int adapter for error_code and one
 * String adapter for the three text fields. fromJson records in a bit mask which of the four keys
 * arrived. It calls the plain constructor only when all four did; otherwise it passes the mask to
 * the defaults-aware constructor so that missing fields fall back to null. rawResponse is read and
 * written under its own camel-case key, so it round-trips through this adapter.
 */
package cc.branerex.robartsdk2.retrofit.response

import cc.branerex.robartsdk2.datatypes.DatatypeUtils
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RobErrorResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RobErrorResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("error_code", "error_tag", "error_message", "rawResponse")
    /**
     * The boxed Integer type lets error_code hold null as well as a number.
     */
    private val errorCodeAdapter = DatatypeUtils.createAdapter(moshi, Int::class.javaObjectType, "errorCode", "adapter(...)")
    private val stringAdapter = DatatypeUtils.createAdapter(moshi, String::class.java, "errorTag", "adapter(...)")

    @Volatile private var constructorCache: Constructor<RobErrorResponse>? = null
    override fun fromJson(jsonReader: JsonReader): RobErrorResponse? {
        jsonReader.beginObject()
        var errorCode: Int? = null
        var errorTag: String? = null
        var errorMessage: String? = null
        // Bits 0 to 3 stand for errorCode, errorTag, errorMessage and rawResponse, in constructor
        // order.
        var mask = -1
        var rawResponse: String? = null
        while (jsonReader.hasNext()) {
            when (jsonReader.selectName(options)) {
                -1 -> {
                    jsonReader.skipName()
                    jsonReader.skipValue()
                }
                0 -> {
                    errorCode = errorCodeAdapter.fromJson(jsonReader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    errorTag = stringAdapter.fromJson(jsonReader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    errorMessage = stringAdapter.fromJson(jsonReader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    rawResponse = stringAdapter.fromJson(jsonReader)
                    mask = mask and 8.inv()
                }
            }
        }
        jsonReader.endObject()
        // All four fields were read, so no default is needed
        return if (mask == 0xfffffff0.toInt()) {
            RobErrorResponse(errorCode, errorTag, errorMessage, rawResponse)
        } else {
            // Example: a body with only error_code and error_message leaves the mask at
            // 0xfffffffa, with bits 1 and 3 still set, so errorTag and rawResponse take their
            // defaults. The trailing null fills the constructor-marker parameter.
            val localConstructor = constructorCache
                    ?: RobErrorResponse::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                            String::class.java, String::class.java, String::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorCache = it }
            localConstructor.newInstance(errorCode, errorTag, errorMessage, rawResponse, mask, null)
        }
    }

    override fun toJson(jsonWriter: JsonWriter, robErrorResponse: RobErrorResponse?) {
        if (robErrorResponse == null) {
            // Writing a null value throws; wrap the adapter with nullSafe() to emit JSON null
            // instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        jsonWriter.beginObject()
        jsonWriter.name("error_code")
        errorCodeAdapter.toJson(jsonWriter, robErrorResponse.errorCode)
        jsonWriter.name("error_tag")
        stringAdapter.toJson(jsonWriter, robErrorResponse.errorTag)
        jsonWriter.name("error_message")
        stringAdapter.toJson(jsonWriter, robErrorResponse.errorMessage)
        jsonWriter.name("rawResponse")
        stringAdapter.toJson(jsonWriter, robErrorResponse.rawResponse)
        jsonWriter.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(RobErrorResponse)"
    }
}
