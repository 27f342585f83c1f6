package com.zensavo.modimageloader.api

import com.zensavo.modimageloader.bean.Resolution
import com.zensavo.modimageloader.bean.Resolution.ResolutionType
import com.zensavo.modimageloader.contract.GSDefaultImageLoaderImpl
import com.zensavo.modimageloader.contract.GSImageLoaderUrlFormatter

/**
 * Class image loader configuration.
 * Use this class in order to configure the appearrance of the image loader.
 */
class GSImageLoaderConfiguration constructor(builder: GSImageLoaderConfiguration.Builder) {

    /**
     * Enable or not the image loader
     */
    val enabled: Boolean
    /**
     * image loader implementations to fetch resources
     */
    val defaultLoader: GSDefaultImageLoaderImpl?
    /**
     * image loader resolution
     */
    val resolution: Resolution?
    /**
     * image loader fallback resolution
     */
    val fallbackResolution: Resolution?
    /**
     * image loader resolution type
     */
    val resolutionType: ResolutionType?
    /**
     * [LogLevel] of the image loader
     */
    val logLevel: LogLevel?
    /**
     * ImageLoader URL formatters (in order of execution)
     */
    val urlFormatters: List<GSImageLoaderUrlFormatter>?

    init {
        // All values are copied once from the builder, so later changes to the builder do not
        // affect this configuration.
        this.enabled = builder.enabled
        // A null loader or resolution is passed through unchanged, so consumers must handle absent
        // values.
        this.defaultLoader = builder.defaultLoader
        this.resolution = builder.resolution
        this.fallbackResolution = builder.fallbackResolution
        this.resolutionType = builder.resolutionType
        this.logLevel = builder.logLevel
        // The list reference is shared with the builder rather than copied, and null means no
        // formatters were set.
        this.urlFormatters = builder.urlFormatters
    }

    /**
     * [LogLevel].
     * Used to specify the level of log that we want to show to the developer
     */
    enum class LogLevel {
        /**
         * All the logs will be displayed to the developer
         */
        ALL,
        /**
         * Only debug info will be displayed
         */
        DEBUG,
        /**
         * Only logs of error level will be displayed
         */
        ERROR,
        /**
         * No log will be displayed
         */
        NONE
    }

    /**
     * [Builder]
     * Used to build the [GSImageLoaderConfiguration] easily and get an immutable configuration
     */
    class Builder {

        /**
         * Enable or not the image loader
         */
        var enabled: Boolean = false
        /**
         * Resolution type
         */
        var resolutionType: ResolutionType? = null
        /**
         * Resolution to be used.
         * @see [resolutionType]
         */
        var resolution: Resolution? = null
        /**
         * Fallback resolution.
         * The default fallback resolution will be used otherwise
         */
        var fallbackResolution: Resolution? = null
        /**
         * The image loader implementation that will be used to fetch resources
         */
        var defaultLoader: GSDefaultImageLoaderImpl? = null
        /**
         * Defines [LogLevel] of the image loader. log level displayed to the developper.
         */
        var logLevel: LogLevel? = null
        /**
         * ImageLoader URL formatters (in order of execution)
         */
        var urlFormatters: List<GSImageLoaderUrlFormatter>? = null
    }

}
