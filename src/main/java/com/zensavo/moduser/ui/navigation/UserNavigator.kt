package com.zensavo.moduser.ui.navigation

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.zensavo.dralalor.DralalorApplication
import com.zensavo.dralalor.activities.configuration.UserNavigationCallback
import com.zensavo.dralalor.activities.configuration.WelcomeActivity
import com.zensavo.moduser.ui.incitement.LogIncitementActivity
import io.reactivex.Single

/**
 * Interface of the navigation for the user module.
 */
interface UserNavigator {

    /**
     * Start the RCU sign-in activity.
     *
     * @param activity      The source activity.
     * @param title         The title to set for the destination activity.
     * @param callBack      The callback pointer: the no-network dialog shows on its target.
     * @return The single emitting the sign-in result, or an error when the network is not available.
     */
    fun navigateToRcuSignIn(
        activity: LogIncitementActivity,
        title: String,
        callBack: UserNavigationCallback
    ): Single<*>

    /**
     * Start the Newsletter activity.
     *
     * @param activity The source
     */
    fun navigateToNewsletters(activity: Activity)

    /**
     * Start the personnal information activity.
     *
     * @param activity The source
     */
    fun navigateToPersonalInformation(activity: Activity)

    /**
     * Handle invalid token.
     *
     * @return true if token was invalid, false otherwise.
     */
    fun handleInvalidToken(activity: FragmentActivity): Boolean

    /**
     * Start the connexion identifier activity.
     *
     * @param activity The source
     */
    fun navigateToConnectionIdentifiers(activity: Activity, requestCode: Int): Single<*>

    /**
     * Register the components of the user module.
     */
    fun registerNavigationPaths(context: DralalorApplication)

    /**
     * Navigate to the RCU sign-in from the welcome activity.
     *
     * @param activity      The source activity.
     * @param title         The title.
     * @param callBack      The callback pointer.
     */
    fun navigateToSignInFromWelcome(
        activity: WelcomeActivity,
        title: String,
        callBack: UserNavigationCallback
    )

    /**
     * Check if the navigation between user activities is blocked.
     *
     * @param activity The source activity.
     * @return true if the navigation is blocked, false otherwise.
     */
    fun isNavigationBlocked(activity: FragmentActivity): Boolean
}
