/*
 * Keeps a cache of downloaded engine files for each product ID. checkDpFile and checkFile batch up
 * unchecked product IDs and ask the cloud about their files through checkDpFileInfo.
 * startDownloadFile then downloads any file whose version has changed, and putFilePath records the
 * result. The records go both into in-memory maps and into a persistent key-value store under
 * three keys: productId to fileKey, fileKey to local path, and productId plus "pid_ver" to
 * version. getFileKey and getFilePathByFileKey read memory first and fall back to the store. Two
 * sets, one for recorded products and one for products being checked, stop a product from being
 * requested twice.
 */
package com.calverex.sdk.matter.control.cache;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.calverex.sdk.matter.control.ThingMatterController;
import com.calverex.sdk.matterlib.CloudFabricApi;
import com.calverex.sdk.matterlib.KeyValueStore;
import com.calverex.smart.android.base.ThingSmartSdk;
import com.calverex.smart.android.base.mmkv.manager.MMKVManager;
import com.calverex.smart.android.base.utils.PreferencesUtil;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.network.api.IDownloader;
import com.calverex.smart.android.network.util.OkHttpDownloader;
import com.calverex.smart.sdk.api.IThingDataCallback;
import com.calverex.smart.sdk.bean.ProductCloudFileBean;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * 引擎文件缓存管理器
 */
public enum EngineFileCacheManager {
    /**
     * Single shared instance; its constructor takes the key-value store once, and every method
     * relies on that store.
     */
    INSTANCE;

    private static  String TAG = "dp_engine";
    /**
     * Maps a fileKey to its local path, mirroring the store's fileKey entries for this session.
     */
    private Map<String, String> mFilePathMap = new HashMap<>();
    /**
     * Maps a productId to its fileKey; checkDpFileInfo checks only this map, not the store, when
     * deciding whether to skip a product.
     */
    private Map<String, String> mFileKeyMap = new HashMap<>();
    /**
     * Product IDs that putFilePath has recorded with a fileKey; checkDpFile and checkFile skip
     * them.
     */
    private Set<String> mProductIdSet = new CopyOnWriteArraySet<>();
    /**
     * Product IDs with a cloud request or download still pending; a download error removes one ID,
     * and a request error clears them all.
     */
    private Set<String> mProductIdCheckSet = new CopyOnWriteArraySet<>();
    private MMKVManager mFileManager;

    /**
     * Suffix added to a productId to form its version key, so "abc" is stored under "abcpid_ver".
     */
    private static final String PID_VERSION_TAG = "pid_ver";


    /**
     * Sends one batch JSON array to the cloud and walks the returned beans, skipping any bean that
     * is null or has an empty URL or name.
     */
    private void checkDpFileInfo(@NonNull String productIdInfo) {
        if (TextUtils.isEmpty(productIdInfo)) {
            L.i(TAG, "productIdInfo is empty");
            return;
        }

        new CloudFabricApi().requestProductCloudFiles(productIdInfo, new IThingDataCallback<ArrayList<ProductCloudFileBean>>() {
            @Override
            public void onSuccess(ArrayList<ProductCloudFileBean> result) {
                if (result == null || result.isEmpty()) {
                    return;
                }
                L.i(TAG, "result=" + JSON.toJSONString(result));

                for (ProductCloudFileBean bean : result) {
                    if (bean != null) {
                        if (TextUtils.isEmpty(bean.getUrl()) || TextUtils.isEmpty(bean.getName())) {
                            continue;
                        }

                        // 文件名去掉最后一个"_"及其后的部分，作为file key
                        String fileName = bean.getName().substring(0, bean.getName().lastIndexOf("_"));
                        String fileUrl = bean.getUrl();
                        String productId = bean.getProductId();
                        String latestVersion = bean.getLatestVersion();

                        // Reads the stored version before the skip test, so the log and the
                        // comparison below both use it.
                        String cacheDpFileVersion = mFileManager.getString(productId + PID_VERSION_TAG, null);
                        // Skips a product when the server reports no upgrade and a fileKey is
                        // already in memory; after a restart the map is empty, so the version
                        // comparison decides instead.
                        if (!bean.isNeedUpgrade() && mFileKeyMap.get(productId) != null) {
                            L.d(TAG, "No need to update DP files");
                            continue;
                        }
                        L.d(TAG, "latestVersion=" + latestVersion + ", cacheDpFileVersion =" + cacheDpFileVersion + " ");

                        // Downloads only when the server's version differs from the stored one; a
                        // product never stored has a null version, so any non-null latest version
                        // triggers a download.
                        if (!TextUtils.equals(latestVersion, cacheDpFileVersion)) {
                            L.d(TAG, "start download dp file，url： " + fileUrl);
                            startDownloadFile(productId, fileName, fileUrl, getCacheDirectory(), bean.getSize(), latestVersion);
                        }
                    }
                }
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                L.e(TAG, "errorCode=" + errorCode + ";errorMsg=" + errorMsg);
                // Clears the whole in-flight set, not just this batch, so every pending product
                // can be requested again.
                mProductIdCheckSet.clear();
            }
        });

    }

