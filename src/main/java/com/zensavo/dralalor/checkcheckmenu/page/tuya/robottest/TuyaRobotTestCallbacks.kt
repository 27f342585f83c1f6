/*
 * Lets one class act as many different functions from Any? to Any, with the integer kind fixed at
 * construction choosing which behaviour invoke runs. Kinds 0 to 5 only check the argument's type
 * and return Unit. Kinds 6 to 25 log a Throwable through Timber, with a message naming the menu
 * action or test-case step that failed. The rest do real work: emptying a Realm, building a robot
 * address from an IP string, mapping an HTTP response body to a robot environment, and picking the
 * room with the highest id from the current map. Kind is the only field and never changes, so each
 * instance always performs the same behaviour and keeps no state between calls.
 */
package com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest

import com.zensavo.dralalor.LogMessages
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCaseId
import com.zensavo.dralalor.checkcheckmenu.usecase.GetOrSetRobotEnvironmentStatusUseCase
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.CurrentMapState
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import com.zensavo.modapplianceselection.api.exception.ElementNotFoundException

import io.realm.Realm

import okhttp3.ResponseBody

import timber.log.Timber

/**
 * Shared implementation of several small callbacks; [kind] selects which one this instance performs.
 */
class TuyaRobotTestCallbacks(@JvmField val kind: Int) : (Any?) -> Any {

