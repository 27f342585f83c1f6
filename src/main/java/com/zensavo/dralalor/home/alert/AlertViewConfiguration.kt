/*
 * Describes how an alert is drawn: an identifier, an optional text, an icon drawable and whether a
 * button shows. Two sealed variants differ in which fields callers must supply. Blocking leaves
 * every field optional but has a protected constructor, so it cannot be built from outside its
 * class. NonBlocking requires text, icon and button text. The companion builds NonBlocking values
 * from either a bare text or a robot alert.
 */
package com.zensavo.dralalor.home.alert

import androidx.annotation.DrawableRes
import com.zensavo.aspitefal.R
import com.zensavo.dralalor.beans.LocalRobotAlert
import com.zensavo.modcore.ui.TextResource

/**
 * Common shape that both variants override; identifier stays 0 when no alert code is attached, as
 * in fromDescription.
 */
sealed class AlertViewConfiguration(
    open val identifier: Int = 0,
    open val description: TextResource?,
    @DrawableRes open val iconResourceId: Int,
    open val isButtonVisible: Boolean,
) {

    /**
     * Every field has a default here, unlike NonBlocking; the tint is kept apart from the
     * drawable, and the button label may be null.
     */
    data class Blocking protected constructor(
        override val identifier: Int = 0,
        override val description: TextResource? = null,
        override val iconResourceId: Int = 0,
        val iconTint: Int? = null,
        override val isButtonVisible: Boolean = false,
        val buttonText: TextResource? = null
    ) : AlertViewConfiguration(
        description = description,
        iconResourceId = iconResourceId,
        isButtonVisible = isButtonVisible
    )

    /**
     * Description, icon and button text have no default, so every caller must pass them;
     * identifier stays 0 unless set, as fromAlert does with the alert code.
     */
    data class NonBlocking(
        override val identifier: Int = 0,
        override val description: TextResource,
        @DrawableRes override val iconResourceId: Int,
        val iconTint: Int? = null,
        override val isButtonVisible: Boolean = false,
        val buttonText: TextResource
    ) : AlertViewConfiguration(
        description = description,
        iconResourceId = iconResourceId,
        isButtonVisible = true
    )

    companion object {
        /**
         * Free-text alert that reuses the same error drawable an ERROR robot alert gets, with
         * identifier 0.
         */
        fun fromDescription(description: TextResource): AlertViewConfiguration = NonBlocking(
            iconResourceId = R.drawable.ic_navigation_error,
            description = description,
            buttonText = TextResource.fromString("")
        )

        /**
         * A robot alert: its code as identifier, its message with the robot's name, the icon of its
         * criticality.
         */
        fun fromAlert(alert: LocalRobotAlert.Alert, robotName: String): AlertViewConfiguration = NonBlocking(
            identifier = alert.alertCode.code,
            iconResourceId = when (alert.criticality) {
                // The when is used as an expression with no else, so a new criticality value would
                // stop this from compiling until it gets its own icon branch.
                LocalRobotAlert.Alert.Criticality.ERROR -> R.drawable.ic_navigation_error
                LocalRobotAlert.Alert.Criticality.INFO -> R.drawable.ic_navigation_info
            },
            description = TextResource.fromResourceId(alert.alertCode.alertMessage, listOf(robotName)),
            buttonText = TextResource.fromString("")
        )
    }

}
