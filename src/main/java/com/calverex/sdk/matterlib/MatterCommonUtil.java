/*
 * Static helpers for the Matter SDK. They cover hex and byte conversions, such as those used for
 * attestation requests, and checks on device metadata fetched from the ModuleBusiness.INSTANCE
 * cache. They also decide node-ID reuse from discovery data, test Thread gateway availability and
 * check X.509 validity. The metadata checks go through hasMetaKey, which treats a missing bean or
 * meta map as having no key.
 */
package com.calverex.sdk.matterlib;

import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.Nullable;

import com.calverex.sdk.matter.business.ModuleBusiness;
import com.calverex.sdk.matter.discover.bean.DiscoveryBean;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.interior.device.bean.CommunicationEnum;
import com.calverex.smart.interior.device.bean.DeviceRespBean;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.DiscoveryResult;
import com.calverex.smart.sdk.bean.MatterDiscoveryInfo;
import com.calverex.smart.sdk.enums.MatterDeviceTypeEnum;

import java.io.ByteArrayInputStream;
import java.nio.charset.Charset;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Date;
import java.util.List;

public class MatterCommonUtil {

    public static final Charset UTF_8 = Charset.forName("UTF-8");

    public static final String LOG_TAG = "thing_matter MatterCommonUtil";
    public static final String MATTER_BRIDGE_SUB = "matterBridgeSub";
    public static final String MATTER_BRIDGE_GATEWAY = "matterBridgeGateway";

    /**
     * "%16x" pads with spaces, which are then turned into zeros, so each half is exactly 16
     * uppercase digits; negative longs print in 64-bit two's-complement form. Example: high 0x1A,
     * low 255 gives "000000000000001A-00000000000000FF".
     */
    public static String formatHexPair(long high, long low) {
        return String.format("%16x-%16x", high, low).replace(" ", "0").toUpperCase();
    }

    public static String formatHex64(long value) {
        return String.format("%016x", value).toUpperCase();
    }

    /**
     * Needs both the "matterBridgeSub" meta key and a node ID containing "-v-". hasMetaKey returns
     * false for a null bean, so the && chain never calls getNodeId on null.
     */
    public static boolean isMatterSubDevice(String devId) {
        DeviceRespBean bean = ModuleBusiness.INSTANCE.getDeviceRespBean(devId);
        boolean hasMatterSub = hasMetaKey(bean, MATTER_BRIDGE_SUB);
        return hasMatterSub && bean.getNodeId() != null && bean.getNodeId().contains("-v-");
    }

    public static boolean isActiveMatterMdns(DiscoveryResult discoveryResult) {
        return discoveryResult.discoveryType == DiscoveryResult.DiscoveryType.MDNS && discoveryResult.thingActive && discoveryResult.isThingMatter;
    }

    public static boolean isMatterGateway(String devId) {
        DeviceRespBean bean = ModuleBusiness.INSTANCE.getDeviceRespBean(devId);
        return hasMetaKey(bean, MATTER_BRIDGE_GATEWAY);
    }

    /**
     * Reuse is decided only for PASE commissioning of a thingActive device that carries uuidInfo;
     * otherwise the result is false. userProp is read only when isPaseCommission is true.
     */
    public static boolean isNodeIdReusable(boolean isPaseCommission, MatterDiscoveryInfo userProp) {
        if (isPaseCommission && userProp.thingActive && userProp.uuidInfo != null) {
            return userProp.uuidInfo.nodeIdReuseFlag;
        }
        return false;
    }

    /**
     * Either source is enough: config check 1 on featureInfo, or, for mDNS results with uuidInfo,
     * its nodeIdReuseFlag. featureInfo is always read, and mdnsResult whenever the type is MDNS,
     * so both must be non-null then.
     */
    public static boolean canReuseNodeId(DiscoveryResult discoveryResult) {
        boolean configEnable = discoveryResult.featureInfo.isConfigEnable(1);
        boolean reuseNodeIdFlag = false;
        if (discoveryResult.discoveryType == DiscoveryResult.DiscoveryType.MDNS &&
                discoveryResult.mdnsResult.uuidInfo != null) {
            reuseNodeIdFlag = discoveryResult.mdnsResult.uuidInfo.nodeIdReuseFlag;
        }
        return configEnable || reuseNodeIdFlag;
    }


    public static boolean isMatterGatewayBean(DeviceRespBean deviceRespBean) {
        return hasMetaKey(deviceRespBean, MATTER_BRIDGE_GATEWAY);
    }

