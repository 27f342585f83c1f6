/*
 * Packs five unrelated jobs into one function object: type picks the job, and each job reads
 * primary, secondary and tertiary as different kinds. Type 0 sets an alert's enabled flag,
 * schedules or cancels an alert and ends with a Realm call; 1 draws content with an optional,
 * possibly mirrored image; 2 builds push-notification preferences; 3 and all other values make
 * semantics calls.
 */
package app.data.schedule

import androidx.compose.ui.graphics.BlendModeColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.semantics.SemanticsPropertiesKt
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import cc.branerex.robartsdk2.datatypes.EventType
import cc.branerex.robartsdk2.datatypes.pushnotification.PushNotificationPreference
import cc.branerex.robartsdk2.datatypes.pushnotification.PushNotificationPreferences
import cc.branerex.robartsdk2.retrofit.client.IotManager
import com.zensavo.dralalor.data.local.ScheduleAlertsLocalDataSourceImpl
import com.zensavo.dralalor.data.model.LocalScheduleAlert
import com.zensavo.dralalor.home.station.composable.StationControlActionState
import com.zensavo.dralalor.home.station.composable.StationControlButtonAction
import io.realm.Realm

class ScheduleAlertUiCallback(
    val primary: Any?,
    val enabled: Boolean,
    val secondary: Any?,
    val tertiary: Any?,
    val type: Int
) : (Any?) -> Any? {

    /**
     * Takes enabled first and primary as a String, and only reorders them into the primary
     * constructor.
     */
    constructor(
        enabled: Boolean,
        primary: String,
        secondary: Any?,
        tertiary: Any?,
        type: Int
    ) : this(
        primary,
        enabled,
        secondary,
        tertiary,
        type
    )

    /**
     * Fixes type at 0; alertUi fills secondary and dataSource fills tertiary, the slots branch 0
     * reads them from.
     */
    constructor(
        alert: LocalScheduleAlert,
        enabled: Boolean,
        dataSource: ScheduleAlertsLocalDataSourceImpl,
        alertUi: LocalScheduleAlert
    ) : this(
        alert,
        enabled,
        alertUi,
        dataSource,
        0
    )

    /**
     * Each branch casts param and the slots, so a mismatched value throws ClassCastException;
     * branches 0 and 2 return their last call's result, the others return Unit.
     */
    override fun invoke(param: Any?): Any? = when(type) {
        0 -> {
            param as Realm
            (primary as LocalScheduleAlert).apply { isAlertEnabled = enabled }
            val source = tertiary as ScheduleAlertsLocalDataSourceImpl
            val alertUi = secondary as LocalScheduleAlert

            when (enabled) {
                true -> source.alertScheduler.schedule(alertUi)
                else -> source.alertScheduler.cancel(alertUi)
            }

            // The Realm is used only here, after scheduling; the result of L is cast back to
            // LocalScheduleAlert and returned.
            param.L(alertUi) as LocalScheduleAlert
        }
        1 -> {
            param as ContentDrawScope

            // Content is drawn first so the image lands on top of it.
            param.drawContent()

            if ((primary as () -> Boolean).invoke()) {
                val image = secondary as ImageBitmap
                val filter = tertiary as BlendModeColorFilter

                // Scaling x by -1 about the center mirrors the image: on an area 100 wide, an
                // image 20 wide drawn at 0..20 ends up at 80..100; unmirrored, it stays at the
                // top-left.
                when (enabled) {
                    // mirrored horizontally around the center
                    true -> param.withTransform(
                        transformBlock = {
                            scale(
                                -1f,
                                1f,
                                param.center
                            )
                        }
                    ) {
                        this.drawImage(
                            image = image,
                            colorFilter = filter
                        )
                    }
                    else -> param.drawImage(
                        image, colorFilter = filter
                    )
                }
            }

            Unit
        }
        // The preferences hold a single entry pairing primary's event type with enabled; the
        // result of e is returned.
        2 -> (param as IotManager).e(
            PushNotificationPreferences(
                listOf(
                    PushNotificationPreference(primary as EventType, enabled)
                ),
                secondary as String
            ),
            tertiary as String
        )
        3 -> {
            param as SemanticsPropertyReceiver
            SemanticsPropertiesKt.k(param, if (enabled) {
                primary as String
            } else {
                ""
            })
            // Only when disabled is c called too, with secondary's string and a lambda that runs
            // tertiary and returns true.
            if (!enabled) {
                val onClick = tertiary as () -> Unit
                SemanticsPropertiesKt.c(param, secondary as String, {
                    onClick()
                    true
                })
            }
            Unit
        }
        else -> {
            // Every type other than 0 to 3 lands here; when disabled, nothing is set.
            param as SemanticsPropertyReceiver
            if (enabled) {
                (primary as String).also {
                    SemanticsPropertiesKt.e(param, it)
                    SemanticsPropertiesKt.c(
                        param,
                        it, StationControlButtonAction(
                            secondary as (String) -> Unit,
                            tertiary as StationControlActionState.ButtonState,
                            0
                        )
                    )
                }
            }
            Unit
        }
    }
}
