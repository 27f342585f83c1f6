/*
 * Passes most calls straight to the local data source and adds a live feed of new events. Each
 * subscriber first gets the stored new events, then every list the relay pushes after an insert.
 * Deletes and clears do not push to the relay. Marking an event old goes through insert, so it
 * does push.
 */
package com.zensavo.dralalor.notificationcenter.repository

import com.zensavo.dralalor.notificationcenter.repository.local.NotificationCenterLocalDataSource
import com.zensavo.dralalor.notificationcenter.repository.model.sharedmodel.NotificationEvent
import com.zensavo.modcore.extension.rx.filterToSingleList
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

class NotificationCenterRepositoryImpl(private val localDataSource: NotificationCenterLocalDataSource) : NotificationCenterRepository {

    /**
     * A PublishRelay keeps no value and never terminates, so a subscriber sees only lists pushed
     * after it subscribes; the startWith read covers the state before that.
     */
    private val newEventRelay: PublishRelay<List<NotificationEvent>> = PublishRelay.create()

    override fun getNewNotificationEventObservable(): Observable<List<NotificationEvent>> {
        // startWith emits the stored read first, so a subscriber gets the current new events
        // before any relay push; each subscription does a fresh read.
        return newEventRelay.startWith(
            localDataSource.all
                .filterToSingleList(NotificationEvent::isNew)
                .toObservable()
        )
    }

    override fun insertNotificationEvent(notificationEvent: NotificationEvent): Completable {
        // After a successful insert, every event is reread and only the new ones are pushed;
        // doOnError prints the stack trace but still passes the error on, so the reread and push
        // are skipped.
        return localDataSource.insert(notificationEvent)
            .doOnError { error -> error.printStackTrace() }
            .andThen(localDataSource.all)
            .doOnSuccess { events ->
                newEventRelay.accept(events.filter(NotificationEvent::isNew))
            }
            .ignoreElement()
    }

    override fun deleteNotification(id: Int): Completable {
        return localDataSource.deleteById(id)
    }

    override fun getAllNotificationEvents(): Single<List<NotificationEvent>> {
        return localDataSource.all
    }

    override fun getNotificationEvent(id: Int): Maybe<NotificationEvent> {
        return localDataSource.findById(id)
    }

    override fun clearAllNotificationEvents(): Completable {
        return localDataSource.clearAll()
    }

    /**
     * Rewrites the event with isNew false through insert, which replaces the row with the same id
     * and pushes the refreshed new-event list; an empty Maybe completes without writing.
     */
    override fun setNotificationEventAsOld(id: Int): Completable {
        return localDataSource.findById(id)
            .flatMapCompletable { event ->
                insertNotificationEvent(NotificationEvent(event.eventId, event.date, false, event.hasBeenProcessed,
                    event.message, event.category))
            }
    }
}
