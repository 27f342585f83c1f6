/*
 * Implements the member-less interface with a class that has no body and keeps the appliance
 * manager, repository and availability use case as private properties.
 */
package com.zensavo.dralalor.notificationcenter.usecase

import android.content.Context
import com.zensavo.dralalor.iot.config.repository.usecase.IsAutoDustEmptyingAvailableUseCase
import com.zensavo.dralalor.notificationcenter.repository.NotificationCenterRepository
import com.zensavo.dralalor.singleton.IotAppliancesManager

class CreateAutoDustEmptyingNotificationUseCaseImpl(
    context: Context,
    private val iotAppliancesManager: IotAppliancesManager,
    private val notificationCenterRepository: NotificationCenterRepository,
    private val isAutoDustEmptyingAvailable: IsAutoDustEmptyingAvailableUseCase
) :
    CreateAutoDustEmptyingNotificationUseCase
