package com.zensavo.dralalor.extension

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.annotation.DrawableRes

/** The bitmap of a drawable image resource of the app. */
fun Context.loadBitmap(@DrawableRes resId: Int): Bitmap = BitmapFactory.decodeResource(resources, resId)
