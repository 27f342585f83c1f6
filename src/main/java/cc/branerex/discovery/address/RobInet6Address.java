/*
 * Abstract address type whose builder() returns the concrete builder. Its Builder narrows build to
 * this type.
 */
package cc.branerex.discovery.address;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class RobInet6Address extends RobInetAddress {
    public static Builder builder() {
        return new $AutoValue_RobInet6Address.Builder();
    }

    public static abstract class Builder extends BaseRobInetBuilder<RobInet6Address, Builder> {
        public abstract RobInet6Address build();
    }
}
