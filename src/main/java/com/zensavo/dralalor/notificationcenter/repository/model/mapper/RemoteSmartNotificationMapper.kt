/*
 * Declares RemoteSmartNotificationMapper, a class with no members.
 */
package com.zensavo.dralalor.notificationcenter.repository.model.mapper

class RemoteSmartNotificationMapper()
