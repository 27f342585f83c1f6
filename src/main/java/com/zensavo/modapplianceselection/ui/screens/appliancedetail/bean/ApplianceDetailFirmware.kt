/*
 * Holds a current and a latest firmware version; the only public constructor leaves both null.
 */
package com.zensavo.modapplianceselection.ui.screens.appliancedetail.bean

data class ApplianceDetailFirmware private constructor(val version: FirmwareVersion?,
                                                       val lastVersion: FirmwareVersion?) {

    constructor() : this(null, null)
}
