/*
 * Builds the JSON read and command payloads sent to a Matter device, and turns the attribute
 * reports that come back into the SDK's info beans. Read builders make attribute paths of
 * endpoint, cluster and attribute id, and createReadCommand wraps those paths under a
 * "read_attributes" command. The parsers then match each returned item on the same id constants,
 * skip items that carry an error "code", and fill a ThingMatterAttributeBasicInfo or
 * MatterFabricAttributeBean. Fabric parsing uses the MatterDeviceCacheManager entry for devId to
 * pick out the fabric the cached device belongs to. Commissioning-window commands and setup-code
 * generation take the same MultipleFabricPasscode parameters, and getSeqString records the last
 * sequence id in a shared static field.
 */
package com.calverex.sdk.matter.presenter.pipeline;

import android.util.Base64;

import chip.devicecontroller.ChipDeviceController;
import chip.devicecontroller.PaseVerifierParams;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.util.TypeUtils;
import com.calverex.bouncycastle.util.encoders.Hex;
import com.calverex.sdk.aistream.AiStreamLogger;
import com.calverex.sdk.matter.presenter.pipeline.bean.MatterFabricAttributeBean;
import com.calverex.sdk.matter.presenter.pipeline.bean.PipelineData;
import com.calverex.sdk.matterlib.ChipControllerManager;
import com.calverex.sdk.matterlib.SetupPayloadGenerator;
import com.calverex.sdk.matterlib.MatterDeviceCacheManager;
import com.calverex.sdk.matterlib.SetupPayload;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.common.utils.SHA256Util;
import com.calverex.smart.interior.device.bean.CommunicationEnum;
import com.calverex.smart.interior.device.bean.DeviceRespBean;
import com.calverex.smart.sdk.api.IThingMatterMultipleFabricDevice;
import com.calverex.smart.sdk.bean.OperationalFabricInfo;
import com.calverex.smart.sdk.bean.ThingMatterAttributeBasicInfo;
import com.calverex.smart.sdk.bean.ThingMatterDeviceBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import matter.onboardingpayload.DiscoveryCapability;

/**
 * Matter 相关信息的数据转换与解析工具。
 *
 * <p>这个枚举主要承担三类工作：</p>
 * <ul>
 *     <li>构造发往设备或云端的 Matter 命令载荷。</li>
 *     <li>解析 IM 返回的属性数据并转换成内部 Bean。</li>
 *     <li>为多配（multi-admin）链路准备二维码、手动配对码等结构化数据。</li>
 * </ul>
 */
public enum MatterCommandUtils {
    /**
     * 单例枚举实例。
     */
    INSTANCE;
    /**
     * Log tag used by the fabric parsers; the other methods pass their own literal tags to L.
     */
    private static final String TAG = "MatterCommandUtils";
    /**
     * 最近一次生成的命令序列号，便于日志或回调关联。
     */
    public static String currentSeqStr;

    /**
     * Basic 集群对应的 clusterId。
     */
    private static final long CLUSTER_ID_BASIC = 0x28L;
    /**
     * Network Commissioning 集群的 clusterId。
     */
    private static final long CLUSTER_ID_NETWORK = 0x31L;
    /**
     * Fabric 集群的 clusterId，用于 Multi-Admin / Extended Fabric 能力。
     */
    private static final long CLUSTER_ID_FABRIC = 0x3eL;
    /**
     * Administrator Commissioning 集群的 clusterId，处理配网窗口相关命令。
     */
    private static final long CLUSTER_ID_COMMISSIONING = 60L;
    /**
     * Basic 集群的所有 attributeId。
     */
    private static final long ATTRIBUTE_ID_VENDOR_NAME = 1L;
    /**
     * Basic cluster attribute ids. Both warpBaseAttributes overloads compare against these on
     * attributeId alone, and getBasicInfoData builds its endpoint-0 read paths from them.
     */
    private static final long ATTRIBUTE_ID_VENDOR_ID = 2L;
    private static final long ATTRIBUTE_ID_PRODUCT_NAME = 3L;
    private static final long ATTRIBUTE_ID_PRODUCT_ID = 4L;
    private static final long ATTRIBUTE_ID_NODE_LABEL = 5L;
    private static final long ATTRIBUTE_ID_LOCATION = 6L;
    private static final long ATTRIBUTE_ID_HARDWARE_VERSION = 7L;
    private static final long ATTRIBUTE_ID_HARDWARE_VERSION_STR = 8L;
    private static final long ATTRIBUTE_ID_SOFTWARE_VERSION = 9L;
    private static final long ATTRIBUTE_ID_SOFTWARE_VERSION_STR = 0xaL;
    private static final long ATTRIBUTE_ID_PRODUCT_URL = 0xdL;
    private static final long ATTRIBUTE_ID_PRODUCT_LABEL = 14L;
    private static final long ATTRIBUTE_ID_SERIAL_NUMBER = 0xfL;
    private static final long ATTRIBUTE_ID_UNIQUE_ID = 0x12L;
    /**
     * Network Commissioning 等其它集群的关键 attributeId。
     */
    private static final long ATTRIBUTE_ID_PAIR_WINDOW_STATUS = 0L;
    /**
     * Feature map id of the Network Commissioning cluster; a value of exactly 1 is read as a
     * multi-mode device by both fabric parsers.
     */
    private static final long ATTRIBUTE_ID_NETWORK_FEATURE_MAP = 0xfffcL;
    /**
     * Id 1 is shared by the network list, the fabric list and the Basic vendor name, so parsers
     * that handle more than one of them also have to check clusterId.
     */
    private static final long ATTRIBUTE_ID_DEVICE_SSID = 1L;
    private static final long ATTRIBUTE_ID_FABRIC_LIST = 1L;
    private static final long ATTRIBUTE_ID_FABRIC_MAX_NUM = 2L;
    private static final long ATTRIBUTE_ID_FABRIC_USED_NUM = 3L;
    /**
     * Id 5 is also the Basic node label; the fabric parsers match it by attributeId alone and
     * store it as the current fabric index.
     */
    private static final long ATTRIBUTE_ID_FABRIC_INDEX = 5L;
    /**
     * Matter 根端点。
     */
    private static final long ENDPOINT_ID_BASE = 0L;
    /**
     * 解析厂商编码为可读标签，常见于拓展 Fabric 列表。
     *
     * @param vendorId Fabric 的 vendorId。
     * @param label    Fabric 自带的标签。
     * @return 返回统一的展示标签；若未知则原样返回。
     */
    private String dealLabel(int vendorId, String label) {
        // Starts from the label the fabric reports, so any vendorId not listed below, including
        // one whose label is null, is returned unchanged.
        String fabricLabel;
        fabricLabel = label;
        // Six vendor ids get a fixed display string. For example, vendorId 0x1217 always returns
        // its fixed string, whatever label the device sent.
        switch (vendorId) {
            case 0x102E:
                fabricLabel = "LG ThinQ";
                break;
            case 0x10E1:
                fabricLabel = "SmartThings";
                break;
            case 0x1217:
                fabricLabel = "Amazon Alexa";
                break;
            case 0x1349:
                fabricLabel = "Apple Home";
                break;
            case 0x1384:
                fabricLabel = "Apple Keychain";
                break;
            case 0x6006:
                fabricLabel = "Google Home";
                break;
        }
        return fabricLabel;
    }

