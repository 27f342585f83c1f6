/*
 * Static, stateless helpers for discovering Matter commissionable nodes over DNS-SD. They turn TXT
 * records into a MatterDiscoveryInfo, compare discriminators, choose one address from a resolved
 * set, and convert an mDNS ServiceInstance into an Android NsdServiceInfo. toByteArrayMap turns
 * string-valued TXT maps into the byte-array form that parseTxtRecords reads.
 */
package com.calverex.sdk.matterlib;

import android.net.nsd.NsdServiceInfo;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.calverex.sdk.aistream.AiStreamLogger;
import com.calverex.sdk.mdns.ServiceInstance;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.sdk.bean.MatterDiscoveryInfo;

import java.math.BigInteger;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MatterDiscoverHelper {

    /**
     * The DNS-SD service type that Matter commissionable nodes advertise.
     */
    public static final String SERVICE_TYPE = "_matterc._udp.";
    public final static String LOG_TAG = "thing_matter " + "DiscoverHelper";

    @Nullable
    public static MatterDiscoveryInfo parseTxtRecords(@Nullable Map<String, byte[]> attrs, String ipAddress, int port) {
        if (attrs == null || attrs.isEmpty()) {
            return null;
        }
        MatterDiscoveryInfo matterDiscoveryInfo = new MatterDiscoveryInfo();
        matterDiscoveryInfo.ipAddress = ipAddress;
        matterDiscoveryInfo.port = port;

        if (!attrs.containsKey("D")) {
            return null;
        }
        for (Map.Entry<String, byte[]> entry : attrs.entrySet()) {
            String key = entry.getKey();
            byte[] val = entry.getValue();
            if (val == null) {
                continue;
            }
            // The bytes are decoded with the platform default charset, which is UTF-8 on Android.
            String value = new String(val);
            if (TextUtils.equals(key, "D")) {
                matterDiscoveryInfo.discriminator = Integer.parseInt(value);
            } else if (TextUtils.equals(key, "CM")) {
                matterDiscoveryInfo.commissioningMode = Integer.parseInt(value);
                // A CM of 0 discards the whole result, even if other keys were already parsed;
                // which keys were parsed first depends on the map's iteration order.
                if (matterDiscoveryInfo.commissioningMode == 0) {
                    AiStreamLogger.logConcatParts("CM is 0, not activator status,value:", value, ",IP:", ipAddress, LOG_TAG);
                    return null;
                }

            } else if (TextUtils.equals(key, "VP")) {
                // For example, "65521+32768" gives vendorId 65521 and productId 32768, while
                // "65521" on its own sets only vendorId.
                if (value.contains("+")) {
                    String[] arr = value.split("\\+");
                    matterDiscoveryInfo.vendorId = Integer.parseInt(arr[0]);
                    matterDiscoveryInfo.productId = Integer.parseInt(arr[1]);
                } else {
                    matterDiscoveryInfo.vendorId = Integer.parseInt(value);
                }

            } else if (TextUtils.equals(key, "DT")) {
                matterDiscoveryInfo.deviceType = Integer.parseInt(value);
            } else if (TextUtils.equals(key, "DN")) {
                matterDiscoveryInfo.deviceName = value;
            } else if (TextUtils.equals(key, "TRI")) {
                L.i(LOG_TAG, "ting rotating Device Identifier is: " + value);
                matterDiscoveryInfo.thingRotatingDeviceIdentifier = value;
            } else if (TextUtils.equals(key, "RI")) {
                L.i(LOG_TAG, "rotating Device Identifier is: " + value);
                matterDiscoveryInfo.rotatingDeviceIdentifier = value;
            } else if (TextUtils.equals(key, "PH")) {
                matterDiscoveryInfo.pairingHint = Integer.parseInt(value);
            } else if (TextUtils.equals(key, "T")) {
                matterDiscoveryInfo.tcp = Integer.parseInt(value);
            } else if (TextUtils.equals(key, "SII")) {
                matterDiscoveryInfo.sleepyIdleInterval = Integer.parseInt(value);
            } else if (TextUtils.equals(key, "SAI")) {
                matterDiscoveryInfo.sleepyActiveInterval = Integer.parseInt(value);
            } else if (TextUtils.equals(key, "PI")) {
                matterDiscoveryInfo.pairingInstructions = value;
            } else if (TextUtils.equals(key, "TCAS")) {
                // thingActive is true only when the value parses to exactly 1, while containTCAS
                // records that the key was present at all.
                matterDiscoveryInfo.thingActive = (Integer.parseInt(value) == 1);
                matterDiscoveryInfo.containTCAS = true;
            } else if (TextUtils.equals(key, "TMSV")) {
                // A malformed TMSV value yields 0 here instead of aborting the whole parse.
                matterDiscoveryInfo.msv = parseIntOrDefault(value, 0);
            } else {
                AiStreamLogger.logConcatParts("unknown txt record: key=", key, " value=", value, LOG_TAG);
            }
        }
        return matterDiscoveryInfo;
    }

    /**
     * Integer.parseInt also throws NumberFormatException for null, so a null value returns
     * defaultValue too; the exception is logged before the default is returned.
     */
    public static int parseIntOrDefault(String value, int defaultValue) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            L.e(LOG_TAG, "parseDns value:" + value + ", exception: " + e.getMessage());
            return defaultValue;
        }
    }

    /**
     * Returns null for a null map. Null values become empty byte arrays instead of being dropped,
     * so parseTxtRecords sees those keys with an empty string, and a numeric key with an empty
     * string fails in parseInt.
     */
    public static Map<String, byte[]> toByteArrayMap(Map<String, String> attributeMap) {
        if (attributeMap == null) {
            return null;
        }

        Map<String, byte[]> newMap = new HashMap<>();

        for (Map.Entry<String, String> entry : attributeMap.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue() != null ? entry.getValue() : "";
            byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
            newMap.put(key, bytes);
        }

        return newMap;
    }

    /**
     * Shorthand with isBle set to false; isBle only appears in the log line.
     */
    public static boolean matchDiscriminator(int deviceDiscriminator, int discriminator, boolean isShort) {
        return matchDiscriminator(deviceDiscriminator, discriminator, isShort, false);
    }

    public static boolean matchDiscriminator(int deviceDiscriminator, int discriminator, boolean isShort, boolean isBle) {
        // The short discriminator is the top 4 bits of the 12-bit discriminator. For example, 3840
        // (0xF00) gives (3840 >> 8) & 0x0F = 15. In short mode, discriminator is compared against
        // that 4-bit value; otherwise it must equal the full value.
        int shortDiscriminator = (deviceDiscriminator >> 8) & 0x0F;
        L.i(LOG_TAG, "discoveredDiscriminator: " + deviceDiscriminator +
                ",short:" + shortDiscriminator +
                ",discriminator: " + discriminator + ",shortDiscriminator " +
                isShort + ",ble:" + isBle);
        boolean match = false;
        if (isShort) {
            match = (shortDiscriminator == discriminator);
        } else {
            match = (deviceDiscriminator == discriminator);
        }
        L.d(LOG_TAG, "matchDiscriminator: " + match);
        return match;
    }

    public static String pickPreferredAddress(InetAddress[] addresses) {
        if (addresses == null || addresses.length == 0) {
            return null;
        }
        List<InetAddress> list = Arrays.asList(addresses);
        InetAddress result = Collections.min(list, new Comparator<InetAddress>() {
            @Override
            public int compare(InetAddress o1, InetAddress o2) {
                BigInteger int1 = new BigInteger(1, o1.getAddress());
                BigInteger int2 = new BigInteger(1, o2.getAddress());
                if (o1.getHostAddress() != null && o1.getHostAddress().contains("192.168.1.254")) {
                    return 1;
                } else if (o2.getHostAddress() != null && o2.getHostAddress().contains("192.168.1.254")) {
                    return -1;
                }
                return int1.compareTo(int2);
            }
        });
        return result.getHostAddress();
    }
    /**
     * Pick the lowest address from the integer value of the address byte array
     */

    public static InetAddress pickLowestAddress(InetAddress[] addresses) {
        if (addresses == null || addresses.length == 0) {
            return null;
        }
        List<InetAddress> list = new ArrayList<>();
        for (InetAddress address : addresses) {
            if (address != null) {
                list.add(address);
            }
        }
        InetAddress result = Collections.min(list, new Comparator<InetAddress>() {
            @Override
            public int compare(InetAddress o1, InetAddress o2) {
                BigInteger int1 = new BigInteger(1, o1.getAddress());
                BigInteger int2 = new BigInteger(1, o2.getAddress());

                return int1.compareTo(int2);
            }
        });

        return result;
    }

    /**
     * The host is the lowest address, which is null when the instance has no addresses; keys that
     * are empty are skipped. Any exception while building is printed and turns into a null return.
     */
    public static NsdServiceInfo toNsdServiceInfo(ServiceInstance instance) {
        try {
            String instanceName = instance.getName().getInstance();
            String serviceType = instance.getName().getType();
            int port = instance.getPort();
            InetAddress inetaddress = pickLowestAddress(instance.getAddresses());
            NsdServiceInfo serviceInfo = new NsdServiceInfo();
            serviceInfo.setServiceName(instanceName);
            serviceInfo.setServiceType(serviceType);
            serviceInfo.setPort(port);
            serviceInfo.setHost(inetaddress);
            // This cast assumes a HashMap; any other Map implementation throws ClassCastException,
            // which the catch below turns into null.
            Map<String, String> textAttributes = (HashMap<String, String>) instance.getTextAttributes();
            Set<String> keySet = textAttributes.keySet();
            for (String key : keySet) {
                if (!TextUtils.isEmpty(key)) {
                    String value = textAttributes.get(key);
                    serviceInfo.setAttribute(key, value);
                }
            }
            return serviceInfo;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
