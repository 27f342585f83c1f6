@file:JvmName("RotateMapUseCaseImplKt")

package com.zensavo.dralalor.map.permanent.usecase

import kotlin.math.PI

// Quarter turn, in radians, applied on each rotation
internal const val ANGLE_TO_ROTATE = PI / 2
