/*
 * Converters whose input and output types match; the single subclass fixes that type to
 * BleDeviceCode.
 */
package com.zensavo.modiotseb.pairing.ble

import com.zensavo.modiotseb.pairing.ble.deviceapi.models.BleDeviceCode

internal sealed class BleSameClassConverter<JsonClass> : Converter<JsonClass, JsonClass>
{

    class BleDeviceCodeToBleDeviceCode

        : BleSameClassConverter<BleDeviceCode>()
}
