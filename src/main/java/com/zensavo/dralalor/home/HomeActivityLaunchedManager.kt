package com.zensavo.dralalor.home

import android.content.Context
import android.os.Bundle
import com.zensavo.dralalor.notificationcenter.NotificationCenterActivity
import com.zensavo.dralalor.notificationcenter.repository.usecase.CreateStaticNotificationsUseCase
import com.zensavo.dralalor.user.datasource.AspiUserDataSource
import com.zensavo.dralalor.user.usecase.ClearDataPostLogoutUseCase

/**
 * Handles what has to be done when the HomeActivity is launched, such as the
 * verifications on the user and the display of the logout popup.
 */
class HomeActivityLaunchedManager(internal val userDataSource: AspiUserDataSource, @JvmField val createStaticNotificationsUseCase: CreateStaticNotificationsUseCase,
                                  val clearDataPostLogoutUseCase: ClearDataPostLogoutUseCase) {
    /**
     * Both stay null until [register] sets them from an alarm notification's extras; the home
     * clears them once it has shown them.
     */
    @JvmField
    var pendingTitle: String? = null
    @JvmField
    var pendingMessage: String? = null

    /**
     * True when the app was opened from a smart notification, until the home has shown it.
     */
    var isLaunchedFromSmartNotification: Boolean = false

    /**
     * Called by the splash with its launch extras: a smart notification carries its payload under
     * "inboundNotification", an alarm's notification its title and message (the home shows them).
     */
    fun register(extras: Bundle?) {
        isLaunchedFromSmartNotification = extras?.getString("inboundNotification") != null
        pendingTitle = extras?.getString("ARGUMENT_NOTIFICATION_TITLE")
        pendingMessage = extras?.getString("ARGUMENT_NOTIFICATION_CONTENT")
    }

    /**
     * Opens the notification center once when the app was opened from a smart notification.
     */
    fun processHomeRedirection(context: Context) {
        if (isLaunchedFromSmartNotification) {
            NotificationCenterActivity.start(context)
            isLaunchedFromSmartNotification = false
        }
    }

    /**
     * An empty companion still lets extension members be declared on
     * HomeActivityLaunchedManager.Companion.
     */
    companion object
}

