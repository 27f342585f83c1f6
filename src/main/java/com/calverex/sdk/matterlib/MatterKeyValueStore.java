/*
 * Backs the CHIP KeyValueStoreManager interface with an MMKV store chosen by the current account.
 * When no user is signed in, the store named DEFAULT_STORE_NAME is used; a signed-in user gets
 * that name with the uid appended. Every get, set and delete goes through getStorage, which
 * rebuilds the store when the uid no longer matches cachedUid. releaseInstance forces a rebuild on
 * the next access.
 */
package com.calverex.sdk.matterlib;

import android.content.Context;
import android.text.TextUtils;

import chip.platform.KeyValueStoreManager;

import com.calverex.sdk.core.PluginManager;
import com.calverex.smart.android.base.mmkv.manager.MMKVManager;
import com.calverex.smart.android.base.utils.PreferencesUtil;
import com.calverex.smart.android.common.utils.ThingUtil;
import com.calverex.smart.android.network.ThingSmartNetWork;
import com.calverex.smart.android.user.api.IBaseUser;

public class MatterKeyValueStore implements KeyValueStoreManager {

    public static final String DEFAULT_STORE_NAME = "MatterKeyValueStorageManager";
    public static volatile MMKVManager storage;
    public static volatile String cachedUid = "";

    public MatterKeyValueStore() {
        getStorage();
    }

    /**
     * Uses double-checked locking: an unlocked check, then a recheck under the PreferencesUtil
     * class lock before rebuilding. For example, a signed-in user with uid "u1" gets the store
     * DEFAULT_STORE_NAME + "u1". A signed-in user with an empty uid matches neither branch, so the
     * previous store, possibly null, stays in place.
     */
    public static MMKVManager getStorage() {
        IBaseUser user = PluginManager.service(IBaseUser.class);
        Context context = ThingSmartNetWork.getAppContext();
        if (context == null) {
            context = ThingUtil.getSystemApp();
        }
        MMKVManager current = storage;
        if (current == null || (user != null && !cachedUid.equals(user.getUid()))) {
            synchronized (PreferencesUtil.class) {
                if (storage == null || (user != null && !cachedUid.equals(user.getUid()))) {
                    if (user == null || !user.isLogin()) {
                        cachedUid = "";
                        storage = new MMKVManager(context, DEFAULT_STORE_NAME, false);
                    } else if (!TextUtils.isEmpty(user.getUid())) {
                        cachedUid = user.getUid();
                        String newName = DEFAULT_STORE_NAME + user.getUid();
                        storage = new MMKVManager(context, newName, false);
                    }
                }
                // The field is read again under the lock, so the caller gets the store built by
                // whichever thread won the race.
                current = storage;
            }
        }
        return current;
    }

    /**
     * Holder class: INSTANCE is created during class initialization on the first getInstance call,
     * which the JVM performs once, even with concurrent callers.
     */
    public static class MatterKeyValueStoreHolder {
        public static final MatterKeyValueStore INSTANCE = new MatterKeyValueStore();
    }

    public static MatterKeyValueStore getInstance() {
        return MatterKeyValueStoreHolder.INSTANCE;
    }

    public void clearAll() {
        getStorage().clear();
    }

    @Override
    public void delete(String key) {
        getStorage().remove(key);
    }

    @Override
    public String get(String key) {
        // Returns null for a key that has never been set.
        return getStorage().getString(key, null);
    }

    public void releaseInstance() {
        // This locks the same class as getStorage does, so it serializes against a rebuild in
        // progress. The next access recreates the store.
        synchronized (PreferencesUtil.class) {
            storage = null;
        }
    }

    @Override
    public void set(String key, String value) {
        getStorage().putString(key, value);
    }
}
