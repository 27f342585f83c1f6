package com.calverex.smart.android.camera.sdk;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.calverex.sdk.core.PluginManager;
import com.calverex.smart.android.camera.sdk.api.IThingIPCCloud;
import com.calverex.smart.android.camera.sdk.api.IThingIPCCore;
import com.calverex.smart.android.camera.sdk.api.IThingIPCDoorbell;
import com.calverex.smart.android.camera.sdk.api.IThingIPCDpHelper;
import com.calverex.smart.android.camera.sdk.api.IThingIPCHomeProxy;
import com.calverex.smart.android.camera.sdk.api.IThingIPCMsg;
import com.calverex.smart.android.camera.sdk.api.IThingIPCPTZ;
import com.calverex.smart.android.camera.sdk.api.IThingIPCPlugin;
import com.calverex.smart.android.camera.sdk.api.IThingIPCTool;
import com.calverex.smart.android.camera.sdk.api.IThingIPCVAS;
import com.calverex.smart.android.camera.sdk.api.IThingP2pPlugin;
import com.calverex.smart.call.module.api.IThingCallModule;
import com.calverex.smart.call.module.api.ThingCallSDK;
import com.calverex.smart.interior.api.IThingDevicePlugin;
import com.calverex.smart.p2p.api.IThingP2P;
import com.calverex.smart.p2p.toolkit.api.IBuilder;

/**
 * 注意：此类中的业务逻辑都通过插件服务的方式实现，如果涉及到具体的业务逻辑，需要查看实现
 * Thing IPC Sdk implementation
 */
@Keep
public class ThingIPCSdk {

    /**
     * Overwritten by every IPC getter with the latest PluginManager lookup, so it only reflects
     * the most recent call; callers should use the returned value, not this field.
     */
    private static IThingIPCPlugin thingCamera;

    private static IThingDevicePlugin mDeviceService;

    private static IThingIPCHomeProxy homeProxy;

    /**
     * Get vas Service.
     * return {@link IThingIPCVAS}
     */
    public static IThingIPCVAS getIPCVAS() {
        // The plugin is looked up again on each call rather than cached, so a plugin registered
        // after first use is still picked up. Returns null when no IPC plugin is registered.
        thingCamera = PluginManager.service(IThingIPCPlugin.class);
        if (thingCamera == null) {
            return null;
        }
        return thingCamera.getIPCVASInstance();
    }

    /**
     * Get the home based service.
     * return {@link IThingIPCHomeProxy}
     */
    public static IThingIPCHomeProxy getHomeProxy() {
        thingCamera = PluginManager.service(IThingIPCPlugin.class);
        if (thingCamera == null) {
            return null;
        }
        return thingCamera.getIPCHomeProxy();
    }

    /**
     * Remote Tool: {@link IThingIPCTool}
     * return {@link IThingIPCTool}
     */
    public static IThingIPCTool getTool() {
        thingCamera = PluginManager.service(IThingIPCPlugin.class);
        if (thingCamera == null) {
            return null;
        }
        return thingCamera.getIPCTool();
    }

    /**
     * IPC Doorbell devices: {@link IThingIPCDoorbell}
     * return {@link IThingIPCDoorbell}
     */
    public static IThingIPCDoorbell getDoorbell() {
        thingCamera = PluginManager.service(IThingIPCPlugin.class);
        if (thingCamera == null) {
            return null;
        }
        return thingCamera.getIPCDoorbellInstance();
    }

    /**
     * IPC Device basic: {@link IThingIPCCore}
     * return {@link IThingIPCCore}
     */
    public static IThingIPCCore getCameraInstance() {
        // Same lookup pattern as the other getters: null when the IPC plugin service is absent,
        // otherwise the plugin's core camera instance.
        thingCamera = PluginManager.service(IThingIPCPlugin.class);
        if (thingCamera == null) {
            return null;
        }
        return thingCamera.getIPCInstance();
    }

    /**
     * IPC Device cloud API: {@link IThingIPCCloud}
     * return {@link IThingIPCCloud}
     */
    public static IThingIPCCloud getCloud() {
        thingCamera = PluginManager.service(IThingIPCPlugin.class);
        if (thingCamera == null) {
            return null;
        }
        return thingCamera.getIPCCloudInstance();
    }

    /**
     * IPC Device message API: {@link IThingIPCMsg}
     * return {@link IThingIPCMsg}
     */
    public static IThingIPCMsg getMessage() {
        thingCamera = PluginManager.service(IThingIPCPlugin.class);
        if (thingCamera == null) {
            return null;
        }
        return thingCamera.getIPCMsg();
    }

    /**
     * Video call business: {@link IThingCallModule}
     * return {@link IThingCallModule}
     */
    public static IThingCallModule getVideoCall() {
        // Unlike the other getters this does not go through PluginManager; it delegates straight
        // to the call SDK singleton, so the IPC plugin being absent does not make it return null.
        return ThingCallSDK.INSTANCE.getCallModelService();
    }

    /**
     * Obtain the builder of P2P from the P2P plugin service.
     *
     * @return {@link IBuilder}, or null if no plugin is available
     */
    public static IBuilder P2PBuilder() {
        // P2P accessors use a separate plugin service and a local variable, leaving the shared
        // thingCamera field untouched.
        IThingP2pPlugin service = PluginManager.service(IThingP2pPlugin.class);

        if (service == null) {
            return null;
        }

        return service.getP2PBuilder();
    }

    /**
     * Get P2P instance
     *
     * @return {@link IThingP2P}
     */
    public static IThingP2P getP2P() {
        IThingP2pPlugin service = PluginManager.service(IThingP2pPlugin.class);

        if (service == null) {
            return null;
        }

        return service.getP2P();
    }

    /**
     * Create dp instructs operational API access
     * return {@link IThingIPCDpHelper}
     */
    public static IThingIPCDpHelper createIPCDpHelper(@NonNull String uuid) {
        // The uuid is passed straight to the plugin; a null check here only guards the plugin
        // lookup, not the argument.
        thingCamera = PluginManager.service(IThingIPCPlugin.class);
        if (thingCamera == null) {
            return null;
        }
        return thingCamera.createIPCDpHelper(uuid);
    }

    /**
     * PTZ control: {@link IThingIPCPTZ}
     * return {@link IThingIPCPTZ}
     */
    public static IThingIPCPTZ getPTZInstance(@NonNull String uuid) {
        // Returns null when the IPC plugin is missing, so callers must check before issuing PTZ
        // commands.
        thingCamera = PluginManager.service(IThingIPCPlugin.class);
        if (thingCamera == null) {
            return null;
        }
        return thingCamera.getPTZInstance(uuid);
    }
}
