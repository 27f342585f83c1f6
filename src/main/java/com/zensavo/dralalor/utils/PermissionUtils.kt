package com.zensavo.dralalor.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat

/**
 * Runtime permission checks.
 */
class PermissionUtils {

    companion object {
        /**
         * Before Android 10 writing files needs the storage permission, asked for while it is not
         * granted; from Android 10 on the app's own files need none.
         */
        @JvmStatic
        fun needWriteExternalStoragePermission(context: Context): Boolean =
            Build.VERSION.SDK_INT < Build.VERSION_CODES.Q &&
                ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
    }
}