    /**
     * 解析 IM 返回的设备基础信息。
     *
     * @param result publishCommand 返回的结果字符串。
     * @return 转换后的基础信息对象；结果为空时返回 {@code null}。
     */
    public ThingMatterAttributeBasicInfo warpBaseAttributes(String result) {
        // When AiStreamLogger.logAndIsEmpty treats the result as empty, the method returns null
        // before parsing, so callers must handle null as well as a bean.
        if (AiStreamLogger.logAndIsEmpty("publishCommand base attribute result: ", result, "warpBaseAttributes", result)) {
            return null;
        }

        L.d("warpBaseAttributes", "publishCommand result: " + result);
        // Expects the shape {"data":{"attributes":[...]}}. Nothing here catches a parse failure or
        // a missing section, so errors reach the caller.
        JSONArray attributes = JSON.parseObject(result)
                .getJSONObject("data").getJSONArray("attributes");
        ThingMatterAttributeBasicInfo attributeBasicInfo =
                new ThingMatterAttributeBasicInfo();
        // Each item is matched on attributeId only. clusterId is read just for the warning, so
        // every item is treated as Basic-cluster data whatever its cluster.
        for (int i = 0; i < attributes.size(); i++) {
            JSONObject item = attributes.getJSONObject(i);
            long attributeId = item.getLong("attributeId");
            long clusterId = item.getLong("clusterId");
            // An item with a "code" key is a failed read of one attribute. It is logged and
            // skipped, so its bean field keeps its default and the other attributes are still
            // parsed.
            if (item.containsKey("code")) { // 判断是否有错误码
                L.w("warpAttributes",
                        String.format("attributeId is :%d ,clusterId is: %d", attributeId, clusterId));
                continue;
            }
            // The ifs are independent rather than else-if, but the ids are distinct, so at most
            // one setter runs per item. Text attributes use getString, and numeric ones use
            // getIntValue, which yields 0 for a missing payload.
            if (attributeId == ATTRIBUTE_ID_VENDOR_NAME) {
                attributeBasicInfo.setVendorName(item.getString("payload"));
            }
            if (attributeId == ATTRIBUTE_ID_VENDOR_ID) {
                attributeBasicInfo.setVendorId(item.getIntValue("payload"));
            }
            if (attributeId == ATTRIBUTE_ID_PRODUCT_NAME) {
                attributeBasicInfo.setProductName(item.getString("payload"));
            }
            if (attributeId == ATTRIBUTE_ID_PRODUCT_ID) {
                attributeBasicInfo.setProductId(item.getIntValue("payload"));
            }
            if (attributeId == ATTRIBUTE_ID_NODE_LABEL) {
                attributeBasicInfo.setNodeLabel(item.getString("payload"));
            }
            if (attributeId == ATTRIBUTE_ID_LOCATION) {
                attributeBasicInfo.setLocation(item.getString("payload"));
            }
            if (attributeId == ATTRIBUTE_ID_HARDWARE_VERSION) {
                attributeBasicInfo.setHardwareVersion(item.getIntValue("payload"));
            }
            if (attributeId == ATTRIBUTE_ID_HARDWARE_VERSION_STR) {
                attributeBasicInfo.setHardwareVersionString(item.getString("payload"));
            }
            if (attributeId == ATTRIBUTE_ID_SOFTWARE_VERSION) {
                attributeBasicInfo.setSoftwareVersion(item.getIntValue("payload"));
            }
            if (attributeId == ATTRIBUTE_ID_SOFTWARE_VERSION_STR) {
                attributeBasicInfo.setSoftwareVersionString(item.getString("payload"));
            }

            if (attributeId == ATTRIBUTE_ID_PRODUCT_URL) {
                attributeBasicInfo.setProductURL(item.getString("payload"));
            }
            if (attributeId == ATTRIBUTE_ID_PRODUCT_LABEL) {
                attributeBasicInfo.setProductLabel(item.getString("payload"));
            }
            if (attributeId == ATTRIBUTE_ID_SERIAL_NUMBER) {
                attributeBasicInfo.setSerialNumber(item.getString("payload"));
            }
            if (attributeId == ATTRIBUTE_ID_UNIQUE_ID) {
                attributeBasicInfo.setUniqueId(item.getString("payload"));
            }
        }
        // If the same attributeId appears twice, the later item overwrites the earlier value.
        return attributeBasicInfo;
    }

