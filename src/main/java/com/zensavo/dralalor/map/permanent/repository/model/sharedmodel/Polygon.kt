package com.zensavo.dralalor.map.permanent.repository.model.sharedmodel

import android.os.Parcel
import android.os.Parcelable

import com.zensavo.dralalor.map.common.model.MapPoint
import com.zensavo.dralalor.map.permanent.model.BoundingBox
import com.zensavo.dralalor.map.permanent.model.InnerCenterResult

import kotlin.math.roundToInt
import kotlin.math.sqrt

/**
 * A closed shape on the map, described by its sides and its bounding box.
 *
 * Callers are expected to go through [Builder] to construct a polygon from its vertex list.
 */
class Polygon internal constructor(
    val sides: List<Line>,
    val _boundingBox: BoundingBox
) : Parcelable {

    private var bestCenter: InnerCenterResult? = null
    private var centroid: MapPoint? = null

    /**
     * The inside point farthest from the sides (where a room's icon and number are drawn),
     * searched from a 16-unit grid and kept once found; null when no grid point lies inside.
     */
    val innerCenter: InnerCenterResult?
        get() = bestCenter ?: getBestCenter(16, getGridPoints(null, 16)).also { bestCenter = it }

    /**
     * Ray-casting containment test. A segment is cast from a point just left of the bounding
     * box, at its minimum y, to [point]; an odd number of distinct intersections with the
     * polygon's sides means the point is inside.
     */
    fun contains(point: MapPoint): Boolean {
        // Fast paths: point outside the bounding box → definitely outside.
        if (point.x < _boundingBox.xMin
            || point.x > _boundingBox.xMax
            || point.y < _boundingBox.yMin
            || point.y > _boundingBox.yMax
        ) {
            return false
        }
        // The origin sits just left of the box by 1% of its width, so the ray always starts
        // outside the polygon. For example, with xMin 0 and xMax 200 the origin x is -2.
        val origin = MapPoint(_boundingBox.xMin - (_boundingBox.xMax - _boundingBox.xMin) / 100f, _boundingBox.yMin)
        val castRay = Line(origin, point)
        val intersections = ArrayList<MapPoint>()
        for (side in sides) {
            val ix: MapPoint? = when {
                castRay.vertical || side.vertical -> when {
                    // Parallel vertical lines never give a single crossing point, so they count as
                    // no intersection.
                    castRay.vertical && side.vertical -> null
                    castRay.vertical -> {
                        val x = castRay.start.x
                        MapPoint(x, side.slope * x + side.yIntercept)
                    }
                    else -> {
                        val x = side.start.x
                        MapPoint(x, castRay.slope * x + castRay.yIntercept)
                    }
                }
                // Equal slopes mean parallel or collinear lines, so no single intersection is
                // counted.
                castRay.slope - side.slope == 0f -> null
                else -> {
                    val x = (side.yIntercept - castRay.yIntercept) / (castRay.slope - side.slope)
                    MapPoint(x, x * side.slope + side.yIntercept)
                }
            }
            // A ray crossing exactly at a vertex hits two adjacent sides at the same point;
            // dropping duplicates counts that crossing once.
            if (ix != null && side.isWithinBounds(ix) && castRay.isWithinBounds(ix)
                && !intersections.contains(ix)
            ) {
                intersections.add(ix)
            }
        }
        return intersections.size % 2 == 1
    }

    /**
     * Average of the polygon's vertices, computed once and cached.
     */
    fun getCentroid(): MapPoint {
        // The cache is never cleared. This relies on sides not changing after construction.
        centroid?.let { return it }
        val points = vertices
        var centroidX = 0f
        var centroidY = 0f
        for (p in points) {
            centroidX += p.x
            centroidY += p.y
        }
        // Every side starts at one vertex, so each vertex is counted exactly once. The sides list
        // is never empty after build, so there is no division by zero.
        val result = MapPoint(centroidX / points.size, centroidY / points.size)
        centroid = result
        return result
    }

    /**
     * Among the points of [poly] that lie inside this polygon, keeps those farthest from any
     * side (within half of [boxStep]) and refines around them on a finer grid until the step
     * reaches 1; the final pick is the candidate closest to the centroid. Returns `null` if
     * no candidate lies inside the polygon.
     */
    fun getBestCenter(
        boxStep: Int,
        poly: ArrayList<MapPoint>
    ): InnerCenterResult? {
        val candidates = ArrayList<InnerCenterResult>()

        for (point in poly) {
            if (contains(point)) {
                var hypot = Float.POSITIVE_INFINITY
                for (side in sides) {
                    val x = point.x
                    val y = point.y
                    val aX = side.start.x
                    val aY = side.start.y
                    val bX = side.end.x
                    val bY = side.end.y
                    val dX = bX - aX
                    val dY = bY - aY

                    // This is the projection of the point onto the side's line, measured along the
                    // side: 0 at start, 1 at end. A zero-length side gives NaN here, and the
                    // branch below handles that case.
                    val param = ((x - aX) * dX + (y - aY) * dY) / (dX * dX + dY * dY)

                    val xx: Float
                    val yy: Float
                    when {
                        param < 0 -> {
                            xx = aX; yy = aY
                        }
                        // This catches degenerate sides where start equals end, whose param is NaN
                        // and so fails both bounds tests.
                        aX == bX && aY == bY -> {
                            xx = aX; yy = aY
                        }
                        param > 1 -> {
                            xx = bX; yy = bY
                        }
                        else -> {
                            xx = aX + param * dX
                            yy = aY + param * dY
                        }
                    }

                    val pX = x - xx
                    val pY = y - yy
                    val distance = sqrt(pX * pX + pY * pY)

                    if (hypot > distance) {
                        hypot = distance
                    }
                }

                // The radius is rounded to whole units, so candidates within half a unit of each
                // other tie.
                val innerRadius = hypot.roundToInt().toFloat()
                val componentA = getCentroid()
                val componentB = kotlin.math.hypot(point.x - componentA.x, point.y - componentA.y)
                val result = InnerCenterResult(point, innerRadius, componentB)

                val resultsIterator = candidates.iterator()
                if (!resultsIterator.hasNext()) {
                    candidates.add(result)
                } else {
                    // Only the first element is compared, so candidates must stay sorted by
                    // descending radius for this to be the leader.
                    val iResult = resultsIterator.next()
                    val precision = (boxStep / 2).toFloat()
                    val distanceToNearestSegment = iResult.distanceToNearestSegment
                    // A candidate is kept only when its radius is within half a grid step of the
                    // current leader's; a clearly smaller leader radius drops the whole list, and
                    // a clearly larger one drops the new point. For example, with boxStep 8 and a
                    // leader radius of 10, radii 6 through 14 are kept.
                    if (distanceToNearestSegment <= innerRadius + precision) {
                        if (distanceToNearestSegment >= innerRadius - precision) {
                            candidates.add(result)
                            if (candidates.size > 1) {
                                candidates.sortByDescending { it.distanceToNearestSegment }
                            }
                        } else {
                            candidates.clear()
                            candidates.add(result)
                        }
                    }
                }
            }
        }

        // Each pass halves the step and regrids a box of one new step around every survivor. For
        // example, 16 goes to 8, then 4, 2 and 1, and recursion stops at 1 because 1 / 2 is 0.
        return if (boxStep > 1) {
            val newPoints = ArrayList<MapPoint>()
            for (result in candidates) {
                val center = result.center
                val boxStepMod = (boxStep / 2).toFloat()
                val dimensions = BoundingBox(
                    center.x + boxStepMod,
                    center.x - boxStepMod,
                    center.y + boxStepMod,
                    center.y - boxStepMod
                )
                newPoints.addAll(getGridPoints(dimensions, boxStep / 2))
            }
            getBestCenter(boxStep / 2, newPoints)
        } else {
            if (candidates.size > 1) {
                // On the final grid, ties in radius are broken by keeping the point nearest the
                // vertex average.
                candidates.sortBy { it.distanceToCentroid }
            }
            if (candidates.isNotEmpty()) candidates[0] else null
        }
    }

    /**
     * Generates a regular grid of candidate points inside this polygon, spaced
     * [gridPointSpacing] apart within the given dimensions (or the polygon's bounding box,
     * inset by one unit, when [dimensions] is null).
     */
    fun getGridPoints(dimensions: BoundingBox?, gridPointSpacing: Int): ArrayList<MapPoint> {
        val bounds: BoundingBox = dimensions ?: run {
            BoundingBox(
                _boundingBox.xMax - 1f,
                _boundingBox.xMin + 1f,
                _boundingBox.yMax - 1f,
                _boundingBox.yMin + 1f
            )
        }
        // A spacing of zero or less would loop forever, so the step is at least 1.
        val step = 1.coerceAtLeast(gridPointSpacing)
        val points = ArrayList<MapPoint>()
        var x = bounds.xMin.toInt()
        // Upper bounds are exclusive and truncated toward zero, so points on xMax or yMax are not
        // generated.
        while (x < bounds.xMax.toInt()) {
            var y = bounds.yMin.toInt()
            while (y < bounds.yMax.toInt()) {
                val point = MapPoint(x.toFloat(), y.toFloat())
                if (contains(point)) {
                    points.add(point)
                }
                y += step
            }
            x += step
        }
        return points
    }

    override fun equals(other: Any?): Boolean {
        // Equality and hash use only the sides. The bounding box and cached values are ignored
        // because they derive from the vertices.
        return other is Polygon && other.sides == sides
    }

    override fun hashCode(): Int = sides.hashCode()

    /**
     * Incrementally builds a [Polygon] from a stream of vertices. Use [addPoint] for each
     * vertex in order, then call [build] to close the shape.
     */
    class Builder {
        private val points = ArrayList<MapPoint>()
        private val sides = ArrayList<Line>()
        private lateinit var _boundingBox: BoundingBox
        private var first = true

        fun addPoint(point: MapPoint) {
            val x = point.x
            val y = point.y
            if (first) {
                // The first point seeds all four extremes, and later points only widen them.
                _boundingBox = BoundingBox().apply {
                    xMin = x
                    xMax = x
                    yMax = y
                    yMin = y
                }
                first = false
            } else {
                with(_boundingBox) {
                    if (x > xMax) xMax = x
                    if (x < xMin) xMin = x
                    if (y > yMax) yMax = y
                    if (y < yMin) yMin = y
                }
            }
            points.add(point)
            if (points.size > 1) {
                sides.add(Line(points[points.size - 2], point))
            }
        }

        /** Chained form of [addPoint]. */
        fun addVertex(point: MapPoint) = apply { addPoint(point) }

        fun build(): Polygon {
            // Fewer than three vertices cannot enclose an area.
            if (points.size < 3) {
                throw RuntimeException("Polygon must have at least 3 points")
            }
            // This side closes the shape from the last vertex back to the first. build should be
            // called once, since each call appends another closing side.
            sides.add(Line(points[points.size - 1], points[0]))
            return Polygon(sides, _boundingBox)
        }
    }

    private val vertices: ArrayList<MapPoint>
        get() {
            val pList = ArrayList<MapPoint>()
            // Consecutive sides share endpoints, so the starts alone list each vertex in order.
            sides.forEach { pList.add(it.start) }
            return pList
        }

    // ------------------------------------------------------------------
    // Parcelable
    // ------------------------------------------------------------------

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Write order must match the read order in createFromParcel: sides, bounds, best center,
        // then centroid.
        parcel.writeTypedList(sides)
        parcel.writeParcelable(_boundingBox, flags)
        parcel.writeParcelable(bestCenter, flags)
        parcel.writeParcelable(centroid, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Polygon> = object : Parcelable.Creator<Polygon> {
            override fun createFromParcel(parcel: Parcel): Polygon {
                // Missing data turns into an empty side list or a default box instead of a null.
                val sidesList: List<Line> = parcel.createTypedArrayList(Line.CREATOR) ?: emptyList()
                val bounds: BoundingBox = parcel.readParcelable<BoundingBox>(
                    BoundingBox::class.java.classLoader
                ) ?: BoundingBox()
                val bestCenterValue = parcel.readParcelable<InnerCenterResult>(
                    InnerCenterResult::class.java.classLoader
                )
                val centroidValue = parcel.readParcelable<MapPoint>(
                    MapPoint::class.java.classLoader
                )
                val poly = Polygon(sidesList, bounds)
                // The cached values are restored directly, so getCentroid does not recompute after
                // unparceling.
                poly.bestCenter = bestCenterValue
                poly.centroid = centroidValue
                return poly
            }

            override fun newArray(size: Int): Array<Polygon?> = arrayOfNulls(size)
        }
    }
}
