package cc.branerex.robartsdk2.datatypes.shapes

import android.os.Parcelable

/**
 * Parcelable shape typed by its own builder, which may be nullable.
 */
abstract class BaseShape<U : BaseShape.BaseShapeBuilder<*>?> : Parcelable {
    /**
     * Base builder for shape based objects
     */
    abstract class BaseShapeBuilder<U>
}