    /**
     * 重载版本：直接针对解码后的 JSONArray 做解析。
     *
     * @param attributes IM 返回的 JSON 数组。
     * @return 转换后的基础信息对象；数组为空时返回 {@code null}。
     */
    public ThingMatterAttributeBasicInfo warpBaseAttributes(JSONArray attributes) {
        // Takes an already extracted attributes array, for example the data.attributes array that
        // the String overload pulls out itself.
        L.d("warpBaseAttributes", "publishCommand base attribute result: " + attributes);
        ThingMatterAttributeBasicInfo attributeBasicInfo =
                new ThingMatterAttributeBasicInfo();
        // An empty array returns null rather than an empty bean. A null array throws here, because
        // isEmpty is called on it directly.
        if (attributes.isEmpty()) {
            L.w("warpBaseAttributes", "jsonArray is empty. ");
            return null;
        }
        // Same matching as the String overload: skip items that carry "code", then copy each
        // payload into the field chosen by attributeId.
        for (int i = 0; i < attributes.size(); i++) {
            JSONObject item = attributes.getJSONObject(i);
            long attributeId = item.getLong("attributeId");
            long clusterId = item.getLong("clusterId");
            if (item.containsKey("code")) { // 判断是否有错误码
                L.w("warpAttributes",
                        String.format("attributeId is :%d ,clusterId is: %d", attributeId, clusterId));
                continue;
            }
            if (attributeId == ATTRIBUTE_ID_VENDOR_NAME) {
                attributeBasicInfo.setVendorName(item.getString("payload"));
            }
            if (attributeId == ATTRIBUTE_ID_VENDOR_ID) {
                attributeBasicInfo.setVendorId(item.getIntValue("payload"));
            }
            if (attributeId == ATTRIBUTE_ID_PRODUCT_NAME) {
                attributeBasicInfo.setProductName(item.getString("payload"));
            }
            if (attributeId == ATTRIBUTE_ID_PRODUCT_ID) {
                attributeBasicInfo.setProductId(item.getIntValue("payload"));
            }
            if (attributeId == ATTRIBUTE_ID_NODE_LABEL) {
                attributeBasicInfo.setNodeLabel(item.getString("payload"));
            }
            if (attributeId == ATTRIBUTE_ID_LOCATION) {
                attributeBasicInfo.setLocation(item.getString("payload"));
            }
            if (attributeId == ATTRIBUTE_ID_HARDWARE_VERSION) {
                attributeBasicInfo.setHardwareVersion(item.getIntValue("payload"));
            }
            if (attributeId == ATTRIBUTE_ID_HARDWARE_VERSION_STR) {
                attributeBasicInfo.setHardwareVersionString(item.getString("payload"));
            }
            if (attributeId == ATTRIBUTE_ID_SOFTWARE_VERSION) {
                attributeBasicInfo.setSoftwareVersion(item.getIntValue("payload"));
            }
            if (attributeId == ATTRIBUTE_ID_SOFTWARE_VERSION_STR) {
                attributeBasicInfo.setSoftwareVersionString(item.getString("payload"));
            }

            if (attributeId == ATTRIBUTE_ID_PRODUCT_URL) {
                attributeBasicInfo.setProductURL(item.getString("payload"));
            }
            if (attributeId == ATTRIBUTE_ID_PRODUCT_LABEL) {
                attributeBasicInfo.setProductLabel(item.getString("payload"));
            }
            if (attributeId == ATTRIBUTE_ID_SERIAL_NUMBER) {
                attributeBasicInfo.setSerialNumber(item.getString("payload"));
            }
            if (attributeId == ATTRIBUTE_ID_UNIQUE_ID) {
                attributeBasicInfo.setUniqueId(item.getString("payload"));
            }
        }
        return attributeBasicInfo;
    }

    /**
     * 组装 Basic 集群各属性的读取路径。
     *
     * @return 属性路径数组。
     */
    public JSONArray getBasicInfoData() {
        // Each path is a map of endpointId 0, the Basic cluster, one attribute id and
        // fabricFiltered true. The parsers match by id, so the order of paths in the array does
        // not affect parsing.
        JSONArray attributes = new JSONArray();
        Map<String, Object> uniqueId = new HashMap<>();
        uniqueId.put("endpointId", ENDPOINT_ID_BASE);
        uniqueId.put("clusterId", CLUSTER_ID_BASIC);
        uniqueId.put("attributeId", ATTRIBUTE_ID_UNIQUE_ID); //Unique ID
        uniqueId.put("fabricFiltered", true);
        attributes.add(uniqueId);

        Map<String, Object> serialNumber = new HashMap<>();
        serialNumber.put("endpointId", ENDPOINT_ID_BASE);
        serialNumber.put("clusterId", CLUSTER_ID_BASIC);
        serialNumber.put("attributeId", ATTRIBUTE_ID_SERIAL_NUMBER); //Serial Number
        serialNumber.put("fabricFiltered", true);
        attributes.add(serialNumber);

        Map<String, Object> productLabel = new HashMap<>();
        productLabel.put("endpointId", ENDPOINT_ID_BASE);
        productLabel.put("clusterId", CLUSTER_ID_BASIC);
        productLabel.put("attributeId", ATTRIBUTE_ID_PRODUCT_LABEL); //Product Label
        productLabel.put("fabricFiltered", true);
        attributes.add(productLabel);

        Map<String, Object> productURL = new HashMap<>();
        productURL.put("endpointId", ENDPOINT_ID_BASE);
        productURL.put("clusterId", CLUSTER_ID_BASIC);
        productURL.put("attributeId", ATTRIBUTE_ID_PRODUCT_URL); // Product URL
        productURL.put("fabricFiltered", true);
        attributes.add(productURL);

        Map<String, Object> softwareVersionStr = new HashMap<>();
        softwareVersionStr.put("endpointId", ENDPOINT_ID_BASE);
        softwareVersionStr.put("clusterId", CLUSTER_ID_BASIC);
        softwareVersionStr.put("attributeId", ATTRIBUTE_ID_SOFTWARE_VERSION_STR); // Software Version String
        softwareVersionStr.put("fabricFiltered", true);
        attributes.add(softwareVersionStr);

        // 软件版本的路径已组装，但未加入读取列表
        Map<String, Object> softwareVersion = new HashMap<>();
        softwareVersion.put("endpointId", ENDPOINT_ID_BASE);
        softwareVersion.put("clusterId", CLUSTER_ID_BASIC);
        softwareVersion.put("attributeId", ATTRIBUTE_ID_SOFTWARE_VERSION); // Software Version
        softwareVersion.put("fabricFiltered", true);

        Map<String, Object> hardwareVersionStr = new HashMap<>();
        hardwareVersionStr.put("endpointId", ENDPOINT_ID_BASE);
        hardwareVersionStr.put("clusterId", CLUSTER_ID_BASIC);
        hardwareVersionStr.put("attributeId", ATTRIBUTE_ID_HARDWARE_VERSION_STR); // Hardware version String
        hardwareVersionStr.put("fabricFiltered", true);
        attributes.add(hardwareVersionStr);

        Map<String, Object> hardwareVersion = new HashMap<>();
        hardwareVersion.put("endpointId", ENDPOINT_ID_BASE);
        hardwareVersion.put("clusterId", CLUSTER_ID_BASIC);
        hardwareVersion.put("attributeId", ATTRIBUTE_ID_HARDWARE_VERSION); // Hardware version
        hardwareVersion.put("fabricFiltered", true);
        attributes.add(hardwareVersion);

        Map<String, Object> location = new HashMap<>();
        location.put("endpointId", ENDPOINT_ID_BASE);
        location.put("clusterId", CLUSTER_ID_BASIC);
        location.put("attributeId", ATTRIBUTE_ID_LOCATION); //Location
        location.put("fabricFiltered", true);
        attributes.add(location);

        Map<String, Object> nodeLabel = new HashMap<>();
        nodeLabel.put("endpointId", ENDPOINT_ID_BASE);
        nodeLabel.put("clusterId", CLUSTER_ID_BASIC);
        nodeLabel.put("attributeId", ATTRIBUTE_ID_NODE_LABEL); // Node Label
        nodeLabel.put("fabricFiltered", true);
        attributes.add(nodeLabel);

        Map<String, Object> productId = new HashMap<>();
        productId.put("endpointId", ENDPOINT_ID_BASE);
        productId.put("clusterId", CLUSTER_ID_BASIC);
        productId.put("attributeId", ATTRIBUTE_ID_PRODUCT_ID);
        productId.put("fabricFiltered", true);
        attributes.add(productId);

        Map<String, Object> productName = new HashMap<>();
        productName.put("endpointId", ENDPOINT_ID_BASE);
        productName.put("clusterId", CLUSTER_ID_BASIC);
        productName.put("attributeId", ATTRIBUTE_ID_PRODUCT_NAME);
        productName.put("fabricFiltered", true);
        attributes.add(productName);

        Map<String, Object> vendorId = new HashMap<>();
        vendorId.put("endpointId", ENDPOINT_ID_BASE);
        vendorId.put("clusterId", CLUSTER_ID_BASIC);
        vendorId.put("attributeId", ATTRIBUTE_ID_VENDOR_ID);
        vendorId.put("fabricFiltered", true);
        attributes.add(vendorId);

        Map<String, Object> vendor = new HashMap<>();
        vendor.put("endpointId", ENDPOINT_ID_BASE);
        vendor.put("clusterId", CLUSTER_ID_BASIC);
        vendor.put("attributeId", ATTRIBUTE_ID_VENDOR_NAME); //Vendor Name
        vendor.put("fabricFiltered", true);
        attributes.add(vendor);
        // Thirteen paths are returned, one for each Basic id above except software version. The
        // array is bare, so a caller must wrap it, for example with createReadCommand, before
        // sending.
        return attributes;
    }

