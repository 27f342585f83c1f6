/*
 * Declares the notification center's event storage in RxJava types: a stream of new-event lists,
 * plus insert, delete, lookup and clear operations keyed by integer id.
 */
package com.zensavo.dralalor.notificationcenter.repository

import com.zensavo.dralalor.notificationcenter.repository.model.sharedmodel.NotificationEvent
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

interface NotificationCenterRepository {
    fun getNewNotificationEventObservable(): Observable<List<NotificationEvent>>
    fun insertNotificationEvent(notificationEvent: NotificationEvent): Completable
    fun deleteNotification(id: Int): Completable
    fun getAllNotificationEvents(): Single<List<NotificationEvent>>
    /**
     * The Maybe completes empty when no stored event has this id.
     */
    fun getNotificationEvent(id: Int): Maybe<NotificationEvent>
    fun clearAllNotificationEvents(): Completable
    /**
     * Clears the event's new flag; completes without change when no event has this id.
     */
    fun setNotificationEventAsOld(id: Int): Completable
}
