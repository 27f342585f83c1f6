/*
 * Ties each task type to its builder type through mutually recursive generic bounds.
 */
package cc.branerex.robartsdk2.datatypes

import android.os.Parcelable

abstract class BaseTask<T : BaseTask.BaseTaskBuilder<*, T>> : Parcelable {
    abstract class BaseTaskBuilder<T : BaseTask<B>, B : BaseTaskBuilder<T, B>>
}
