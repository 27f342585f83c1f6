/*
 * Flattens the robot infrastructure settings into an Android Parcel and rebuilds them.
 * writeToParcel emits eight fields in constructor order, and CREATOR reads them back in that same
 * order straight into the constructor. Each of the five nullable scalars gets an int marker first:
 * 0 when a value follows and 1 for null. The two lists and the nested host configuration rely on
 * Parcel's own null encoding instead. Adding, removing or reordering a field means changing both
 * sides together.
 */
package cc.branerex.robartsdk2.configuration;

import android.os.Parcel;

import cc.branerex.robartsdk2.encryption.CertificateInfo;

import java.util.List;

final class AutoValue_RobotInfrastructureConfiguration extends $AutoValue_RobotInfrastructureConfiguration {

    AutoValue_RobotInfrastructureConfiguration(
            final Strategy strategy,
            final String robotId,
            final Integer port,
            final Boolean useIpV6,
            final Boolean isTransportManagerEnabled,
            final List<CertificateInfo> certificates,
            final RobotHostConfiguration hostConfiguration,
            final List<String> robotSsidPrefixes) {
        super(
                strategy,
                robotId,
                port,
                useIpV6,
                isTransportManagerEnabled,
                certificates,
                hostConfiguration,
                robotSsidPrefixes);
    }

    public static final Creator<AutoValue_RobotInfrastructureConfiguration> CREATOR = new Creator<AutoValue_RobotInfrastructureConfiguration>() {
        @Override
        public AutoValue_RobotInfrastructureConfiguration createFromParcel(Parcel in) {
            // Java evaluates arguments left to right and tests each ternary condition before its
            // branch, so every marker is read just before the value it guards. For a port of 8080
            // the stream holds 0 then 8080, giving 8080. For a null port it holds only 1, giving
            // null.
            return new AutoValue_RobotInfrastructureConfiguration(
                    in.readInt()==0?Strategy.valueOf(in.readString()):null,
                    in.readInt()==0?in.readString():null,
                    in.readInt()==0?in.readInt():null,
                    in.readInt()==0?in.readInt()==1:null,
                    in.readInt()==0?in.readInt()==1:null,
                    in.readArrayList(CertificateInfo.class.getClassLoader()),
                    (RobotHostConfiguration) in.readParcelable(RobotHostConfiguration.class.getClassLoader()),
                    in.readArrayList(String.class.getClassLoader())
            );
        }

        @Override
        public AutoValue_RobotInfrastructureConfiguration[] newArray(int size) {
            return new AutoValue_RobotInfrastructureConfiguration[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strategy is written by its enum name. On the reading side, valueOf throws
        // IllegalArgumentException for a name that no constant has.
        if(this.strategy() == null){
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.strategy().name());
        }
        if(this.robotId() == null){
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.robotId());
        }
        if(this.port() == null){
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(this.port());
        }
        if(this.useIpV6() == null){
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            // Booleans travel as ints, 1 for true and 0 for false, which matches the ==1 test on
            // the read side.
            dest.writeInt(this.useIpV6()?1:0);
        }
        if(this.isTransportManagerEnabled() == null){
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(this.isTransportManagerEnabled()?1:0);
        }
        dest.writeList(this.certificates());
        dest.writeParcelable(this.hostConfiguration(), flags);
        dest.writeList(this.robotSsidPrefixes());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
