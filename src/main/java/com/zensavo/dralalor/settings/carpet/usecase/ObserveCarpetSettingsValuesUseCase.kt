package com.zensavo.dralalor.settings.carpet.usecase

import com.zensavo.dralalor.beans.LocalCarpetSettings
import kotlinx.coroutines.flow.Flow

/**
 * Use case to observe carpet settings values.
 */
interface ObserveCarpetSettingsValuesUseCase {

    /**
     * Returns a cold flow; each collection registers its own receiver and sends one request.
     */
    operator fun invoke(): Flow<LocalCarpetSettings?>
}
