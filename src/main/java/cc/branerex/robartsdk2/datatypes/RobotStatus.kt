/*
 * Reports the robot's operating mode and battery state, with optional cleaning parameter sets,
 * pump volume, clock and startup times and recovery info, plus the raw response text from
 * BaseReportable. Only mode and batteryStatus are non-null in the data class; the rest may be
 * absent. The nested Builder mirrors all nine values as nullable private fields and defines
 * equals, hashCode and toString over them in the same order.
 */
package cc.branerex.robartsdk2.datatypes

import kotlinx.parcelize.Parcelize
import java.util.Calendar
import java.util.GregorianCalendar

@Parcelize
data class RobotStatus(
    val mode: Mode,
    val batteryStatus: BatteryStatus,
    val cleaningParameterSet: CleaningParameterSet?,
    val activeCleaningParameterSet: CleaningParameterSet?,
    val activePumpVolume: PumpVolumeSetting?,
    val time: Calendar?,
    val startupTime: Calendar?,
    val recoveryInfo: RecoveryInfo?,
    @Transient
    override var rawResponse: String?
) : BaseReportable() {

    /**
     * Enum values compare by identity, so equality checks on Mode are exact; an enum's hashCode is
     * the default identity hash, so Builder.hashCode results that include a mode are not stable
     * across processes.
     */
    enum class Mode {
        UNKNOWN,
        HW_NOT_READY,
        READY,
        EXPLORING,
        CLEANING,
        LOST,
        TARGET_POINT,
        LIFTED,
        DOCKING,
        DISCONNECTED,
        NOT_READY,
        SPOT_CLEANING,
        RECOVERY,
        PAIRING
    }

    @Deprecated(message = "Builder pattern is deprecated, please use the kotlin data class directly")
    class Builder : BaseReportableBuilder<RobotStatus, Builder>() {
        private var mode: Mode? = null
        private var batteryStatus: BatteryStatus? = null
        private var cleaningParameterSet: CleaningParameterSet? = null
        private var activeCleaningParameterSet: CleaningParameterSet? = null
        private var activePumpVolume: PumpVolumeSetting? = null
        /**
         * Typed GregorianCalendar while the data class takes any Calendar; Calendar.equals
         * compares the instant and settings such as time zone and first day of week, so two
         * builders for the same moment in different zones are unequal.
         */
        private var time: GregorianCalendar? = null
        private var startupTime: GregorianCalendar? = null
        private var recoveryInfo: RecoveryInfo? = null
        private var rawResponse: String? = null

        override fun setRawResponse(rawResponse: String?) {
            this.rawResponse = rawResponse
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Builder) return false

            if (mode != other.mode) return false
            if (batteryStatus != other.batteryStatus) return false
            if (cleaningParameterSet != other.cleaningParameterSet) return false
            if (activeCleaningParameterSet != other.activeCleaningParameterSet) return false
            if (activePumpVolume != other.activePumpVolume) return false
            if (time != other.time) return false
            if (startupTime != other.startupTime) return false
            if (recoveryInfo != other.recoveryInfo) return false
            if (rawResponse != other.rawResponse) return false

            return true
        }

        override fun hashCode(): Int {
            // Each null field adds 0, and every step multiplies the running result by 31 first:
            // with only rawResponse set, all earlier steps stay 0 and the result is just that
            // string's hash.
            var result = mode?.hashCode() ?: 0
            result = 31 * result + (batteryStatus?.hashCode() ?: 0)
            result = 31 * result + (cleaningParameterSet?.hashCode() ?: 0)
            result = 31 * result + (activeCleaningParameterSet?.hashCode() ?: 0)
            result = 31 * result + (activePumpVolume?.hashCode() ?: 0)
            result = 31 * result + (time?.hashCode() ?: 0)
            result = 31 * result + (startupTime?.hashCode() ?: 0)
            result = 31 * result + (recoveryInfo?.hashCode() ?: 0)
            result = 31 * result + (rawResponse?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Builder(" +
                    "mode=$mode, " +
                    "batteryStatus=$batteryStatus, " +
                    "cleaningParameterSet=$cleaningParameterSet, " +
                    "activeCleaningParameterSet=$activeCleaningParameterSet, " +
                    "activePumpVolume=$activePumpVolume, " +
                    "time=$time, " +
                    "startupTime=$startupTime, " +
                    "recoveryInfo=$recoveryInfo, " +
                    "rawResponse=$rawResponse" +
                    ")"
        }
    }

    companion object
}
