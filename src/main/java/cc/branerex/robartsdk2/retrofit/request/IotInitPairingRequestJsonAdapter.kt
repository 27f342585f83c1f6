/*
 * Reads and writes IotInitPairingRequest as a JSON object keyed "robot_unique_id" and
 * "robot_password". fromJson keeps the two values in locals named username and password and tracks
 * which keys were seen in a bit mask. When both keys were seen it calls the primary constructor.
 * Otherwise it calls the default-argument constructor, which is looked up by reflection on first
 * need and then kept in constructorCache.
 */
package cc.branerex.robartsdk2.retrofit.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

internal class IotInitPairingRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<IotInitPairingRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "robot_unique_id",
        "robot_password"
    )
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        kotlin.String::class.java, emptySet(), "robotUniqueId"
    )
    /**
     * Volatile, so a constructor stored by one thread is seen by others; concurrent first calls
     * may each look it up.
     */
    @Volatile
    private var constructorCache: Constructor<IotInitPairingRequest>? = null

    override fun toString(): String = "GeneratedJsonAdapter(IotInitPairingRequest)"

    override fun fromJson(reader: JsonReader): IotInitPairingRequest {
        var username: String? = null
        var password: String? = null
        // -1 has every bit set; reading robot_unique_id clears bit 0 and reading robot_password
        // clears bit 1.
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
                    // The bit is cleared even when the value read is JSON null, so an explicit
                    // null counts as present.
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    password = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()

        // The mask equals -4 only after both keys were read; any other value leaves at least one
        // of the two low bits set.
        if(mask == 0xfffffffc.toInt()) {
            return IotInitPairingRequest(
                username,
                password
                        )
        } else {
            // The constructor takes both strings, the mask and a marker, and applies the property
            // default wherever a mask bit is set; for example, only robot_password present leaves
            // mask 0xfffffffe, so robotUniqueId becomes null by default.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<IotInitPairingRequest> = this.constructorCache
                ?: IotInitPairingRequest::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                                                                           ).also { this.constructorCache = it }
            return localConstructor.newInstance(
                username, password, mask, null
                                               )
        }
    }

    override fun toJson(writer: JsonWriter, value_: IotInitPairingRequest?) {
        if(value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
                                      )
        }
        writer.beginObject()
        // Both keys are always written in this order, whatever the property values are.
        writer.name("robot_unique_id")
        stringAdapter.toJson(writer, value_.robotUniqueId)
        writer.name("robot_password")
        stringAdapter.toJson(writer, value_.robotPassword)
        writer.endObject()
    }
}
