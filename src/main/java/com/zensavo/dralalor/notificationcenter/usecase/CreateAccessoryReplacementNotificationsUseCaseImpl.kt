/*
 * Implements the member-less interface with a class that has no body and keeps both repositories
 * as private properties.
 */
package com.zensavo.dralalor.notificationcenter.usecase

import com.zensavo.dralalor.notificationcenter.repository.NotificationCenterRepository
import com.zensavo.dralalor.maintenance.datasource.usecasesrepository.MaintenanceAccessoryStatesRepository

class CreateAccessoryReplacementNotificationsUseCaseImpl(
    private val maintenanceAccessoryStatesRepository: MaintenanceAccessoryStatesRepository,
    private val notificationCenterRepository: NotificationCenterRepository,
    robotName: String
) :
    CreateAccessoryReplacementNotificationsUseCase