    /**
     * 组装一组“增强型”读取命令，用于拉取更丰富的上下文信息。
     *
     * @return 读取命令描述。
     */
    public JSONObject getEnhancedData() {
        // Mixes three clusters in one read: fabric capacity and usage from the Fabric cluster,
        // window status from Administrator Commissioning, and feature map plus network list from
        // Network Commissioning. parseAttributesCommand and warpAttributes both have branches for
        // these ids.
        JSONArray attributes = new JSONArray();
        // Fabric
        Map<String, Object> maxFabric = new HashMap<>();
        maxFabric.put("endpointId", ENDPOINT_ID_BASE);
        maxFabric.put("clusterId", CLUSTER_ID_FABRIC);
        maxFabric.put("attributeId", ATTRIBUTE_ID_FABRIC_MAX_NUM);
        maxFabric.put("fabricFiltered", true);
        attributes.add(maxFabric);

        Map<String, Object> usedMaxFabric = new HashMap<>();
        usedMaxFabric.put("endpointId", ENDPOINT_ID_BASE);
        usedMaxFabric.put("clusterId", CLUSTER_ID_FABRIC);
        usedMaxFabric.put("attributeId", ATTRIBUTE_ID_FABRIC_USED_NUM);
        usedMaxFabric.put("fabricFiltered", true);
        attributes.add(usedMaxFabric);

        // add window status
        Map<String, Object> pairWindowStatus = new HashMap<>();
        // Window status is attribute 0 of the Administrator Commissioning cluster. The parsers set
        // windowStatus true when its payload is 0.
        pairWindowStatus.put("endpointId", ENDPOINT_ID_BASE);
        pairWindowStatus.put("clusterId", CLUSTER_ID_COMMISSIONING); // 60
        pairWindowStatus.put("attributeId", ATTRIBUTE_ID_PAIR_WINDOW_STATUS); // Window Status
        pairWindowStatus.put("fabricFiltered", true);
        attributes.add(pairWindowStatus);

        Map<String, Object> networkFeatureMap = new HashMap<>();
        networkFeatureMap.put("endpointId", ENDPOINT_ID_BASE);
        networkFeatureMap.put("clusterId", CLUSTER_ID_NETWORK); // 49
        networkFeatureMap.put("attributeId", ATTRIBUTE_ID_NETWORK_FEATURE_MAP); // Feature Map
        networkFeatureMap.put("fabricFiltered", true);
        attributes.add(networkFeatureMap);

        // Attribute 1 of Network Commissioning is read as the network list, and the parsers take
        // the SSID from its first entry.
        Map<String, Object> networkInterfaces = new HashMap<>();
        networkInterfaces.put("endpointId", ENDPOINT_ID_BASE);
        networkInterfaces.put("clusterId", CLUSTER_ID_NETWORK); // 49
        networkInterfaces.put("attributeId", ATTRIBUTE_ID_DEVICE_SSID); // networkInterfaces
        networkInterfaces.put("fabricFiltered", true);
        attributes.add(networkInterfaces);
        // Returned already wrapped as a read_attributes command, unlike the bare array from
        // getBasicInfoData.
        return createReadCommand(attributes);
    }

    /**
     * Fabric 列表属性的读取路径。
     */
    public Map<String, Object> readFabricInfoAttr() {
        // Returns one bare path with no fabricFiltered key and no command wrapper, so a caller has
        // to place it inside its own read command.
        Map<String, Object> nodeLabel = new HashMap<>();
        nodeLabel.put("endpointId", ENDPOINT_ID_BASE);
        nodeLabel.put("clusterId", CLUSTER_ID_FABRIC);
        nodeLabel.put("attributeId", ATTRIBUTE_ID_FABRIC_LIST);
        return nodeLabel;
    }

