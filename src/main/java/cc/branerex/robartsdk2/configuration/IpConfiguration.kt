/*
 * Parcelable contract exposing one nullable IP address string.
 */
package cc.branerex.robartsdk2.configuration

import android.os.Parcelable

interface IpConfiguration : Parcelable {
    val ipAddress: String?
}
