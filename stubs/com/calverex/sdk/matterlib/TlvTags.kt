// Stand-in for the tag forms of Matter's TLV library (not served), the subclasses of the project's sealed Tag
// (Tag.kt encodes and decodes them): the anonymous tag, the context-specific tag (one byte), the common and implicit
// profile tags (2 or 4 bytes, their tag number) and the fully qualified tag (vendor id, profile number and a 2- or
// 4-byte value: tag number 6 or 8).
package com.calverex.sdk.matterlib

object AnonymousTag : Tag() {
    override fun getTagNumber(): Int = 0
}

data class ContextSpecificTag(private val value: Int) : Tag() {
    fun getValue(): Int = value

    override fun getTagNumber(): Int = 1
}

data class CommonProfileTag(private val tagNumber: Int, private val value: UInt) : Tag() {
    fun getValue(): UInt = value

    override fun getTagNumber(): Int = tagNumber
}

data class ImplicitProfileTag(private val tagNumber: Int, private val value: UInt) : Tag() {
    fun getValue(): UInt = value

    override fun getTagNumber(): Int = tagNumber
}

data class FullyQualifiedTag(
    private val tagNumber: Int,
    private val vendorId: UShort,
    private val profileNumber: UShort,
    private val value: UInt
) : Tag() {
    fun getVendorId(): UShort = vendorId

    fun getProfileNumber(): UShort = profileNumber

    fun getValue(): UInt = value

    override fun getTagNumber(): Int = tagNumber
}
