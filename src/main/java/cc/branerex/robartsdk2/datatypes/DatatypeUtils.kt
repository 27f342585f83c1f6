/*
 * Small helpers used by the data types and their JSON adapters. They cover logging under the tag
 * "FA", adding up protobuf varint sizes, assembling strings in StringBuilders, AWS unmarshaller
 * calls, Moshi adapter lookup, small HashMap builders and writing a list's size to a Parcel. The
 * functions share no state. Most return a new value, but several append to or fill a builder, list
 * or map that the caller passes in. DatatypeUtils exposes the Moshi lookup to generated adapters
 * and gives Java callers static entry points that delegate to the top-level functions.
 */
package cc.branerex.robartsdk2.datatypes

import android.os.Parcel
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.amazonaws.regions.Region
import com.amazonaws.transform.JsonUnmarshallerContext
import com.amazonaws.transform.SimpleTypeJsonUnmarshallers
import com.amazonaws.transform.SimpleTypeStaxUnmarshallers
import com.amazonaws.transform.StaxUnmarshallerContext
import com.amazonaws.util.json.AwsJsonReader
import com.google.android.gms.measurement.internal.zzic
import com.google.firebase.encoders.FieldDescriptor
import com.google.firebase.encoders.proto.AtProtobuf
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

import java.lang.reflect.Type
import java.util.Arrays

/**
 * Logs message at error priority under the fixed tag "FA".
 */
fun logMeasurementPrimary(measurement: zzic, message: String) {
    android.util.Log.e("FA", message)
}

/**
 * Same as logMeasurementPrimary but at warning priority.
 */
fun logMeasurementSecondary(measurement: zzic, message: String) {
    android.util.Log.w("FA", message)
}

// Encoded size of an int32 as a protobuf varint (a negative value takes ten bytes).
private fun varintSize(value: Int): Int = if (value < 0) 10 else (38 - Integer.numberOfLeadingZeros(value or 1)) / 7

/**
 * Adds the varint size of value to two precomputed sizes; for example value 300 gives
 * numberOfLeadingZeros(301) = 23 and (38 - 23) / 7 = 2, so the result is 2 + first + second, while
 * 0 counts as one byte and any negative value as ten.
 */
fun addMeasurementSize(value: Int, first: Int, second: Int): Int = varintSize(value) + first + second

/**
 * Same sum as addMeasurementSize with a third precomputed size.
 */
fun addGtmSize(value: Int, first: Int, second: Int, third: Int): Int = varintSize(value) + first + second + third

// String.valueOf semantics: a null text counts as "null"
fun addStringLength(base: Int, text: String?): Int = text.toString().length + base

/**
 * The first product wraps on Long overflow before rotateLeft, which takes distance modulo 64; for
 * example value 1, factor 2, distance 1, multiplier 3 gives 2 rotated to 4, then 12.
 */
fun rotateMultiply(value: Long, factor: Long, distance: Int, multiplier: Long): Long =
    java.lang.Long.rotateLeft(value * factor, distance) * multiplier

/**
 * Mutates the caller's builder and returns its whole content; a null message is appended as
 * "null".
 */
fun appendExceptionMessage(e: Exception, builder: StringBuilder): String {
    builder.append(e.message)
    return builder.toString()
}

/**
 * Copies the builder's content after prefix into a fresh builder, so the passed builder is left as
 * it was.
 */
fun prependToBuilder(prefix: String, builder: StringBuilder): String = StringBuilder(prefix).append(builder).toString()

/**
 * Appends the looked-up region to inputList before returning it, so the caller's list grows by one
 * entry per call, repeats included.
 */
fun getNameEndpointAndCreate(name: String, endpoint: String, inputList: ArrayList<Region>): Region {
    val region = Region.getRegion(name)
    inputList.add(region)
    return region
}

/**
 * Builds the protobuf annotation and attaches it as a property of the descriptor being built.
 */
fun getFieldDescriptor(protobuf: AtProtobuf, builder: FieldDescriptor.Builder): FieldDescriptor =
    builder.withProperty(protobuf.build()).build()

/**
 * Asks Moshi for an adapter with no qualifier annotations; fieldName is what Moshi names in its
 * error messages.
 */
fun <T> Moshi.createAdapter(type: Type, fieldName: String): JsonAdapter<T> =
    this.adapter<T>(type, emptySet(), fieldName)

/**
 * Delegates to the SDK's shared Boolean unmarshaller instance.
 */
fun unmarshallBoolean(context: JsonUnmarshallerContext): Boolean? =
    SimpleTypeJsonUnmarshallers.BooleanJsonUnmarshaller.getInstance().unmarshall(context)

/**
 * Delegates to the SDK's shared Integer unmarshaller instance.
 */
fun unmarshallInteger(context: JsonUnmarshallerContext): Int? =
    SimpleTypeJsonUnmarshallers.IntegerJsonUnmarshaller.getInstance().unmarshall(context)

/**
 * Delegates to the SDK's shared Long unmarshaller instance.
 */
fun unmarshallLong(context: JsonUnmarshallerContext): Long? =
    SimpleTypeJsonUnmarshallers.LongJsonUnmarshaller.getInstance().unmarshall(context)

/**
 * Fails with IllegalArgumentException when the list is shorter than count; index is not checked
 * against count, so an index at or past the size still throws IndexOutOfBoundsException, e.g.
 * count 2, list of 3, index 1 returns the second element.
 */
