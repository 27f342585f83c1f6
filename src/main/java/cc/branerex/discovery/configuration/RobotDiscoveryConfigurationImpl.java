/*
 * Abstract Parcelable configuration that meets the RobotDiscoveryConfiguration interface through
 * final methods. These forward to abstract getters with a 2 suffix, which the concrete subclass
 * supplies. getRobotDetails has no interface counterpart, so code holding only the interface
 * cannot reach the details. builder() returns the concrete builder, whose setters chain before
 * build.
 */
package cc.branerex.discovery.configuration;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

import java.util.ArrayList;
import java.util.List;

@AutoValue
public abstract class RobotDiscoveryConfigurationImpl implements Parcelable, RobotDiscoveryConfiguration {

    public static abstract class Builder {
        public abstract RobotDiscoveryConfigurationImpl build();

        public abstract Builder setInetAddresses(ArrayList inetAddresses);

        public abstract Builder setPort(Integer port);

        public abstract Builder setRobotDetails(RobotDetails robotDetails);

        public abstract Builder setRobotId(String robotId);
    }

    public static Builder builder() {
        return new $AutoValue_RobotDiscoveryConfigurationImpl.Builder();
    }

    public abstract List getInetAddresses2();

    public final List getInetAddresses() {
        return getInetAddresses2();
    }

    public abstract Integer getPort2();

    public final Integer getPort() {
        return getPort2();
    }

    public abstract RobotDetails getRobotDetails();

    public abstract String getRobotId2();

    public final String getRobotId() {
        return getRobotId2();
    }
}
