package com.zensavo.modimageloader.api

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import com.zensavo.modimageloader.api.GSImageLoaderConfiguration.LogLevel
import com.zensavo.modimageloader.bean.Fit
import com.zensavo.modimageloader.bean.RequestedSize
import com.zensavo.modimageloader.bean.Resolution.ResolutionType
import com.zensavo.modimageloader.contract.GSDefaultImageLoaderImpl
import com.zensavo.modimageloader.contract.GSImageLoader
import com.zensavo.modimageloader.contract.GSImageLoaderCallback
import com.zensavo.modimageloader.exception.NoSizeManagementConfiguredException
import com.zensavo.modimageloader.exception.WrongConfigurationException
import com.zensavo.modimageloader.extension.buildUrl
import com.zensavo.modimageloader.extension.buildUrlWithDefaults
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache
import com.nostra13.universalimageloader.core.DisplayImageOptions
import com.nostra13.universalimageloader.core.ImageLoader
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration
import com.nostra13.universalimageloader.core.assist.ImageScaleType
import java.util.Locale
import timber.log.Timber

/**
 * Manages image loading, formatting, and resolution adaptation.
 *
 * Provides convenient methods to load images with and without specific sizes and custom formatters
 */
class GSImageLoaderManager(context: Context, val configuration: GSImageLoaderConfiguration) {

    /**
     * Null when the configuration has no default loader; every load below is then skipped through
     * the safe calls, so nothing is displayed and no error is raised.
     */
    private val imageLoaderImpl: GSDefaultImageLoaderImpl? = configuration.defaultLoader

