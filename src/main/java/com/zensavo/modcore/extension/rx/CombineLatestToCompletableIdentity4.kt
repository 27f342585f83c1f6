/*
 * Returns the given value cast as Completable; any other type fails.
 */
package com.zensavo.modcore.extension.rx

import io.reactivex.Completable

class CombineLatestToCompletableIdentity4 constructor() : (Any?) -> Any? {
    override fun invoke(value: Any?): Completable = value as Completable
}
