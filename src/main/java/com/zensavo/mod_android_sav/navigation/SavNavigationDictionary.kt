package com.zensavo.mod_android_sav.navigation

import android.content.Context
import com.zensavo.aspitefal.R
import com.zensavo.modnavigation.bean.AbsNavigationDictionary
import com.zensavo.modnavigation.bean.NavigationPath

/**
 * NavigationDictionary for sav mod.
 *
 *
 * Module is responsible for adding its nav item into this list in the constructor.
 */
class SavNavigationDictionary
/**
 * Declare all my navigation path in the constructor.
 */
(context: Context) : AbsNavigationDictionary() {

    // items returns the live list, so paths added in init are visible through it.
    override fun getItems(): List<NavigationPath> =
        paths
    private val paths = java.util.ArrayList<NavigationPath>()

    /**
     * A type for declaring the sav path.
     */
    class SavPath

    /**
     * A type for declaring the sav detail path.
     */
    class SavDetailPath

    init {
        // Each path is keyed by its class's simple name, so SavPath and SavDetailPath must keep
        // distinct names.
        paths.add(NavigationPath.Builder(SavPath::class.java.simpleName, context.getString(R.string.sav_path)).build())
        paths.add(NavigationPath.Builder(SavDetailPath::class.java.simpleName, context.getString(R.string.sav_detail_path)).build())
    }
}
