/*
 * Converts TokenResponse to and from a single-key JSON object. fromJson keeps only the "token"
 * value and skips every other key, and toJson writes only that key. rawResponse never passes
 * through JSON in either direction, matching its @Transient marking on the model.
 */
package cc.branerex.robartsdk2.retrofit.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TokenResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TokenResponse>() {
    /**
     * With only index 0 defined, any other key makes selectName return -1 and gets skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("token")
    
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "responseToken")
    
    override fun fromJson(reader: JsonReader): TokenResponse {
        reader.beginObject()
        
        var responseToken: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> responseToken = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        
        reader.endObject()
        // rawResponse starts null here; since the property is a var, it can be set on the returned
        // object afterwards.
        return TokenResponse(responseToken = responseToken, rawResponse = null)
    }
    
    override fun toJson(writer: JsonWriter, value: TokenResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        stringAdapter.toJson(writer, value.responseToken)
        writer.endObject()
    }
    
    /**
     * 35 is the exact result length: 21 for the prefix, 13 for TokenResponse, 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(")
        append("TokenResponse")
        append(')')
    }
}
