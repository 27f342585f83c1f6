/*
 * Carries a task's map id, area ids, parameter set, cleaning and strategy modes and a shape
 * parameter across an Android Parcel. writeToParcel emits each field in a fixed order, with a
 * presence int (0 present, 1 null) before each nullable field, and CREATOR reads them back in that
 * same order. The shape is handed to a shared ParcelAdapterFactory in both directions.
 */
package cc.branerex.robartsdk2.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

import cc.branerex.robartsdk2.datatypes.factory.ParcelAdapterFactory;
import cc.branerex.robartsdk2.datatypes.shapes.BaseShape;

import java.util.List;

final class AutoValue_Task extends $AutoValue_Task {
    public static final Parcelable.Creator<AutoValue_Task> CREATOR = new Parcelable.Creator<AutoValue_Task>() {
        @Override
        public AutoValue_Task createFromParcel(final Parcel in) {
            // Arguments are evaluated left to right, so each read consumes exactly what the
            // matching write produced. The cleaning parameter set has no presence flag and is
            // always read as a constant name.
            final AutoValue_Task out = new AutoValue_Task(
                    in.readInt() == 0 ? in.readInt() : null,
                    in.readArrayList(Integer.class.getClassLoader()),
                    CleaningParameterSet.valueOf(in.readString()),
                    in.readInt() == 0 ? CleaningMode.valueOf(in.readString()) : null,
                    in.readInt() == 0 ? StrategyMode.valueOf(in.readString()) : null,
                    in.readInt() == 0 ? PARCEL_ADAPTER_FACTORY.fromParcel(in) : null
            );
            return out;
        }

        @Override
        public AutoValue_Task[] newArray(final int size) {
            return new AutoValue_Task[size];
        }
    };

    /**
     * One static adapter instance serves both the reader in CREATOR and writeToParcel, so shapes
     * are decoded by the same factory that encoded them.
     */
    private static final ParcelAdapterFactory PARCEL_ADAPTER_FACTORY =
            new ParcelAdapterFactory();

    AutoValue_Task(Integer mapId,
                   List<Integer> areaIds,
                   CleaningParameterSet cleaningParameterSet,
                   CleaningMode mode,
                   StrategyMode strategyMode,
                   BaseShape parameter) {
            super(mapId, areaIds, cleaningParameterSet, mode, strategyMode, parameter);
        }

        @Override
        public void writeToParcel(final Parcel dest, final int flags) {
        if (mapId() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(mapId());
        }
        // The list is written whole and an empty list reads back empty. Elements are restored
        // using Integer's class loader.
        dest.writeList(areaIds());
        // Enums travel as their constant names. No null flag is written here, so
        // cleaningParameterSet() must be non-null, and the reader's valueOf throws
        // IllegalArgumentException for a name that is not a constant.
        dest.writeString(cleaningParameterSet().name());
        if (mode() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(mode().name());
        }
        if (strategyMode() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(strategyMode().name());
        }
        // For a non-null shape, flag 0 precedes whatever the factory writes. With flag 1 the
        // reader never calls the factory.
        if (parameter() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            PARCEL_ADAPTER_FACTORY.toParcel(parameter(), dest);
        }
        }

        @Override
        public int describeContents() {
        return 0;
        }
        }
