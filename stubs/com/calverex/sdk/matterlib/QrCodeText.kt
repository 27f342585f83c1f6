// Stand-in for the QR code text helpers of Matter's onboarding-payload library (not served), as
// OnboardingPayloadEncoder.kt and QrCodePacker call them: Base-38 (Matter specification, "QR Code"), three
// bytes to five characters, a last two bytes to four, a last byte to two, least significant digit first.
package com.calverex.sdk.matterlib

object QrCodeText {
    const val ALPHABET = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ-."
    private val CHARS_PER_CHUNK = intArrayOf(0, 2, 4, 5)

    fun encodedLength(byteCount: Int): Int = byteCount / 3 * 5 + CHARS_PER_CHUNK[byteCount % 3]

    fun encode(bytes: ByteArray): String {
        val text = StringBuilder()
        for (start in bytes.indices step 3) {
            val chunk = minOf(3, bytes.size - start)
            var value = 0L
            for (i in chunk - 1 downTo 0) {
                value = (value shl 8) or (bytes[start + i].toLong() and 0xFF)
            }
            repeat(CHARS_PER_CHUNK[chunk]) {
                text.append(ALPHABET[(value % 38).toInt()])
                value /= 38
            }
        }
        return text.toString()
    }
}
