/*
 * Looks up IThingP2pPlugin through PluginManager on every call, without caching, and returns its
 * P2P instance or builder. Other classes in this package call getILog() on the returned builder
 * directly.
 */
package com.calverex.smart.p2p;

import androidx.annotation.Keep;

import com.calverex.sdk.core.PluginManager;
import com.calverex.smart.android.camera.sdk.api.IThingP2pPlugin;
import com.calverex.smart.p2p.api.IThingP2P;
import com.calverex.smart.p2p.toolkit.api.IBuilder;

/**
 * @Description: 通过 IThingP2pPlugin 获取 p2p 实例与 Builder，插件不存在时返回 null
 */
@Keep
public class ThingP2PSdk {

    public static IThingP2P getP2P() {
        IThingP2pPlugin p2PPlugin = PluginManager.service(IThingP2pPlugin.class);
        return p2PPlugin == null ? null : p2PPlugin.getP2P();
    }

    public static IBuilder getP2PBuilder() {
        IThingP2pPlugin p2PPlugin = PluginManager.service(IThingP2pPlugin.class);
        return p2PPlugin == null ? null : p2PPlugin.getP2PBuilder();
    }
}
