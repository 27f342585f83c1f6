/*
 * Serializes the robot IoT connection settings to an Android Parcel and restores them.
 * writeToParcel and CREATOR walk the same eight fields in the same order. Seven fields are
 * nullable, and each is prefixed by an int flag: 0 when a value follows and 1 when it is absent.
 * The last field, the nested IotHostConfiguration, is written as a Parcelable and needs no flag.
 * Both methods must be edited together whenever a field changes.
 */
package cc.branerex.robartsdk2.configuration;

import android.os.Parcel;

final class AutoValue_RobotIotConfiguration extends $AutoValue_RobotIotConfiguration {

    AutoValue_RobotIotConfiguration(
            final Strategy strategy,
            final String robotId,
            final Integer port,
            final String username,
            final Boolean online,
            final String parts,
            final String ioTRegionPrefix,
            final IotHostConfiguration hostConfiguration) {
        super(
                strategy,
                robotId,
                port,
                username,
                online,
                parts,
                ioTRegionPrefix,
                hostConfiguration);
    }

    public static final Creator<AutoValue_RobotIotConfiguration> CREATOR = new Creator<AutoValue_RobotIotConfiguration>() {
        @Override
        public AutoValue_RobotIotConfiguration createFromParcel(Parcel in) {
            // Each flag is consumed before its value because arguments are evaluated left to
            // right. For example, with username null and online true, the stream reads 1, then 0
            // and 1, so username becomes null and online becomes true.
            return new AutoValue_RobotIotConfiguration(
                    in.readInt()==0?Strategy.valueOf(in.readString()):null,
                    in.readInt()==0?in.readString():null,
                    in.readInt()==0?in.readInt():null,
                    in.readInt()==0?in.readString():null,
                    in.readInt()==0?in.readInt()==1:null,
                    in.readInt()==0?in.readString():null,
                    in.readInt()==0?in.readString():null,
                    (IotHostConfiguration) in.readParcelable(IotHostConfiguration.class.getClassLoader())
            );
        }

        @Override
        public AutoValue_RobotIotConfiguration[] newArray(int size) {
            return new AutoValue_RobotIotConfiguration[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if(this.strategy() == null){
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            // The strategy enum is stored by its constant name and rebuilt with valueOf, which
            // throws IllegalArgumentException on an unknown name.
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
        if(this.username() == null){
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.username());
        }
        if(this.online() == null){
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            // online is written as 1 or 0 and read back by comparing the int with 1.
            dest.writeInt(this.online()?1:0);
        }
        if(this.parts() == null){
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.parts());
        }
        if(this.ioTRegionPrefix() == null){
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.ioTRegionPrefix());
        }
        dest.writeParcelable(this.hostConfiguration(), flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
