/*
 * Loads the FFmpeg native libraries through a configured loader and reports progress to an
 * optional log. Builder collects the loader and log. build() stores the builder in
 * FFmpegConfigHolder and then calls init(). buildWithoutInit() only stores it, leaving init() for
 * later. init() is synchronized, so only one thread runs the loading at a time, and the volatile
 * flag lets a later call skip work that already succeeded.
 */
package com.calverex.smart.camera.ffmpeg;

import androidx.annotation.Keep;

import com.calverex.smart.camera.ffmpeg.toolkit.api.ILibLoader;
import com.calverex.smart.camera.ffmpeg.toolkit.api.ILog;

/**
 * FFmpeg Manager
 * <p>
 * Loads the FFmpeg dynamic libraries.
 */
@Keep
public class FFmpegManager {

    private static final String TAG = "FFmpegManager";

    // 保证在。so加载完成的情况下，加载成功的结果对外可见
    private static volatile boolean mIsLibLoaded = false;

    /**
     * 构建Builder类，设置参数。
     * @return
     */
    public static Builder Builder() {
        return new Builder();
    }

    /**
     * 初始化动态库
     */
    public static synchronized void init() {

        loadLibraries();
    }

    private static void loadLibraries() {

        // init() can be called without any builder having been built. An empty default Builder is
        // installed so that getILog() has a target.
        if (null == FFmpegConfigHolder.builder){
            FFmpegConfigHolder.builder = Builder();
        }
        ILog iLog = FFmpegConfigHolder.builder.getILog();
        if (iLog == null) {
            // With no log configured, messages go to a NoOpLog instead of failing on null.
            iLog = new NoOpLog();
        }
        iLog.i(TAG, "loadLibrary ffmpeg libs");

        if (!mIsLibLoaded) {
            try {
                FFmpegConfigHolder.getLibLoader().loadLibrary("avutil");
                FFmpegConfigHolder.getLibLoader().loadLibrary("avcodec");
                FFmpegConfigHolder.getLibLoader().loadLibrary("avfilter");
                FFmpegConfigHolder.getLibLoader().loadLibrary("avformat");
                FFmpegConfigHolder.getLibLoader().loadLibrary("swresample");
                FFmpegConfigHolder.getLibLoader().loadLibrary("swscale");
                FFmpegConfigHolder.getLibLoader().loadLibrary("ThingFFmpegWrapper");

                // 赋值必须放在加载的最后
                mIsLibLoaded = true;
            } catch (Exception ex) {
                // Repeats the null guard so the error is still reported through a non-null log.
                if (null == FFmpegConfigHolder.builder){
                    FFmpegConfigHolder.builder = Builder();
                }
                iLog = FFmpegConfigHolder.builder.getILog();
                if (iLog == null) {
                    iLog = new NoOpLog();
                }
                iLog.e(TAG, "loadLibrary failed :" + ex.getMessage());
                // Resetting to false keeps a partial load from counting as loaded, even if only
                // the first few libraries succeeded.
                mIsLibLoaded = false;
            }
        }
    }

    /**
     * 配置类
     */
    @Keep
    public static class Builder {
        private ILibLoader mILibLoader;
        private ILog mILog;

        /**
         * 构造函数
         */
        public Builder() {
        }

        /**
         * 设置FFmpeg动态库的加载器
         * @param ILibLoader
         * @return
         */
        public Builder setILibLoader(ILibLoader ILibLoader) {
            mILibLoader = ILibLoader;
            return this;
        }

        /**
         * 设置日志上报
         * @param mILog
         * @return
         */
        public Builder setILog(ILog mILog) {
            this.mILog = mILog;
            return this;
        }

        /**
         * 获取ILibLoader对象
         * @return
         */
        public ILibLoader getILibLoader() {
            return mILibLoader;
        }

        /**
         * 获取ILog对象
         * @return
         */
        public ILog getILog() {
            return mILog;
        }

        /**
         * Installs this builder as the shared config before loading, so loadLibraries() picks up
         * its loader and log.
         */
        public void build() {
            FFmpegConfigHolder.builder = this;
            init();
        }

        public void buildWithoutInit() {
            FFmpegConfigHolder.builder = this;
        }
    }

}
