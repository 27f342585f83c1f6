/*
 * Abstract Parcelable value for a robot's descriptive strings. builder() returns the concrete
 * builder, whose setters each return the builder so calls chain before build. No setter is
 * required before building.
 */
package cc.branerex.discovery.configuration;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class RobotDetails implements Parcelable {
    public static Builder builder() {
        return new $AutoValue_RobotDetails.Builder();
    }

    public static abstract class Builder {
        public abstract RobotDetails build();

        public abstract Builder setFirmware(String firmware);

        public abstract Builder setModel(String model);

        public abstract Builder setName(String name);

        public abstract Builder setNickname(String nickname);

        public abstract Builder setProtocol(String protocol);
    }

    public abstract String getFirmware();

    public abstract String getModel();

    public abstract String getName();

    public abstract String getNickname();

    public abstract String getProtocol();
}