    /**
     * Downloads into the cache directory, and on success records the path with the trimmed file
     * name as the fileKey.
     */
    private void startDownloadFile(final String productId, final String fileName, final String fileUrl, final String filePath, long fileSize, final String latestVersion) {
        final OkHttpDownloader downloader = new OkHttpDownloader(ThingSmartSdk.getApplication());
        downloader.setListener(new IDownloader.OnDownloaderListener() {
            @Override
            public void onDownloadError(int code, String error) {
                String info = "OkHttpDownloader Download FirmwareFile Error,code:" + code + ",msg:" + error;
                L.e(TAG, info);
                // Removing the product lets a later checkFile or checkDpFile request it again.
                mProductIdCheckSet.remove(productId);
            }

            @Override
            public void onDownloadFinish(String localPath) {
                // An empty local path records nothing, and the product stays in the in-flight set.
                if (!TextUtils.isEmpty(localPath)) {
                    L.d(TAG, "filePath=" + localPath + " fileName= " + fileName + " latestVersion=" + latestVersion);
                    EngineFileCacheManager.INSTANCE.putFilePath(productId, fileName, localPath, latestVersion);
                }
            }

            @Override
            public void onDownloadProgress(int progress) {
                L.d(TAG, "OkHttpDownloader DownloadProgress:" + progress);
            }
        });

        downloader.download(fileUrl, filePath, fileSize);
    }

    /**
     * Returns true only for an existing regular file, so a directory or a deleted path counts as
     * missing.
     */
    private boolean isFileExist(@NonNull String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        return file.exists() && file.isFile();
    }

    /**
     * Uses a subfolder of the internal path, ending with a separator; when that path is empty it
     * falls back to a fixed external path with no trailing separator.
     */
    private static String getCacheDirectory() {
        String internalPath = getThingCacheDirectory();
        if (TextUtils.isEmpty(internalPath)) {
            return "/sdcard/" + "dp_engine";
        }
        return internalPath + File.separator + "dp_engine" + File.separator;
    }

    /**
     * Resolves the path from preferences first; otherwise it uses the app's files directory and
     * saves it so later calls skip the lookup.
     */
    private static String getThingCacheDirectory() {
        String internalPath = PreferencesUtil.getString("thing_cache_internal_directory");
        if (!TextUtils.isEmpty(internalPath)) {
            return internalPath;
        }
        internalPath = ThingSmartSdk.getApplication().getFilesDir().getAbsolutePath();
        if (!TextUtils.isEmpty(internalPath)) {
            PreferencesUtil.set("thing_cache_internal_directory", internalPath);
            return internalPath;
        }
        return "";
    }

    /**
     * 检查DP引擎文件。
     * @param productIds Product ID集合，未下载且未在检查中的PID按每批20个请求获取文件信息
     */
    public synchronized void checkDpFile(Set<String> productIds) {
        // Synchronized so that the check-and-add on the in-flight set below cannot interleave
        // between two callers with overlapping IDs.
        L.d(TAG, "pid size: " + productIds.size());
        if (productIds.size() == 0) {
            return;
        }
        String engineVersion = ThingMatterController.INSTANCE.getDpEngineVersion();
        // 遍历请求数据
        JSONArray jsonArray = new JSONArray();
        for (String pid : productIds) {
            if (mProductIdSet.contains(pid) || mProductIdCheckSet.contains(pid)) {
                L.i(TAG, "The json file of the current device has been downloaded or checking");
                continue;
            }
            // Marks the product before any request is sent, so a call made while this one is
            // pending skips it.
            mProductIdCheckSet.add(pid);
            // Sends the stored version, or null on first contact, so the server can judge whether
            // an upgrade is needed.
            String version = mFileManager.getString(pid + PID_VERSION_TAG, null);
            JSONObject jsonObj = new JSONObject(false);
            jsonObj.put("productId", pid);
            jsonObj.put("engineVersion", engineVersion);
            jsonObj.put("version", version);
            jsonArray.add(jsonObj);
        }
        // 分批次请求
        int total = jsonArray.size();
        if (total > 0) {
            // Splits the requests into batches of 20; for example, 45 entries give requests for
            // indices 0–19, 20–39 and 40–44.
            for (int i = 0; i < total; i += 20) {
                JSONArray subJsonArray = new JSONArray();
                // 遍历子集合并添加元素
                for (int j = i; j < Math.min(i + 20, total); j++) {
                    subJsonArray.add(jsonArray.get(j));
                }
                L.d(TAG, "checkDpFileInfo: " + subJsonArray.toJSONString());
                checkDpFileInfo(subJsonArray.toJSONString());
            }
        }
    }

