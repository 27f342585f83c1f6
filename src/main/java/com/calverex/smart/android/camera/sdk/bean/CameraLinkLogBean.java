/*
 * Describes one camera connection or playback log event: callers pick a type constant, a module
 * and a level, set a trace ID and error code through chained setters, then call getLogMap to get
 * the short-keyed fields for the log record. The type and module constants are plain strings, and
 * nothing checks that a bean uses one of them, so any string can be set.
 */
package com.calverex.smart.android.camera.sdk.bean;

import androidx.annotation.Keep;

import java.util.HashMap;
import java.util.Map;

@Keep
public class CameraLinkLogBean {
    /**
     * Event type values for the connection stage; each is stored in type and emitted under the key
     * p by getLogMap.
     */
    public static final String TYPE_APP_CONNECT_DISCONNECT = "app_connect_disconnect";

    public static final String TYPE_APP_CONNECT_FAIL = "app_connect_fail";
    public static final String TYPE_APP_CONNECT_SUCCESS = "app_connect_success";

    public static final String TYPE_APP_CONNECT_START = "app_connect_start";

    public static final String TYPE_APP_CONNECT_CREATE_DEVICE = "app_connect_create_device";
    public static final String TYPE_APP_CONNECT_REUSE = "app_connect_reuse";

    public static final String TYPE_APP_CONNECT_GETCONFIG = "app_connect_getconfig";

    public static final String TYPE_APP_CONNECT_GETCONFIG_SUCCESS = "app_connect_getconfig_success";
    public static final String TYPE_APP_CONNECT_GETCONFIG_FAIL = "app_connect_getconfig_fail";
    public static final String TYPE_APP_CONNECT_SESSION_CHANGE = "app_connect_session_change";

    /**
     * Preview and playback event types pair a start and a stop with a success and a fail outcome.
     */
    public static final String TYPE_APP_PREVIEW_START = "app_preview_start";
    public static final String TYPE_APP_PREVIEW_STOP = "app_preview_stop";
    public static final String TYPE_APP_PREVIEW_SUCCESS = "app_preview_success";
    public static final String TYPE_APP_PREVIEW_FAIL = "app_preview_fail";

    public static final String TYPE_APP_PLAYBACK_START = "app_playback_start";
    public static final String TYPE_APP_PLAYBACK_STOP = "app_playback_stop";
    public static final String TYPE_APP_PLAYBACK_SUCCESS = "app_playback_success";
    public static final String TYPE_APP_PLAYBACK_FAIL = "app_playback_fail";

    public static final String TYPE_APP_PLAYBACK_GET_DATE = "app_playback_get_date";
    public static final String TYPE_APP_PLAYBACK_GET_DATE_FAIL = "app_playback_get_date_fail";

    public static final String TYPE_APP_PLAYBACK_GET_DATA_BYDAY = "app_playback_get_data_byday";
    public static final String TYPE_APP_PLAYBACK_GET_DATA_BYDAY_FAIL = "app_playback_get_data_byday_fail";
    //切换回放模式
    public static final String TYPE_APP_PLAYBACK_MODE = "app_playback_mode";
    //SDK回放片段结束只放下一个
    public static final String TYPE_APP_PLAYBACK_FRAGMENT_NEXT = "app_playback_fragment_next";
    public static final String TYPE_APP_PLAYBACK_FRAGMENT_OVER = "app_playback_fragment_over";
    //SDK回放结束回调
    public static final String TYPE_APP_PLAYBACK_SDK_OVER = "app_playback_sdk_over";

    private String type;
    private String moduleType;
    /**
     * Module values for moduleType; getLogMap does not include the module, so it is only read back
     * through getModuleType.
     */
    public static final String MODULE_TYPE_PREVIEW = "preview";
    public static final String MODULE_TYPE_PLAYBACK = "playback";
    public static final String MODULE_TYPE_CLOUD = "cloudstorage";

    /**
     * Starts at the value of LEVEL_INFO, 2, so a bean whose level is never set reads as info;
     * setLevel accepts any int, not only the two constants.
     */
    private int level = 2;
    public static final int LEVEL_INFO = 2;
    public static final int LEVEL_ERROR = 4;
    //埋点流程的唯一 ID
    private String traceId;
    private String errorCode;

    public String getErrorCode() {
        return errorCode;
    }

    public int getLevel() {
        return level;
    }

    /**
     * 构造日志要求格式 map
     *
     * @return 日志字段 map
     **/
    public Map<String, String> getLogMap() {
        // A new map is built on each call, and the t entry is the current time at the call, not
        // when the bean was filled, so two calls give different times.
        Map<String, String> logMap = new HashMap<>();
        logMap.put("t", System.currentTimeMillis() + "");
        // Fields left unset go in as null values, which HashMap allows, so the keys p, tid and arc
        // are present even when empty.
        logMap.put("p", type);
        logMap.put("tid", traceId);
        logMap.put("arc", errorCode);
        logMap.put("pt", "Android");
        return logMap;
    }


    public String getModuleType() {
        return moduleType;
    }

    public String getTraceId() {
        return traceId;
    }

    public String getType() {
        return type;
    }


    /**
     * Each setter returns this, so all the fields can be set in one chained expression.
     */
    public CameraLinkLogBean setErrorCode(String errorCode) {
        this.errorCode = errorCode;
        return this;
    }

    public CameraLinkLogBean setLevel(int level) {
        this.level = level;
        return this;
    }

    public CameraLinkLogBean setModuleType(String moduleType) {
        this.moduleType = moduleType;
        return this;
    }

    public CameraLinkLogBean setTraceId(String traceId) {
        this.traceId = traceId;
        return this;
    }

    public CameraLinkLogBean setType(String type) {
        this.type = type;
        return this;
    }

}