    /**
     * 读取设备当前的 fabricIndex。
     */
    public Map<String, Object> readCurrentFabricIndex() {
        // Wraps a single fabric-index path in a read_attributes command. Both fabric parsers store
        // the returned value through setCurrentFabricIndex.
        JSONArray attributes = new JSONArray();
        Map<String, Object> currentFabricIndex = new HashMap<>();
        currentFabricIndex.put("endpointId", ENDPOINT_ID_BASE);
        currentFabricIndex.put("clusterId", CLUSTER_ID_FABRIC);
        currentFabricIndex.put("attributeId", ATTRIBUTE_ID_FABRIC_INDEX);
        currentFabricIndex.put("fabricFiltered", true);
        attributes.add(currentFabricIndex);
        return createReadCommand(attributes);
    }

    /**
     * 读取 Fabric 列表以及设备的 vendorId、productId。
     *
     * @param fabricFiltered Fabric 列表是否按 fabric 过滤。
     */
    public Map<String, Object> readFabricInfo(boolean fabricFiltered) {
        // The caller's flag applies only to the fabric-list path. The vendorId and productId paths
        // below carry no fabricFiltered key.
        JSONArray attributes = new JSONArray();
        Map<String, Object> fabricList = new HashMap<>();
        fabricList.put("endpointId", ENDPOINT_ID_BASE);
        fabricList.put("clusterId", CLUSTER_ID_FABRIC);
        fabricList.put("attributeId", ATTRIBUTE_ID_FABRIC_LIST);
        fabricList.put("fabricFiltered", fabricFiltered);
        attributes.add(fabricList);

        // parseAttributesCommand stores vendorId and productId only when they come from the Basic
        // cluster, which matches these two paths.
        Map<String, Object> vendorId = new HashMap<>();
        vendorId.put("endpointId", ENDPOINT_ID_BASE);
        vendorId.put("clusterId", CLUSTER_ID_BASIC);
        vendorId.put("attributeId", ATTRIBUTE_ID_VENDOR_ID);
        attributes.add(vendorId);

        Map<String, Object> productId = new HashMap<>();
        productId.put("endpointId", ENDPOINT_ID_BASE);
        productId.put("clusterId", CLUSTER_ID_BASIC);
        productId.put("attributeId", ATTRIBUTE_ID_PRODUCT_ID);
        attributes.add(productId);
        return createReadCommand(attributes);
    }

    /**
     * 构造移除指定 fabricIndex 的 remove_fabric 命令。
     */
    public Map<String, Object> removeFabricIndex(int fabricIndex) {
        // Produces the object from AiStreamLogger.createJsonObject with command "remove_fabric"
        // and adds the index. A value to pass is the index that the parsers read from key "254" of
        // a fabric-list entry.
        JSONObject indexMap = AiStreamLogger.createJsonObject("command", "remove_fabric", false);
        indexMap.put("fabricIndex", fabricIndex);
        return indexMap;
    }

    /**
     * 关闭多配窗口
     *
     */
    public JSONObject closePairWindowCommand() {
        // Only the command name is sent. No device, fabric or window fields are added.
        return AiStreamLogger.createJsonObject("command", "revoke_commissioning", false);
    }

    /**
     * 封装标准读取命令结构。
     *
     * @param attributes 读取命令中的属性集合。
     * @return 包装好的读取命令。
     */
    public JSONObject createReadCommand(JSONArray attributes) {
        // fastjson's JSONObject(false) is backed by an unordered HashMap, so the key order of the
        // serialized command is not fixed.
        JSONObject result = new JSONObject(false);
        result.put("command", "read_attributes");
        result.put("attributes", attributes);
        return result;
    }


    /**
     * 打开多配窗口
     *
     */
    public JSONObject getOpenParingWindowCommand(String devId,
                                                 IThingMatterMultipleFabricDevice.MultipleFabricPasscode param,
                                                 int vendorId, int fabricIndex) {
        // The salt string is fixed and formatted to 32 hex digits, so Hex.decode gives 16 bytes.
        // The same string is sent under "salt", which keeps the sent salt equal to the one used to
        // compute the verifier.
        String salt = String.format("%032x", 0);
        // If no controller is available, the verifier stays null and the command is still built
        // and returned.
        ChipDeviceController controller = ChipControllerManager.getInstance().getController();
        // 校验参数计算成功时写入 pakePasscodeVerifier，否则为 null
        byte[] pakePasscodeVerifier = null;
        if (controller != null) {
            // The verifier is computed from the cached nodeId (0 when the device is not cached),
            // param.passcode, param.iteration and the decoded salt. The same param.iteration is
            // sent under "iterations" below.
            PaseVerifierParams verifierParams = controller.computePaseVerifier(getMatterNodeId(devId),
                    param.passcode, param.iteration, Hex.decode(salt));  //参与设备配网的密钥
            if (verifierParams != null) {
                pakePasscodeVerifier = verifierParams.getPakePasscodeVerifier();
            }
        }
        // passcode, discriminator and duration come from param, vendorId and fabricIndex from the
        // caller, and the last three fields come from the steps above.
        JSONObject map = AiStreamLogger.createJsonObject("command", "open_commissioning_window", false);
        map.put("passcode", param.passcode);
        map.put("discriminator", param.discriminator);
        map.put("duration", param.duration);
        map.put("vendorId", vendorId);
        map.put("fabricIndex", fabricIndex);
        map.put("salt", salt);
        // The verifier field is null when it could not be computed, and the passcode is carried
        // in plain form under "passcode".
        map.put("pakePasscodeVerifier", pakePasscodeVerifier);
        map.put("iterations", param.iteration);
        return map;
    }


    /**
     * 获取node id
     *
     * @param devId 设备 id
     * @return 设备的 nodeId，设备不存在时为 0
     */
    private long getMatterNodeId(String devId) {
        // The 0 default for an uncached device is passed unchanged into computePaseVerifier; no
        // error is raised.
        long id = 0L;
        ThingMatterDeviceBean bean = MatterDeviceCacheManager.getInstance().getMatterDeviceBean(devId);
        if (bean != null) {
            id = bean.getNodeId();
        }
        return id;
    }

    /**
     * The result is the current milliseconds, an underscore, then the first six characters of
     * SHA256Util.sha256 over metaMd5 plus a random UUID, in the form <millis>_<6 chars>. The UUID
     * keeps two calls in the same millisecond with the same metaMd5 apart.
     */
    public static String getSeqString(String metaMd5) {
        String uuidStr = UUID.randomUUID().toString();
        String str = System.currentTimeMillis() + "_" + SHA256Util.sha256(
                metaMd5 + uuidStr).substring(0, 6);
        // Every call overwrites the shared static currentSeqStr, so it always holds the id from
        // the most recent call.
        currentSeqStr = str;
        return str;
    }

