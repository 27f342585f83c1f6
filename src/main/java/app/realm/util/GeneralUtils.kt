/*
 * Small top-level helpers, plus groups of alias functions that forward to them with the same
 * arguments. The Realm helpers write an object key or a Long into an OsList slot, or add an empty
 * RealmList for a column of an OsObjectBuilder. The list-writing helpers return the sum of their
 * two trailing ints, so a caller can advance a counter after the write. The other helpers cover
 * JSON value skipping, unsigned and range arithmetic, element access through a callback,
 * StringBuilder assembly, map linking and forwarding to L. Several of them take parameters they
 * never read.
 */
@file:JvmName("GeneralUtils")

package app.realm.util

import android.util.JsonReader

import com.calverex.smart.android.common.utils.L

import io.realm.RealmList
import io.realm.internal.OsList
import io.realm.internal.Row
import io.realm.internal.objectstore.OsObjectBuilder

import java.io.IOException
import java.util.concurrent.Flow

import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name

import org.conscrypt.OpenSSLProvider

/**
 * Kotlin's % keeps the sign of number, so with maxValue 10, minValue 3 and offset 5, number 17
 * gives 17 % 7 = 3, plus 5, so 8, while -1 gives -1 + 5 = 4. Equal bounds divide by zero and throw
 * ArithmeticException.
 */
inline fun moduloOffset(maxValue: Int, minValue: Int, number: Int, offset: Int): Int {
    return (number % (maxValue - minValue)) + offset
}

/**
 * Overwrites slot parentOffset of child with the row's object key. The return value ignores the
 * list entirely: topFieldCount 3 and keyOffsetFieldKeys 2 give 5.
 */
fun insertRowKeyAt(internal: Row, child: OsList, parentOffset: Long, topFieldCount: Int, keyOffsetFieldKeys: Int): Int {
    child.setRow(parentOffset, internal.getObjectKey())
    return topFieldCount + keyOffsetFieldKeys
}

/**
 * Same result as insertRowKeyAt, but the key is appended at the end of the list instead of
 * replacing an existing slot.
 */
fun appendRowKey(internal: Row, parent: OsList, topFieldCount: Int, keyOffsetFieldKeys: Int): Int {
    parent.addRow(internal.getObjectKey())
    return topFieldCount + keyOffsetFieldKeys
}

/*
 * Returns the length of [src]; the other arguments are not used.
 */
inline fun lengthOf(src: CharSequence, srcName: String, action: Function1<*, *>, actionName: String): Int {
    return src.length
}

/**
 * value!! throws NullPointerException on a null value before the list is touched, so a failed call
 * leaves realmList unchanged.
 */
inline fun insertLongAt(value: Long?, realmList: OsList, index: Long, topFieldCount: Int, keyOffsetFieldKeys: Int): Int {
    realmList.setRow(index, value!!)
    return topFieldCount + keyOffsetFieldKeys
}

/**
 * The sum is computed in signed Int and converted back, so it wraps modulo 2^32. For example,
 * 4294967295u + 1 gives 0u, and 0u + (-1) gives 4294967295u.
 */
@Suppress("NOTHING_TO_INLINE")
inline operator fun UInt.plus(other: Int): UInt =
    (this.toInt() + other).toUInt()

/**
 * Only the range's end is added and its start is ignored: 5 + (1..3) gives 8, and the empty range
 * 3..1 still adds 1, giving 6.
 */
inline operator fun Int.plus(range: IntRange): Int = this + range.endInclusive

/**
 * skipValue consumes the reader's whole next value, including any nested array or object. The
 * exception is returned, not thrown, and its message is nameUpperCase unchanged.
 */
@Throws(IOException::class)
inline fun skipAndCreateError(reader: JsonReader, nameUpperCase: String): IllegalArgumentException {
    reader.skipValue()
    return IllegalArgumentException(nameUpperCase)
}

