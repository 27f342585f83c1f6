// Stand-in for the element value base of Matter's TLV library (not served), as DoubleValue.kt extends it: a
// value, its encoded bytes and its element type.
package com.calverex.sdk.matterlib

abstract class ElementValue {
    abstract fun getValue(): Any

    abstract fun toBytes(): ByteArray

    abstract fun getType(): DoubleType
}
