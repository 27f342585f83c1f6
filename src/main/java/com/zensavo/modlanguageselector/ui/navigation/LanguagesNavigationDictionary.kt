/*
 * Supplies the navigation layer with a single path for the languages screen. It is keyed by the
 * simple name of LanguagesPath and uses the languages_path string, which is read from the given
 * Context once, at construction.
 */
package com.zensavo.modlanguageselector.ui.navigation

import android.content.Context
import com.zensavo.aspitefal.R
import com.zensavo.modnavigation.bean.AbsNavigationDictionary
import com.zensavo.modnavigation.bean.NavigationPath

class LanguagesNavigationDictionary(context: Context): AbsNavigationDictionary() {
    private val paths: MutableList<NavigationPath> = ArrayList<NavigationPath>()

    init {
        val langagePathBuilder = NavigationPath.Builder(LanguagesPath::class.java.simpleName, context.getString(R.string.languages_path))
        paths.add(langagePathBuilder.build())
    }

    override fun getItems(): List<NavigationPath> {
        return paths
    }

    class LanguagesPath

}
