/*
 * Acts as the IThingSweeperKitSdk implementation, registered through the ThingOptimusService
 * annotation, and hands callers the sweeper feature objects. init must run before
 * getSweeperP2PInstance, because that method needs the Context init keeps; before init, or once
 * the Context is collected, it returns null. The sweeper and gyroscope/visual kits come from
 * getInstance(), while file download and P2P kit objects are built anew on each call.
 */
package com.calverex.smart.optimus.sweeper;

import android.content.Context;

import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.optimus.annotation.ThingOptimusService;
import com.calverex.smart.optimus.sdk.AbstractOptimusManager;
import com.calverex.smart.optimus.sweeper.api.IThingGyroscopeAndVisualSweeperKit;
import com.calverex.smart.optimus.sweeper.api.IThingSweeperFileDownload;
import com.calverex.smart.optimus.sweeper.api.IThingSweeperKit;
import com.calverex.smart.optimus.sweeper.api.IThingSweeperKitSdk;
import com.calverex.smart.optimus.sweeper.api.IThingSweeperP2P;
import com.calverex.smart.optimus.sweeper.sdk.presenter.SweeperFileDownload;
import com.calverex.smart.optimus.sweeper.sdk.presenter.SweeperP2PKit;
import com.calverex.smart.optimus.sweeper.sdk.presenter.ThingGyroAndVisualSweeperKit;
import com.calverex.smart.optimus.sweeper.sdk.presenter.ThingSweeperKit;
import com.calverex.smart.sweepe.p2p.kit.IThingSweeperP2PKit;
import com.calverex.smart.sweepe.p2p.kit.ThingSweeperP2PKit;

import java.lang.ref.WeakReference;

@ThingOptimusService(IThingSweeperKitSdk.class)
public class ThingSmartSweeperKitSdk extends AbstractOptimusManager implements IThingSweeperKitSdk {
    private static final String TAG = "ThingSmartSweeperKitSdk";
    /**
     * Weak, so holding this manager does not keep the Context alive; null until init runs, and
     * each init call replaces it.
     */
    private WeakReference<Context> weakReference;

    @Override
    public void init(Context app) {
        L.i(TAG, "init ThingSmartSweeperKitSdk");
        weakReference = new WeakReference<>(app);
    }

    @Override
    public String version() {
        return "6.0.4";
    }

    @Override
    public Object identifier() {
        return 4;
    }

    @Override
    public IThingSweeperKit getSweeperInstance() {
        return ThingSweeperKit.getInstance();
    }

    @Override
    public IThingGyroscopeAndVisualSweeperKit getGyroscopeAndVisualSweeperKit() {
        return ThingGyroAndVisualSweeperKit.getInstance();
    }

    @Override
    public IThingSweeperP2P getSweeperP2PInstance(String devId) {
        // Both the reference and its referent are checked, so an uninitialised manager or a
        // collected Context yields null instead of a kit built without a Context.
        if (weakReference != null && weakReference.get() != null) return new SweeperP2PKit(devId, this.weakReference.get());
        return null;
    }

    @Override
    public IThingSweeperFileDownload newFileDownloadInstance(String devId) {
        return new SweeperFileDownload(devId);
    }

    @Override
    public IThingSweeperP2PKit newSweeperP2PKitInstance(String devId) {
        // The devId argument is not forwarded; every call returns a new ThingSweeperP2PKit.
        return new ThingSweeperP2PKit();
    }
}