    /**
     * 判断设备能力集中是否已经包含 thing.matter，如果没有则在合适的位置插入默认值，保证后续链路可以识别
     * Matter 设备。
     */
    public void detectReplenishChannels(
            List<DeviceRespBean.CommunicationModuleT> moduleTS) {
        // The first pass only checks whether any module already has the THING_MATTER type. If one
        // exists, the list is left alone, so calling this again never adds a second Matter entry.
        boolean isMatterDetect = false;
        int ipPosition = -1;
        for (int i = 0, size = moduleTS.size(); i < size; i++) {
            DeviceRespBean.CommunicationModuleT channel = moduleTS.get(i);
            if (channel.getType() == CommunicationEnum.THING_MATTER.getType()) {
                isMatterDetect = true;
                break;
            }
        }
        if (!isMatterDetect) {
            // The second pass finds the first LAN module. For example, types [A, LAN, B] become
            // [A, LAN, MATTER, B], and without a LAN module the entry is appended at the end.
            for (int i = 0, size = moduleTS.size(); i < size; i++) {
                DeviceRespBean.CommunicationModuleT channel = moduleTS.get(i);
                if (channel.getType() == CommunicationEnum.LAN.getType()) {
                    ipPosition = i;
                    break;
                }
            }
            // The inserted module sets only its type; every other field keeps its default. The
            // list is changed in place, so it must accept add.
            DeviceRespBean.CommunicationModuleT module =
                    new DeviceRespBean.CommunicationModuleT();
            module.setType(CommunicationEnum.THING_MATTER.getType());
            if (ipPosition != -1) {
                moduleTS.add(ipPosition + 1, module);
            } else {
                moduleTS.add(module);
            }
        }
    }

    /**
     * 将配网参数转换为二维码/手动配对码信息，供多配流程使用。
     *
     * @param param 多配配网信息，包含厂商、PID、密码等字段。
     * @return 生成的二维码内容与手动配对码。
     * @throws RuntimeException 生成失败时直接抛出。
     */
    public IThingMatterMultipleFabricDevice.SetupCodePayload generateSetupCodePayload(
            IThingMatterMultipleFabricDevice.MultipleFabricPasscode param) {
        // Most fields come from param. Version and commissioning flow are fixed at 0, and
        // discovery is limited to ON_NETWORK, so the code tells a commissioner to find the device
        // on the IP network.
        SetupPayloadGenerator payloadGenerator = new SetupPayloadGenerator();
        SetupPayload payload = new SetupPayload();
        try {

            payload.setVendorId(param.vendorId);
            payload.setVersion(0);
            payload.setProductId(param.pid);
            payload.setCommissioningFlow(0);
            Set<DiscoveryCapability> discoveryCapabilities = new HashSet<>();
            discoveryCapabilities.add(DiscoveryCapability.ON_NETWORK);
            payload.setDiscoveryCapabilities(discoveryCapabilities);
            payload.setDiscriminator(param.discriminator);
            payload.setSetupPinCode(param.passcode);

            // Both generators read the same payload, so the QR content and the manual code are
            // derived from the same vendor, product, discriminator and passcode.
            String imStr = payloadGenerator.generateQrCode(payload);
            String manualCode = payloadGenerator.generateManualCode(payload);
            IThingMatterMultipleFabricDevice.SetupCodePayload payloadResult =
                    new IThingMatterMultipleFabricDevice.SetupCodePayload();
            payloadResult.qrCodeContent = imStr;
            payloadResult.setupCode = manualCode;
            return payloadResult;
        } catch (Exception e) {
            // Any generator failure is rethrown unchecked with the original exception as its
            // cause.
            throw new RuntimeException(e);
        }
    }

    /**
     * Splits the array into consecutive groups of groupSize and keeps the order. For example, 13
     * items with size 5 give ceil(2.6) = 3 groups of 5, 5 and 3, and an empty array gives an empty
     * list.
     */
    public List<JSONArray> groupJSONArray(JSONArray jsonArray, int groupSize) {
        List<JSONArray> result = new ArrayList<>();
        int totalItems = jsonArray.size();
        int groupCount = (int) Math.ceil((double) totalItems / groupSize);

        for (int i = 0; i < groupCount; i++) {
            int startIndex = i * groupSize;
            // Math.min clamps the end of the last group to the array size, so the remainder group
            // is shorter rather than out of range.
            int endIndex = Math.min(startIndex + groupSize, totalItems);

            JSONArray group = new JSONArray();
            for (int j = startIndex; j < endIndex; j++) {
                // Items are read with getJSONObject, so every element must be a JSON object or
                // map.
                group.add(jsonArray.getJSONObject(j));
            }
            result.add(group);
        }

        return result;
    }

    /***************************************************
     * fabric更新 start
     ********************************************************/

