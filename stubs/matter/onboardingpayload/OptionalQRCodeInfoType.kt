// Stand-in for matter.onboardingpayload.OptionalQRCodeInfoType of Matter's onboarding-payload library (not
// served): the value types of the optional vendor and extension items that a QR code's TLV part carries.
package matter.onboardingpayload

enum class OptionalQRCodeInfoType {
    TYPE_UNKNOWN,
    TYPE_STRING,
    TYPE_INT32,
    TYPE_INT64,
    TYPE_UINT32,
    TYPE_UINT64
}
