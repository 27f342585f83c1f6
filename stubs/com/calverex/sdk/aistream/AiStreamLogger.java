// Stand-in for com.calverex.sdk.aistream.AiStreamLogger, a class of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.sdk.aistream;

public class AiStreamLogger {
    public static com.calverex.smart.android.network.ThingApiParams newApiParamsWithPost(String api, String version, String key, String value) { return null; }
    public static com.calverex.smart.android.network.ThingApiParams newApiParamsWithPostAndFlag(String api, String version, String key, String value, boolean session) { return null; }
    /** Request params with the session flag. */
    public static com.calverex.smart.android.base.ApiParams newApiParams(String api, String version, boolean session) {
        com.calverex.smart.android.base.ApiParams params = new com.calverex.smart.android.base.ApiParams(api, version);
        params.setSessionRequire(session);
        return params;
    }
    /** Puts a text and a number post field. */
    public static void putStringAndInt(com.calverex.smart.android.base.ApiParams params, String key1, String value1, int value2, String key2) {
        params.putPostData(key1, value1);
        params.putPostData(key2, value2);
    }
    public static void logBoolean(String message, String tag, boolean value) {  }
    public static void logPair(String label1, String value1, String label2, String value2, String tag) {  }
    public static void logConcat(String prefix, String value, String tag) { com.calverex.smart.android.common.utils.L.i(tag, prefix + value); }
    /** Request params with one post field and the session flag. */
    public static com.calverex.smart.android.network.ThingApiParams createWithPostDataSession(String api, String version, String key, String value, boolean session) {
        com.calverex.smart.android.network.ThingApiParams params = new com.calverex.smart.android.network.ThingApiParams(api, version);
        params.putPostData(key, value);
        params.setSessionRequire(session);
        return params;
    }
    /** Request params with the session flag. */
    public static com.calverex.smart.android.network.ThingApiParams createWithSession(String api, String version, boolean session) {
        com.calverex.smart.android.network.ThingApiParams params = new com.calverex.smart.android.network.ThingApiParams(api, version);
        params.setSessionRequire(session);
        return params;
    }
    public static com.calverex.smart.android.network.ThingApiParams createWithPostData(String api, String version, String key, String value) { return null; }
    /** Request params with the session flag, for one home. */
    public static com.calverex.smart.android.base.ApiParams createWithGid(String api, String version, boolean session, long gid) {
        com.calverex.smart.android.base.ApiParams params = new com.calverex.smart.android.base.ApiParams(api, version);
        params.setSessionRequire(session);
        params.setGid(gid);
        return params;
    }
    /** Puts two post fields. */
    public static void putPostDataPair(com.calverex.smart.android.base.ApiParams params, String key1, String value1, int value2, String key2) {
        params.putPostData(key1, value1);
        params.putPostData(key2, value2);
    }
    /** Logs the four parts joined as an error, under the tag. */
    public static void logFivePartError(String a, String b, String c, String d, String tag) { com.calverex.smart.android.common.utils.L.e(tag, a + b + c + d); }
    /** Logs the message with the suffix appended, under the tag. */
    public static void logAppended(StringBuilder message, String suffix, String tag) { com.calverex.smart.android.common.utils.L.i(tag, message.append(suffix).toString()); }
    public static com.calverex.smart.android.base.ApiParams createParams(String api, String version, String key, String value) { return null; }
    public static com.calverex.smart.android.network.ThingApiParams createApiParamsWithOption(String api, String version, String key, String value, boolean session) { return null; }
    /** Request params with one post field. */
    public static com.calverex.smart.android.network.ThingApiParams createApiParams(String api, String version, String key, String value) {
        com.calverex.smart.android.network.ThingApiParams params = new com.calverex.smart.android.network.ThingApiParams(api, version);
        params.putPostData(key, value);
        return params;
    }
    public static com.alibaba.fastjson.JSONObject createJsonObject(String key, String value, boolean ordered) {
        com.alibaba.fastjson.JSONObject object = new com.alibaba.fastjson.JSONObject(ordered);
        object.put(key, value);
        return object;
    }

    /** Logs the message and value under the tag; true when the value checked is empty. */
    public static boolean logAndIsEmpty(String message, String value, String tag, String checked) {
        com.calverex.smart.android.common.utils.L.i(tag, message + value);
        return android.text.TextUtils.isEmpty(checked);
    }
    public static com.alibaba.fastjson.JSONObject buildJson(String key, String value, boolean ordered) { return null; }
    public static void log(String label1, String value1, String label2, String value2, String tag) {  }
    /** Request params with one post field and the session flag. */
    public static com.calverex.smart.android.network.ThingApiParams buildBooleanRequest(String api, String version, String key, String value, boolean session) {
        return createWithPostDataSession(api, version, key, value, session);
    }
    /** Request params with one post field. */
    public static com.calverex.smart.android.network.ThingApiParams buildRequest(String api, String version, String key, String value) {
        return createApiParams(api, version, key, value);
    }
    public static com.calverex.smart.android.base.ApiParams newPostApiParams(String api, String version, String key, String value, boolean session) { return null; }
    public static void putPostFields(com.calverex.smart.android.base.ApiParams params, String key1, String value1, int value2, String key2) {  }
    public static void logFlag(String message, String tag, boolean value) {  }
    /** Logs the message for one stream data id, under the tag. */
    public static void i(int dataId, String message, String tag) { com.calverex.smart.android.common.utils.L.i(tag, message + dataId); }
    /** Logs the four parts joined, under the tag. */
    public static void infoJoined(String a, String b, String c, String d, String tag) { com.calverex.smart.android.common.utils.L.i(tag, a + b + c + d); }
    /** Logs the four parts joined, under the tag. */
    public static void logConcatParts(String a, String b, String c, String d, String tag) { com.calverex.smart.android.common.utils.L.i(tag, a + b + c + d); }
    /** Logs the four parts joined, under the tag. */
    public static void logConcatenated(String a, String b, String c, String d, String tag) { com.calverex.smart.android.common.utils.L.i(tag, a + b + c + d); }
    /** Logs the message with the suffix appended as an error, under the tag. */
    public static void appendAndLogError(StringBuilder message, String suffix, String tag) { com.calverex.smart.android.common.utils.L.e(tag, message.append(suffix).toString()); }
    /** Logs the message with the suffix appended, under the tag. */
    public static void appendAndLog(StringBuilder message, String suffix, String tag) { com.calverex.smart.android.common.utils.L.i(tag, message.append(suffix).toString()); }
    /** Logs the message with the suffix appended, under the tag. */
    public static void logWithSuffix(StringBuilder message, String suffix, String tag) { com.calverex.smart.android.common.utils.L.i(tag, message.append(suffix).toString()); }
}
