package com.zensavo.dralalor.permission.usecase

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

class IsPermissionGrantedUseCaseImpl : IsPermissionGrantedUseCase {
    override fun invoke(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
}
