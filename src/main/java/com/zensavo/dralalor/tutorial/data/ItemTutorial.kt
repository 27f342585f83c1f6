package com.zensavo.dralalor.tutorial.data

import android.os.Parcelable
import androidx.annotation.DrawableRes
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap
import com.zensavo.modcore.ui.TextResource
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so any variant can travel in a fragment argument Bundle; the sealed hierarchy keeps
 * the set of page layouts closed.
 */
sealed class ItemTutorial(open val title: TextResource?, open val description: TextResource): Parcelable {

    @Parcelize
    data class StaticResources(
        override val title: TextResource,
        override val description: TextResource,
        @DrawableRes val imageResource: Int,
        val isAnimated: Boolean
    ) : ItemTutorial(title, description)

    @Parcelize
    data class RobotWithHappyIcon(
        @DrawableRes val robotImageResId: Int,
        override val title: TextResource?,
        override val description: TextResource
    ) : ItemTutorial(title, description)

    @Parcelize
    data class StubbedPermanentMap (
        override val title: TextResource?,
        override val description: TextResource,
        val stubbedPermanentMap: PolygonGlobalMap
    ) : ItemTutorial(title, description)
}
