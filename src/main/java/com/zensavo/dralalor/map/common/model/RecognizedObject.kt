package com.zensavo.dralalor.map.common.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * The Parcelable implementation is generated from the constructor properties.
 */
@Parcelize
/** Recognized by the robot object with its location and type */
data class RecognizedObject(val x: Float, val y: Float, val type: RecognizedObjectType): Parcelable
