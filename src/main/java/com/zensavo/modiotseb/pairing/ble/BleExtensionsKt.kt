/*
 * Turns raw BLE byte payloads into typed objects: bytes are decoded with the platform default
 * charset, logged, then parsed by Gson, and parseJsonToBleResult applies that to every Observable
 * emission and wraps the converted value in BleResult.Success.
 */
@file:JvmName("BleExtensionsKt")

package com.zensavo.modiotseb.pairing.ble

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zensavo.modiotseb.pairing.ble.error.SebBleException
import io.reactivex.Observable
import java.nio.charset.Charset

fun <T> ByteArray.parseJson(clazz: Class<T>): T {
    val json = String(this, Charset.defaultCharset())
    BleLogger.logDebug("Debug parseJson $json")
    // A null Gson result becomes JsonParsingException; malformed JSON fails with Gson's own
    // exception instead.
    return Gson().fromJson(json, TypeToken.get(clazz))
        ?: throw SebBleException.JsonParsingException
}

internal inline fun <reified JsonClass : Any, FinalClass : Any> Observable<ByteArray>.parseJsonToBleResult(
    noinline convert: (JsonClass) -> FinalClass
): Observable<BleResult<FinalClass>> =
    map { byteArray: ByteArray -> byteArray.parseJson(JsonClass::class.java) }
        .map<BleResult<FinalClass>> { jsonClass: JsonClass -> BleResult.Success(convert(jsonClass)) }