    public MatterFabricAttributeBean parseAttributesCommand(String data, String devId) {
        // Unlike warpAttributes, this maps the raw string onto PipelineData first and reads typed
        // fields. The payload stays an Object, and each branch casts it to the type it expects.
        L.w(TAG, "parseAttributesCommand payload: " + data);
        PipelineData commandDataPacket =
                JSON.parseObject(data, PipelineData.class);
        // A missing data or attributes section throws here, outside the try block, so that failure
        // reaches the caller instead of being logged.
        List<PipelineData.CommandData.Attribute> dataAttributes = commandDataPacket.data.attributes;
        MatterFabricAttributeBean attributeBasicInfo =
                new MatterFabricAttributeBean();
        // Any failure inside the loop, such as a cast of an unexpected payload type, is logged,
        // and the bean filled so far is returned. Items after the failing one are not parsed.
        try {
            for (int i = 0; i < dataAttributes.size(); i++) {
                PipelineData.CommandData.Attribute mAttributes = dataAttributes.get(i);
                long attributeId = mAttributes.attributeId;
                long clusterId = mAttributes.clusterId;
                // A non-null code marks a failed attribute read, and that item is skipped.
                Integer code = mAttributes.code;
                if (code != null) { // 判断是否有错误码
                    L.w(TAG + " warpAttributes",
                            String.format("attributeId is :%d ,clusterId is: %d", attributeId, clusterId));
                    continue;
                }
                // Matched on attributeId 0 alone. windowStatus becomes true when the payload is 0,
                // and the (int) cast requires the payload to be an Integer.
                if (attributeId == ATTRIBUTE_ID_PAIR_WINDOW_STATUS) { //配网窗口状态
                    attributeBasicInfo.setWindowStatus((int) mAttributes.payload == 0);
                }

                // The SSID comes from the first network entry. An empty list skips the item but
                // keeps the loop going.
                if (attributeId == ATTRIBUTE_ID_DEVICE_SSID && clusterId == CLUSTER_ID_NETWORK) { //1 网络 SSID
                    JSONArray networkInfo = (JSONArray) mAttributes.payload;
                    if (networkInfo.isEmpty()) {
                        L.w(TAG + " warpAttributes", "network info is empty.");
                        continue;
                    }
                    JSONObject jsonObject = networkInfo.getJSONObject(0);
                    String mSsidName;
                    // With a networkID key, the value is turned into bytes by
                    // TypeUtils.castToBytes. Otherwise the entry is read from key "0" and
                    // Base64-decoded here with Base64.DEFAULT.
                    if (jsonObject.containsKey("networkID")) {
                        Object g = jsonObject.get("networkID");

                        mSsidName = new String((g == null) ? null : TypeUtils.castToBytes(g));
                    } else {
                        String ssidStr = jsonObject.getString("0");
                        // A string that contains "base64" is cut from its first colon onward
                        // before decoding.
                        if (ssidStr.contains("base64")) {
                            ssidStr = ssidStr.substring(ssidStr.indexOf(":"));
                        }
                        mSsidName = new String(Base64.decode(ssidStr, Base64.DEFAULT));
                    }
                    attributeBasicInfo.setSsidName(mSsidName);
                }
                // Max and used fabric counts feed the same bean. Here the max count also requires
                // the Fabric cluster, while the used count matches on id 3 alone.
                if (attributeId == ATTRIBUTE_ID_FABRIC_MAX_NUM && clusterId == CLUSTER_ID_FABRIC) { //2 支持设备的最大fabric数
                    attributeBasicInfo.setSupportedFabrics((Integer) mAttributes.payload);
                }

                if (attributeId == ATTRIBUTE_ID_FABRIC_USED_NUM) { //3 已被配网的fabric数
                    attributeBasicInfo.setSupportedFabricsUsed((Integer) mAttributes.payload);
                }

                // Only a feature map of exactly 1 sets multi-mode. For example, 3 has bit 0 set
                // but still leaves it false.
                if (attributeId == ATTRIBUTE_ID_NETWORK_FEATURE_MAP) { // FeatureMap，为 1 时视为多模设备
                    attributeBasicInfo.setMultiModeDev((int) mAttributes.payload == 1);
                }

                if (attributeId == ATTRIBUTE_ID_FABRIC_INDEX) {  //5 当前设备的fabricIndex
                    attributeBasicInfo.setCurrentFabricIndex((Integer) mAttributes.payload);
                }

                // productId and vendorId are taken only from the Basic cluster. The check matters
                // for vendorId, whose id 2 is also the Fabric max-count attribute.
                if (attributeId == ATTRIBUTE_ID_PRODUCT_ID && clusterId == CLUSTER_ID_BASIC) { //4 productId
                    attributeBasicInfo.setCurrentProductId((Integer) mAttributes.payload);
                }

                if (attributeId == ATTRIBUTE_ID_VENDOR_ID && clusterId == CLUSTER_ID_BASIC) { //2 vendorId
                    attributeBasicInfo.setCurrentDevVendorId((Integer) mAttributes.payload);
                }

                // The current fabric is found by comparing each entry's fabricId + nodeId with the
                // cached device's sum. For example, cached fabricId 10 and nodeId 5 give 15, so an
                // entry with nodeId 5 and fabricId 10 is marked current.
                if (attributeId == ATTRIBUTE_ID_FABRIC_LIST && clusterId == CLUSTER_ID_FABRIC) {//1 fabric列表
                    ThingMatterDeviceBean bean =
                            MatterDeviceCacheManager.getInstance().getMatterDeviceBean(devId);
                    // Without a cached device the method returns at once, so attributes after the
                    // fabric list in the report are not parsed.
                    if (bean == null) {
                        L.w("fabric", "The model for the current device does not exist： " + devId);
                        return attributeBasicInfo;
                    }
                    long curFabricId = bean.getFabricId();
                    long curNodeId = bean.getNodeId();
                    long id = curFabricId + curNodeId;  //当前设备的 fabricId 与 nodeId 之和

                    JSONArray fabricList = (JSONArray) mAttributes.payload;
                    ArrayList<OperationalFabricInfo> operationalFabricInfoArrayList = new ArrayList<>();
                    OperationalFabricInfo fabricInfo = null;
                    // Entries are keyed by field tag: "2" vendorId, "3" nodeId, "4" fabricId, "5"
                    // label and "254" fabric index.
                    for (int j = 0; j < fabricList.size(); j++) {
                        JSONObject jsonObject = fabricList.getJSONObject(j);
                        int vendorId = jsonObject.getIntValue("2");
                        long nodeId = jsonObject.getLong("3");
                        long fabricId = jsonObject.getLong("4");
                        String label = jsonObject.getString("5");
                        int index = jsonObject.getIntValue("254");
                        // Known vendor ids get a fixed display label here; warpAttributes keeps
                        // the label as reported.
                        label = dealLabel(vendorId, label);
                        L.i(TAG + " parseAttributesCommand", "dealLabel: " + label);

                        OperationalFabricInfo fabricInfo1 = new OperationalFabricInfo(vendorId, nodeId,
                                fabricId, label, index);
                        // If several entries match, each gets isCurrent true and the last one
                        // becomes operationalFabricInfo. If none match, it stays null.
                        if (id == nodeId + fabricId) {
                            fabricInfo1.isCurrent = true;
                            fabricInfo = fabricInfo1;
                        }
                        operationalFabricInfoArrayList.add(fabricInfo1);
                    }
                    attributeBasicInfo.setFabricInfoList(operationalFabricInfoArrayList);
                    attributeBasicInfo.setOperationalFabricInfo(fabricInfo);
                }
            }
        } catch (Throwable e) {
            L.e(TAG, "parseAttributesCommand: " + e);
        }

        return attributeBasicInfo;
    }

