/*
 * Maps each stored appliance classification id to a RobotClassification and drops ids that resolve
 * to UNKNOWN, so the result may be shorter than the input.
 */
package com.zensavo.dralalor.iot.mapper

import com.zensavo.dralalor.iot.config.RobotClassification
import com.zensavo.modapplianceselection.api.data.remote.appliance.model.ApplianceClassification
import io.realm.RealmList

fun RealmList<ApplianceClassification>.mapToRobotClassifications(): List<RobotClassification> =
        map { classification -> RobotClassification.fromValue(classification.id) }
                .filter { classification -> classification != RobotClassification.UNKNOWN }
