package com.calverex.sdk.matterlib;

import android.content.Context;

import com.calverex.sdk.matter.bean.FabricInfo;
import com.calverex.smart.sdk.bean.DiscoveryResult;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import chip.devicecontroller.ChipDeviceController;
import chip.devicecontroller.ControllerParams;
import chip.platform.AndroidBleManager;
import chip.platform.AndroidChipPlatform;

/**
 * The CHIP controllers of the app, one per fabric, and the fabric the app works on (the one the cloud
 * issued), the device being commissioned and the CHIP platform with its BLE manager. Written from its
 * callers (in no file of the tree).
 */
public class ChipControllerManager {
    /** The admin vendor id the controllers commission with: the Matter specification's test vendor. */
    private static final int CSA_VID = 0xFFF1;
    private static final ChipControllerManager INSTANCE = new ChipControllerManager();

    private final Map<Long, ChipDeviceController> controllers = new ConcurrentHashMap<>();
    private volatile FabricInfo fabricInfo;
    private volatile long commissioningPointer;
    private Platform platform;

    /** The CHIP platform and its BLE manager, made once. */
    public static class Platform {
        public final AndroidBleManager androidBleManager = new AndroidBleManager();
        public final AndroidChipPlatform chipPlatform = new AndroidChipPlatform();
    }

    public static ChipControllerManager getInstance() {
        return INSTANCE;
    }

    public static int getCsaVid() {
        return CSA_VID;
    }

    public static int resolveVendorId(DiscoveryResult discoveryResult) {
        return CSA_VID;
    }

    public synchronized Platform initPlatform(Context context) {
        if (platform == null) {
            platform = new Platform();
        }
        return platform;
    }

    public FabricInfo getFabricInfo() {
        return fabricInfo;
    }

    public FabricInfo getFabricConfig() {
        return fabricInfo;
    }

    public void setFabricInfo(FabricInfo fabricInfo) {
        this.fabricInfo = fabricInfo;
    }

    public long getFabricId() {
        FabricInfo current = fabricInfo;
        return current == null ? 0 : current.fabricId;
    }

    public long getNodeId() {
        FabricInfo current = fabricInfo;
        return current == null ? 0 : current.nodeId;
    }

    /** The controller of the app's fabric, made on first use; none before the cloud has given a fabric. */
    public ChipDeviceController getController() {
        return getControllerForFabric(fabricInfo);
    }

    public ChipDeviceController getChipDeviceController() {
        return getController();
    }

    public ChipDeviceController getControllerForFabric(FabricInfo info) {
        if (info == null) {
            return null;
        }
        return controllers.computeIfAbsent(info.fabricId,
                id -> new LoggingChipDeviceController(new ControllerParams(ControllerParams.newBuilder())));
    }

    public ChipDeviceController getControllerByFabricId(long fabricId) {
        return controllers.get(fabricId);
    }

    public long getCompressedFabricId(long fabricId) {
        ChipDeviceController controller = controllers.get(fabricId);
        return controller == null ? 0 : controller.getCompressedFabricId();
    }

    public long getCommissioningPointer() {
        return commissioningPointer;
    }

    public void setCommissioningPointer(long commissioningPointer) {
        this.commissioningPointer = commissioningPointer;
    }

    public long getCommissionedDevicePointer(long deviceId) {
        ChipDeviceController controller = getController();
        return controller == null ? 0 : controller.getDeviceBeingCommissionedPointer(deviceId);
    }
}
