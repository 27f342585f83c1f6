/*
 * Wraps the Universal Image Loader singleton behind GSImageLoader. load hands a URL and an
 * ImageView to the singleton, which displays the image, and turns its listener events into
 * GSImageLoaderCallback calls. isInCache checks the singleton's disk cache synchronously and
 * answers through InCacheCallback. Only isInCache checks that the singleton has been initialised
 * before using it. Neither nested listener does anything on any event.
 */
package com.zensavo.modimageloader.contract

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import com.nostra13.universalimageloader.core.ImageLoader
import com.nostra13.universalimageloader.core.assist.FailReason
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener

class GSDefaultImageLoaderImpl : GSImageLoader {

    /**
     * Every loading event is a no-op, so a load that uses this listener reports nothing back.
     */
    class LoadResourceListener : ImageLoadingListener {
        override fun onLoadingFailed(imageUri: String?, view: View?, failReason: FailReason?) {
            // NOOP
        }

        override fun onLoadingCancelled(imageUri: String?, view: View?) {
            // NOOP
        }

        override fun onLoadingStarted(imageUri: String?, v: View?) {
            // NOOP
        }

        override fun onLoadingComplete(imageUri: String?, view: View?, bitmap: Bitmap?) {
            // NOOP
        }
    }

    /**
     * The shared ImageLoader sets the image on the view itself; the anonymous listener only
     * translates outcomes. A failure calls onError and a completed load calls onSuccess. A
     * cancelled load reaches the callback as neither, and a started load is not reported.
     */
    fun load(imageView: ImageView, url: String?, callback: GSImageLoaderCallback) {
            ImageLoader.getInstance().displayImage(
                    url,
                    imageView,
                    object : ImageLoadingListener {
                        override fun onLoadingFailed(imageUri: String?, view: View?, failReason: FailReason?) {
                            callback.onError()
                        }

                        override fun onLoadingCancelled(imageUri: String?, view: View?) {
                        }

                        override fun onLoadingStarted(imageUri: String?, view: View?) {
                        }

                        override fun onLoadingComplete(
                            imageUri: String?,
                            view: View?,
                            bitmap: Bitmap?
                        ) {
                            val drawable = BitmapDrawable(bitmap)
                            callback.onSuccess()
                        }
                    }
            )
        }

    class FetchListener : ImageLoadingListener {
        override fun onLoadingFailed(imageUri: String?, view: View?, failReason: FailReason?) {
            // KO
        }

        override fun onLoadingCancelled(imageUri: String?, view: View?) {
            // KO
        }

        override fun onLoadingStarted(imageUri: String?, view: View?) {
            // KO
        }

        override fun onLoadingComplete(imageUri: String?, view: View?, bitmap: Bitmap?) {
            // OK
        }

    }

    /**
     * Answers on the calling thread before returning. The disk cache is asked for the file stored
     * under the URL, and onInCache is called only when that file is present on disk.
     */
    fun isInCache(context: Context, url: String?, callback: GSImageLoader.InCacheCallback) {
            // Fails fast with IllegalStateException when the singleton has no configuration,
            // before the disk cache is touched.
            if (!ImageLoader.getInstance().isInited) {
                throw IllegalStateException("ImageLoader must be init with configuration before using")
            }

            val file = ImageLoader.getInstance().diskCache[url]

            // A null lookup result and a file that no longer exists both give false, so the when
            // below only has to handle two cases.
            val exist = file?.exists() == true

            when (exist) {
                true -> callback.onInCache()
                false -> callback.onNotInCache()
            }
        }

}