    public static boolean isMatterSubDeviceBean(DeviceRespBean deviceRespBean) {
        return hasMetaKey(deviceRespBean, MATTER_BRIDGE_SUB);
    }

    /**
     * Only the presence of the key counts, whatever value it maps to.
     */
    public static boolean hasMetaKey(DeviceRespBean bean, String key) {
        if (bean == null || bean.getMeta() == null) return false;
        return bean.getMeta().containsKey(key);
    }


    /**
     * Returns defaultValue for null, empty or unparsable text, including values beyond the long
     * range. "42" gives 42, while "4x" and "99999999999999999999" give the default.
     */
    public static long parseLongOrDefault(String str, long defaultValue) {
        long owner = defaultValue;
        if (!TextUtils.isEmpty(str)) {
            try {
                owner = Long.parseLong(str);
            } catch (Exception e) {
                owner = defaultValue;
            }
        }
        return owner;
    }

    /**
     * 检查Thread设备是否离线：
     * <p>
     * 1. 如果设备是Thread + BLE，则认为总能连接上，不会判断设备离线
     * <p>
     * 2. 如果传入的 gatewayId 为null，判断同HomeId下是否有在线Matter Device，如果有遍返回false
     * <p>
     * 3. 如果传入 gatewayId 遍判断gatewayId是否在线
     */
    public static boolean isThreadGatewayUnavailable(String gwId, long homeId, DiscoveryBean discoveryBean) {
        // discoveryBean must be non-null, since this log call dereferences it before any check.
        L.i(LOG_TAG, "isThreadDeviceGatewayNotAvailable() called with: gwId = [" + gwId + "], homeId = [" + homeId + "], isThingMatter = [" + discoveryBean.isThingMatter() + "], type:" + discoveryBean.getDeviceType());

        // A device that is not both isThingMatter and of THREAD type gets false, so its gateway
        // counts as available.
        if (discoveryBean.isThingMatter() && discoveryBean.getDeviceType() == MatterDeviceTypeEnum.THREAD) {
            if (discoveryBean.featureInfo.isFlagValueEnable(3)) {
                L.w(LOG_TAG, "isThreadDeviceGatewayNotAvailable: device is thread + ble ");
                return false;
            }
            if (!TextUtils.isEmpty(gwId)) {
                DeviceBean deviceBean = ModuleBusiness.INSTANCE.getDeviceBean(gwId);
                if (deviceBean != null) {
                    // An ownerId that does not parse becomes -1, which fails the home comparison.
                    long homeIdInBean = parseLongOrDefault(deviceBean.getOwnerId(), -1L);
                    if (homeIdInBean == homeId
                            && deviceBean.isMatter()
                            && deviceBean.getProtocolAttribute() > 0L
                    ) {
                        // A named gateway in this home decides by its LAN online state alone. A
                        // gateway that is unknown, in another home, or not Matter with
                        // protocolAttribute above zero falls back to the scan below.
                        return !deviceBean.getCommunicationOnline(CommunicationEnum.LAN);
                    }
                }
            }
            List<DeviceBean> deviceBeanList = ModuleBusiness.INSTANCE.getDeviceBeanList();
            String devIdValue = null;
            if (deviceBeanList != null && deviceBeanList.size() > 0) {
                // Looks for the first cached device in the same home that is Matter, has
                // protocolAttribute above zero and is LAN-online. Finding none, including an empty
                // or null list, means unavailable.
                for (DeviceBean bean : deviceBeanList) {
                    long homeIdInBean = parseLongOrDefault(bean.getOwnerId(), -1L);
                    if (homeIdInBean == homeId
                            && bean.isMatter()
                            && bean.getProtocolAttribute() > 0L) {
                        boolean communicationOnline = bean.getCommunicationOnline(CommunicationEnum.LAN);
                        if (communicationOnline) {
                            devIdValue = bean.getDevId();
                            break;
                        }
                    }
                }
            }
            return TextUtils.isEmpty(devIdValue);
        }
        return false;
    }

    /**
     * 字节数组转16进制字符串
     *
     * @param bytes 需要转换的byte数组
     * @return String 转换后的hex字符串
     */
    public static String bytesToHex(byte[] bytes) {
        // Two lowercase digits per byte, with a leading 0 for small values: {0x0A, (byte) 0xFF}
        // gives "0aff". Null or empty input gives "", never null.
        StringBuilder md5str = new StringBuilder("");

        if (bytes == null || bytes.length <= 0) {
            return md5str.toString();
        }

        int digital;
        for (int i = 0; i < bytes.length; i++) {
            digital = bytes[i] & 0xFF; // 将bytes[i]转换成正整数

            String hexstr = Integer.toHexString(digital);
            if (hexstr.length() < 2) {
                md5str.append(0);
            }
            md5str.append(hexstr);
        }
        return md5str.toString();
    }

