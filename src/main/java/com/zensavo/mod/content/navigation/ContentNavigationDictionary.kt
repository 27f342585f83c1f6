/*
 * Supplies the navigation framework with two named paths, one for the contents list and one for a
 * content detail. Each path pairs a key constant with a string resource that is read once when the
 * object is built.
 */
package com.zensavo.mod.content.navigation

import android.content.Context
import com.zensavo.aspitefal.R
import com.zensavo.modnavigation.bean.AbsNavigationDictionary
import com.zensavo.modnavigation.bean.NavigationPath

class ContentNavigationDictionary(context: Context) : AbsNavigationDictionary() {

    /**
     * Serves only as a holder for the KEY constant that names this path.
     */
    class ContentsPath {
        companion object {
            const val KEY: String = "ContentsPath"
        }
    }

    class ContentDetailPath {
        companion object {
            const val KEY: String = "ContentDetailPath"
        }
    }

    private val paths: ArrayList<NavigationPath> = ArrayList()

    /**
     * The path strings are read in the locale that is active at construction, and a later locale
     * change does not update them.
     */
    init {
        val contentsPath: NavigationPath =
            NavigationPath.Builder(
                ContentsPath.KEY,
                context.getString(R.string.contents_path)
            ).build()
        paths.add(contentsPath)

        val contentDetailPath: NavigationPath =
            NavigationPath.Builder(
                ContentDetailPath.KEY,
                context.getString(R.string.content_detail_path)
            ).build()
        paths.add(contentDetailPath)
    }

    /**
     * Returns the backing list itself, not a copy, so every call yields the same two entries in
     * insertion order.
     */
    override fun getItems(): List<NavigationPath> {
        return paths
    }
}
