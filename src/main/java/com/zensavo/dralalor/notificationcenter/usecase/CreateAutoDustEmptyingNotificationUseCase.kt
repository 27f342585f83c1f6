/*
 * Declares an empty interface, so implementers gain nothing to override.
 */
package com.zensavo.dralalor.notificationcenter.usecase

interface CreateAutoDustEmptyingNotificationUseCase