fun getListValidateAndCapitalizeName(name: String, count: Int, value: List<*>, index: Int): Any? {
    require(value.size >= count) { "$name: expected at least $count arguments" }
    return value[index]
}

/**
 * Delegates to the SDK's shared StAX string unmarshaller.
 */
fun unmarshallString(context: StaxUnmarshallerContext): String? =
    SimpleTypeStaxUnmarshallers.StringStaxUnmarshaller.getInstance().unmarshall(context)

/**
 * The result comes straight from nextString on this reader, advancing it past one token.
 */
fun AwsJsonReader.readString(): String? {
    SimpleTypeJsonUnmarshallers.StringJsonUnmarshaller.getInstance()
    return nextString()
}

/**
 * capacity only sizes the initial buffer; ("id", 5) yields "id5".
 */
fun concatWithIndex(capacity: Int, value: Int, prefix: String): String =
    StringBuilder(capacity).append(prefix).append(value).toString()

/**
 * Joins first and second in order; capacity only presizes the buffer.
 */
fun concatTwo(capacity: Int, first: String, second: String): String =
    StringBuilder(capacity).append(first).append(second).toString()

/**
 * Joins the three strings in order; capacity only presizes the buffer.
 */
fun concatThree(capacity: Int, first: String, second: String, third: String): String =
    StringBuilder(capacity).append(first).append(second).append(third).toString()

/**
 * Appends text before value despite the parameter order and mutates the receiver, so a builder
 * holding "x" with value 3 and text "a" returns "xa3".
 */
fun StringBuilder.appendIntAndString(value: Int, text: String) =
    apply { append(text); append(value) }.toString()

/**
 * Arrays.toString renders the bytes as "[1, -2]" before the suffix; the caller's builder keeps the
 * appended text.
 */
fun appendBytesAndString(bytes: ByteArray, builder: StringBuilder, suffix: String): String {
    builder.append(Arrays.toString(bytes))
    builder.append(suffix)
    return builder.toString()
}

/**
 * The list's toString goes in first and tag after it, the reverse of the parameter order.
 */
fun appendListAndString(tag: String, builder: StringBuilder, message: ArrayList<*>): String {
    builder.append(message)
    builder.append(tag)
    return builder.toString()
}

/**
 * Returns nothing; the caller reads the result from builder.
 */
fun appendBytes(bytes: ByteArray, builder: StringBuilder, tag: String) {
    builder.append(Arrays.toString(bytes))
    builder.append(tag)
}

/**
 * The inflater uses parent's context, but the view is inflated against viewGroup; when viewGroup
 * is non-null and attachToRoot is true, LayoutInflater returns viewGroup itself rather than the
 * inflated child.
 */
fun inflateView(parent: ViewGroup, layoutId: Int, viewGroup: ViewGroup?, attachToRoot: Boolean): View {
    val inflater = LayoutInflater.from(parent.getContext())
    val view = inflater.inflate(layoutId, viewGroup, attachToRoot)
    return view
}

/**
 * Equal keys collapse to a single entry holding secondValue.
 */
fun createStringMapOfTwo(firstKey: String, firstValue: String, secondKey: String, secondValue: String): HashMap<String, String> {
    val map = java.util.HashMap<String, String>()
    map[firstKey] = firstValue
    map[secondKey] = secondValue
    return map
}

/**
 * Returns a new mutable map on each call.
 */
fun createStringMap(key: String, value: String): HashMap<String, String> {
    val map = java.util.HashMap<String, String>()
    map[key] = value
    return map
}

/**
 * Writes into the caller's map; if the keys are equal, second overwrites first.
 */
fun putIntPair(first: Int, map: java.util.HashMap<String, Int>, firstKey: String, second: Int, secondKey: String) {
    map[firstKey] = first
    map[secondKey] = second
}

/**
 * The count is written before anything else, so elements written through the returned iterator
 * follow their size in the parcel.
 */
fun writeSizeAndIterate(valuesInList: List<*>, parcel: Parcel): Iterator<*> {
    parcel.writeInt(valuesInList.size)
    return valuesInList.iterator()
}

/**
 * Entry point of the generated JSON adapters and of the Java callers.
 */
object DatatypeUtils {
    /**
     * The adapter for a field's type; expression names the call in the error when Moshi has none.
     */
    fun <T> createAdapter(moshi: Moshi, type: Type, fieldName: String, expression: String): JsonAdapter<T> =
        requireNotNull(moshi.createAdapter<T>(type, fieldName)) { expression }

    /**
     * Class overload of the lookup above, typed as an adapter of nullable values; a missing
     * adapter throws IllegalArgumentException carrying expression.
     */
    fun <T> createAdapter(moshi: Moshi, type: Class<T>, fieldName: String, expression: String): JsonAdapter<T?> =
        requireNotNull(moshi.createAdapter<T?>(type, fieldName)) { expression }

    /**
     * Static for Java callers; delegates to the extension, so text is appended before value.
     */
    @JvmStatic
    fun appendIntAndString(builder: StringBuilder, value: Int, text: String): String = builder.appendIntAndString(value, text)

    /**
     * The qualified name reaches the top-level function; an unqualified call would resolve to this
     * member and recurse forever.
     */
    @JvmStatic
    fun createStringMap(key: String, value: String): HashMap<String, String> =
        cc.branerex.robartsdk2.datatypes.createStringMap(key, value)
}
