package com.zensavo.dralalor.map.common.hull

import com.zensavo.dralalor.map.common.hull.bean.HullBoundingBox
import com.zensavo.dralalor.map.common.hull.bean.HullGrid
import com.zensavo.dralalor.map.common.hull.bean.HullPoint
import com.zensavo.dralalor.map.common.hull.bean.HullSegment
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sqrt

/**
 * Grows a hull into a concave shape by repeatedly inserting grid points into its long edges,
 * working in place on the given list.
 */
object ConcaveHullHelper {

    /**
     * Cosine of 90 degrees, effectively zero as a float: a candidate must form acute angles at
     * both segment ends to beat it.
     */
    val cosRightAngle: Float = cos(Math.PI / 2.0).toFloat()

    /**
     * The concave hull of the points as a closed ring, or null for fewer than three distinct
     * points: their convex hull (the two monotone chains of the points sorted by x) is expanded
     * towards the points inside it, in cells of one map unit; edges under one unit stay as they are.
     */
    fun computeConcave(points: List<HullPoint>): List<HullPoint>? {
        val sortedPoints = points.distinct().sortedWith(compareBy<HullPoint>({ it.x }, { it.y }))
        if (sortedPoints.size < 3) return null
        val convexHull = ConvexHelper.convexHull(sortedPoints) + ConvexHelper.convexHull(sortedPoints.reversed())
        val metricSpaceBounds = listOf(
            sortedPoints.maxOf { it.x } - sortedPoints.minOf { it.x },
            sortedPoints.maxOf { it.y } - sortedPoints.minOf { it.y },
        )
        val innerPoints = sortedPoints.filterNot { it in convexHull }
        return expandHull(
            (convexHull + convexHull.first()).toMutableList(),
            1.0,
            metricSpaceBounds,
            HullGrid(innerPoints, 1.0),
            LinkedHashMap(),
        )
    }

    fun expandHull(
        hull: MutableList<HullPoint>,
        edgeLimit: Double,
        metricSpaceBounds: List<Number>,
        grid: HullGrid,
        unfittedEdges: LinkedHashMap<String, Boolean>
    ): MutableList<HullPoint> {
        var someSegmentsHaveBeenSplit = false
        // Visits each consecutive pair of points; the closing edge back to the first point is only
        // covered if the list repeats it at the end.
        hull.indices.toList()
            .slice(0..hull.size - 2)
            .forEach { currentIndex ->
                val nextIndex = currentIndex + 1
                val nextPoint = hull[nextIndex]
                val segment = HullSegment(hull[currentIndex], nextPoint)
                // Key is built from both endpoints in order, so the same edge walked the other way
                // is tracked separately.
                val currentKey = buildString {
                    append(segment.startPoint.toKeyString())
                    append(", ")
                    append(segment.endPoint.toKeyString())
                }
                // Edges shorter than edgeLimit (compared squared, so edgeLimit is a squared
                // length) or already marked unfitted are left as they are.
                if (squaredLength(segment) < edgeLimit || unfittedEdges[currentKey] == true) {
                    return@forEach
                } // skip tiny segments and edges already known as unfitted

                // Create a bounding box using the segment
                val bbox = HullBoundingBox(
                    segment.startPoint.x.coerceAtMost(segment.endPoint.x),
                    segment.startPoint.x.coerceAtLeast(segment.endPoint.x),
                    segment.startPoint.y.coerceAtMost(segment.endPoint.y),
                    segment.startPoint.y.coerceAtLeast(segment.endPoint.y)
                )

                // Define a minimal search bounding box
                var searchBBox = HullBoundingBox(bbox.minX, bbox.maxX, bbox.minY, bbox.maxY)
                var bestGuessPoint: HullPoint? = null
                var bestGuessAngleAB = cosRightAngle
                var bestGuessAngleBA = cosRightAngle

                // Expand search bbox until a suitable point is found
                var borderDistance = 0.0
                var hasSuccessfulGuess = false
                var searchLength = 0.0
                var searchHeight = 0.0

                // Each pass widens the box by borderDistance cells on every side, so growth
                // accelerates: 0, then 1, then 2 extra cells, and so on.
                do {
                    // Used for extending our search range for suitable points
                    val offset = borderDistance * grid.cellSize
                    searchBBox = HullBoundingBox(
                        searchBBox.minX - offset,
                        searchBBox.maxX + offset,
                        searchBBox.minY - offset,
                        searchBBox.maxY + offset
                    )
                    searchLength = searchBBox.maxX - searchBBox.minX
                    searchHeight = searchBBox.maxY - searchBBox.minY

                    // get the cell coordinates of the search bbox
                    val occupiedCellCoords = grid.cellOf(HullPoint(searchBBox.minX, searchBBox.minY))
                    val occupiedCellCoords2 = grid.cellOf(HullPoint(searchBBox.maxX, searchBBox.maxY))

                    // get the points within the search bbox
                    val bboxPoints = mutableListOf<HullPoint>()

                    // Cell coordinates are floored, so the loop covers every cell the box touches,
                    // including partially covered ones.
                    var x = occupiedCellCoords.x.toInt()
                    while (x <= occupiedCellCoords2.x.toInt()) {
                        var y = occupiedCellCoords.y.toInt()
                        while (y <= occupiedCellCoords2.y.toInt()) {
                            val key = HullPoint(x.toDouble(), y.toDouble())
                            // A missing cell contributes no points rather than failing.
                            bboxPoints.addAll((grid.cells as Map<HullPoint, List<HullPoint>>).getOrDefault(key, emptyList()))
                            y++
                        }
                        x++
                    }

                    // Pick the "best" guess
                    for (bboxPoint in bboxPoints) {
                        val innerAngleAB = cosineAngle(segment.startPoint, segment.endPoint, bboxPoint)
                        val innerAngleBA = cosineAngle(segment.endPoint, segment.startPoint, bboxPoint)
                        // Keeps the candidate whose angles at both ends are largest, that is the
                        // point closest in direction to the segment, and only if neither new edge
                        // crosses the current hull.
                        if (innerAngleAB > bestGuessAngleAB
                            && innerAngleBA > bestGuessAngleBA
                            && !crossesAnyEdge(HullSegment(segment.startPoint, bboxPoint), hull)
                            && !crossesAnyEdge(HullSegment(segment.endPoint, bboxPoint), hull)
                        ) {
                            bestGuessAngleAB = innerAngleAB.toFloat()
                            bestGuessAngleBA = innerAngleBA.toFloat()
                            bestGuessPoint = bboxPoint
                            hasSuccessfulGuess = true
                        }
                    }

                    borderDistance++ // increase offset to bounding box
                } while (!hasSuccessfulGuess && (metricSpaceBounds[0].toDouble() > searchLength || metricSpaceBounds[1].toDouble() > searchHeight))

                // The search area covers the whole metric space: mark this edge as unfitted
                if (searchLength >= metricSpaceBounds[0].toDouble() && searchHeight >= metricSpaceBounds[1].toDouble()) {
                    unfittedEdges[currentKey] = true
                }

                // Add the point to the hull
                if (hasSuccessfulGuess) {
                    // Inserting shifts later indices, but the slice range was fixed beforehand, so
                    // the tail of this pass sees shifted pairs; the recursive call rechecks
                    // everything.
                    hull.add(nextIndex, bestGuessPoint!!)

                    //remove object from the grid, so we don't re-test the same point against this expanded bbox
                    val cellCoords = grid.cellOf(bestGuessPoint)
                    val bboxPoints = grid.cells[cellCoords]
                    if (bboxPoints != null) {
                        // Removing the used point from its cell stops it from being inserted into
                        // the hull a second time.
                        bboxPoints.removeAll { it == bestGuessPoint }
                    }

                    // set this to true, so we know we need to check from the start at the end
                    someSegmentsHaveBeenSplit = true
                }
            }

        // check all segments from the beginning on a successful pass
        return if (!someSegmentsHaveBeenSplit) hull else expandHull(
            hull,
            edgeLimit,
            metricSpaceBounds,
            grid,
            unfittedEdges
        )
    }

