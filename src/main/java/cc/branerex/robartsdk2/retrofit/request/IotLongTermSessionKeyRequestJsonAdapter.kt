/*
 * Maps IotLongTermSessionKeyRequest to and from JSON, where userLogin travels as "user_login" and
 * stskToken as "stsk". fromJson scans the object once, reading matching values into two locals and
 * skipping all other keys. A mask records which of the two keys appeared. If both appeared it
 * calls the primary constructor, and otherwise a cached default-argument constructor, so a missing
 * key takes the property's default. toJson writes the two keys back in the same order.
 */
package cc.branerex.robartsdk2.retrofit.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

internal class IotLongTermSessionKeyRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<IotLongTermSessionKeyRequest>() {
    /**
     * The index of each name here is the value selectName returns, so 0 means user_login and 1
     * means stsk in the when below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "user_login",
        "stsk"
    )
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        kotlin.String::class.java, emptySet(), "userLogin"
    )
    @Volatile
    private var constructorCache: Constructor<IotLongTermSessionKeyRequest>? = null

    override fun toString(): String = "GeneratedJsonAdapter(IotLongTermSessionKeyRequest)"

    override fun fromJson(reader: JsonReader): IotLongTermSessionKeyRequest {
        var username: String? = null
        var password: String? = null
        // Starts with all bits set; bit 0 tracks user_login and bit 1 tracks stsk.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    username = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    password = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()

        // For example, {"user_login":"a","stsk":"b"} clears both bits and gives 0xfffffffc, so the
        // primary constructor is used.
        if(mask == 0xfffffffc.toInt()) {
            return IotLongTermSessionKeyRequest(
                username,
                password
                        )
        } else {
            // With {"stsk":"b"} alone the mask stays 0xfffffffe, so bit 0 makes the constructor
            // use userLogin's default of null; the lookup runs once and its result is stored in
            // constructorCache.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<IotLongTermSessionKeyRequest> = this.constructorCache
                ?: IotLongTermSessionKeyRequest::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                                                                                  )
                    .also { this.constructorCache = it }
            return localConstructor.newInstance(
                username, password, mask, null
                                               )
        }
    }

    override fun toJson(writer: JsonWriter, value_: IotLongTermSessionKeyRequest?) {
        if(value_ == null) {
            // A null value cannot be written by this adapter itself; the message points callers to
            // the nullSafe wrapper.
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
                                      )
        }
        writer.beginObject()
        writer.name("user_login")
        stringAdapter.toJson(writer, value_.userLogin)
        writer.name("stsk")
        stringAdapter.toJson(writer, value_.stskToken)
        writer.endObject()
    }
}
