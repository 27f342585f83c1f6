/*
 * Registers the module's navigation paths with the navigation library: each path pairs the simple
 * name of a marker class nested here with a path string read from resources. The list is built
 * once in init from the given context and returned as is by getItems. Since the key is the
 * marker's simple name, renaming a marker class changes the key its path is registered under.
 */
package com.zensavo.modapplianceselection.ui.navigation

import android.content.Context
import com.zensavo.aspitefal.R
import com.zensavo.modnavigation.bean.AbsNavigationDictionary
import com.zensavo.modnavigation.bean.NavigationPath

class ApplianceSelectionNavigationDictionary(context: Context) : AbsNavigationDictionary() {
    /**
     * Marker classes with no members; only their simple names are used, as path keys.
     */
    internal class ApplianceSelectionPath
    internal class ApplianceSelectionV3Path
    internal class ApplianceSelectionV3DetailPath
    internal class ApplianceSelectionV3ContactPath
    internal class KitchenwareCataloguePath

    private val navigationPaths: List<NavigationPath>

    override fun getItems(): List<NavigationPath> = navigationPaths

    /**
     * Strings resolve in the context's locale at construction; a later locale change does not
     * update them.
     */
    init {
        navigationPaths = listOf(
                NavigationPath.Builder(
                        ApplianceSelectionPath::class.java.getSimpleName(),
                        context.getString(R.string.appliance_selection_path))
                        .build(),

                NavigationPath.Builder(
                        ApplianceSelectionV3Path::class.java.simpleName,
                        context.getString(R.string.appliance_selection_v3_path)
                ).build(),
                NavigationPath.Builder(
                        ApplianceSelectionV3DetailPath::class.java.simpleName,
                        context.getString(R.string.appliance_selection_v3_detail_path)
                ).build(),
                NavigationPath.Builder(
                        ApplianceSelectionV3ContactPath::class.java.simpleName,
                        context.getString(R.string.appliance_selection_v3_contact_path)
                ).build(),

                NavigationPath.Builder(
                        KitchenwareCataloguePath::class.java.simpleName,
                        context.getString(R.string.kitchenware_selection_path)
                ).build()
        )
    }
}
