package com.zensavo.dralalor.notificationcenter.repository.usecase

import com.zensavo.dralalor.notificationcenter.repository.NotificationCenterRepository
import io.reactivex.Observable

class GetNewNotificationCountUseCaseImpl(
    private val notificationCenterRepository: NotificationCenterRepository
) : GetNewNotificationCountUseCase {
    override fun invoke(): Observable<Int> =
        notificationCenterRepository.getNewNotificationEventObservable().map { it.size }
}
