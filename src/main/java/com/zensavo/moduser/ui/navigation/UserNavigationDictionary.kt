package com.zensavo.moduser.ui.navigation

import android.content.Context
import com.zensavo.aspitefal.R
import com.zensavo.modnavigation.bean.AbsNavigationDictionary
import com.zensavo.modnavigation.bean.NavigationPath

/**
 * Navigation dictionary of the user module.
 */
class UserNavigationDictionary(context: Context) : AbsNavigationDictionary() {

    /**
     * Path definition for the user info screen.
     */
    class UserInfoPath

    /**
     * Path definition for the sign-in screen.
     */
    class SignInPath

    /**
     * Path definition for the RCU personal information screen.
     */
    class RcuPersonalInformationPath

    /**
     * Path definition for the RCU newsletters screen.
     */
    class RcuNewslettersPath

    /**
     * Path definition for the RCU connection identifiers screen.
     */
    class RcuConnectionIdentifiersPath

    /**
     * Path definition for the RCU sign-in screen.
     */
    class RcuSignInPath

    /**
     * Path definition for the RCU authentication success.
     */
    class RcuAuthenticationSuccessPath

    /**
     * Path definition for the RCU authentication failure.
     */
    class RcuAuthenticationFailPath

    /**
     * Path definition for the sign-up screen.
     */
    class SignUpPath

    /**
     * Path definition for the log incitement screen.
     */
    class LogIncitementPath

    /**
     * Each entry maps a path class's simple name to a resource path, and navigators look entries
     * up by those same simple names, so renaming a path class breaks its navigation.
     */
    private val navigationPaths = listOf(
        NavigationPath.Builder(
            SignUpPath::class.java.simpleName,
            context.getString(R.string.sign_up_path)
        ).build(),
        NavigationPath.Builder(
            SignInPath::class.java.simpleName,
            context.getString(R.string.sign_in_path)
        ).build(),
        NavigationPath.Builder(
            LogIncitementPath::class.java.simpleName,
            context.getString(R.string.log_incitement_path)
        ).build(),
        NavigationPath.Builder(
            UserInfoPath::class.java.simpleName,
            context.getString(R.string.user_info_path)
        ).build(),
        NavigationPath.Builder(
            RcuSignInPath::class.java.simpleName,
            context.getString(R.string.rcu_sign_in_path)
        ).build(),
        NavigationPath.Builder(
            RcuAuthenticationSuccessPath::class.java.simpleName,
            context.getString(R.string.rcu_sign_in_path)
        ).build(),
        NavigationPath.Builder(
            RcuAuthenticationFailPath::class.java.simpleName,
            context.getString(R.string.rcu_sign_in_path)
        ).build(),
        NavigationPath.Builder(
            RcuConnectionIdentifiersPath::class.java.simpleName,
            context.getString(R.string.rcu_connection_identifiers_path)
        ).build(),
        NavigationPath.Builder(
            RcuPersonalInformationPath::class.java.simpleName,
            context.getString(R.string.rcu_personal_information_path)
        ).build(),
        NavigationPath.Builder(
            RcuNewslettersPath::class.java.simpleName,
            context.getString(R.string.rcu_newsletters_path)
        ).build()
    )

    /**
     * The list is built once in the constructor from the given context, so the resource paths are
     * fixed for the dictionary's lifetime.
     */
    override fun getItems(): List<NavigationPath> = navigationPaths

    /**
     * This companion object is empty.
     */
    companion object
}
