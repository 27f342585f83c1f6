/*
 * Parcelable contract for robot connection settings: host settings, strategy, optional port and
 * robot id.
 */
package cc.branerex.robartsdk2.configuration

import android.os.Parcelable

interface Configuration<U : BaseHostConfiguration> : Parcelable {
    val hostConfiguration: U?
    val strategy: Strategy
    val port: Int?
    val robotId: String?
}
