package com.zensavo.dralalor.notificationcenter.usecase

import android.content.Context
import com.zensavo.dralalor.notificationcenter.repository.NotificationCenterRepository

/**
 * Context and robotName are plain constructor parameters, usable only during construction and not
 * kept.
 */
class CreateSuggestedNotificationsUseCaseImpl(
    context: Context,
    private val notificationCenterRepository: NotificationCenterRepository,
    robotName: String
) :
    CreateSuggestedNotificationsUseCase
