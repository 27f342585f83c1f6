/*
 * Serializes one map area into an Android Parcel and back, covering its id, metadata, five enum
 * attributes, outline points, statistics and strategy mode. writeToParcel and
 * CREATOR.createFromParcel follow the same ten-field order. Eight fields are nullable scalars or
 * enums, and each starts with an int marker: 0 for a value and 1 for null. The point list and the
 * nested MapAndAreaStatistics use Parcel's own null encoding. Changing one side without the other
 * shifts every later read.
 */
package cc.branerex.robartsdk2.datatypes;

import android.os.Parcel;

import java.util.List;

final class AutoValue_Area extends $AutoValue_Area {

    AutoValue_Area(
            final Integer areaId,
            final String metaData,
            final AreaType areaType,
            final CleaningParameterSet cleaningParameterSet,
            final AreaState areaState,
            final FloorType floorType,
            final RoomType roomType,
            final List<Point2D> points,
            final MapAndAreaStatistics areaStatistics,
            final StrategyMode strategyMode) {
        super(
                areaId,
                metaData,
                areaType,
                cleaningParameterSet,
                areaState,
                floorType,
                roomType,
                points,
                areaStatistics,
                strategyMode);
    }

    public static final Creator<AutoValue_Area> CREATOR = new Creator<AutoValue_Area>() {
        @Override
        public AutoValue_Area createFromParcel(Parcel in) {
            // Arguments are evaluated in order, so markers and values are consumed exactly as they
            // were written. For instance, a null floorType leaves just 1 in the stream, and the
            // next int read is the roomType marker.
            return new AutoValue_Area(
                    in.readInt()==0?in.readInt():null,
                    in.readInt()==0?in.readString():null,
                    in.readInt()==0?AreaType.valueOf(in.readString()):null,
                    in.readInt()==0?CleaningParameterSet.valueOf(in.readString()):null,
                    in.readInt()==0?AreaState.valueOf(in.readString()):null,
                    in.readInt()==0?FloorType.valueOf(in.readString()):null,
                    in.readInt()==0?RoomType.valueOf(in.readString()):null,
                    in.readArrayList(Point2D.class.getClassLoader()),
                    (MapAndAreaStatistics) in.readParcelable(MapAndAreaStatistics.class.getClassLoader()),
                    in.readInt()==0?StrategyMode.valueOf(in.readString()):null
            );
        }

        @Override
        public AutoValue_Area[] newArray(int size) {
            return new AutoValue_Area[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if(this.areaId() == null){
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(this.areaId());
        }
        if(this.metaData() == null){
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.metaData());
        }
        if(this.areaType() == null){
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            // Each enum is stored as its constant name and restored with valueOf, which throws
            // IllegalArgumentException for a name that no constant carries. Renaming an enum
            // constant therefore breaks reading parcels that hold the former name.
            dest.writeString(this.areaType().name());
        }
        if(this.cleaningParameterSet() == null){
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.cleaningParameterSet().name());
        }
        if(this.areaState() == null){
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.areaState().name());
        }
        if(this.floorType() == null){
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.floorType().name());
        }
        if(this.roomType() == null){
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.roomType().name());
        }
        dest.writeList(this.points());
        dest.writeParcelable(this.areaStatistics(), flags);
        // strategyMode comes after the statistics Parcelable on both sides, so its marker is read
        // only once the nested object has been consumed.
        if(this.strategyMode() == null){
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.strategyMode().name());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
