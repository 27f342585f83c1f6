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
    ) : ItemTutorial(title, description) {
        companion object {
            /**
             * The tutorials' names for a still page: the illustration is not animated, and every
             * page moves on with next (no page opens a browser instead).
             */
            operator fun invoke(
                titleTextResource: TextResource,
                messageTextResource: TextResource,
                @DrawableRes illustrationDrawable: Int,
                allowOpenInBrowserInsteadOfNext: Boolean
            ) = StaticResources(title = titleTextResource, description = messageTextResource, imageResource = illustrationDrawable, isAnimated = false)
        }

        /** The names the tutorial page reads. */
        val animated: Boolean get() = isAnimated
        val imageResId: Int get() = imageResource
    }

    @Parcelize
    data class RobotWithHappyIcon(
        @DrawableRes val robotImageResId: Int,
        override val title: TextResource?,
        override val description: TextResource
    ) : ItemTutorial(title, description) {
        companion object {
            /** The tutorials' names: the product picture, title and message. */
            operator fun invoke(
                @DrawableRes productNameDrawable: Int,
                titleTextResource: TextResource?,
                messageTextResource: TextResource
            ) = RobotWithHappyIcon(robotImageResId = productNameDrawable, title = titleTextResource, description = messageTextResource)
        }

        /** The name the tutorial page reads. */
        val imageResId: Int get() = robotImageResId
    }

    @Parcelize
    data class StubbedPermanentMap (
        override val title: TextResource?,
        override val description: TextResource,
        val stubbedPermanentMap: PolygonGlobalMap
    ) : ItemTutorial(title, description) {
        companion object {
            /** The tutorials' names: title, message and the stub map shown. */
            operator fun invoke(
                titleTextResource: TextResource?,
                messageTextResource: TextResource,
                permanentMap: PolygonGlobalMap
            ) = StubbedPermanentMap(title = titleTextResource, description = messageTextResource, stubbedPermanentMap = permanentMap)
        }

        /** The name the tutorial page reads. */
        val permanentMap: PolygonGlobalMap get() = stubbedPermanentMap
    }
}
