package com.calverex.sdk.matterlib

import matter.onboardingpayload.OnboardingPayloadException
import matter.onboardingpayload.OptionalQRCodeInfoType

/**
 * Encodes an [OnboardingPayload] either to a QR code or manual pairing code.
 */
class OnboardingPayloadEncoder(val onboardingPayload: OnboardingPayload) {
    /**
     * Skips validation of the payload before encoding.
     */
    var bypassValidation: Boolean = false

    /**
     * Returns the String representation of the encoded [OnboardingPayload].
     */
    fun toQrCode(): String {
        val extensionSize = onboardingPayload.getOptionalExtensionData()
        // This is an upper-bound estimate: 10 bytes per item plus the length of each string. For
        // example, one string item "abc" gives 13, and calcBufferSize turns that into 13 + 2 + 4 =
        // 19 bytes.
        val dataSize = onboardingPayload.getOptionalVendorData().sumOf { estimateItemSize(it) } + extensionSize.sumOf { estimateItemSize(it) }
        val dataBuf = ByteArray(calcBufferSize(dataSize))
        return encodeBuffer(dataBuf, dataBuf.size)
    }

    /**
     * Returns the manual pairing code representation of the onboarding payload.
     */
    fun toManualCode(): String {
        if (!bypassValidation && !onboardingPayload.isValid()) {
            throw OnboardingPayloadException("Invalid argument")
        }
        // The manual code carries no optional data, so only the payload's fields are passed on.
        return PayloadCodec().generateManualCode(ParsedPayload(onboardingPayload.version, onboardingPayload.vendorId,
            onboardingPayload.productId, onboardingPayload.commissioningFlow, onboardingPayload.discoveryCapabilities,
            onboardingPayload.discriminator, false, onboardingPayload.setupPinCode, HashMap()))
    }

    /**
     * Returns the String representation of the encoded [OnboardingPayload]
     * after storing it in the given buffer.
     *
     * @param buf The buffer to encode into.
     * @param size buffer size.
     * @return The encoded string.
     */
    fun encodeBuffer(buf: ByteArray?, size: Int): String {
        if (!bypassValidation && !onboardingPayload.isValid()) {
            throw OnboardingPayloadException("Invalid argument")
        }
        // Encode TLV bytes first.
        val tlvSize = encodeTlv(onboardingPayload, buf, size)
        // The packed size is the version value plus 9 fixed bytes plus the TLV bytes. With no
        // optional data this gives 2 + 9 + 0 = 11 bytes.
        val packedBytes = getVersion() + 9 + tlvSize

        val bytes = ByteArray(packedBytes)
        // This reserves 3 chars on top of the encoded length of the packed bytes.
        val stringBuf = CharArray(3 + QrCodeText.encodedLength(packedBytes))
        QrCodePacker.pack(
            onboardingPayload, stringBuf, bytes, buf, tlvSize
        )
        return String(stringBuf)
    }

    /**
     * Encodes the optional data and puts into the buffer.
     *
     * @param buf The buffer to put the encoded optional data into.
     */
    fun encodeTlv(payload: OnboardingPayload, buf: ByteArray?, bufferSize: Int): Int {
        val optionalVendorData = payload.getOptionalVendorData()
        val optionalExtensionData = payload.getOptionalExtensionData()
        // When both lists are empty, nothing is written, buf is left untouched and the size is 0.
        if (optionalVendorData.isEmpty() && optionalExtensionData.isEmpty()) {
            // Nothing more to do
            return 0
        }

        val writer = TlvWriter(bufferSize)
        // All items go into one anonymous structure. Vendor items come first, then extension
        // items, in list order.
        val container = writer.startStructure(AnonymousTag)

        // Vendor fields
        for (vendorField in optionalVendorData) {
            writeItem(
                container,
                ContextSpecificTag(vendorField.getTag()),
                vendorField
            )
        }

        // Extension fields
        for (vendorField in optionalExtensionData) {
            writeExtension(
                container,
                ContextSpecificTag(vendorField.getTag()),
                vendorField
            )
        }
        writer.endStructure()
        writer.validate()

        val retInt = writer.bytesWritten()
        val retBuf = writer.encodedBytes()
        // The size is returned whether or not buf is given. If buf is shorter than the written
        // bytes, arraycopy throws.
        if (buf != null) {
            System.arraycopy(retBuf, 0, buf, 0, retInt.toInt())
        }
        return  retInt.toInt()
    }

    /**
     * Vendor data accepts only INT32 and STRING. A STRING item with null data throws a
     * NullPointerException.
     */
    fun writeItem(writer: TlvWriter, tag: Tag, item: OptionalQRCodeInfo) {
        when (item.getType()) {
            OptionalQRCodeInfoType.TYPE_INT32 -> {
                writer.put(tag, item.getInt32())
            }

            OptionalQRCodeInfoType.TYPE_STRING -> {
                writer.put(tag, item.getData()!!)
            }

            else -> throw OnboardingPayloadException("Invalid argument")
        }
    }

    /**
     * Extensions accept INT64, STRING, UINT32 and UINT64. INT32 is not accepted here and throws
     * like any other type.
     */
    fun writeExtension(writer: TlvWriter, tag: Tag, item: OptionalQRCodeInfoExtension) {
        when (item.getType()) {
            OptionalQRCodeInfoType.TYPE_INT64 -> {
                writer.put(tag, item.int64)
            }

            OptionalQRCodeInfoType.TYPE_STRING -> {
                writeItem(writer, tag, item as OptionalQRCodeInfo)
            }

            OptionalQRCodeInfoType.TYPE_UINT32 -> {
                writer.putUnsigned(tag, item.uint32)
            }

            OptionalQRCodeInfoType.TYPE_UINT64 -> {
                writer.putUnsigned(tag, item.uint64)
            }

            else -> throw OnboardingPayloadException("Invalid argument")
        }
    }

    fun calcBufferSize(dataSize: Int) = getVersion() + dataSize + 4

    companion object {

        @JvmStatic
        fun estimateItemSize(item: OptionalQRCodeInfo): Int {
            // Every item costs 10 bytes. Only strings add their character count, and null data
            // adds 0.
            val fixed = 10
            val sizeOfParsedValue = when (item.getType()) {
                OptionalQRCodeInfoType.TYPE_STRING -> (item.getData()?.length ?: 0)
                else -> 0
            }
            return fixed + sizeOfParsedValue
        }
    }

    /**
     * This value is used both in the buffer size and in the packed byte count.
     */
    fun getVersion() = 2
}
