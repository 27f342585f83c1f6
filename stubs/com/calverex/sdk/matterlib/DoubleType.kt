// Stand-in for the floating-point element type of Matter's TLV library (not served), DoubleValue's type;
// DoubleValue only creates it.
package com.calverex.sdk.matterlib

class DoubleType
