package com.zensavo.dralalor.notificationcenter.button

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zensavo.dralalor.notificationcenter.repository.usecase.GetNewNotificationCountUseCase
import com.zensavo.modcore.coroutines.DispatcherProvider
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.rx2.asFlow

/**
 * The home's notification-centre button: whether the centre holds notifications still unread.
 */
class NotificationCenterButtonViewModel(
    getNewNotificationCountUseCase: GetNewNotificationCountUseCase,
    dispatcherProvider: DispatcherProvider,
) : ViewModel() {

    val hasUnreadNotification: StateFlow<Boolean> = getNewNotificationCountUseCase()
        .asFlow()
        .map { newNotificationCount -> newNotificationCount > 0 }
        .flowOn(dispatcherProvider.ioDispatcher)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)
}
