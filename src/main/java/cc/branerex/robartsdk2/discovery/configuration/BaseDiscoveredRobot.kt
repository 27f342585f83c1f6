package cc.branerex.robartsdk2.discovery.configuration

import android.os.Parcelable

/**
 * Contains data for the discovered robot. It can be used to describe robot object discovered
 * By SDK.
 */
abstract class BaseDiscoveredRobot<T : BaseDiscoveredRobot.BaseDiscoveredBuilder<*, T>>: Parcelable {


    /**
     * The type parameters tie each robot type to its builder type and each builder to itself.
     */
    open abstract class BaseDiscoveredBuilder<T : BaseDiscoveredRobot<B>,
            B : BaseDiscoveredBuilder<T, B>> {

    }
}
