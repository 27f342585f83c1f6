/*
 * Each top-level function runs one short, fixed sequence of calls: appending values to a
 * StringBuilder and returning its text, folding a value's hash into a running total, measuring a
 * child into a list, wrapping packed color bits, or calling a composer before returning an
 * exception object without throwing it. No function keeps state of its own. Builders, lists and
 * composers passed in are changed in place.
 */
package androidx.compose.animation.core

import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.DynamicProvidableCompositionLocal
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KMutableProperty1

// Shared helpers for string building, hashing and composer calls.

fun appendColor(value: Long, end: String?, builder: StringBuilder) {
    // The packed Long is reinterpreted as ULong with all 64 bits unchanged, so a negative Long
    // still becomes a valid Color, and Color's own toString supplies the text.
    builder.append(Color(value.toULong()))
    builder.append(end)
}

fun clearAndSetColor(drawContext: DrawContext, value: Long) {
    drawContext.a().h()
    drawContext.h(value)
}

/**
 * Only the entry's value is kept and it is paired with the given key instead of its own, so
 * repeated keys give repeated pairs.
 */
fun addPairFromEntry(entry: Map.Entry<*, *>, key: String, list: ArrayList<Pair<String, Any?>>) {
    list.add(key to entry.value)
}

fun nothingExceptionFromString(message: String): KotlinNothingValueException {
    // c runs first; if it throws, that exception propagates and no KotlinNothingValueException is
    // created. The returned exception carries no message.
    androidx.compose.ui.internal.c(message)
    return KotlinNothingValueException()
}

/**
 * Each hashCombine function computes (initial + hash of the value) * factor in Int arithmetic,
 * which wraps silently on overflow. An Int hashes to itself, so hashCombineInt(4, 3, 31) gives (3
 * + 4) * 31 = 217. Feeding each result in as the next initial folds several fields into one hash.
 */
fun hashCombineInt(hash: Int, initial: Int, factor: Int): Int {
    var result = initial
    result += hash.hashCode()
    result *= factor
    return result
}

fun hashCombineULong(initial: Int, factor: Int, hash: Long): Int {
    var result = initial
    result += hash.toULong().hashCode()
    result *= factor
    return result
}

fun hashCombineTextStyle(initial: Int, factor: Int, hash: TextStyle): Int {
    var result = initial
    result += hash.hashCode()
    result *= factor
    return result
}

fun hashCombineString(initial: Int, factor: Int, hash: String): Int {
    var result = initial
    result += hash.hashCode()
    result *= factor
    return result
}

fun hashCombineList(initial: Int, factor: Int, hash: List<*>): Int {
    var result = initial
    result += hash.hashCode()
    result *= factor
    return result
}

fun measureAndAdd(
    measurable: Measurable,
    constraints: Long,
    list: ArrayList<Placeable>,
    availableSpace: Int,
    size: Int
): Int {
    // The returned total is availableSpace + size and does not depend on the measured placeable,
    // so 100 and 24 give 124 whatever size the child reports.
    list.add(measurable.measure(Constraints(constraints)))
    return availableSpace + size
}

fun mapCapacityAtLeast(iterable: Iterable<*>, minimum: Int): Int =
    mapCapacity(kotlin.collections.l(iterable)).coerceAtLeast(minimum)

fun provideComposeLocalColor(value: Long, local: DynamicProvidableCompositionLocal<Color>): ProvidedValue<Color> =
    local.b(Color(value.toULong()))

fun concatTwoInts(first: Int, second: Int, prefix: String, infix: String?): String =
    StringBuilder(prefix).append(first).append(infix).append(second).toString()

fun concatStringAndInt(value: Int, prefix: String, suffix: String?): String =
    StringBuilder(prefix).append(value).append(suffix).toString()

fun concatStringAndObject(value: Any?, prefix: String): String =
    StringBuilder(prefix).append(value).toString()

fun concatThreeStrings(first: String, second: String?, third: String?): String =
    StringBuilder(first).append(second).append(third).toString()

/**
 * The caller's builder is changed in place and its whole accumulated text is returned, not just
 * the two new parts. A null suffix appends "null", as StringBuilder does for any null.
 */
fun appendIntAndString(builder: StringBuilder, value: Int, suffix: String?): String {
    builder.append(value)
    builder.append(suffix)
    return builder.toString()
}

fun appendIntegerAndChar(builder: StringBuilder, value: Int?, suffix: Char): String {
    builder.append(value)
    builder.append(suffix)
    return builder.toString()
}

fun appendAnyAndChar(builder: StringBuilder, value: Any?, suffix: Char): String {
    builder.append(value)
    builder.append(suffix)
    return builder.toString()
}

fun appendAnyAndString(builder: StringBuilder, value: Any?, suffix: String?): String {
    builder.append(value)
    builder.append(suffix)
    return builder.toString()
}

fun stringAppendBuilderChar(start: StringBuilder, end: String?, missing: Char): String =
    start.append(end).append(missing).toString()

fun appendBooleanAndChar(builder: StringBuilder, value: Boolean, suffix: Char): String {
    builder.append(value)
    builder.append(suffix)
    return builder.toString()
}

/**
 * copyOf(count) truncates the array when count is smaller and pads it with nulls when larger, so
 * with five arguments and count 2 format sees only the first two. A negative count throws.
 */
fun formatStringWithArgs(args: Array<Any?>, count: Int, format: String, message: String): String =
    String.format(format, *args.copyOf(count))

fun buildStringFromValues(value: Long, prefix: String, suffix: String?): StringBuilder =
    StringBuilder(prefix).append(value).append(suffix)

fun nothingExceptionFromListUtils(message: String): KotlinNothingValueException {
    androidx.compose.ui.util.c(message)
    return KotlinNothingValueException()
}

fun noWhenBranchMatched(key: Int, composer: ComposerImpl, value: Boolean): NoWhenBranchMatchedException {
    composer.N(key)
    composer.V(value)
    return NoWhenBranchMatchedException()
}

fun mutablePropertyReference(owner: Class<*>, name: String, signature: String, flags: Int): KMutableProperty1<*, *> =
    Reflection.mutableProperty1(MutablePropertyReference1Impl(owner, name, signature, flags))

/**
 * The Float is wrapped as a Dp first, so the appended text comes from Dp's toString, for example
 * "4.0.dp", not from the bare number.
 */
fun Float.appendToBuilder(end: String?, builder: StringBuilder) {
    builder.append(Dp(this))
    builder.append(end)
}

fun validate(keyCode1: Int, keyCode2: Int, keyCode3: Int, keyCode4: Int, keyCode5: Int) {
    Key(keyCode1)
    Key(keyCode2)
    Key(keyCode3)
    Key(keyCode4)
    Key(keyCode5)
}

fun composableKt(
    changed: Int,
    lambda: ComposableLambdaImpl,
    composer: ComposerImpl,
    first: Boolean,
    second: Boolean
) {
    lambda.invoke(composer, changed)
    composer.V(first)
    composer.V(second)
}