    /**
     * Get the cosine of the angle formed by startPoint,endPoint,and the test point.
     */
    fun cosineAngle(startPoint: HullPoint, endPoint: HullPoint, testPoint: HullPoint): Double {
        // Cosine from the dot product divided by both lengths; a zero-length vector gives NaN,
        // which never wins a comparison.
        val a = doubleArrayOf(endPoint.x - startPoint.x, endPoint.y - startPoint.y)
        val b = doubleArrayOf(testPoint.x - startPoint.x, testPoint.y - startPoint.y)
        val aDistSq = squaredLength(HullSegment(startPoint, endPoint))
        val bDistSq = squaredLength(HullSegment(startPoint, testPoint))
        return (a[0] * b[0] + a[1] * b[1]) / sqrt(aDistSq * bDistSq)
    }

    /**
     * Get the squared length of the segment.
     */
    fun squaredLength(segment: HullSegment): Double =
        (segment.endPoint.x - segment.startPoint.x).pow(2.0) + (segment.endPoint.y - segment.startPoint.y).pow(2.0)

    /**
     * Loop through the convexHull, and if any segment of the convexHull crosses the test segment, return true; otherwise return false.
     */
    fun crossesAnyEdge(segmentToTest: HullSegment, convexHull: List<HullPoint>): Boolean {
        convexHull.indices.toList()
            .slice(0..convexHull.size - 2)
            .forEach { currentIndex ->
                val nextIndex = currentIndex + 1
                val segment = HullSegment(
                    convexHull[currentIndex],
                    convexHull[nextIndex]
                )

                // exclude overlapping endpoints
                if ((segmentToTest.startPoint.x == segment.startPoint.x && segmentToTest.startPoint.y == segment.startPoint.y)
                    || (segmentToTest.startPoint.x == segment.endPoint.x && segmentToTest.startPoint.y == segment.endPoint.y)
                ) {
                    return@forEach
                }

                // The two segments cross when each one's endpoints fall on opposite sides of the
                // other; touching counts as left side.
                if ((IntersectHelper.isOnLeftSide(
                        segmentToTest.startPoint,
                        segment.startPoint,
                        segment.endPoint
                    )
                            != IntersectHelper.isOnLeftSide(segmentToTest.endPoint, segment.startPoint, segment.endPoint)) // Does this edge split the test segment?
                    && (IntersectHelper.isOnLeftSide(
                        segmentToTest.startPoint,
                        segmentToTest.endPoint,
                        segment.startPoint
                    )
                            != IntersectHelper.isOnLeftSide(
                        segmentToTest.startPoint,
                        segmentToTest.endPoint,
                        segment.endPoint
                    )) // Does the test segment split the edge?
                ) {
                    return true
                }
            }

        return false
    }
}
