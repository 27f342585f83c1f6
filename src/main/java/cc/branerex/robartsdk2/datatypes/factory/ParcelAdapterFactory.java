/*
 * Writes a BaseShape into an Android Parcel as a ShapeType name tag followed by the shape's own
 * parcel data, and reads it back by using that tag to pick which CREATOR rebuilds the shape.
 * toParcel and fromParcel must keep this tag-then-body order in step.
 */
package cc.branerex.robartsdk2.datatypes.factory;

import android.os.Parcel;

import cc.branerex.robartsdk2.datatypes.Area;
import cc.branerex.robartsdk2.datatypes.Point2D;
import cc.branerex.robartsdk2.datatypes.shapes.BaseShape;
import cc.branerex.robartsdk2.datatypes.shapes.ShapeType;
import cc.branerex.robartsdk2.log.RobLog;

import com.ryanharter.auto.value.parcel.TypeAdapter;

public class ParcelAdapterFactory implements TypeAdapter<BaseShape> {
    private static final String TAG = ParcelAdapterFactory.class.getName();

    @Override
    public BaseShape fromParcel(Parcel in) {
        BaseShape baseShape;
        String s = in.readString();

        RobLog.d(TAG, "read string:"+s);

        // ShapeType.valueOf throws IllegalArgumentException when the tag is not a constant name;
        // only the Area and Vertex constants map to a creator, and any other constant yields null.
        switch (ShapeType.valueOf(s)) {
            case Area:
                baseShape = Area.CREATOR.createFromParcel(in);
                break;
            case Vertex:
                baseShape = Point2D.CREATOR.createFromParcel(in);
                break;
            default:
                RobLog.e(TAG, "unknown shapetype found!");
                baseShape = null;
                break;
        }
        RobLog.d(TAG, "returning shape:"+baseShape);
        return baseShape;
    }

    @Override
    public void toParcel(BaseShape value, Parcel dest) {
        // The tag goes before the body because fromParcel reads it first to choose the creator; a
        // Point2D is tagged with the Vertex constant.
        if (value instanceof Area) {
            dest.writeString(ShapeType.Area.name());
        } else if (value instanceof Point2D) {
            dest.writeString(ShapeType.Vertex.name());
        }
        value.writeToParcel(dest, 0);
    }
}
