package com.zensavo.dralalor.permission.usecase

import android.content.Context

/**
 * Tells whether the app holds an Android runtime permission.
 */
fun interface IsPermissionGrantedUseCase {
    operator fun invoke(context: Context, permission: String): Boolean
}
