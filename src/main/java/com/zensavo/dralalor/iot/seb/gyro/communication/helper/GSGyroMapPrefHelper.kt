/*
 * Declares an empty subclass of GSGenericPrefHelper, with the StaticFieldLeak lint warning
 * suppressed.
 */
package com.zensavo.dralalor.iot.seb.gyro.communication.helper

import android.annotation.SuppressLint
import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper

@SuppressLint("StaticFieldLeak")
class GSGyroMapPrefHelper : GSGenericPrefHelper()
