/*
 * Holds two Glide RequestListener implementations for drawables under the GSImageLoader type;
 * nothing here starts a request. LoadListener throws on every success and every failure, whichever
 * branch runs. FetchListener only decides whether Glide still passes each outcome on to the
 * target.
 */
package com.zensavo.modimageloader.contract

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class GlideImageLoaderImplementation : GSImageLoader {
    // No callback is bound to this listener, so every result ends in a NullPointerException
    class LoadListener : RequestListener<Drawable> {

        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>?,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            if (isFirstResource) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }

        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean
        ): Boolean {
            throw NullPointerException()
        }
    }

    class FetchListener : RequestListener<Drawable> {
        /**
         * Returning true marks the ready resource as handled, so Glide does not pass it on to the
         * target.
         */
        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>?,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean = true

        /**
         * Returning false lets Glide go on to notify the target of the failure.
         */
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean
        ): Boolean = false
    }
}
