/*
 * One display row: module name, version and optional commit-difference text.
 */
package com.zensavo.dralalor.debug.page.modulesversion.adapter

data class ModulesVersionDebugAdapterItem(val moduleName: String, val version: String, val commitsDifferenceDescription: String?)
