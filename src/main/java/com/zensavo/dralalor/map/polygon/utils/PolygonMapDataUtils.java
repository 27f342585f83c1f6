package com.zensavo.dralalor.map.polygon.utils;

import com.zensavo.dralalor.map.common.model.MapPoint;

public class PolygonMapDataUtils {

    // Referential a point is converted to: the local (image) one or the robot's one
    public enum WhichReferential {
        LOCAL,
        ROBOT
    }

    // Converts a point between the local and the robot referential; towards the robot the rotation
    // uses the complementary angle (2 * PI - angle)
    public static MapPoint rotateToReferential(MapPoint localPoint, double angle, WhichReferential toRef) {
        // Going to ROBOT rotates by 2 * PI - angle, which is the inverse of the LOCAL rotation.
        // For example, an angle of PI/2 becomes 3*PI/2.
        MapPoint offset = rotate(localPoint, toRef == WhichReferential.ROBOT ? (2 * Math.PI) - angle : angle);
        return new MapPoint(offset.getX(), offset.getY());
    }

    // Rotates a point around the origin by the given angle in radians
    public static MapPoint rotate(MapPoint localPoint, double angle) {
        // This is a clockwise rotation for positive angles: (1,0) rotated by PI/2 gives about
        // (0,-1). The result is narrowed to float.
        return new MapPoint((float) ((localPoint.getX() * Math.cos(angle)) + (localPoint.getY() * Math.sin(angle))),
            (float) ((localPoint.getY() * Math.cos(angle)) - (localPoint.getX() * Math.sin(angle))));
    }

    // Turns a point about the map's centre (the origin) by the given angle in radians; type and id stay
    public static MapPoint convertNewCoordinatesAfterRotation(MapPoint point, double angle) {
        MapPoint rotated = rotate(point, angle);
        return new MapPoint(rotated.getX(), rotated.getY(), point.getType(), point.getId());
    }

    // Converts a referential point to a local point by removing the offset and scaling it
    public static MapPoint toLocalPoint(float referentialPointX, float referentialPointY, float imageScale, float horizontalOffset, float verticalOffset) {
        // Example: an x of 110 with an offset of 10 and a scale of 2 gives 50. A scale of 0 yields
        // Infinity or NaN, not an exception.
        return new MapPoint((referentialPointX  - horizontalOffset) / imageScale,
            (referentialPointY - verticalOffset) / imageScale);
    }

    // Whether two touches are at most 50 apart on both axes
    public static boolean isWithinTolerance(float touch1X, float touch2X, float touch1Y, float touch2Y) {
        float A = Math.abs(touch1X - touch2X);
        float B = Math.abs(touch1Y - touch2Y);
        float tolerance = 50;
        // The limit is inclusive, so a difference of exactly 50 on an axis still counts as within
        // tolerance.
        return !(A > tolerance || B > tolerance);
    }
}