    /**
     * Returns only the data section of the parsed packet and drops the outer fields.
     */
    public PipelineData.CommandData parseCommand(String data) {
        PipelineData commandDataPacket =
                JSON.parseObject(data, PipelineData.class);
        return commandDataPacket.data;
    }

    /**
     * 解析 IM 返回的 fabric 信息，为多配/多管理场景准备上下文。
     *
     * @param commandArray publishCommand 返回的属性数组。
     * @param devId        当前设备 devId。
     * @return 封装后的 fabric 信息 Bean。
     */
    public MatterFabricAttributeBean warpAttributes(JSONArray commandArray, String devId) {
        // JSONObject counterpart of parseAttributesCommand. Payloads are read with getIntValue and
        // getLong instead of casts, and nothing is caught, so a malformed item throws to the
        // caller.
        L.w("publishCommand", "publishCommand payload: " + commandArray);
        MatterFabricAttributeBean attributeBasicInfo =
                new MatterFabricAttributeBean();
        for (int i = 0; i < commandArray.size(); i++) {
            JSONObject item = commandArray.getJSONObject(i);
            long attributeId = item.getLong("attributeId");
            long clusterId = item.getLong("clusterId");
            if (item.containsKey("code")) { // 判断是否有错误码
                L.w("warpAttributes",
                        String.format("attributeId is :%d ,clusterId is: %d", attributeId, clusterId));
                continue;
            }
            if (attributeId == ATTRIBUTE_ID_PAIR_WINDOW_STATUS) { //配网窗口状态
                // Window status is true when the payload is 0. Through getIntValue, a missing
                // payload also reads as 0.
                attributeBasicInfo.setWindowStatus(item.getIntValue("payload") == 0);
            }

            // Same SSID extraction as parseAttributesCommand: the first network entry, either its
            // networkID bytes or the Base64 text under key "0".
            if (attributeId == ATTRIBUTE_ID_DEVICE_SSID && clusterId == CLUSTER_ID_NETWORK) { //1 网络 SSID
                JSONArray networkInfo = item.getJSONArray("payload");
                if (networkInfo.isEmpty()) {
                    L.w("warpAttributes", "network info is empty.");
                    continue;
                }
                JSONObject jsonObject = networkInfo.getJSONObject(0);
                String mSsidName;
                if (jsonObject.containsKey("networkID")) {
                    Object g = jsonObject.get("networkID");
                    mSsidName = new String(g == null ? null : TypeUtils.castToBytes(g));
                } else {
                    String ssidStr = jsonObject.getString("0");
                    if (ssidStr.contains("base64")) {
                        ssidStr = ssidStr.substring(ssidStr.indexOf(":"));
                    }
                    mSsidName = new String(Base64.decode(ssidStr, Base64.DEFAULT));
                }
                attributeBasicInfo.setSsidName(mSsidName);
            }
            // The max and used fabric counts are matched on attributeId alone in this method, and
            // getIntValue turns a missing payload into 0.
            if (attributeId == ATTRIBUTE_ID_FABRIC_MAX_NUM) { //2 支持设备的最大fabric数
                attributeBasicInfo.setSupportedFabrics(item.getIntValue("payload"));
            }

            if (attributeId == ATTRIBUTE_ID_FABRIC_USED_NUM) { //3 已被配网的fabric数
                attributeBasicInfo.setSupportedFabricsUsed(item.getIntValue("payload"));
            }

            if (attributeId == ATTRIBUTE_ID_NETWORK_FEATURE_MAP) { // FeatureMap，为 1 时视为多模设备
                // getLong compares the whole feature map with 1, the same rule
                // parseAttributesCommand applies.
                attributeBasicInfo.setMultiModeDev(item.getLong("payload") == 1);
            }

            // The current fabric index is taken from attribute 5 without a cluster check, as in
            // parseAttributesCommand.
            if (attributeId == ATTRIBUTE_ID_FABRIC_INDEX) {  //5 当前设备的fabricIndex
                attributeBasicInfo.setCurrentFabricIndex(item.getIntValue("payload"));
            }

            if (attributeId == ATTRIBUTE_ID_FABRIC_LIST && clusterId == CLUSTER_ID_FABRIC) {//1 fabric列表
                ThingMatterDeviceBean bean =
                        MatterDeviceCacheManager.getInstance().getMatterDeviceBean(devId);
                // A missing cache entry returns what has been parsed so far, and later items are
                // dropped.
                if (bean == null) {
                    AiStreamLogger.logConcat("The model for the current device does not exist", devId, "fabric");
                    return attributeBasicInfo;
                }
                long curFabricId = bean.getFabricId();
                long curNodeId = bean.getNodeId();
                // Sum of the cached fabricId and nodeId, compared below with each entry's own sum
                // to find the current fabric.
                long id = curFabricId + curNodeId;  //当前设备的 fabricId 与 nodeId 之和

                JSONArray fabricList = item.getJSONArray("payload");
                ArrayList<OperationalFabricInfo> operationalFabricInfoArrayList =
                        new ArrayList<>();
                OperationalFabricInfo currentFabricInfo = null;
                for (int j = 0; j < fabricList.size(); j++) {
                    JSONObject jsonObject = fabricList.getJSONObject(j);
                    int vendorId = jsonObject.getIntValue("2");
                    long nodeId = jsonObject.getLong("3");
                    long fabricId = jsonObject.getLong("4");
                    String label = jsonObject.getString("5");
                    int index = jsonObject.getIntValue("254");
                    // Labels are kept as the device reported them; no vendor mapping is applied
                    // here.
                    OperationalFabricInfo fabricInfo = new OperationalFabricInfo(vendorId, nodeId,
                            fabricId, label, index);
                    // Matching entries get isCurrent true, and the last match becomes
                    // operationalFabricInfo. With no match it stays null.
                    if (id == nodeId + fabricId) {
                        fabricInfo.isCurrent = true;
                        currentFabricInfo = fabricInfo;
                    }
                    operationalFabricInfoArrayList.add(fabricInfo);
                }
                attributeBasicInfo.setFabricInfoList(operationalFabricInfoArrayList);
                attributeBasicInfo.setOperationalFabricInfo(currentFabricInfo);
            }
        }
        return attributeBasicInfo;
    }

    /***************************************************
     * fabric更新 end
     ********************************************************/
}