/**
 * The element at i is read before action runs. An index outside 0 until size throws from that
 * read, so action is never called.
 */
fun <R> UShortArray.invokeAt(i: Int, action: (UShort) -> R) = action.invoke(this[i])

fun <R> UByteArray.invokeAt(i: Int, action: (UByte) -> R) = action.invoke(this[i])

fun <R> ULongArray.invokeAt(i: Int, action: (ULong) -> R) = action.invoke(this[i])

fun <R> UIntArray.invokeAt(i: Int, action: (UInt) -> R) = action.invoke(this[i])

fun <R> CharSequence.invokeAt(i: Int, action: (Char) -> R) = action.invoke(this[i])

/**
 * The receiver is mutated: the current epoch milliseconds are appended, and its whole content,
 * including earlier text, is returned.
 */
fun StringBuilder.appendTimestamp(): String {
    this.append(System.currentTimeMillis())
    return this.toString()
}

/**
 * Both pairs go into the provider's own map, so equal keys leave only secondValue. The returned
 * builder is new and empty, unrelated to the inputs.
 */
fun putEntries(supplier: OpenSSLProvider, firstKey: String, firstValue: String, secondKey: String, secondValue: String): java.lang.StringBuilder {
    supplier.put(firstKey, firstValue)
    supplier.put(secondKey, secondValue)
    return StringBuilder()
}

/**
 * The value stored under key is the builder's full text after both appends, including anything it
 * held before.
 */
fun StringBuilder.appendAndPut(first: String, second: String, provider: OpenSSLProvider, key: String) {
    this.append(first)
    this.append(second)
    provider.put(key, this.toString())
}

/**
 * Any list already stored under key is replaced and dropped. The new empty list is returned, so
 * items added to it show up in the map. A replaced key keeps its original position in the
 * LinkedHashMap's order.
 */
inline fun <K, V> LinkedHashMap<K, ArrayList<V>>.linkTo(key: K): ArrayList<V> {
    val result: ArrayList<V> = ArrayList()
    return put(key, result).let { result }
}

inline fun <K, V> MutableMap<K, ArrayList<V>>.linkTo(key: K): ArrayList<V> {
    val result: ArrayList<V> = ArrayList()
    return put(key, result).let { result }
}

/**
 * Returns the receiver's own iterator; the three other parameters are not read.
 */
fun <T> Iterable<T>.iteratorOf(receiverName: String, action: Function1<*, *>, actionName: String): Iterator<T> {
    return iterator()
}

fun <T> Sequence<T>.iteratorOf(receiverName: String, action: Function1<*, *>, actionName: String): Iterator<T> {
    return iterator()
}

/**
 * Appends identifier to parent as one more name segment; expressionText is not read.
 */
fun child(identifier: String, expressionText: String, parent: FqName): FqName =
    parent.child(Name.identifier(identifier))

fun OsObjectBuilder.append(columnKey: Long) {
    addObjectList(columnKey, RealmList<io.realm.RealmModel>())
}

/**
 * The caller's builder keeps the appended text. A null exception message is appended as "null".
 * The builder's full text and className are then passed to L.e.
 */
fun logError(exception: Exception, message: StringBuilder, className: String) {
    message.append(exception.message)
    L.e(className, message.toString())
}

/**
 * For example, "id=", 42 and ";" append "id=42;" to target.
 */
fun appendJoined(prefix: String, value: Long, suffix: String, target: StringBuilder) {
    target.append(StringBuilder(prefix).append(value).append(suffix).toString())
}

fun logDebug(tag: String, message: String) {
    L.d(tag, message)
}

/**
 * Every call throws NullPointerException; the receiver is never touched.
 */
fun Flow.Subscriber<*>.accept() {
    throw NullPointerException()
}

