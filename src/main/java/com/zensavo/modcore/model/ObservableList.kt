/*
 * Keeps a list behind the instance lock and, after every add, set or removal, pushes a fresh copy
 * through a BehaviorSubject, which replays the latest copy to new subscribers; nothing is emitted
 * before the first change.
 */
package com.zensavo.modcore.model

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class ObservableList<T> {
    private val items = ArrayList<T>()
    val subject = BehaviorSubject.create<List<T>>()
    @Synchronized fun add(value: T) {
        items.add(value)
        subject.onNext(items.toList())
    }

    @Synchronized fun removeMatching(predicate: (T) -> Boolean) {
        // Emits a copy even when nothing matched.
        items.removeAll(predicate)
        subject.onNext(items.toList())
    }

    @Synchronized fun set(index: Int, value: T) {
        items[index] = value
        subject.onNext(items.toList())
    }

    @Synchronized fun removeAt(index: Int) {
        items.removeAt(index)
        subject.onNext(items.toList())
    }

    @Synchronized fun indexOfFirst(predicate: (T) -> Boolean): Int = items.indexOfFirst(predicate)

    fun toObservable(): Observable<List<T>> = subject
}
