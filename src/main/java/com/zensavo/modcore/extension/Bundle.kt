package com.zensavo.modcore.extension

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.BundleCompat

/**
 * The parcelable stored under [key], or null; works on every API level.
 */
fun <T : Parcelable> Bundle.getParcelableCompat(key: String, clazz: Class<T>): T? =
    BundleCompat.getParcelable(this, key, clazz)

/** Same as [getParcelableCompat]. */
fun <T : Parcelable> Bundle.parcelable(key: String, clazz: Class<T>): T? = getParcelableCompat(key, clazz)
