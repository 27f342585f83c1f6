/*
 * Immutable discovery configuration that holds an optional address list, a required robot id, a
 * required port and optional RobotDetails, with field-wise equals, hashCode and toString. The id
 * and port are enforced twice. build collects every missing one into an IllegalStateException, and
 * the constructor throws NullPointerException for whichever is null, checking the id first. The
 * list is stored and returned as the same object, so changes made through any reference to it also
 * show in getInetAddresses2, equals and hashCode.
 */
package cc.branerex.discovery.configuration;

import java.util.ArrayList;
import java.util.List;

abstract class $AutoValue_RobotDiscoveryConfigurationImpl extends RobotDiscoveryConfigurationImpl {
    public final ArrayList inetAddresses;
    public final String robotId;
    public final Integer port;
    public final RobotDetails robotDetails;

    /**
     * With both id and port null the message is Null robotId, because the id is checked first.
     */
    public $AutoValue_RobotDiscoveryConfigurationImpl(ArrayList inetAddresses, String robotId, Integer port, RobotDetails robotDetails) {
        this.inetAddresses = inetAddresses;
        if (robotId != null) {
            this.robotId = robotId;
            if (port != null) {
                this.port = port;
                this.robotDetails = robotDetails;
                return;
            }
            throw new NullPointerException("Null port");
        }
        throw new NullPointerException("Null robotId");
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof RobotDiscoveryConfigurationImpl) {
            RobotDiscoveryConfigurationImpl robotDiscoveryConfigurationImpl = (RobotDiscoveryConfigurationImpl) obj;
            ArrayList inetAddresses = this.inetAddresses;
            // The other side is read through the getters with the 2 suffix. ArrayList.equals
            // compares elements in order, so the same addresses in another order are not equal.
            if (inetAddresses != null ? inetAddresses.equals(robotDiscoveryConfigurationImpl.getInetAddresses2()) : robotDiscoveryConfigurationImpl.getInetAddresses2() == null) {
                // No null guard is needed here because the constructor never lets robotId or port
                // be null.
                if (this.robotId.equals(robotDiscoveryConfigurationImpl.getRobotId2()) && this.port.equals(robotDiscoveryConfigurationImpl.getPort2())) {
                    RobotDetails robotDetails = this.robotDetails;
                    if (robotDetails == null) {
                        if (robotDiscoveryConfigurationImpl.getRobotDetails() == null) {
                            return true;
                        }
                    } else if (robotDetails.equals(robotDiscoveryConfigurationImpl.getRobotDetails())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public final int hashCode() {
        ArrayList inetAddresses = this.inetAddresses;
        int detailsHash = 0;
        // Starts from the list hash (0 if null) XOR 1000003, then multiplies by 1000003 and XORs
        // in robotId, then port, multiplying again after each; details are XORed in last.
        // Integer.hashCode is the value itself, so port 8080 contributes 8080 at its step.
        int hashCode = ((((((inetAddresses == null ? 0 : inetAddresses.hashCode()) ^ 1000003) * 1000003) ^ this.robotId.hashCode()) * 1000003) ^ this.port.hashCode()) * 1000003;
        RobotDetails robotDetails = this.robotDetails;
        if (robotDetails != null) {
            detailsHash = robotDetails.hashCode();
        }
        return hashCode ^ detailsHash;
    }

    @Override
    public final List getInetAddresses2() {
        return this.inetAddresses;
    }

    @Override
    public final Integer getPort2() {
        return this.port;
    }

    @Override
    public final RobotDetails getRobotDetails() {
        return this.robotDetails;
    }

    @Override
    public final String getRobotId2() {
        return this.robotId;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("RobotDiscoveryConfigurationImpl{inetAddresses=");
        sb.append(this.inetAddresses);
        sb.append(", robotId=");
        sb.append(this.robotId);
        sb.append(", port=");
        sb.append(this.port);
        sb.append(", robotDetails=");
        sb.append(this.robotDetails);
        sb.append("}");
        return sb.toString();
    }

    public static final class Builder extends RobotDiscoveryConfigurationImpl.Builder {
        public ArrayList inetAddresses;
        public String robotId;
        public Integer port;
        public RobotDetails robotDetails;

        public final RobotDiscoveryConfigurationImpl build() {
            // Each missing required property appends its name. With neither set the message is
            // Missing required properties: robotId port, and with only the port unset it ends in
            // port alone.
            String missing = "";
            if (this.robotId == null) {
                missing = " robotId";
            }
            if (this.port == null) {
                missing = missing.concat(" port");
            }
            if (missing.isEmpty()) {
                return new AutoValue_RobotDiscoveryConfigurationImpl(this.inetAddresses, this.robotId, this.port, this.robotDetails);
            }
            throw new IllegalStateException("Missing required properties:".concat(missing));
        }

        public final RobotDiscoveryConfigurationImpl.Builder setInetAddresses(ArrayList inetAddresses) {
            this.inetAddresses = inetAddresses;
            return this;
        }

        /**
         * Null is accepted here and is rejected only when build runs.
         */
        public final RobotDiscoveryConfigurationImpl.Builder setPort(Integer port) {
            this.port = port;
            return this;
        }

        public final RobotDiscoveryConfigurationImpl.Builder setRobotDetails(RobotDetails robotDetails) {
            this.robotDetails = robotDetails;
            return this;
        }

        /**
         * Unlike setPort, a null id fails at once rather than at build.
         */
        public final RobotDiscoveryConfigurationImpl.Builder setRobotId(String robotId) {
            if (robotId != null) {
                this.robotId = robotId;
                return this;
            }
            throw new NullPointerException("Null robotId");
        }
    }
}
