/*
 * Abstract Parcelable root for host settings, with a self-typed builder base.
 */
package cc.branerex.robartsdk2.configuration

import android.os.Parcelable

abstract class BaseHostConfiguration : Parcelable {
    abstract class BaseHostConfigBuilder<T : BaseHostConfiguration, B : BaseHostConfigBuilder<T, B>>
}
