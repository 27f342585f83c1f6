/*
 * Holds a single host-address string with value semantics. equals, hashCode and toString depend
 * only on that string as returned by getHostAddress. Null is refused both when constructing and
 * when setting it on the builder, and build throws IllegalStateException if nothing was set, so no
 * instance holds null.
 */
package cc.branerex.discovery.address;

import app.naming.StringMathUtils;

abstract class $AutoValue_RobInet6Address extends RobInet6Address {
    public final String hostAddress;

    public $AutoValue_RobInet6Address(String hostAddress) {
        if (hostAddress != null) {
            this.hostAddress = hostAddress;
            return;
        }
        throw new NullPointerException("Null hostAddress");
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof RobInet6Address) {
            // Only RobInet6Address objects can match, so an IPv4-type address with the same string
            // is never equal to this one, since the two are separate subclasses.
            return this.hostAddress.equals(((RobInet6Address) obj).getHostAddress());
        }
        return false;
    }

    @Override
    public final String getHostAddress() {
        return this.hostAddress;
    }

    public final int hashCode() {
        // For example, a host string whose hashCode is 0 hashes to 1000003.
        return this.hostAddress.hashCode() ^ 1000003;
    }

    public final String toString() {
        return StringMathUtils.appendTwoStrings(new StringBuilder("RobInet6Address{hostAddress="), this.hostAddress, "}");
    }

    public static final class Builder extends RobInet6Address.Builder {
        public String hostAddress;

        @Override
        public final RobInet6Address build() {
            String missing = "";
            if (this.hostAddress == null) {
                missing = " hostAddress";
            }
            if (missing.isEmpty()) {
                return new AutoValue_RobInet6Address(this.hostAddress);
            }
            // With no address set the message reads Missing required properties: hostAddress.
            throw new IllegalStateException("Missing required properties:".concat(missing));
        }

        @Override
        public final RobInetAddress.BaseRobInetBuilder setHostAddress(String hostAddress) {
            if (hostAddress != null) {
                this.hostAddress = hostAddress;
                return this;
            }
            throw new NullPointerException("Null hostAddress");
        }
    }
}
