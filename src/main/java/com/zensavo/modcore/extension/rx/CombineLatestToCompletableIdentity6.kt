package com.zensavo.modcore.extension.rx

import io.reactivex.Completable

class CombineLatestToCompletableIdentity6 constructor() : (Any?) -> Any? {
    override fun invoke(it: Any?): Completable = it as Completable
}
