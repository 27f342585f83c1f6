/*
 * Holds a file-level timeout of 30 seconds.
 */
@file:JvmName("PermanentGlobalMapRepositoryImplKt")

package com.zensavo.dralalor.map.permanent.repository

import kotlin.time.DurationUnit
import kotlin.time.toDuration

val timeout = 30.toDuration(unit = DurationUnit.SECONDS)
