package com.zensavo.dralalor.home

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber

class HomeLogoutAction(
    private val activity: HomeActivity,
    private val launchedManager: HomeActivityLaunchedManager,
    private val disposables: CompositeDisposable
) : () -> Unit {
    override fun invoke() {
        disposables.add(
            launchedManager.clearDataPostLogoutUseCase.clearData(true, true)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(activity::redirectToIntro)
                .subscribeBy(
                    onError = Timber.Forest::e
                )
        )
    }
}
