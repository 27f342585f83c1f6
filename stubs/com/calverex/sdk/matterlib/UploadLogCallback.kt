// Stand-in for the floating-point element type of Matter's TLV library (not served), under the name
// DoubleValue.kt gives it; DoubleValue only creates it.
package com.calverex.sdk.matterlib

class UploadLogCallback
