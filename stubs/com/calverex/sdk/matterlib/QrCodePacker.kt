// Stand-in for the QR code packer of Matter's onboarding-payload library (not served), as
// OnboardingPayloadEncoder.kt calls it: packs the payload's fields least significant bit first (Matter
// specification, "QR Code": version 3 bits, vendor id 16, product id 16, commissioning flow 2, discovery
// capabilities 8, discriminator 12, passcode 27, 4 bits of padding), then the TLV bytes, and writes "MT:" and
// their Base-38 text into the string buffer.
package com.calverex.sdk.matterlib

object QrCodePacker {
    fun pack(payload: OnboardingPayload, stringBuf: CharArray, bytes: ByteArray, tlvBuf: ByteArray?, tlvSize: Int) {
        val capabilities = payload.discoveryCapabilities.sumOf { 1 shl it.ordinal }
        var offset = 0
        for ((value, bits) in listOf(
            payload.version.toLong() to 3, payload.vendorId.toLong() to 16, payload.productId.toLong() to 16,
            payload.commissioningFlow.toLong() to 2, capabilities.toLong() to 8, payload.discriminator.toLong() to 12,
            payload.setupPinCode to 27, 0L to 4
        )) {
            for (bit in 0 until bits) {
                if ((value shr bit) and 1L == 1L) {
                    val position = offset + bit
                    bytes[position / 8] = (bytes[position / 8].toInt() or (1 shl (position % 8))).toByte()
                }
            }
            offset += bits
        }
        if (tlvBuf != null && tlvSize > 0) {
            System.arraycopy(tlvBuf, 0, bytes, offset / 8, tlvSize)
        }
        ("MT:" + QrCodeText.encode(bytes)).toCharArray(stringBuf)
    }
}
