/*
 * ObservableOnSubscribe whose subscribe throws NullPointerException, so subscribers get no items
 * from this source.
 */
package com.zensavo.modcore.extension.rx

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

class OnSubscribeRefreshingCache<T> : ObservableOnSubscribe<T> {
    override fun subscribe(emitter: ObservableEmitter<T>) {
        throw NullPointerException()
    }
}
