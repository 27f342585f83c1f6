/*
 * Links the selection activity, which implements View to return the chosen items as its result,
 * with a Presenter that is started with a database-save flag and stopped at teardown.
 */
package com.zensavo.modapplianceselection.ui.screens.selectionv3

import com.zensavo.modapplianceselection.ui.screens.selectionv3.model.ApplianceSelectionV3Appliance

internal interface ApplianceSelectionV3Contract {
    interface View {
        fun returnSelectedUserAppliances(userAppliancesIds: List<String>)

        fun returnSelectedAppliances(appliances: ArrayList<ApplianceSelectionV3Appliance>)
    }

    interface Presenter {
        fun start(withDatabaseSave: Boolean)

        fun stop()
    }
}
