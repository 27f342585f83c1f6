/*
 * Abstract base for RxJava Function implementations. It declares no members of its own.
 */
package com.zensavo.modiotseb.pairing.ble.deviceapi;

import io.reactivex.functions.Function;

public abstract class DeviceApiFunction implements Function {}
