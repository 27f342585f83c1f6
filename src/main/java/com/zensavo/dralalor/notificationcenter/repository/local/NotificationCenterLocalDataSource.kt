/*
 * Declares RxJava access to locally stored notification events: insert, delete by id, clear all,
 * read all, and find by id.
 */
package com.zensavo.dralalor.notificationcenter.repository.local

import com.zensavo.dralalor.notificationcenter.repository.model.sharedmodel.NotificationEvent
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

interface NotificationCenterLocalDataSource {
    fun insert(notificationEvent: NotificationEvent): Completable
    fun deleteById(id: Int): Completable
    fun clearAll(): Completable
    val all: Single<List<NotificationEvent>>
    fun findById(id: Int): Maybe<NotificationEvent>
}