    /**
     * Empties both tracking sets but keeps the maps and the store, so products are checked again
     * while cached paths stay readable.
     */
    private void clearCheckRecordCache() {
        L.d(TAG, "clearCheckRecordCache.");
        if (mProductIdCheckSet != null) {
            mProductIdCheckSet.clear();
        }

        if (mProductIdSet != null) {
            mProductIdSet.clear();
        }
    }

    /**
     * 检查PID的缓存和文件。
     * @param productId 产品ID
     */
    public void checkFile(@Nullable String productId) {
        // Starts a request only when no fileKey is known in memory or in the store; once a key
        // exists, this does nothing even if the version is outdated.
        if (TextUtils.isEmpty(productId)) {
            return;
        }
        if (mProductIdSet.contains(productId) || mProductIdCheckSet.contains(productId)) {
            L.i(TAG, "checkFile The current device has been downloaded or checking");
            return;
        }
        String fileKey = getFileKey(productId);
        if (TextUtils.isEmpty(fileKey)) {
            Set<String> productIds = new CopyOnWriteArraySet<>();
            productIds.add(productId);
            checkDpFile(productIds);
        }
    }

    /**
     * 清空缓存记录。
     */
    public void clearCache() {
        // Clears the entire store this manager uses along with all in-memory records; downloaded
        // files on disk are left in place.
        if (mFileManager != null) {
            mFileManager.clear();
        }
        if (mFilePathMap != null) {
            mFilePathMap.clear();
        }
        if (mFileKeyMap != null) {
            mFileKeyMap.clear();
        }
        if (mProductIdSet != null) {
            mProductIdSet.clear();
        }
        if (mProductIdCheckSet != null) {
            mProductIdCheckSet.clear();
        }
    }

    /**
     * 获取指定productId的fileKey
     *
     * @param productId 产品ID
     * @return fileKey
     */
    @Nullable
    public String getFileKey(@NonNull String productId) {
        if (TextUtils.isEmpty(productId)) {
            return null;
        }
        // Memory is checked first; after a restart the map is empty, so the persisted entry
        // answers.
        String fileKey = mFileKeyMap.get(productId);
        if (TextUtils.isEmpty(fileKey)) {
            return mFileManager.getString(productId, null);
        }
        return fileKey;
    }

    /**
     * 获取指定fileKey的文件路径
     *
     * @param fileKey 文件key
     * @return 文件路径
     */
    @Nullable
    public String getFilePathByFileKey(@NonNull String fileKey) {
        if (TextUtils.isEmpty(fileKey)) {
            return null;
        }
        String filePath = mFilePathMap.get(fileKey);
        if (TextUtils.isEmpty(filePath)) {
            filePath = mFileManager.getString(fileKey, null);
        }
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }
        // A recorded path is returned only while the file still exists on disk; otherwise the
        // caller gets null.
        if (isFileExist(filePath)) {
            return filePath;
        }
        return null;
    }


    /**
     * 加入缓存记录。
     * @param productId 产品ID
     * @param fileKey 文件key
     * @param filePath 文件路径
     * @param version 文件版本
     */
    public void putFilePath(@NonNull String productId, @NonNull String fileKey, @NonNull String filePath, @NonNull String version) {
        // Performs three independent writes, each skipped when its inputs are empty; a productId
        // joins the recorded set only when it has a fileKey.
        if (!TextUtils.isEmpty(fileKey) && !TextUtils.isEmpty(filePath)) {
            mFilePathMap.put(fileKey, filePath);
            mFileManager.putString(fileKey, filePath);
        }

        if (!TextUtils.isEmpty(productId) && !TextUtils.isEmpty(fileKey)) {
            mFileKeyMap.put(productId, fileKey);
            mFileManager.putString(productId, fileKey);
            mProductIdSet.add(productId);
        }
        if (!TextUtils.isEmpty(productId) && !TextUtils.isEmpty(version)) {
            mFileManager.putString(productId + PID_VERSION_TAG, version);
        }

    }


    /**
     * Runs once when the enum initializes, so the key-value store must be available by the time
     * INSTANCE is first used.
     */
    EngineFileCacheManager() {
        mFileManager = KeyValueStore.getMmkvManager();
    }
}
