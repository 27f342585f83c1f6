// RowScopeInstance is internal to the layout library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.zensavo.dralalor.home.alert.composable

import android.net.Uri
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.ui.Modifier
import com.zensavo.dralalor.LogMessages
import com.zensavo.dralalor.beans.localenum.LocalCleaningMethod
import com.zensavo.dralalor.beans.localenum.LocalMopHumidificationLevel
import com.zensavo.dralalor.beans.localenum.LocalVacuumPower
import com.zensavo.dralalor.home.remote.robotactions.RemoteRobotActions
import com.zensavo.dralalor.home.startrobotrequirement.StartRobotRequirementState
import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.dralalor.map.common.model.RecognizedObject
import com.zensavo.modchartev2.compose.extension.ComposableVisibility
import com.zensavo.modchartev2.compose.extension.setVisibility
import timber.log.Timber

/**
 * One callback object serves many call sites: caseIndex is fixed at construction and picks the
 * branch invoke runs, so one class can stand in for lambdas of different parameter types. Each
 * branch casts its argument to the type it expects, so a null or wrongly typed argument makes the
 * cast throw.
 */
class ActionHandler(val caseIndex: Int) : Function1<Any?, Any?> {
    override fun invoke(param1: Any?): Any? {
        // Most branches consume their argument and return Unit; cases 1, 3, 4 and 5 return a
        // computed value, so the caller must read the Any? result as that type.
        when(caseIndex) {
            // The sample sheet lambda passes ActionHandler(0) as its step-link callback, so a
            // clicked Uri is accepted and ignored.
            0 -> {
                val targetLink = param1 as Uri
                return Unit
            }
            // Returns the appliance's assetId rather than Unit.
            1 -> {
                val asset = param1 as AspiIotAppliance
                return asset.assetId
            }
            // Cases 2, 6 and 7 all take a String and discard it.
            2 -> {
                val configuration = param1 as String
                return Unit
            }
            // Returns a new chain marked invisible rather than changing the one passed in, since
            // Modifier chains are immutable.
            3 -> {
                val restrictedModifier = param1 as Modifier
                return restrictedModifier.setVisibility(ComposableVisibility.INVISIBLE)
            }
            // Weight is relative to the sum of the siblings' weights, so two children at 0.5 split
            // the free width evenly, e.g. 300dp left gives 150dp each; fill = true makes the child
            // take its whole share. RowScopeInstance supplies the RowScope receiver that weight
            // needs outside a Row lambda.
            4 -> {
                val childModifier = param1 as Modifier
                return with(RowScopeInstance) { childModifier.weight(0.5f, true) }
            }
            // Identical to case 4.
            5 -> {
                val childModifier = param1 as Modifier
                return with(RowScopeInstance) { childModifier.weight(0.5f, true) }
            }
            6 -> {
                val configuration = param1 as String
                return Unit
            }
            7 -> {
                val configuration = param1 as String
                return Unit
            }
            // The error cases log the throwable at error level through Timber with a prefix naming
            // the screen and stream, then return Unit, so the failure is recorded but not
            // rethrown.
            8 -> {
                val error = param1 as Throwable
                Timber.e(LogMessages.withThrowable("Home # Observe Current Map # Error while observing current map : ", error))
                return Unit
            }
            // Cases 9, 11 and 17 take a RecognizedObject, and cases 10 and 12 take an unmet start
            // requirement; all of them ignore the value.
            9 -> {
                val recognizedObject = param1 as RecognizedObject
                return Unit
            }
            10 -> {
                val notSatisfiedState = param1 as StartRobotRequirementState.NotSatisfied
                return Unit
            }
            11 -> {
                val recognizedObject = param1 as RecognizedObject
                return Unit
            }
            12 -> {
                val notSatisfiedState = param1 as StartRobotRequirementState.NotSatisfied
                return Unit
            }
            // Cases 13 to 16 follow the same logging pattern for other home screen streams.
            13 -> {
                val error = param1 as Throwable
                Timber.e(LogMessages.withThrowable("Home # Observe Top View State # Error while observing top view state : ", error))
                return Unit
            }
            14 -> {
                val error = param1 as Throwable
                Timber.e(LogMessages.withThrowable("Home # Observe Gyro Map # Error while observing gyro map : ", error))
                return Unit
            }
            15 -> {
                val error = param1 as Throwable
                Timber.e(LogMessages.withThrowable("HomeLoadedViewModel # CheckCustomizeMapVisibility # Error while checking customize map visibility : ", error))
                return Unit
            }
            16 -> {
                val error = param1 as Throwable
                Timber.e(LogMessages.withThrowable("HomeLoadedViewModel # CheckStationCommandVisibility # Error while checking station command visibility : ", error))
                return Unit
            }
            17 -> {
                val recognizedObject = param1 as RecognizedObject
                return Unit
            }
            // Cases 18 to 23 cast to remote control setting types or Boolean and return Unit; the
            // cast still throws on a mismatched argument, so the index must match the value type.
            18 -> {
                val error = param1 as LocalVacuumPower
                return Unit
            }
            19 -> {
                val error = param1 as LocalMopHumidificationLevel
                return Unit
            }
            20 -> {
                val error = param1 as RemoteRobotActions
                return Unit
            }
            21 -> {
                val error = param1 as LocalCleaningMethod
                return Unit
            }
            22 -> {
                val error = param1 as Boolean
                return Unit
            }
            23 -> {
                val error = param1 as Boolean
                return Unit
            }
            // Cases 24 to 28 log failures while collecting remote control properties.
            24 -> {
                val error = param1 as Throwable
                Timber.e(LogMessages.withThrowable("RemoteControlConsultationViewModel # An error occurred while collecting available vacuum powers: ", error))
                return Unit
            }
            25 -> {
                val error = param1 as Throwable
                Timber.e(LogMessages.withThrowable("RemoteControlViewModel # An error occurred while collecting available mop humidification levels: ", error))
                return Unit
            }
            26 -> {
                val error = param1 as Throwable
                Timber.e(LogMessages.withThrowable("RemoteControlViewModel # An error occurred while collecting use room property: ", error))
                return Unit
            }
            27 -> {
                val error = param1 as Throwable
                Timber.e(LogMessages.withThrowable("RemoteControlViewModel # An error occurred while collecting deep mode property: ", error))
                return Unit
            }
            28 -> {
                val error = param1 as Throwable
                Timber.e(LogMessages.withThrowable("RemoteControlViewModel # An error occurred while collecting work mode property: ", error))
                return Unit
            }
            else -> {
                // Any index outside 0 to 28, including a negative one, lands here and expects a
                // Throwable, so a wrong index given a non-throwable argument throws instead of
                // logging.
                val error = param1 as Throwable
                Timber.e(LogMessages.withThrowable("RemoteControlViewModel # An error occurred while showing tooltips: ", error))
                return Unit
            }
        }
    }
}
