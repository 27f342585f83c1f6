/*
 * Configures the P2P file-transfer SDK and loads its native libraries. Builder.build installs the
 * builder into ThingP2pFileTransSdkConfig and then loads three libraries in a fixed order, using
 * the configured loader and logger. getP2pFileTransSDK hands out one shared SDK object.
 */
package com.calverex.smart.p2pfiletrans;

import android.annotation.SuppressLint;

import androidx.annotation.Keep;

import com.calverex.smart.p2pfiletrans.api.ThingP2pFileTransSDKInterface;
import com.calverex.smart.p2pfiletrans.toolkit.api.ILibLoader;
import com.calverex.smart.p2pfiletrans.toolkit.api.ILog;

@SuppressLint("ThingLogUse")
@Keep
public class ThingP2pFileTransSDKManager {
    private static final String TAG = "ThingP2pFileTransSDKManager";
    /**
     * Set only after all three loads succeed, so later build calls skip loading. After a failure
     * it stays false, and the next build retries all three loads.
     */
    private static volatile boolean mIsLibLoaded;

    public static Builder getBuilder() {
        return new Builder();
    }

    public static ThingP2pFileTransSDKInterface getP2pFileTransSDK() {
        // Creates the shared ThingP2pFileTransSdk on the first call and returns that same object
        // on later calls.
        if (ThingP2pFileTransSdk.instance == null) {
            ThingP2pFileTransSdk.instance = new ThingP2pFileTransSdk();
        }
        return ThingP2pFileTransSdk.instance;
    }

    private static void init() {
        loadLibraries();
    }

    private static void loadLibraries() {
        ThingP2pFileTransSdkConfig.getILog().i(TAG, "loadLibrary p2p file trans sdk libs");
        if (!mIsLibLoaded) {
            try {
                // Loads run in this order; if one throws an Exception, the later ones are skipped.
                // Only Exception is caught here, so an Error thrown by the loader propagates out
                // of build.
                ThingP2pFileTransSdkConfig.getILibLoader().loadLibrary("ThingAvLogSDK");
                ThingP2pFileTransSdkConfig.getILibLoader().loadLibrary("ThingP2PSDK");
                ThingP2pFileTransSdkConfig.getILibLoader().loadLibrary("ThingP2PFileTransSDK");

                mIsLibLoaded = true;
            } catch (Exception e) {
                ThingP2pFileTransSdkConfig.getILog().e(TAG, "loadLibrary failed :" + e.getMessage());
                mIsLibLoaded = false;
            }
        }
    }

    @Keep
    public static class Builder {
        private ILog mILog;
        public Builder setILog(ILog iLog) {
            this.mILog = iLog;
            return this;
        }

        private ILibLoader mILibLoader;
        public Builder setILibLoader(ILibLoader iLibLoader) {
            this.mILibLoader = iLibLoader;
            return this;
        }

        /**
         * Registers this builder globally and then loads the libraries. Calling build again
         * replaces the registered builder but does no loading once a load has succeeded.
         */
        public void build() {
            ThingP2pFileTransSdkConfig.builder = this;
            ThingP2pFileTransSDKManager.init();
        }

        public ILog getILog() {
            return this.mILog;
        }

        public ILibLoader getILibLoader() {
            return this.mILibLoader;
        }
    }
}
