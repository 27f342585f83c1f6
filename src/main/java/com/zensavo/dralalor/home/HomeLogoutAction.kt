/*
 * Logs the user out: invoking HomeLogoutAction clears post-logout data and then sends the activity
 * to the welcome screen on a fresh task. The clearing subscription is held in the supplied
 * CompositeDisposable.
 */
package com.zensavo.dralalor.home

import android.app.Activity
import android.content.Intent
import com.zensavo.dralalor.activities.AbsNavigationActivity
import com.zensavo.dralalor.activities.configuration.WelcomeActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber

class HomeLogoutAction(
    private val activity: AbsNavigationActivity,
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

/**
 * Back to the welcome screen on a new task, once the user is logged out.
 */
fun Activity.redirectToIntro() {
    startActivity(Intent(this, WelcomeActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK))
    finish()
}
