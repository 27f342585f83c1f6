package com.zensavo.dralalor.notificationcenter.repository

/**
 * Declares no members.
 */
class NotificationCenterUtils()