    /**
     * 16进制字符串转字节数组
     *
     * @param src 16进制字符串，为null或空串时返回null
     * @return byte[]
     */
    public static byte[] hexToBytes(String src) {
        if (src == null || src.equals("")) {
            return null;
        }

        src = src.toUpperCase();
        // Each pair of characters makes one byte, and an odd trailing character is dropped, so
        // "abc" gives 0xAB. Input is upper-cased first because the lookups know only 0-9 and A-F.
        int len = src.length() / 2;
        char[] chars = src.toCharArray();
        String hexStr = "0123456789ABCDEF";
        byte[] bytes = new byte[len];

        for (int i = 0; i < len; i++) {
            int pos = i * 2;
            byte h = (byte) (MatterCommonUtil.hexCharValue(chars[pos]) << 4);
            // A character outside 0-9A-F yields -1 with no exception. As a byte it sign-extends in
            // h | L, so that byte comes out as 0xFF: "ZZ" gives 0xFF.
            byte L = (byte) hexStr.indexOf(chars[pos + 1]);
            int toByte = h | L;
            bytes[i] = (byte) toByte;
        }

        return bytes;
    }

    // char 转 16进制byte
    public static byte hexCharValue(char c) {
        // Digit value 0-15 for 0-9 and uppercase A-F, and -1 as a byte for anything else,
        // lowercase included.
        String hexStr = "0123456789ABCDEF";
        return (byte) hexStr.indexOf(c);
    }

    /**
     * byte[] 数组拼接
     *
     * @param values 需要拼接的byte数组
     * @return byte[]
     */
    public static byte[] concatBytes(byte[]... values) {
        // A null varargs array yields an empty array, but a null element throws
        // NullPointerException at its length. Arrays join in argument order: {1, 2} and {3} give
        // {1, 2, 3}.
        if (values == null) {
            return new byte[0];
        }

        int len = 0;
        for (int i = 0; i < values.length; i++) {
            len += values[i].length;
        }

        byte[] result = new byte[len];
        int start = 0;
        for (int i = 0; i < values.length; i++) {
            System.arraycopy(values[i], 0, result, start, values[i].length);
            start += values[i].length;
        }
        return result;
    }

    public static String ipv4ToString(int input) {
        // Most significant byte first; & 0xFF keeps each part in 0-255 even when shifting a
        // negative input fills with ones.
        int part1 = (input >> 24) & 0xFF;
        int part2 = (input >> 16) & 0xFF;
        int part3 = (input >> 8) & 0xFF;
        int part4 = input & 0xFF;
        return part1 + "." + part2 + "." + part3 + "." + part4;
    }


    public static byte[] toUtf8Bytes(String text) {
        return text != null ? text.getBytes(UTF_8) : new byte[0];
    }

    @Nullable
    public static String getOriginParentId(DeviceRespBean bean) {
        // Null for a missing bean, a bean not marked as a Matter bridge sub-device, or missing
        // meta. The stored value is cast to String, so a value of another type throws
        // ClassCastException.
        if (bean == null || !bean.isMatterBridgeSubDevice() || bean.getMeta() == null) {
            return null;
        }
        return (String) bean.getMeta().get("matterBridgeOriginParent");
    }

    public static boolean isCertificateValid(String certB64) {
        if (TextUtils.isEmpty(certB64)) {
            return false;
        }
        try {
            // Expects bare Base64 DER: PEM marker lines contain '-', which Base64.decode rejects
            // with IllegalArgumentException, so such input returns false.
            byte[] decode = Base64.decode(certB64, Base64.DEFAULT);
            X509Certificate x509Certificate = (X509Certificate) CertificateFactory.getInstance("X.509")
                    .generateCertificate(new ByteArrayInputStream(decode));
            // Validity is checked against the current device clock. Only CertificateException and
            // IllegalArgumentException are turned into false.
            x509Certificate.checkValidity(new Date());
            return true;
        } catch (CertificateException | IllegalArgumentException e) {
            L.i(LOG_TAG, "Certificate is invalid: " + e.getMessage());
            return false;
        }
    }
}
