// Stand-in for com.calverex.sdk.matterlib.KeyValueStore, the Matter SDK's key-value store (in no file), as the Matter
// files call it: static reads and writes on the per-user Matter store (MatterKeyValueStore.getStorage(), a named
// MMKVManager), the store itself for listing its keys, and a device's stored NOC chain record.
package com.calverex.sdk.matterlib;

import com.calverex.smart.android.base.mmkv.manager.MMKVManager;

public class KeyValueStore {
    private static final String NOC_CHAIN_INFO_PREFIX = "noc_chain_info_";
    private static final KeyValueStore INSTANCE = new KeyValueStore();

    public final MMKVManager mMMKV = MatterKeyValueStore.getStorage();

    public static KeyValueStore getInstance() {
        return INSTANCE;
    }

    public static MMKVManager getMmkvManager() {
        return MatterKeyValueStore.getStorage();
    }

    public static String getString(String key, String defValue) {
        return getMmkvManager().getString(key, defValue);
    }

    public static String getString(String key) {
        return getString(key, null);
    }

    public static void putString(String key, String value) {
        getMmkvManager().putString(key, value);
    }

    public static void put(String key, String value) {
        putString(key, value);
    }

    public static void remove(String key) {
        getMmkvManager().remove(key);
    }

    public static String getNocChainInfo(String devId) {
        return getString(NOC_CHAIN_INFO_PREFIX + devId, null);
    }
}