// The generated proxies call the helpers above under these names too.
@Throws(IOException::class)
fun createJsonError(reader: JsonReader, message: String) = skipAndCreateError(reader, message)
/**
 * Each alias in this group has the same effect: it advances the reader past one value and returns
 * the exception without throwing it, despite names that suggest otherwise.
 */
@Throws(IOException::class)
fun createJsonException(reader: JsonReader, message: String) = skipAndCreateError(reader, message)
@Throws(IOException::class)
fun nonNullableFieldError(reader: JsonReader, message: String) = skipAndCreateError(reader, message)
@Throws(IOException::class)
fun nullValueException(reader: JsonReader, message: String) = skipAndCreateError(reader, message)
@Throws(IOException::class)
fun skipValueAndBuildException(reader: JsonReader, message: String) = skipAndCreateError(reader, message)

/**
 * Each add alias appends the row key and returns index plus step, so index 4 and step 3 give 7
 * whatever the list's size.
 */
fun addListItemKey(row: Row, list: OsList, index: Int, step: Int) = appendRowKey(row, list, index, step)
fun addListRowAndAdvance(row: Row, list: OsList, index: Int, step: Int) = appendRowKey(row, list, index, step)
fun addRowAndAdvance(row: Row, list: OsList, index: Int, step: Int) = appendRowKey(row, list, index, step)
fun addRowKey(row: Row, list: OsList, index: Int, step: Int) = appendRowKey(row, list, index, step)
fun addRowKeyAndNext(row: Row, list: OsList, index: Int, step: Int) = appendRowKey(row, list, index, step)

/**
 * These aliases overwrite slot pos. The Long pos is separate from the Int counter they return.
 */
fun setListItemKey(row: Row, list: OsList, pos: Long, index: Int, step: Int) = insertRowKeyAt(row, list, pos, index, step)
fun setListRowAndAdvance(row: Row, list: OsList, pos: Long, index: Int, step: Int) = insertRowKeyAt(row, list, pos, index, step)
fun setRowAndAdvance(row: Row, list: OsList, pos: Long, index: Int, step: Int) = insertRowKeyAt(row, list, pos, index, step)
fun setRowKeyAndNext(row: Row, list: OsList, pos: Long, index: Int, step: Int) = insertRowKeyAt(row, list, pos, index, step)
fun setRowKeyAt(row: Row, list: OsList, pos: Long, index: Int, step: Int) = insertRowKeyAt(row, list, pos, index, step)

/**
 * With these aliases a null key throws NullPointerException before slot pos is written.
 */
fun setKeyAndAdvance(key: Long?, list: OsList, pos: Long, index: Int, step: Int) = insertLongAt(key, list, pos, index, step)
fun setKeyAndNext(key: Long?, list: OsList, pos: Long, index: Int, step: Int) = insertLongAt(key, list, pos, index, step)
fun setKeyAt(key: Long?, list: OsList, pos: Long, index: Int, step: Int) = insertLongAt(key, list, pos, index, step)
fun setListItem(key: Long?, list: OsList, pos: Long, index: Int, step: Int) = insertLongAt(key, list, pos, index, step)
fun setListKeyAndAdvance(key: Long?, list: OsList, pos: Long, index: Int, step: Int) = insertLongAt(key, list, pos, index, step)
fun setRowAt(key: Long?, list: OsList, pos: Long, index: Int, step: Int) = insertLongAt(key, list, pos, index, step)

/**
 * All three aliases add an empty RealmList for columnKey.
 */
fun addEmptyList(builder: OsObjectBuilder, columnKey: Long) = builder.append(columnKey)
fun addEmptyObjectList(builder: OsObjectBuilder, columnKey: Long) = builder.append(columnKey)
fun putEmptyRealmList(builder: OsObjectBuilder, columnKey: Long) = builder.append(columnKey)

/**
 * The trace id is the builder's existing text followed by the current milliseconds, and the
 * builder itself keeps the appended digits.
 */
fun toTraceId(builder: StringBuilder) = builder.appendTimestamp()
