/*
 * Small stateless helpers that append values to StringBuilders in a fixed order, mix integers with
 * hash codes, read a list from its end, create an RxJava BehaviorSubject and open a Compose
 * replace group before applying a block. Methods that take a StringBuilder change it, so a reused
 * builder keeps what was appended.
 */
package app.naming

import android.net.Uri

import androidx.compose.runtime.Composer

import io.reactivex.subjects.BehaviorSubject

object StringMathUtils {
    fun newBuilderWithText(text: String) = StringBuilder().append(text)
    fun newBuilderWithTwoTexts(a: String, b: String) = StringBuilder().append(a).append(b)
    fun appendIntToString(value: Int, sb: String) = StringBuilder(sb).append(value).toString()
    /**
     * Text comes before each number: buildFivePartString(1, "a", 2, "b", "c") gives a builder
     * holding "a1b2c". The builder is returned unfinished, so more can be appended.
     */
    fun buildFivePartString(first: Int, firstText: String, second: Int, secondText: String, third: String) = StringBuilder(firstText).append(first).append(secondText).append(second).append(third)
    /**
     * base is changed, and its whole content, not only the new piece, is copied into target. A
     * null value appends the text "null".
     */
    fun appendIntStringTo(base: StringBuilder, value: Int?, suffix: String, target: StringBuilder) {
        base.append(value)
        base.append(suffix)
        target.append(base.toString())
    }
    fun appendIntTo(base: StringBuilder, value: Int?, target: StringBuilder) {
        base.append(value)
        target.append(base.toString())
    }
    fun appendStringChecked(pre: StringBuilder, b: String, text: String) = pre.append(b).toString()
    @JvmStatic fun appendTwoStrings(builder: StringBuilder, first: String, second: String) = builder.append(first).append(second).toString()
    fun buildThreePartString(first: Int, text: String, builder: String) = StringBuilder(text).append(first).append(builder)
    fun buildFourTextString(populateParam: Int, pPreviewText: String, pPreviewInfoText: String, singlePreviewText: String, placceText: String) = StringBuilder(pPreviewText).append(populateParam).append(pPreviewInfoText).append(singlePreviewText).append(placceText)
    @JvmStatic fun buildThreeTextString(text: String, tapDirection: String, sensor: String) = StringBuilder(text).append(tapDirection).append(sensor)
    fun appendLongToBuilder(today: Long, midnight: String, spacing: StringBuilder) = spacing.append(today).append(midnight).toString()
    fun appendLongStringTo(base: StringBuilder, suffix: Long?, function: String, target: StringBuilder) {
        base.append(suffix)
        base.append(function)
        target.append(base.toString())
    }
    fun appendFloatChar(c: StringBuilder, a: Float, b: Char) = c.append(a).append(b).toString()
    fun appendIntChar(c: StringBuilder, a: Int, b: Char) = c.append(a).append(b).toString()
    /**
     * Shifts x by x2, scales by y2, then adds y1: scaleAndOffset(5f, 1f, 2f, 3f) gives (4 * 2) + 3
     * = 11.
     */
    fun scaleAndOffset(x: Float, x2: Float, y2: Float, y1: Float) = ((x - x2) * y2) + y1
    fun hashFloatMix(x: Int, y: Int, z: Float) = ((x + z.hashCode()) * y)
    fun sumFourInts(colorEditBox: Int, ix: Int, iy: Int, iz: Int) = colorEditBox + ix + iy + iz
    fun hashLongMix(x: Int, y: Int, z: Long) = ((x + z.hashCode()) * y)
    fun multiplyUnsignedLong(sec: Long, multiplier: Long) = (sec * multiplier)
    fun appendBooleanString(c: StringBuilder, a: Boolean, b: String) = c.append(a).append(b).toString()
    @JvmStatic fun concatTwoStrings(suffixParts: String, suffix: String) = (suffixParts + suffix)
    @JvmStatic fun concatThreeStrings(suffixParts: String, firstPart: String, suffix: String) = (suffixParts + firstPart + suffix)
    fun appendLongChar(c: StringBuilder, a: Long, b: Char) = c.append(a).append(b).toString()
    fun createBehaviorSubject(why: String) = BehaviorSubject.create<Any>()
    /**
     * id counts from the end, so 1 selects the last element; 0 or a value above the size gives an
     * index out of range and throws.
     */
    @JvmStatic fun getFromEnd(id: Int, view: ArrayList<Any?>) = view[view.size - id]
    @JvmStatic fun appendUriToString(suggestion: Uri, mReducer: String) = StringBuilder(mReducer).append(suggestion).toString()
    /**
     * Boolean hash codes are 1231 for true and 1237 for false, so hashBooleanMix(0, 2, true) gives
     * 2462. As in the other mixes, the Int product wraps on overflow.
     */
    fun hashBooleanMix(x: Int, y: Int, z: Boolean) = ((x + z.hashCode()) * y)
    /**
     * Opens a replace group keyed by key and applies block with value, but leaves the group open,
     * so the caller must end it. updateComposerImpl below does the same.
     */
    fun updateComposer(key: Int, composer: Composer, value: Int, block: Function2<Any?, Any?, Unit>) {
        composer.startReplaceGroup(key)
        composer.apply(value, block)
    }
    fun updateComposerImpl(key: Int, composer: Composer, value: Int, block: Function2<Any?, Any?, Unit>) {
        composer.startReplaceGroup(key)
        composer.apply(value, block)
    }
}