    /**
     * Every branch casts argument to the type it expects, so passing the wrong type for a given kind
     * throws ClassCastException; an unknown kind falls to the else branch.
     */
    override operator fun invoke(argument: Any?): Any =
        when (kind) {
            // Kinds 0, 1, 4 and 5 accept a batch id and do nothing else; the cast still throws if
            // a value of another type is passed.
            0 -> {
                argument as TuyaRobotTestCheckCheckMenuContract.TuyaRobotTestBatchId
                Unit
            }

            1 -> {
                argument as TuyaRobotTestCheckCheckMenuContract.TuyaRobotTestBatchId
                Unit
            }

            2 -> {
                // Kind 2 works the same way for a test case id.
                argument as TuyaRobotTestCaseId
                Unit
            }

            3 -> {
                // Because of type erasure, List<*> checks only that the argument is a List, never
                // the type of its elements.
                argument as List<*>
                Unit
            }

            4 -> {
                argument as TuyaRobotTestCheckCheckMenuContract.TuyaRobotTestBatchId
                Unit
            }

            5 -> {
                argument as TuyaRobotTestCheckCheckMenuContract.TuyaRobotTestBatchId
                Unit
            }

            6 -> {
                // Kinds 6 to 11 cast to a nullable Throwable, so a null argument is passed on to
                // LogMessages.concat instead of failing the cast.
                val throwable = argument as Throwable?

                Timber.e(
                    LogMessages.concat(
                        "TuyaRobotTestCheckCheckMenuViewModel # Error while loading test batches: ",
                        throwable
                    )
                )
            }

            7 -> {
                val throwable = argument as Throwable?

                Timber.e(
                    LogMessages.concat(
                        "TuyaRobotTestCheckCheckMenuViewModel # An error occurred while observing header status # ",
                        throwable
                    )
                )
            }

            8 -> {
                val throwable = argument as Throwable?

                Timber.e(
                    LogMessages.concat(
                        "TuyaRobotTestCheckCheckMenuViewModel # Error while executing first tests: ",
                        throwable
                    )
                )
            }

            // Kinds 9, 10 and 11 cover cancelling tests, generating report attachments and
            // clearing the last report.
            9 -> {
                val throwable = argument as Throwable?

                Timber.e(
                    LogMessages.concat(
                        "TuyaRobotTestCheckCheckMenuViewModel # Error while cancelling tests: ",
                        throwable
                    )
                )
            }

            10 -> {
                val throwable = argument as Throwable?

                Timber.e(
                    LogMessages.concat(
                        "TuyaRobotTestCheckCheckMenuViewModel # Error while generating report attachments: ",
                        throwable
                    )
                )
            }

            11 -> {
                // Kind 11 writes the same message that resetAfterClearingTestReport logs when
                // clearing the report fails.
                val throwable = argument as Throwable?

                Timber.e(
                    LogMessages.concat(
                        "TuyaRobotTestCheckCheckMenuViewModel # Error while clearing last test report: ",
                        throwable
                    )
                )
            }

            // Realm.deleteAll removes every object in that Realm, and it must be called inside an
            // open write transaction or Realm throws.
            12 -> {
                (argument as Realm).deleteAll()
            }

            13 -> {
                // From kind 13 on, the cast is to a non-null Throwable, so a null argument throws
                // instead of being logged.
                val error = argument as Throwable

                // Timber.e returns Unit, so every logging branch makes invoke return Unit.
                Timber.e(
                    LogMessages.concat(
                        "TuyaRobotTest # TuyaRobotTestAutoDustEmptying # Error during setup, auto dust parameters may not be restored at the end of the test: ",
                        error
                    )
                )
            }

            14 -> {
                val error = argument as Throwable

                Timber.e(
                    LogMessages.concat(
                        "TuyaRobotTest # Merge rooms # Error during setup, room could not have been split automatically: ",
                        error
                    )
                )
            }

            // Kinds 15 to 20 log setup and cleanup failures of the schedule creation, deletion and
            // edition test cases.
            15 -> {
                val error = argument as Throwable

                Timber.e(
                    LogMessages.concat(
                        "TuyaRobotTest # Schedule Creation # Error during setup, schedules may not be restored at the end of the test: ",
                        error
                    )
                )
            }

            16 -> {
                val error = argument as Throwable

                Timber.e(
                    LogMessages.concat(
                        "TuyaRobotTest # Schedule Creation # Error during cleanup: ",
                        error
                    )
                )
            }

            // Kind 17 logs the same text as kind 15, so the log alone cannot tell which of the two
            // callbacks ran.
            17 -> {
                val error = argument as Throwable

                Timber.e(
                    LogMessages.concat(
                        "TuyaRobotTest # Schedule Creation # Error during setup, schedules may not be restored at the end of the test: ",
                        error
                    )
                )
            }

            18 -> {
                val error = argument as Throwable

                Timber.e(
                    LogMessages.concat(
                        "TuyaRobotTest # Schedule Deletion # Error during cleanup, schedules may not be restored: ",
                        error
                    )
                )
            }

            19 -> {
                val error = argument as Throwable

                // For schedule edition, the cleanup message says schedules can't be restored,
                // while the setup message in kind 20 says they may not be restored by the end of
                // the test.
                Timber.e(
                    LogMessages.concat(
                        "TuyaRobotTest # Schedule Edition # Error during cleanup, schedules can't be restored: ",
                        error
                    )
                )
            }

            20 -> {
                val error = argument as Throwable

                Timber.e(
                    LogMessages.concat(
                        "TuyaRobotTest # Schedule Edition # Error during setup, schedules may not be restored at the end of the test: ",
                        error
                    )
                )
            }

            21 -> {
                // Kind 21 belongs to the split map test case, and kinds 22 to 25 cover setup and
                // cleanup of the restricted zone creation and deletion test cases.
                val error = argument as Throwable

                Timber.e(
                    LogMessages.concat(
                        "TuyaRobotTest # Split map # Error during setup, rooms could not be merged automatically: ",
                        error
                    )
                )
            }

            22 -> {
                val error = argument as Throwable

                Timber.e(
                    LogMessages.concat(
                        "TuyaRobotTest # Zone creation # An error occurred during cleanup, the restricted areas can't be restored: ",
                        error
                    )
                )
            }

            23 -> {
                val error = argument as Throwable

                Timber.e(
                    LogMessages.concat(
                        "TuyaRobotTest # Zone creation # An error occurred during setup, the restricted areas may not be restored: ",
                        error
                    )
                )
            }

            24 -> {
                val error = argument as Throwable

                Timber.e(
                    LogMessages.concat(
                        "TuyaRobotTest # Zone deletion # Error during setup, the restricted zones may not be restored after test: ",
                        error
                    )
                )
            }

            25 -> {
                val error = argument as Throwable

                Timber.e(
                    LogMessages.concat(
                        "TuyaRobotTest # Zone deletion # An error occurred during cleanup, the restricted areas can't be restored: ",
                        error
                    )
                )
            }

            26 -> {
                // The IP string is placed into an http URL unchanged, with a fixed port added; it
                // is neither validated nor trimmed.
                val robotIpAddress = argument as String

                "http://$robotIpAddress:10009"
            }

            27 -> {
                // OkHttp's ResponseBody.string() reads and closes the whole body, so it can be
                // consumed only once, and a read error propagates out of invoke.
                val responseBody = argument as ResponseBody

                // This is a plain substring test. A body such as "production" gives PROD, while an
                // empty body or any text without "prod" gives STAGING.
                when {
                    responseBody
                        .string()
                        .contains("prod") -> GetOrSetRobotEnvironmentStatusUseCase.RobotEnvironment.PROD

                    else -> GetOrSetRobotEnvironmentStatusUseCase.RobotEnvironment.STAGING
                }
            }

            28 -> {
                val currentMapState = argument as CurrentMapState

                // Only a saved map can supply a room. Among its rooms the one with the largest
                // roomId wins, so for ids 3, 7 and 5 room 7 is returned. An empty room list makes
                // maxByOrNull return null, which, like every other map state, ends in
                // ElementNotFoundException. This when has no else branch, so any new
                // CurrentMapState subtype must be added here.
                when (currentMapState) {
                    is CurrentMapState.Available.Saved -> currentMapState.currentPermanentMap
                        .rooms
                        .maxByOrNull(
                            selector = Room::roomId
                        )

                    is CurrentMapState.Available.NoMap,
                    is CurrentMapState.Available.Unsaved,
                    is CurrentMapState.Available.Error,
                    is CurrentMapState.Unavailable,
                    is CurrentMapState.WaitingNew -> null
                } ?: throw ElementNotFoundException("Registered room not found")
            }

            else -> {
                // Any kind above 28 lands here and runs the same room lookup as kind 28, with the
                // same exception when no saved room exists.
                val currentMapState = argument as CurrentMapState

                when (currentMapState) {
                    is CurrentMapState.Available.Saved -> currentMapState.currentPermanentMap
                        .rooms
                        .maxByOrNull(
                            selector = Room::roomId
                        )

                    is CurrentMapState.Available.NoMap,
                    is CurrentMapState.Available.Error,
                    is CurrentMapState.Available.Unsaved,
                    is CurrentMapState.Unavailable,
                    is CurrentMapState.WaitingNew -> null
                } ?: throw ElementNotFoundException("Registered room not found")
            }
        }
}
