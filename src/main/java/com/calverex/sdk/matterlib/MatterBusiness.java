/*
 * Wraps cloud API calls used in Matter pairing and device management. Each method builds request
 * parameters for one named API at a fixed version and fills in post data. It then passes them to
 * one of the methods inherited from Business: asyncRequest for a single object, asyncArrayList for
 * a list, or syncRequest for a blocking BusinessResult. Most methods create their parameters
 * through AiStreamLogger helpers, passing the API name, the version, a first key and value, and a
 * boolean. No state is kept between calls, so the methods can be called in any order.
 */
package com.calverex.sdk.matterlib;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.calverex.sdk.aistream.AiStreamLogger;
import com.calverex.sdk.matter.bean.FabricInfo;
import com.calverex.sdk.matter.model.bean.DeviceACLInfo;
import com.calverex.sdk.matter.model.bean.MatterNodeId;
import com.calverex.sdk.matter.model.bean.ProductResult;
import com.calverex.sdk.matter.model.bean.VendorInfo;
import com.calverex.smart.android.base.ApiParams;
import com.calverex.smart.android.common.utils.ThingCommonUtil;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.ThingApiParams;
import com.calverex.smart.android.network.business.BusinessResult;
import com.calverex.smart.sdk.ThingBaseSdk;
import com.calverex.smart.sdk.api.IThingMatterMultipleFabricDevice;
import com.calverex.smart.sdk.bean.DeviceNodeBean;
import com.calverex.smart.sdk.bean.MatterProductInfoBean;
import com.calverex.smart.sdk.bean.ProductCloudFileBean;
import com.calverex.smart.sdk.bean.ThingMatterPairInfoBean;
import com.calverex.smart.sdk.bean.ThingMatterProductInfoBean;
import com.calverex.smart.sdk.bean.ThirdMatterActiveBean;
import com.calverex.smart.sdk.bean.ThreadBleActiveBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class MatterBusiness extends Business {
    /**
     * Each API name constant is used by exactly one method below. The version string passed with
     * it differs per call (1.0, 2.0 or 3.0).
     */
    public static final String PRODUCT_INFO_API = "m.thing.matter.product.info.get";
    public static final String VENDOR_INFO_API = "m.thing.matter.vendor.info.get";
    public static final String PAA_CERT_API = "m.thing.matter.paa.cert.get";
    public static final String DEVICE_NODE_BATCH_API = "smartlife.m.matter.device.node.batch.get";
    public static final String NOC_ISSUE_API = "m.thing.matter.noc.issue";
    public static final String SMARTLIFE_NOC_ISSUE_API = "smartlife.m.matter.noc.issue";
    public static final String ACL_SYNC_API = "m.thing.device.matter.acl.sync";
    public static final String NODE_ALLOC_API = "smartlife.m.matter.node.alloc";
    public static final String CODE_BATCH_API = "smartlife.m.matter.code.batch.get";
    public static final String ATTESTATION_PKI_CHECK_API = "m.thing.matter.device.attestation.pki.check";
    public static final String DEVICE_META_SAVE_API = "smartlife.m.device.meta.save";
    public static final String DERIVATION_PASSCODE_API = "smartlife.m.matter.derivation.passcode.get";
    public static final String ACL_REPORT_API = "smartlife.m.device.matter.acl.report";
    public static final String DP_CONVERT_CONFIG_BATCH_API = "m.thing.matter.dp.convert.config.batch.get";
    public static final String GW_LOCATION_UPDATE_API = "s.m.gw.location.update";
    public static final String THIRD_DEVICE_ACTIVE_API = "m.thing.matter.third.device.active";
    public static final String THIRD_PRODUCT_CREATE_RESULT_API = "m.thing.matter.third.product.create.result";
    public static final String THIRD_PRODUCT_INFO_API = "m.thing.matter.third.product.info.get";
    public static final String THREAD_STATUS_BIND_API = "m.thing.matter.thread.status.bind";
    public static final String MULTI_FABRIC_CHECK_API = "m.thing.matter.multi.fabric.check";
    public static final String BLE_ACTIVE_API = "m.thing.matter.ble.active";

    public void getMatterProductInfo(String vid, String pid, ResultListener<ThingMatterProductInfoBean> listener) {
        // vid is sent as the first pair and pid is added next. The response is parsed into
        // ThingMatterProductInfoBean.
        ThingApiParams ap = AiStreamLogger.createWithPostDataSession(PRODUCT_INFO_API, "1.0", "vid", vid, true);
        ap.putPostData("pid", pid);
        asyncRequest(ap, ThingMatterProductInfoBean.class, listener);
    }

    public void getVendorInfos(List<Integer> vids, ResultListener<ArrayList<VendorInfo>> listener) {
        ApiParams ap = new ApiParams(VENDOR_INFO_API, "1.0");
        // Plain ApiParams is built here instead of an AiStreamLogger helper, so the session
        // requirement is set by hand.
        ap.setSessionRequire(true);
        // The vendor id list is put directly as the vendorIds value. The reply is parsed as a list
        // of VendorInfo.
        ap.putPostData("vendorIds", vids);
        asyncArrayList(ap, VendorInfo.class, listener);
    }

    public void getDeviceNodes(Set<String> devIds, ResultListener<ArrayList<DeviceNodeBean>> listener) {
        ApiParams ap = new ApiParams(DEVICE_NODE_BATCH_API, "1.0");
        ap.setSessionRequire(true);
        ap.putPostData("devIds", devIds);
        asyncArrayList(ap, DeviceNodeBean.class, listener);
    }

    public void reportAclSubjects(String devId, List<Long> subjects, boolean shouldFix, ResultListener<Boolean> listener) {
        ThingApiParams ap = AiStreamLogger.createWithPostDataSession(ACL_REPORT_API, "1.0", "devId", devId, true);
        ap.putPostData("subjects", subjects);
        // The boolean shouldFix goes out as the integer flag ack, 1 or 0.
        ap.putPostData("ack", shouldFix ? 1 : 0);
        asyncRequest(ap, Boolean.class, listener);
    }

    public void issueNoc(String devId, String pubKey, ResultListener<FabricInfo> listener) {
        ThingApiParams ap = AiStreamLogger.createWithPostDataSession(SMARTLIFE_NOC_ISSUE_API, "1.0", "devId", devId, true);
        ap.putPostData("pubKey", pubKey);
        asyncRequest(ap, FabricInfo.class, listener);
    }

    public void issueNocByGid(long gid, String pubKey, ResultListener<FabricInfo> listener) {
        // Fixes matterNodeId to 0, type to 2 and needCat to true. Because type is not 1, the
        // options field is sent empty and the node id and needCat never reach the server.
        issueNocWithOptions(gid, 0L, 2, pubKey, true, listener);
    }

    public void issueNocWithOptions(long gid, long matterNodeId, int type, String pubKey, boolean needCat, ResultListener<FabricInfo> listener) {
        ApiParams ap = AiStreamLogger.createWithGid(NOC_ISSUE_API, "1.0", true, gid);
        // Besides being given to createWithGid, gid is sent in the body as a decimal string.
        ap.putPostData("gid", String.valueOf(gid));
        // pubKey and type are added together under the keys "pubKey" and "type".
        AiStreamLogger.putPostDataPair(ap, "pubKey", pubKey, type, "type");

        // Only type 1 builds an options JSON by string concatenation. For example, node 5 with
        // needCat true gives {"matterNodeId":5, "needCat":true}. Every other type sends an empty
        // string.
        if (type == 1) {
            ap.putPostData("options", "{\"matterNodeId\":" + matterNodeId + ", \"needCat\":" + needCat + "}");
        } else {
            ap.putPostData("options", "");
        }

        asyncRequest(ap, FabricInfo.class, listener);
    }


    public void syncAclList(String devId, ResultListener<ArrayList<DeviceACLInfo>> listener) {
        ThingApiParams ap = AiStreamLogger.createWithPostDataSession(ACL_SYNC_API, "1.0", "devId", devId, true);
        asyncArrayList(ap, DeviceACLInfo.class, listener);
    }

    public BusinessResult<String> getPaaCert(String subjectKeyId, String options) {
        ThingApiParams ap = AiStreamLogger.createWithPostDataSession(PAA_CERT_API, "1.0", "subjectKeyId", subjectKeyId, true);
        ap.putPostData("options", options);
        // Returns the BusinessResult directly instead of through a listener, so the caller waits
        // for the reply.
        return syncRequest(ap, String.class);
    }

    public void allocNodeId(long gid, String uuid, String counter, String encryptedStr, int type, String mac, String extra, ResultListener<MatterNodeId> listener) {
        ApiParams ap = AiStreamLogger.newApiParams(NODE_ALLOC_API, "1.0", true);

        // A gid of 0 is treated as absent and leaves the parameter gid unset.
        if (gid != 0)
            ap.setGid(gid);

        ap.putPostData("uuid", uuid);
        ap.putPostData("counter", counter);
        AiStreamLogger.putPostDataPair(ap, "encryptedStr", encryptedStr, type, "type");
        // The mac argument is sent under elementId, and extra is sent under options.
        ap.putPostData("elementId", mac);
        ap.putPostData("options", extra);

        asyncRequest(ap, MatterNodeId.class, listener);
    }

    public void getPairInfoByCodes(String codes, ResultListener<ArrayList<ThingMatterPairInfoBean>> listener) {
        // All codes travel as one string value. The reply is a list with one
        // ThingMatterPairInfoBean per entry.
        ThingApiParams ap = AiStreamLogger.createWithPostDataSession(CODE_BATCH_API, "1.0", "codes", codes, true);
        asyncArrayList(ap, ThingMatterPairInfoBean.class, listener);
    }

    public BusinessResult<String> checkPkiAttestation(String paiAki, String paiIssuer, String paiSn, String aki, String issuer, String sn) {
        // The six values are two triples, authority key identifier, issuer and serial number, one
        // for the PAI certificate and one for the DAC. paiAki goes in as the first pair.
        ThingApiParams ap = AiStreamLogger.createWithPostDataSession(ATTESTATION_PKI_CHECK_API, "1.0", "paiAuthorityKeyIdentifier", paiAki, true);
        ap.putPostData("paiIssuer", paiIssuer);
        ap.putPostData("paiSerialNumber", paiSn);
        ap.putPostData("dacAuthorityKeyIdentifier", aki);
        ap.putPostData("dacIssuer", issuer);
        ap.putPostData("dacSerialNumber", sn);
        return syncRequest(ap, String.class);
    }

    public void saveDeviceMeta(String deviceId, String metas, ResultListener<Boolean> listener) {
        ThingApiParams ap = AiStreamLogger.createWithPostDataSession(DEVICE_META_SAVE_API, "1.0", "devId", deviceId, true);
        ap.putPostData("metas", metas);
        asyncRequest(ap, Boolean.class, listener);
    }

    public void getDerivedPasscode(String devId, boolean forceRefresh, ResultListener<IThingMatterMultipleFabricDevice.MultipleFabricPasscode> listener) {
        ThingApiParams ap = AiStreamLogger.createWithPostDataSession(DERIVATION_PASSCODE_API, "1.0", "devId", devId, true);
        // forceRefresh is sent as a boolean value, not as a 1/0 flag.
        ap.putPostData("forceRefresh", forceRefresh);
        asyncRequest(ap, IThingMatterMultipleFabricDevice.MultipleFabricPasscode.class, listener);
    }

    public void updateGatewayLocation(String gwId) {
        // Uses version 2.0 of the API.
        ThingApiParams ap = AiStreamLogger.createWithPostDataSession(GW_LOCATION_UPDATE_API, "2.0", "gwId", gwId, true);

        // Latitude and longitude are read from ThingBaseSdk at call time.
        ap.putPostData("lat", ThingBaseSdk.getLatitude());
        ap.putPostData("lon", ThingBaseSdk.getLongitude());

        // No listener is given, so the caller never learns whether the update succeeded.
        asyncRequest(ap);
    }

    public void getDpConvertConfigs(String configs, ResultListener<ArrayList<ProductCloudFileBean>> listener) {
        // The configs string is sent as the productInfos value.
        ThingApiParams ap = AiStreamLogger.createWithPostDataSession(DP_CONVERT_CONFIG_BATCH_API, "1.0", "productInfos", configs, true);
        asyncArrayList(ap, ProductCloudFileBean.class, listener);
    }

    public void activateThirdDevice(long gid,
                                    int protocolType,
                                    String name,
                                    String softVersion,
                                    int source,
                                    String deviceId,
                                    String vendorId,
                                    String productId,
                                    int discriminator, long matterNodeId, String options, ResultListener<ThirdMatterActiveBean> listener) {
        ApiParams ap = AiStreamLogger.createWithGid(THIRD_DEVICE_ACTIVE_API, "1.0", true, gid);
        // gid is sent here as a number, while issueNocWithOptions sends it as a string.
        ap.putPostData("gid", gid);
        ap.putPostData("timeZoneId", ThingCommonUtil.getTimeZoneId());
        // The productId key is filled from the deviceId argument. The productId argument is sent
        // as matterPid further down.
        ap.putPostData("productId", deviceId);

        // A null or empty name is sent as "", so the key is always present. softVersion is handled
        // the same way below.
        if (!TextUtils.isEmpty(name))
            ap.putPostData("name", name);
        else
            ap.putPostData("name", "");

        if (!TextUtils.isEmpty(softVersion))
            ap.putPostData("softVersion", softVersion);
        else
            ap.putPostData("softVersion", "");

        ap.putPostData("source", source);
        ap.putPostData("vendorId", vendorId);
        ap.putPostData("protocolType", protocolType);
        ap.putPostData("matterPid", productId);
        ap.putPostData("discriminator", discriminator);
        ap.putPostData("nodeId", matterNodeId);
        ap.putPostData("options", options);

        asyncRequest(ap, ThirdMatterActiveBean.class, listener);
    }

    public void getThirdMatterProductInfo(String vid, String pid, String moduleKey, String options, ResultListener<MatterProductInfoBean> listener) {
        // Uses version 3.0. vid, pid, moduleKey and options are all sent as given.
        ThingApiParams ap = AiStreamLogger.createWithPostDataSession(THIRD_PRODUCT_INFO_API, "3.0", "vid", vid, true);
        ap.putPostData("pid", pid);
        ap.putPostData("moduleKey", moduleKey);
        ap.putPostData("options", options);
        asyncRequest(ap, MatterProductInfoBean.class, listener);
    }

    public void createThirdProductResult(String productId, String options, ResultListener<ProductResult> listener) {
        ThingApiParams ap = AiStreamLogger.createWithPostDataSession(THIRD_PRODUCT_CREATE_RESULT_API, "2.0", "productId", productId, true);
        ap.putPostData("options", options);
        asyncRequest(ap, ProductResult.class, listener);
    }

    public void bindThreadStatus(String devId, String nodeId, String matterNodeId, String closterId, ResultListener<Boolean> listener) {
        ThingApiParams ap = AiStreamLogger.createWithPostDataSession(THREAD_STATUS_BIND_API, "1.0", "devId", devId, true);
        ap.putPostData("nodeId", nodeId);
        ap.putPostData("matterNodeId", matterNodeId);
        // closterId is sent under the key parentId. sv is fixed at 1.0 and options is sent empty.
        ap.putPostData("parentId", closterId);
        ap.putPostData("sv", "1.0");
        ap.putPostData("options", "");
        asyncRequest(ap, Boolean.class, listener);
    }

    public void checkMultiFabric(String uuid, ResultListener<String> listener) {
        ThingApiParams ap = AiStreamLogger.createWithPostDataSession(MULTI_FABRIC_CHECK_API, "1.0", "uuid", uuid, true);
        // Only the uuid and an empty options string are sent, and the reply comes back as a raw
        // String.
        ap.putPostData("options", "");
        asyncRequest(ap, String.class, listener);
    }

    public void activateThreadBle(String uuid, String productId, String gid, String sv, ResultListener<ThreadBleActiveBean> listener) {
        ThingApiParams ap = AiStreamLogger.createWithPostDataSession(BLE_ACTIVE_API, "1.0", "uuid", uuid, true);
        ap.putPostData("productId", productId);
        ap.putPostData("sv", sv);
        // pv and cloudPv are fixed values. The time zone comes from getTimeZoneByZZ, unlike the
        // getTimeZoneId call in activateThirdDevice.
        ap.putPostData("pv", "1.0");
        ap.putPostData("cloudPv", "2.2");
        ap.putPostData("timeZone", ThingCommonUtil.getTimeZoneByZZ());
        ap.putPostData("gid", gid);
        // The fastjson constructor argument false makes an unordered object. It serializes to
        // {"threadWithBLE":true}.
        JSONObject options = new JSONObject(false);
        options.put("threadWithBLE", Boolean.TRUE);
        ap.putPostData("options", options.toJSONString());
        asyncRequest(ap, ThreadBleActiveBean.class, listener);
    }
}
