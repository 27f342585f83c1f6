/*
 * Keeps the home list in memory, keyed by home id in insertion order, and mirrors it to the
 * preference key s_home_list_data as JSON. Reads load from preferences only when memory is empty.
 * Every change writes a snapshot back through a task handed to ThingExecutor. Public accessors
 * lock on the instance, while the write task takes the separate lock object.
 */
package com.calverex.sdk.home;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.calverex.sdk.home.bean.HomeResponseBean;
import com.calverex.smart.android.base.utils.PreferencesUtil;
import com.calverex.smart.android.common.task.ThingExecutor;
import com.calverex.smart.android.common.utils.L;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HomeDataLocalCache {
    public static final String TAG = "ThingHomeDataLocalCache";
    public static volatile HomeDataLocalCache instance;
    public Object lock = new Object();
    /**
     * LinkedHashMap keeps homes in first-insert order; putting an existing gid replaces the bean
     * but keeps its position.
     */
    public Map<Long, HomeResponseBean> homeCache = Collections.synchronizedMap(new LinkedHashMap());

    public static HomeDataLocalCache getInstance() {
        if (instance == null) {
            synchronized (HomeDataLocalCache.class) {
                if (instance == null) {
                    instance = new HomeDataLocalCache();
                }
            }
        }
        return instance;
    }

    /**
     * An empty map is refilled from the stored JSON, which also writes the same data back. An
     * empty string, stored when the list was empty, skips parsing. The return value is a new list,
     * so callers cannot change the map through it.
     */
    public synchronized List<HomeResponseBean> getHomeList() {
        L.d(TAG, "get local cache");
        if (this.homeCache.isEmpty()) {
            String string = PreferencesUtil.getString("s_home_list_data", "");
            if (!TextUtils.isEmpty(string)) {
                replaceHomeList(JSON.parseArray(string, HomeResponseBean.class));
            }
        }
        return new ArrayList(this.homeCache.values());
    }

    public synchronized HomeResponseBean getHome(Long l) {
        return this.homeCache.get(l);
    }

    public synchronized void replaceHomeList(List<HomeResponseBean> list) {
        L.d(TAG, "resetHomeList");
        // Duplicate gids in the input collapse to the last bean with that gid.
        this.homeCache.clear();
        if (list != null) {
            for (HomeResponseBean homeResponseBean : list) {
                this.homeCache.put(Long.valueOf(homeResponseBean.getGid()), homeResponseBean);
            }
        }
        persistHomeList(new ArrayList<>(this.homeCache.values()));
    }

    public synchronized void addOrReplaceHome(HomeResponseBean homeResponseBean) {
        L.i(TAG, "addOrReplaceHome");
        // Loads stored homes first; without this, a cold cache would persist only the new home and
        // overwrite the saved list.
        getHomeList();
        this.homeCache.put(Long.valueOf(homeResponseBean.getGid()), homeResponseBean);
        persistHomeList(getHomeList());
    }

    public synchronized void removeHome(Long l) {
        L.i(TAG, "removeHome:" + l);
        getHomeList();
        this.homeCache.remove(l);
        persistHomeList(new ArrayList<>(this.homeCache.values()));
    }

    /**
     * Clears memory only; storage is untouched, so the next getHomeList reloads the stored homes.
     */
    public synchronized void clear() {
        this.homeCache.clear();
    }

    public void persistHomeList(final List<HomeResponseBean> list) {
        // The task works on the list it was given, and the lock keeps two such tasks from writing
        // at once. A null or empty list stores an empty string rather than an empty JSON array.
        ThingExecutor.getInstance().executeSingleThread(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                synchronized (HomeDataLocalCache.this.lock) {
                    try {
                        if (list != null && list.size() != 0) {
                            PreferencesUtil.set("s_home_list_data", JSON.toJSONString(list, SerializerFeature.DisableCircularReferenceDetect));
                        } else {
                            PreferencesUtil.set("s_home_list_data", "");
                        }
                    } catch (Exception e) {
                        L.e("", e.getMessage());
                    }
                }
            }
        });
    }
}
