/*
 * On each subscribe, hands over an empty disposable and emits a single false without completing.
 */
package com.zensavo.dralalor.checkcheckmenu.launcherdetector

import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.disposables.Disposables

class ConstantFalseSource : ObservableSource<Boolean> {
    override fun subscribe(observer: Observer<in Boolean>) {
        observer.onSubscribe(Disposables.empty())
        observer.onNext(false)
    }

}
