package com.zensavo.dralalor.home

import android.app.Activity
import android.os.Bundle
import android.content.Intent
import com.zensavo.dralalor.notificationcenter.repository.usecase.CreateStaticNotificationsUseCase
import com.zensavo.dralalor.user.datasource.AspiUserDataSource
import com.zensavo.dralalor.user.usecase.ClearDataPostLogoutUseCase
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber

/**
 * Handles what has to be done when the HomeActivity is launched, such as the
 * verifications on the user and the display of the logout popup.
 */
class HomeActivityLaunchedManager(private val userDataSource: AspiUserDataSource, @JvmField val createStaticNotificationsUseCase: CreateStaticNotificationsUseCase,
                                  val clearDataPostLogoutUseCase: ClearDataPostLogoutUseCase) {
    /**
     * Both stay null until set from outside, because this class never assigns them, so callers
     * decide when they are filled and cleared.
     */
    @JvmField
    var pendingTitle: String? = null
    @JvmField
    var pendingMessage: String? = null

    /**
     * True when the app was opened from a smart notification, until the home has shown it.
     */
    var isLaunchedFromSmartNotification: Boolean = false

    /**
     * Called by the splash with its launch extras: a smart notification carries its payload under
     * "inboundNotification".
     */
    fun register(extras: Bundle?) {
        isLaunchedFromSmartNotification = extras?.getString("inboundNotification") != null
    }

    /**
     * The home's launch checks: once the user's session is known, a lost session shows the
     * disconnection dialog (whose button logs out), a valid one shows the pending dialog and creates
     * the static notifications. Subscriptions go into [compositeDisposable].
     */
    fun processHomeVerifications(activity: HomeActivity, compositeDisposable: CompositeDisposable) {
        compositeDisposable.add(
            userDataSource.isSessionValid()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ isSessionValid ->
                    DisconnectionDialogHandler(activity, this, compositeDisposable).invoke(isSessionValid)
                    StaticNotificationsHandler(this, compositeDisposable).invoke(isSessionValid)
                }, Timber.Forest::e)
        )
    }

    /**
     * An empty companion still lets extension members be declared on
     * HomeActivityLaunchedManager.Companion.
     */
    companion object
}

/**
 * Back to the welcome screen on a new task, once the user is logged out.
 */
fun Activity.redirectToIntro() {
    // The welcome screen is still out of the build (README "### home").
    appScreenIntent("com.zensavo.dralalor.activities.configuration.WelcomeActivity")?.let {
        startActivity(it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK))
    }
    finish()
}