    /**
     * The Universal Image Loader singleton is initialised here only when a default loader exists;
     * each new manager re-initialises the shared instance.
     */
    init {
        imageLoaderImpl?.let {
            val options = DisplayImageOptions.Builder()
                .cacheOnDisk(true)
                .cacheInMemory(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build()
            // Uses the application context so the singleton does not hold on to an activity;
            // caches are 32 MiB in memory and 64 MiB on disk, with 4 loader threads.
            val config = ImageLoaderConfiguration.Builder(context.applicationContext)
                .defaultDisplayImageOptions(options)
                .memoryCache(LruMemoryCache(32 * 1024 * 1024))
                .diskCacheSize(64 * 1024 * 1024)
                .threadPoolSize(4)
                .build()
            ImageLoader.getInstance().init(config)
        }
    }

    /**
     * Loads an image with the provided parameters.
     *
     * The view will try to load the image using the desired resolution.
     *
     * @param view           ImageView in which the image will be display
     * @param mediaUrl       Image URL to load
     * @param resolutionDesired Resolution we try to display
     *
     * @throws NoSizeManagementConfiguredException if no size management is configured on the manager
     * @throws WrongConfigurationException if [SizeConfiguration] doesn't contains the resolution
     */
    fun loadImage(view: ImageView, mediaUrl: String?, resolutionDesired: ResolutionType) {
        val imgLoaderManager = this

        if (mediaUrl == null) {
            Timber.e("GSImageLoaderManager # mediaUrl is null, can't load image")
            return
        }

        // When size management is enabled the fallback resolution is used, otherwise the plain
        // resolution; null in both cases means this method cannot be used and throws.
        val sizeConfiguration =
            (if (configuration.enabled) configuration.fallbackResolution else configuration.resolution)
                ?: throw NoSizeManagementConfiguredException("You must configure ImageLoader with size management before use this method !")

        if (!sizeConfiguration.sizes.containsKey(resolutionDesired)) {
            throw WrongConfigurationException("Resolution desired is not contains in the Configuration...")
        }

        val url = applyResolution(mediaUrl.buildUrlWithDefaults(), resolutionDesired)

        // Fast path: if the desired resolution is already cached it is shown directly, with no
        // intermediate resolution.
        imageLoaderImpl?.isInCache(view.context, url, object : GSImageLoader.InCacheCallback {

            override fun onInCache() {
                imageLoaderImpl.load(view, url, object : GSImageLoaderCallback {

                    override fun onSuccess() {
                        logDebug(
                            imgLoaderManager,
                            String.format("Resolution find in cache: res[%s], url[%s]", resolutionDesired, mediaUrl)
                        )
                    }

                    override fun onError() {
                        logError(
                            imgLoaderManager,
                            String.format("Failed to load resolution find in cache: res[%s], url[%s]", resolutionDesired, mediaUrl)
                        )
                    }
                })
            }

            override fun onNotInCache() {
                val resolutionTypeFromConfig = configuration.resolutionType
                // Three cases when not cached: the configured resolution equals the desired one
                // (single load), it sits exactly one priority below (load it, then the desired
                // one), or there is a wider gap (look for a cached resolution in between).
                if (resolutionTypeFromConfig == resolutionDesired) {
                    // The resolution from the init configuration is already the desired one
                    loadImages(view, resolutionTypeFromConfig, null, mediaUrl)
                } else if (resolutionTypeFromConfig != null &&
                    resolutionDesired.priority - resolutionTypeFromConfig.priority == 1
                ) {
                    // Load the resolution from the init configuration, then the desired one
                    loadImages(view, resolutionTypeFromConfig, resolutionDesired, mediaUrl)
                } else {
                    // In cache fallback
                    val resolutionTypesToCheck = ArrayList<ResolutionType?>()
                    // The priorities envolved here must be strictly bigger than the priority of the resolutionTypeFromConfig
                    // and strictly smaller than the priority of resolutionDesired
                    // If resolutionTypeFromConfig == null envolved priorities must be strictly smaller than the priority
                    // of resolutionDesired
                    val priorityFromConfig =
                        if (resolutionTypeFromConfig != null) resolutionTypeFromConfig.priority else null

                    // For example, with config at priority 1 and desired at 4, the entries between
                    // their positions are candidates, sorted by descending priority so the closest
                    // to the desired one comes first.
                    if (priorityFromConfig == null || resolutionDesired.priority - priorityFromConfig > 1) {
                        val resolutionTypesConstants = ResolutionType.entries
                        val positionOfConfig: Int =
                            if (resolutionTypeFromConfig == null) -1 else ResolutionType.entries.indexOf(resolutionTypeFromConfig)
                        val positionOfDesired = ResolutionType.entries.indexOf(resolutionDesired)
                        // Relies on the enum declaration order matching ascending priority; if the
                        // desired entry is declared before the configured one, subList throws.
                        resolutionTypesToCheck.addAll(resolutionTypesConstants.subList(positionOfConfig + 1, positionOfDesired))
                        resolutionTypesToCheck.sortWith(Comparator { resolutionType1, resolutionType2 -> resolutionType2!!.priority - resolutionType1!!.priority })
                    } else {
                        // added to resolutionTypesToCheck to simplify code
                        resolutionTypesToCheck.add(resolutionTypeFromConfig)
                    }

                    val mediaUrlWithDefaults = mediaUrl.buildUrlWithDefaults()
                    val getResolutionTypeCallback = object : GetResolutionTypeCallback {

                        /**
                         * @param resolutionType the one to use to apply on the url
                         */
                        override fun loadWithResolution(resolutionType: ResolutionType?) {
                            // A null result falls back on the configured resolution, which may
                            // itself be null; applyResolution then leaves the URL unformatted.
                            loadImages(view, resolutionType ?: resolutionTypeFromConfig, resolutionDesired, mediaUrl)
                        }
                    }
                    // Only the first candidate resolution is looked up in cache
                    val iterator = resolutionTypesToCheck.iterator()
                    // Only the first, highest-priority candidate is looked up in the cache; if it
                    // is missing, the configured resolution is used rather than trying the next
                    // candidate.
                    if (iterator.hasNext()) {
                        val resolutionTypeFromIterator: ResolutionType? = iterator.next()
                        val imgUrlFromIterator =
                            applyResolution(mediaUrlWithDefaults, resolutionTypeFromIterator)
                        imageLoaderImpl?.isInCache(view.context, imgUrlFromIterator, object : GSImageLoader.InCacheCallback {

                            override fun onInCache() {
                                getResolutionTypeCallback.loadWithResolution(resolutionTypeFromIterator)
                            }

                            override fun onNotInCache() {
                                getResolutionTypeCallback.loadWithResolution(null)
                            }
                        })
                    } else {
                        // No candidate resolution: fall back on the resolution from the init configuration
                        getResolutionTypeCallback.loadWithResolution(null)
                    }
                }
            }
        })
    }

    /**
     * Callback used to give back the resolution to use to apply on url
     */
    private interface GetResolutionTypeCallback {

        /**
         * @param resolutionType resolution found in cache, or null when none was found
         */
        fun loadWithResolution(resolutionType: ResolutionType?)
    }

    /**
     * Loads the image with a first resolution, then, once loaded, with the desired one if any.
     *
     * @param view              ImageView in which the image will be display
     * @param resolutionType    Resolution loaded first
     * @param resolutionDesired Resolution loaded afterwards, or null
     * @param mediaUrl          Image URL to load
     */
    private fun loadImages(
        view: ImageView,
        resolutionType: ResolutionType?,
        resolutionDesired: ResolutionType?,
        mediaUrl: String
    ) {
        // The desired resolution is requested only after the first one succeeds, so the view shows
        // a lighter image first and is then replaced; if the first load fails, the desired one is
        // never loaded.
        val url = applyResolution(mediaUrl.buildUrlWithDefaults(), resolutionType)
        imageLoaderImpl?.load(view, url, object : GSImageLoaderCallback {

            override fun onSuccess() {
                logDebug(
                    this@GSImageLoaderManager,
                    String.format("DOWNLOAD SUCCESS : resolution [%s] and URL [%s]", resolutionType, url)
                )
                if (resolutionDesired != null) {
                    // Download and cache the image in the desired size :
                    val imgUrlWithResolutionDesired =
                        applyResolution(mediaUrl.buildUrlWithDefaults(), resolutionDesired)
                    imageLoaderImpl.load(
                        view,
                        imgUrlWithResolutionDesired,
                        DownloadLoggingCallback(this@GSImageLoaderManager, resolutionDesired, imgUrlWithResolutionDesired)
                    )
                }
            }

            override fun onError() {
                logError(
                    this@GSImageLoaderManager,
                    String.format("DOWNLOAD FAIL : resolution [%s] and URL [%s]", resolutionType, url)
                )
            }
        })
    }

    /**
     * Loads an image with the provided parameters.
     *
     * The view will adapt the image resolution but will apply fit on the original (highest resolution) image.
     *
     * @param context Application context
     * @param view    ImageView in which the image will be display
     * @param url     Image URL to load
     * @param fit     Fit to apply on the image
     * @param width   Requested width for the image
     * @param height  Requested height for the image
     *
     * @throws NoSizeManagementConfiguredException if no size management is configured on the manager
     */
    fun loadImageWithFit(
        context: Context,
        view: ImageView,
        url: String?,
        fit: Fit,
        width: Int?,
        height: Int?
    ) {
        val imgLoaderManager = this

        if (url == null) {
            Timber.e("GSImageLoaderManager # mediaUrl is null, can't load image")
            return
        }

        val sizeConfiguration = (if (configuration.enabled)
            configuration.fallbackResolution else configuration.resolution)
            ?: throw NoSizeManagementConfiguredException("You must configure ImageLoader with size management before use this method !")

        // Placeholder with an empty value stands for the full-size image to which the fit is
        // applied.
        val fullSizeResolution = RequestedSize.Placeholder("")

        val mediaUrl = applyResolution(url, configuration.resolutionType)
        // A null result from the formatters leaves imageUrl null, and it is still passed to the
        // cache lookup.
        val imageUrl = applyFormatters(url, fullSizeResolution)?.let {
            it.buildUrl(
                false,
                fit,
                width,
                height,
            )
        }

        imageLoaderImpl?.isInCache(context, imageUrl, object : GSImageLoader.InCacheCallback {

            override fun onInCache() {
                imageLoaderImpl.load(view, imageUrl, object : GSImageLoaderCallback {

                    override fun onSuccess() {
                        logDebug(
                            imgLoaderManager,
                            String.format(
                                Locale.getDefault(),
                                "Size find in cache : fit[%s], w[%d], h[%d], url[%s]",
                                fit.name, width, height, url
                            )
                        )
                    }

                    override fun onError() {
                        logError(
                            imgLoaderManager, String.format(
                                Locale.getDefault(),
                                "Fail to load size find in cache : fit[%s], w[%d], h[%d], url[%s]",
                                fit.name, width, height, url)
                        )
                    }
                })
            }

            override fun onNotInCache() {
                // Not cached: the configured resolution is shown first and the fitted image is
                // requested only once it succeeds.
                imageLoaderImpl.load(view, mediaUrl, object : GSImageLoaderCallback {

                    override fun onSuccess() {
                        logDebug(
                            imgLoaderManager,
                            String.format("DOWNLOAD SUCCESS : resolution [%s] and URL [%s]", imgLoaderManager.configuration.resolutionType, mediaUrl)
                        )
                        imageLoaderImpl.load(view, imageUrl, object : GSImageLoaderCallback {

                            override fun onSuccess() {
                                logDebug(
                                    imgLoaderManager,
                                    String.format(
                                        Locale.getDefault(),
                                        "Download succeeded for : fit[%s], w[%d], h[%d], url[%s]",
                                        fit.name, width, height, url
                                    )
                                )
                            }

                            override fun onError() {
                                logError(
                                    imgLoaderManager,
                                    String.format(
                                        Locale.getDefault(),
                                        "Download failed for : fit[%s], w[%d], h[%d], url[%s]",
                                        fit.name, width, height, url
                                    )
                                )
                            }
                        })
                    }

                    override fun onError() {
                        logError(
                            imgLoaderManager, String.format("DOWNLOAD FAIL : resolution [%s] and URL [%s]", imgLoaderManager.configuration.resolutionType, mediaUrl)
                        )
                    }
                })
            }
        })
    }

    /**
     * Loads an image with the provided parameters.
     *
     * The view will adapt the image size and the image resolution.
     *
     * @param view    ImageView in which the image will be display
     * @param url     Image URL to load
     * @param width   Requested width for the image
     * @param height  Requested height for the image
     *
     * @throws NoSizeManagementConfiguredException if no size management is configured on the manager
     */
    fun loadImageWithSize(view: ImageView, url: String?, width: Int, height: Int) {
        val imgLoaderManager = this

        if (url == null) {
            Timber.e("GSImageLoaderManager # mediaUrl is null, can't load image")
            return
        }

        val sizeConfiguration = (if (configuration.enabled
        ) configuration.fallbackResolution else configuration.resolution)
            ?: throw NoSizeManagementConfiguredException("You must configure ImageLoader with size management before use this method !")

        // The requested width and height are passed as-is to the formatters; no range check is
        // made.
        val resolutionDesired = RequestedSize.Dimensions(width, height)

        val mediaUrl = applyResolution(url, configuration.resolutionType)
        val imageUrl = applyFormatters(url, resolutionDesired)

        imageLoaderImpl?.isInCache(view.context, imageUrl, object : GSImageLoader.InCacheCallback {

            override fun onInCache() {
                imageLoaderImpl.load(view, imageUrl, object : GSImageLoaderCallback {

                    override fun onSuccess() {
                        logDebug(imgLoaderManager, String.format("Size find in cache : size[%s], url[%s]", resolutionDesired, url))
                    }

                    override fun onError() {
                        logError(imgLoaderManager,
                            String.format("Fail to load size find in cache : size[%s], url[%s]", resolutionDesired, url))
                    }
                })
            }

            override fun onNotInCache() {
                // Same two-step sequence as the fit variant: the configured resolution first, then
                // the sized URL on success.
                imageLoaderImpl.load(view, mediaUrl, object : GSImageLoaderCallback {
                    override fun onSuccess() {
                        logDebug(
                            imgLoaderManager,
                            String.format("DOWNLOAD SUCCESS : resolution [%s] and URL [%s]", imgLoaderManager.configuration.resolutionType, mediaUrl)
                        )
                        imageLoaderImpl.load(view, imageUrl, object : GSImageLoaderCallback {

                            override fun onSuccess() {
                                logDebug(imgLoaderManager, String.format("DOWNLOAD SUCCESS : resolution [%s] and URL [%s]", resolutionDesired, imageUrl))
                            }

                            override fun onError() {
                                logError(imgLoaderManager, String.format("DOWNLOAD FAIL : resolution [%s] and URL [%s]", resolutionDesired, imageUrl))
                            }
                        })
                    }

                    override fun onError() {
                        logError(
                            imgLoaderManager, String.format("DOWNLOAD FAIL : resolution [%s] and URL [%s]", imgLoaderManager.configuration.resolutionType, mediaUrl)
                        )
                    }
                })
            }
        })
    }

    /**
     * Applies a custom format to a URL.
     *
     * @param url       URL to format
     * @param resolution Size to apply
     * @return The formatted URL
     */
    internal fun applyFormatters(url: String?, resolution: RequestedSize): String? {
        var result: String? = url
        // Each formatter receives the output of the previous one, so formatter order matters; once
        // a formatter returns null, the remaining ones are skipped and null is returned.
        for (formatter in configuration.urlFormatters.orEmpty()) {
            if (result != null) {
                result = formatter.formatUrl(result, resolution)
            }
        }

        return result
    }

    /**
     * Applies a resolution.
     *
     * @param url       URL to format
     * @param resolutionType Size to apply to the URL
     * @return Formatted URL
     */
    internal fun applyResolution(url: String?, resolutionType: ResolutionType?): String? {
        var result: String? = url
        for (formatter in configuration.urlFormatters.orEmpty()) {
            // The size set is chosen with the same enabled/fallback rule as the public loaders, so
            // URLs match the sizes used for checks.
            val sizeConfiguration = if (configuration.enabled)
                configuration.fallbackResolution else configuration.resolution
            val sizeToApply = when (resolutionType) {
                ResolutionType.LOW -> sizeConfiguration?.sizes?.get(ResolutionType.LOW)
                ResolutionType.QUARTER -> sizeConfiguration?.sizes?.get(ResolutionType.QUARTER)
                ResolutionType.THIRD -> sizeConfiguration?.sizes?.get(ResolutionType.THIRD)
                ResolutionType.HALF -> sizeConfiguration?.sizes?.get(ResolutionType.HALF)
                ResolutionType.FULL -> sizeConfiguration?.sizes?.get(ResolutionType.FULL)
                else -> null
            }

            // A formatter could have been set without sizes
            if (sizeToApply != null) {
                result = if (result != null) {
                    formatter.formatUrl(result, sizeToApply)
                } else {
                    null
                }
            }
        }
        return result
    }

    /**
     * Logs a message with the requested level.
     *
     * @param message    Message to log
     * @param requestLevel Level to log
     */
    private fun log(message: String, requestLevel: LogLevel) {
        val appLevel = configuration.logLevel

        if (appLevel == LogLevel.NONE) {
            return
        }

        // ALL logs every message at debug level, including errors; DEBUG shows only debug messages
        // and ERROR only error messages.
        if (appLevel == LogLevel.ALL || appLevel == LogLevel.DEBUG && requestLevel == LogLevel.DEBUG) {
            Timber.d(message)
        } else if (appLevel == LogLevel.ERROR && requestLevel == LogLevel.ERROR) {
            Timber.e(message)
        }
    }

    companion object {
        @JvmField
        var instance: GSImageLoaderManager? = null

        /**
         * Returns the manager's singleton instance.
         *
         * @return The manager
         */
        fun getInstance(): GSImageLoaderManager {
            // Throws IllegalArgumentException until instance is assigned; the constructor never
            // sets it itself.
            require(instance != null) { "Impossible to load the instance. This class must be initialized before" }
            return instance!!
        }

        /**
         * The manager must not be null; it is dereferenced with !!.
         */
        internal fun logError(manager: GSImageLoaderManager?, message: String) {
            manager!!.log(message, LogLevel.ERROR)
        }

        internal fun logDebug(manager: GSImageLoaderManager?, message: String) {
            manager!!.log(message, LogLevel.DEBUG)
        }
    }
}
