/*
 * Parcelable base for both address types that exposes only the host string. Its base builder
 * offers just the host setter.
 */
package cc.branerex.discovery.address;

import android.os.Parcelable;

public abstract class RobInetAddress implements Parcelable {

    public static abstract class BaseRobInetBuilder<T extends RobInetAddress, U extends BaseRobInetBuilder> {
        public abstract BaseRobInetBuilder setHostAddress(String hostAddress);
    }

    public abstract String getHostAddress();
}
