/*
 * Holds one tile's display data; a null differenceDescription is shown as empty text.
 */
package com.zensavo.dralalor.checkcheckmenu.page.modulesversion

data class ModulesVersionCheckCheckMenuTileItem(
    val name: String,
    val version: String,
    val differenceDescription: String?
)
