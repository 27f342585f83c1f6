/*
 * Contract that produces the rows for the module-versions debug page, each with an optional
 * commits-difference text.
 */
package com.zensavo.dralalor.debug.page.modulesversion.data

interface GetDebugModulesVersionUseCase {

    operator fun invoke(): List<Data>

    data class Data(
        val moduleName: String,
        val version: String,
        val commitsDifferenceDescription: String?
    )
}
