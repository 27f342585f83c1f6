/*
 * Routes the user module's screens through the NavigationManager. Each destination is named by the
 * simple class name of a nested path class in UserNavigationDictionary, which is the same key that
 * dictionary registers. registerNavigationPaths sets up the manager with the app scheme and host
 * and then adds that dictionary, so the tags can resolve. The two sign-in routes check
 * connectivity first, and when offline they show an error dialog on the callback's target instead
 * of navigating. Routes that expect a result return the manager's Single; the others start the
 * activity and return nothing.
 */
package com.zensavo.moduser.ui.navigation

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.zensavo.dralalor.DralalorApplication
import com.zensavo.dralalor.activities.configuration.UserNavigationCallback
import com.zensavo.dralalor.activities.configuration.WelcomeActivity
import com.zensavo.aspitefal.R
import com.zensavo.modnavigation.bean.NavigationParameter
import com.zensavo.modnavigation.service.NavigationManager
import com.zensavo.moduser.api.network.availability.NetworkHelper
import com.zensavo.moduser.ui.incitement.LogIncitementActivity
import com.zensavo.moduser.ui.view.rcu.widget.ErrorDialogFragment
import io.reactivex.Single

/**
 * Implementation of the navigator for the user module.
 */
class UserNavigatorImpl(private val navigationManager: NavigationManager) : UserNavigator {

    /**
     * Whether the result comes back as a sign-in result or an error depends only on
     * NetworkHelper's availability check at call time.
     */
    override fun navigateToRcuSignIn(
        activity: LogIncitementActivity,
        title: String,
        callBack: UserNavigationCallback
    ): Single<*> {
        //Check if the network is available before navigating.
        if (NetworkHelper.isInternetAvailable(activity)) {
            // Request code 1 is fixed here, unlike navigateToConnectionIdentifiers, which takes it
            // from the caller. The nickname flag is true on this route and false on the welcome
            // route.
            return navigationManager.startActivityForResultSingle(
                activity,
                UserNavigationDictionary.RcuSignInPath::class.java.simpleName,
                1,
                NavigationParameter(
                    "EXTRA_DISABLE_KEYBOARD_CUSTOMIZATION",
                    true
                ),
                NavigationParameter(
                    "EXTRA_DISPLAY_NICKNAME",
                    true
                ),
                NavigationParameter(
                    "EXTRA_TITLE",
                    title
                )
            )
        } else {
            // The dialog is shown on the callback's target rather than on the activity argument,
            // and the cast throws ClassCastException if the target is not a LogIncitementActivity.
            val target = callBack.target as LogIncitementActivity
            // Title, message and button text all come from the target's resources, so they follow
            // the target's locale and configuration.
            ErrorDialogFragment.newInstance(
                target.getString(R.string.user_network_no_connection_alert_title),
                target.getString(R.string.user_network_no_connection_alert_message),
                target.getString(R.string.user_network_no_connection_alert_button)
            ).show(
                target.supportFragmentManager,
                LogIncitementActivity.TAG
            )
            // The dialog is already showing when this error is emitted. Subscribers should treat
            // it as handled rather than show a second alert.
            return Single.error<Any>(IllegalStateException("Network not available"))
        }
    }

    /**
     * Fire-and-forget: no result is awaited, and the screen title is resolved from the source
     * activity's resources before launch.
     */
    override fun navigateToNewsletters(activity: Activity) {
        navigationManager.startActivityByTag(
            activity,
            UserNavigationDictionary.RcuNewslettersPath::class.java.simpleName,
            NavigationParameter(
                "EXTRA_TITLE",
                activity.getString(R.string.user_newsletters_title_android)
            ),
            NavigationParameter(
                "EXTRA_DISABLE_KEYBOARD_CUSTOMIZATION",
                true
            )
        )
    }

    override fun navigateToPersonalInformation(activity: Activity) {
        navigationManager.startActivityByTag(
            activity,
            UserNavigationDictionary.RcuPersonalInformationPath::class.java
                .simpleName,
            NavigationParameter(
                "EXTRA_TITLE",
                activity.getString(R.string.user_personal_info_title)
            ),
            NavigationParameter(
                "EXTRA_DISABLE_KEYBOARD_CUSTOMIZATION",
                true
            )
        )
    }

    /**
     * Always reports the token as valid, so callers never branch into invalid-token handling.
     */
    override fun handleInvalidToken(activity: FragmentActivity): Boolean = false

    override fun navigateToConnectionIdentifiers(
        activity: Activity,
        requestCode: Int
    ): Single<*> {
        // The caller-supplied requestCode is passed through unchanged, so the caller must use the
        // same code to match the result.
        return navigationManager.startActivityForResultSingle(
                activity,
                UserNavigationDictionary.RcuConnectionIdentifiersPath::class.java
                    .simpleName,
                requestCode,
                NavigationParameter(
                    "EXTRA_TITLE",
                    activity.getString(R.string.user_identifiers_title_android)
                ),
                NavigationParameter(
                    "EXTRA_DISABLE_KEYBOARD_CUSTOMIZATION",
                    true
                )
            )
    }

    /**
     * NavigationManager.init is called before the dictionary is added, so scheme and host are set
     * by the time the paths are registered.
     */
    override fun registerNavigationPaths(context: DralalorApplication) {
        NavigationManager.init(
            context.getString(R.string.app_scheme),
            context.getString(R.string.app_host)
        )
        navigationManager.addDictionary(UserNavigationDictionary(context))
    }

    /**
     * Unlike navigateToRcuSignIn, this route returns nothing, so neither the sign-in result nor an
     * offline failure reaches the caller.
     */
    override fun navigateToSignInFromWelcome(
        activity: WelcomeActivity,
        title: String,
        callBack: UserNavigationCallback
    ) {
        //Check if the network is available before navigating.
        if (NetworkHelper.isInternetAvailable(activity)) {
            // Started by tag without a request code, so this route gets no activity result.
            navigationManager.startActivityByTag(
                activity,
                UserNavigationDictionary.RcuSignInPath::class.java.simpleName,
                NavigationParameter(
                    "EXTRA_DISABLE_KEYBOARD_CUSTOMIZATION",
                    true
                ),
                NavigationParameter(
                    "EXTRA_DISPLAY_NICKNAME",
                    false
                ),
                NavigationParameter(
                    "EXTRA_TITLE",
                    title
                )
            )
        } else {
            // The cast throws ClassCastException if the callback's target is not a
            // WelcomeActivity.
            val target = callBack.target as WelcomeActivity
            // The dialog's fragment tag is the literal "WelcomeActivity", not a constant as in the
            // LogIncitementActivity branch.
            ErrorDialogFragment.newInstance(
                target.getString(R.string.user_network_no_connection_alert_title),
                target.getString(R.string.user_network_no_connection_alert_message),
                target.getString(R.string.user_network_no_connection_alert_button)
            ).show(
                target.supportFragmentManager, "WelcomeActivity"
            )
        }
    }

    /**
     * Always false: this implementation never blocks navigation between user activities.
     */
    override fun isNavigationBlocked(activity: FragmentActivity): Boolean = false
}
