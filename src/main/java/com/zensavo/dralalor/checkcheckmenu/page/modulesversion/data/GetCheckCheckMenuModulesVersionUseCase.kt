/*
 * Declares the data source: one call returns each module's name, version and optional
 * commit-difference text.
 */
package com.zensavo.dralalor.checkcheckmenu.page.modulesversion.data

fun interface GetCheckCheckMenuModulesVersionUseCase {
    operator fun invoke(): ArrayList<Data>

    data class Data(
        val moduleName: String,
        val version: String,
        val commitsDifferenceDescription: String?
    )
}
