/*
 * Pairs the information-view data with an image URL and with a title and nickname. The public
 * constructor leaves the title and nickname null, and callers fill them later through their var
 * setters.
 */
package com.zensavo.modapplianceselection.ui.screens.appliancedetail.bean

import com.zensavo.modapplianceselection.ui.screens.appliancedetail.view.ApplianceDetailInformationView

data class ApplianceDetailData private constructor(val informationData: ApplianceDetailInformationView.ApplianceDetailInformationData,
                                                   var title: String?,
                                                   val imageUrl: String?,
                                                   var nickname: String?) {

    constructor(informationData: ApplianceDetailInformationView.ApplianceDetailInformationData,
                imageUrl: String?) : this(informationData, null, imageUrl, null)

}
