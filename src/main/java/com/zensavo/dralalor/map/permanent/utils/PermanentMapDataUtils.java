/*
 * Static helpers for the permanent map that tell taps from drags and map points between screen and
 * map coordinates by scale and offset. They also rotate points, lines, polygons and bitmaps by an
 * angle in radians, and supply fixed sample rooms, lines and a docking pose. Line and polygon
 * rotation both go through the single point rotation, so they share its sign convention.
 */
package com.zensavo.dralalor.map.permanent.utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.zensavo.dralalor.map.common.model.LocalDockingPose;
import com.zensavo.dralalor.map.common.model.MapPoint;
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Line;
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PMLine;
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Polygon;
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room;

import java.util.ArrayList;
import java.util.List;

public class PermanentMapDataUtils {

	/**
	 * Largest movement on each axis that still counts as a click, in the same units as the
	 * coordinates passed to isAClick.
	 */
	private static final int CLICK_ACTION_THRESHOLD = 50;

	public enum WhichReferential {LOCAL, ROBOT}

	public static boolean isAClick(float startX, float endX, float startY, float endY) {
		float differenceX = Math.abs(startX - endX);
		float differenceY = Math.abs(startY - endY);
		// Both differences must be at most 50: a move from (10,10) to (60,40) is a click, while a
		// move to (61,10) is not.
		return !(differenceX > CLICK_ACTION_THRESHOLD) && !(differenceY > CLICK_ACTION_THRESHOLD);
	}

	/**
	 * Inverse of applyTransformationToXCoordinate and applyTransformationToYCoordinate. With scale
	 * 2 and x offset 50, a screen x of 250 maps back to 100. A zero scale factor gives infinite or
	 * NaN coordinates.
	 */
	public static MapPoint transformPoint(float xTransformed, float yTransformed,
										  float scaleFactor, float xOffset, float yOffset) {
		return new MapPoint(
				(xTransformed - xOffset) / scaleFactor,
				(yTransformed - yOffset) / scaleFactor
		);
	}

	public static MapPoint convertNewCoordinatesAfterRotation(MapPoint pointToConvert, double angleApplied) {
		// Computes x' = x cos a + y sin a and y' = y cos a − x sin a. For a = π/2, the point (1,
		// 0) becomes (0, −1).
		double yAfterConvert = (pointToConvert.getY() * Math.cos(angleApplied))
				- (pointToConvert.getX() * Math.sin(angleApplied));
		double xAfterConvert = (pointToConvert.getY() * Math.sin(angleApplied))
				+ (pointToConvert.getX() * Math.cos(angleApplied));

		return new MapPoint((float) xAfterConvert, (float) yAfterConvert);
	}

	public static PMLine convertNewCoordinatesAfterRotation(PMLine lineToConvert, double angleApplied) {
		return new PMLine(
				convertNewCoordinatesAfterRotation(lineToConvert.getStart(), angleApplied),
				convertNewCoordinatesAfterRotation(lineToConvert.getEnd(), angleApplied)
		);
	}

	public static MapPoint applyRotationToPoint(MapPoint pointToMap, double angleApplied,
												WhichReferential toReferential) {
		// For ROBOT the angle becomes 2π minus the given one, which undoes a LOCAL rotation by the
		// same angle, so each referential converts back into the other.
		MapPoint newPoint = convertNewCoordinatesAfterRotation(pointToMap,
				toReferential == WhichReferential.ROBOT ? (2 * Math.PI) - angleApplied : angleApplied);

		return new MapPoint(newPoint.getX(), newPoint.getY());
	}

	public static Polygon applyRotationToPolygon(Polygon polygon, double angleApplied,
												 WhichReferential toReferential) {
		Polygon.Builder rotatedPolygonBuilder = new Polygon.Builder();
		// Each side adds only its start point, so the new polygon gets one vertex per side, in the
		// order getSides returns them.
		for (Line side : polygon.getSides()) {
			rotatedPolygonBuilder.addVertex(
					applyRotationToPoint(
							side.getStart(),
							angleApplied,
							toReferential
					)
			);
		}
		return rotatedPolygonBuilder.build();
	}

	public static Bitmap applyRotationToBitmap(Bitmap bitmapSrc, float radAngle) {
		Matrix matrix = new Matrix();
		// The degrees are negated so the bitmap turns the opposite way to Matrix's positive
		// rotation. The filter flag smooths the resampled pixels.
		matrix.postRotate((float) Math.toDegrees(radAngle) * -1);
		return Bitmap.createBitmap(bitmapSrc, 0, 0, bitmapSrc.getWidth(), bitmapSrc.getHeight(), matrix, true);
	}

	public static float applyTransformationToXCoordinate(float x, float scaleFactor, float xOffset) {
		return (x * scaleFactor) + xOffset;
	}

	public static float applyTransformationToYCoordinate(float y, float scaleFactor, float yOffset) {
		return (y * scaleFactor) + yOffset;
	}

	public static ArrayList<Room> getStubAreasPolygons() {
		ArrayList<Room> areasForMap = new ArrayList<>();

		// In this sample geometry, rooms 1 and 3 are 300 by 450 and sit side by side. Rooms 2 and
		// 4 are 25-wide strips on their outer edges, between y 180 and y 270.
		areasForMap.add(new Room(1, new Polygon.Builder()
				.addVertex(new MapPoint(0, 0))
				.addVertex(new MapPoint(300, 0))
				.addVertex(new MapPoint(300, 450))
				.addVertex(new MapPoint(0, 450))
				.build()));
		areasForMap.add(new Room(2, new Polygon.Builder()
				.addVertex(new MapPoint(-25, 180))
				.addVertex(new MapPoint(0, 180))
				.addVertex(new MapPoint(0, 270))
				.addVertex(new MapPoint(-25, 270))
				.build()));
		areasForMap.add(new Room(3, new Polygon.Builder()
				.addVertex(new MapPoint(300, 0))
				.addVertex(new MapPoint(600, 0))
				.addVertex(new MapPoint(600, 450))
				.addVertex(new MapPoint(300, 450))
				.build()));
		areasForMap.add(new Room(4, new Polygon.Builder()
				.addVertex(new MapPoint(600, 180))
				.addVertex(new MapPoint(625, 180))
				.addVertex(new MapPoint(625, 270))
				.addVertex(new MapPoint(600, 270))
				.build()));

		return areasForMap;
	}

	public static List<PMLine> getStubTileMapLines() {
		List<PMLine> lines = new ArrayList<>();

		// Sample tile outline: a closed 200 by 200 square from (500,350) to (700,550), with each
		// side starting where the previous one ends.
		PMLine side1 = new PMLine(new MapPoint(500, 350), new MapPoint(700, 350));
		PMLine side2 = new PMLine(new MapPoint(700, 350), new MapPoint(700, 550));
		PMLine side3 = new PMLine(new MapPoint(700, 550), new MapPoint(500, 550));
		PMLine side4 = new PMLine(new MapPoint(500, 550), new MapPoint(500, 350));

		lines.add(side1);
		lines.add(side2);
		lines.add(side3);
		lines.add(side4);

		return lines;
	}

	public static LocalDockingPose getStubDockingPose() {
		// Sample dock at (600, 450), the far corner of room 3.
		return new LocalDockingPose(new MapPoint(600, 450), 180, true);
	}
}
