/*
 * Represents a robot's alert state as either an Alert carrying a status code and a criticality, or
 * the singleton NoAlert.
 */
package com.zensavo.dralalor.beans

import android.os.Parcelable
import com.zensavo.dralalor.beans.localenum.LocalStatusAlertCode
import kotlinx.parcelize.Parcelize

sealed class LocalRobotAlert : Parcelable {

    @Parcelize
    data class Alert(val alertCode: LocalStatusAlertCode, val criticality: Criticality) : LocalRobotAlert() {
        /**
         * Defaults criticality to ERROR.
         */
        constructor(code: LocalStatusAlertCode) : this(code, Criticality.ERROR)

        enum class Criticality { ERROR, INFO }
    }

    @Parcelize
    data object NoAlert : LocalRobotAlert()

}
