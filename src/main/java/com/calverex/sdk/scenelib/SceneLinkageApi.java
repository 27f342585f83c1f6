/*
 * Wraps the scene and linkage cloud endpoints as one asynchronous call per operation. Each method
 * names an endpoint constant and version, then fills a parameter object in one of two ways. Either
 * it builds an ApiParams directly and sets gid and the session flag itself, or it gets a
 * ThingApiParams from an AiStreamLogger factory. It then adds post fields and passes the object to
 * an inherited Business method (asyncArrayList, asyncRequest or asyncRequestBoolean), which
 * delivers the parsed result to the listener. The methods share no mutable state, so they can be
 * called in any order.
 */
package com.calverex.sdk.scenelib;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calverex.sdk.aistream.AiStreamLogger;
import com.calverex.sdk.scene.bean.LocalSceneResBean;
import com.calverex.smart.android.base.ApiParams;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.ThingApiParams;
import com.calverex.smart.home.sdk.bean.scene.ActRespBean;
import com.calverex.smart.home.sdk.bean.scene.ConditionAllBean;
import com.calverex.smart.home.sdk.bean.scene.ConditionRespBean;
import com.calverex.smart.home.sdk.bean.scene.FunctionListBean;
import com.calverex.smart.home.sdk.bean.scene.PlaceFacadeBean;
import com.calverex.smart.home.sdk.bean.scene.SceneAppearance;
import com.calverex.smart.home.sdk.bean.scene.SceneBean;
import com.calverex.smart.home.sdk.bean.scene.SceneIdBean;
import com.calverex.smart.home.sdk.bean.scene.SceneLogDetailBean;
import com.calverex.smart.home.sdk.bean.scene.SceneLogResBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Stateless request builder: apart from the endpoint-name constants, every call creates a fresh
 * parameter object, so one instance can serve concurrent callers without coordination at this
 * level.
 */
public class SceneLinkageApi extends Business {
    /**
     * Endpoint names are paired with a version string at each call site, and the same name can
     * appear with different versions and result shapes (for example RES_COVER_LIST at 1.0 and
     * 2.0). Change a name and its versions together. The public constants can be referenced from
     * outside this class.
     */
    private static final String CONDITION_ENV = "thing.m.linkage.condition.env";
    private static final String CONDITION_SOURCE = "thing.m.linkage.condition.source";
    private static final String FUNCTION_LIST = "thing.m.linkage.function.list";
    private static final String ACTION_LIST = "thing.m.action.list";
    private static final String DEV_LIST = "thing.m.linkage.dev.list";
    private static final String DEV_GROUP_LIST = "thing.m.linkage.dev.group.list";

    private static final String RULE_SAVE = "thing.m.linkage.rule.save";
    private static final String RULE_QUERY = "thing.m.linkage.rule.query";
    private static final String RULE_SIMPLE_QUERY = "thing.m.linkage.rule.simple.query";
    private static final String RULE_REMOVE = "thing.m.linkage.rule.remove";//删除智能
    private static final String RULE_TRIGGER = "thing.m.linkage.rule.trigger";//智能触发
    private static final String AUTH_CHILD_RULE = "thing.m.linkage.auth.child.rule";
    private static final String RULE_BIND_SAVE = "thing.m.linkage.rule.bind.save";//关联智能和有DP点的设备
    private static final String RULE_BIND_REMOVE = "thing.m.linkage.rule.bind.remove";//解除智能跟设备的关联智能
    private static final String RULE_BIND_QUERY = "thing.m.linkage.rule.bind.query";//查询设备关联的本地智能
    private static final String RES_COVER_LIST = "thing.m.linkage.res.cover.list";//场景封面
    private static final String RULE_DETAIL_FIND = "thing.m.linkage.rule.detail.find";
    public static final String RECOM_RULE_LIST = "thing.m.linkage.recom.rule.list";
    private static final String COND_DEV_LIST = "thing.m.linkage.cond.dev.list";//条件设备有DP搜索条件
    private static final String RULE_BIND_CANDIDATES = "thing.m.linkage.rule.bind.candidates";//搜索设备关联智能

    private static final String LOG_DETAIL_QUERY = "thing.m.linkage.log.detail.query";//执行日志详情

    private static final String LINKAGE_LOG_INFO_QUERY = "thing.m.linkage.log.info.query";//执行历史
    private static final String LOG_INFO_DEV_QUERY = "thing.m.linkage.log.info.dev.query";//设备执行历史

    private static final String SCENARIO_DEVICE_LIST = "thing.m.scenario.device.list";
    private static final String SCENARIO_MODIFY = "thing.m.scenario.modify";
    private static final String RECOM_LIBRARY_MATCH = "thing.m.linkage.recom.library.match";//匹配智能库内容
    public static final String RECOM_RULE_HANDLE = "thing.m.linkage.recom.rule.handle";//智能库保存或忽略
    public static final String TOP_RECOMMEND_RULE_LIST = "thing.m.linkage.top.recommend.rule.list";
    public static final String TOP_RECOMMEND_RULE_REMOVE = "thing.m.linkage.top.recommend.rule.remove";//头部智能删除

    private static final String WEATHER_CITY_INFO_LIST = "thing.p.weather.city.info.list";//城市分类搜索
    private static final String WEATHER_CITY_INFO_POSITION = "thing.p.weather.city.info.position";//经纬度搜索城市
    private static final String WEATHER_CITY_INFO_ID = "thing.p.weather.city.info.id";//城市id搜索城市
    private static final String RULE_REMOVE_BATCH = "thing.m.linkage.rule.removeBatch";//批量删除

    private static final String CONDITION_ALL = "thing.m.linkage.condition.all";//聚合所有天气条件枚举接口


    /**
     * Builds ApiParams by hand rather than through a factory: posts devId at version 4.0, marks
     * the session as required, and parses each element of the response array into a
     * ConditionRespBean.
     */
    public void getConditionSources(String id, Business.ResultListener<ArrayList<ConditionRespBean>> listener) {
        ApiParams apiParams=new ApiParams(CONDITION_SOURCE, "4.0");
        apiParams.putPostData("devId", id);
        apiParams.setSessionRequire(true);
        asyncArrayList(apiParams, ConditionRespBean.class, listener);
    }

    /**
     * The device and group variants hit the same endpoint and version 3.0 and differ only in the
     * post key (devId versus groupId), so the server tells them apart by which key is present.
     */
    public void getFunctionListByDevice(String devId, Business.ResultListener<ArrayList<FunctionListBean>> listener) {
        asyncArrayList(AiStreamLogger.createWithPostDataSession(FUNCTION_LIST, "3.0", "devId", devId, true), FunctionListBean.class, listener);
    }

    public void getFunctionListByGroup(String groupId, Business.ResultListener<ArrayList<FunctionListBean>> listener) {
        asyncArrayList(AiStreamLogger.createWithPostDataSession(FUNCTION_LIST, "3.0", "groupId", groupId, true), FunctionListBean.class, listener);
    }

    /**
     * Unlike the function list, the action list uses version 1.0 for a device and 2.0 for a group,
     * so each version must stay matched to its key when either call is edited.
     */
    public void getActionListByDevice(String devId, Business.ResultListener<ArrayList<ActRespBean>> listener) {
        asyncArrayList(AiStreamLogger.createWithPostDataSession(ACTION_LIST, "1.0", "devId", devId, true), ActRespBean.class, listener);
    }

    public void getActionListByGroup(String groupId, Business.ResultListener<ArrayList<ActRespBean>> listener) {
        asyncArrayList(AiStreamLogger.createWithPostDataSession(ACTION_LIST, "2.0", "groupId", groupId, true), ActRespBean.class, listener);
    }

    /**
     * The home id is posted under the key gid as ordinary post data instead of going through
     * setGid. The result is a bare list of device id strings filtered by sourceType.
     */
    public void getDeviceIdsBySourceType(long homeId, String sourceType, Business.ResultListener<ArrayList<String>> listener) {
        ThingApiParams thingApiParams = AiStreamLogger.createWithSession(DEV_LIST, "2.0", true);
        thingApiParams.putPostData("gid", homeId);
        thingApiParams.putPostData("sourceType", sourceType);
        asyncArrayList(thingApiParams, String.class, listener);
    }

    /**
     * Country-scoped weather city search; the session is required and each element becomes a
     * PlaceFacadeBean.
     */
    public void getWeatherCitiesByCountry(String countryCode, Business.ResultListener<ArrayList<PlaceFacadeBean>> listener) {
        ApiParams apiParams=new ApiParams(WEATHER_CITY_INFO_LIST, "1.0");
        apiParams.putPostData("countryCode", countryCode);
        apiParams.setSessionRequire(true);
        asyncArrayList(apiParams, PlaceFacadeBean.class, listener);
    }

    /**
     * Returns the raw JSONObject without binding it to a bean, so the listener must pull out the
     * group fields itself.
     */
    public void getDeviceGroups(long homeId, Business.ResultListener<JSONObject> listener) {
        ThingApiParams thingApiParams = AiStreamLogger.createWithSession(DEV_GROUP_LIST, "3.0", true);
        thingApiParams.putPostData("gid", homeId);
        asyncRequest(thingApiParams, listener);
    }

    /**
     * The factory here takes no session flag, unlike the neighbouring createWithPostDataSession
     * calls; the response becomes a list of LocalSceneResBean.
     */
    public void getLocalScenesByDevice(String devId, Business.ResultListener<ArrayList<LocalSceneResBean>> listener) {
        asyncArrayList(AiStreamLogger.createWithPostData(RULE_BIND_QUERY, "1.0", "devId", devId), LocalSceneResBean.class, listener);
    }

    /**
     * Batch removal sends ruleIds as one string exactly as the caller formats it; nothing here
     * splits or validates it, and the home id goes to the factory rather than the post body.
     */
    public void removeRules(long homeId, String ruleIds, Business.ResultListener<Boolean> listener) {
        ThingApiParams thingApiParams = AiStreamLogger.createWithGid(RULE_REMOVE_BATCH, "1.0", true, homeId);
        thingApiParams.putPostData("ruleIds", ruleIds);
        asyncRequestBoolean(thingApiParams, listener);
    }

    /**
     * Single-rule removal posts only ruleId at version 1.0 and reports success as a Boolean.
     */
    public void deleteRule(String ruleId, Business.ResultListener<Boolean> listener) {
        asyncRequestBoolean(AiStreamLogger.createWithPostDataSession(RULE_REMOVE, "1.0", "ruleId", ruleId, true), listener);
    }

    /**
     * Version 1.0 of the cover endpoint is parsed as a list of strings; getResCover below asks for
     * version 2.0 of the same endpoint and parses a single SceneAppearance object.
     */
    public void getResCoverList(Business.ResultListener<ArrayList<String>> listener) {
        asyncArrayList(AiStreamLogger.createWithSession(RES_COVER_LIST, "1.0", true), String.class, listener);
    }

    /**
     * Looks up one city by numeric id and parses a single PlaceFacadeBean rather than a list.
     */
    public void getWeatherCityById(long cityId, Business.ResultListener<PlaceFacadeBean> listener) {
        ApiParams  thingApiParams=new ApiParams(WEATHER_CITY_INFO_ID, "1.0");
        thingApiParams.putPostData("cityId", cityId);
        asyncRequest(thingApiParams, PlaceFacadeBean.class, listener);
    }


    /**
     * The full query at version 5.0 and the simple query at version 4.0 both bind to SceneBean, so
     * fields the simple endpoint omits will be left at the bean's defaults.
     */
    public void getRules(long homeId, Business.ResultListener<ArrayList<SceneBean>> listener) {
        asyncArrayList(AiStreamLogger.createWithGid(RULE_QUERY, "5.0", true, homeId), SceneBean.class, listener);
    }


    public void getSimpleRules(long homeId, Business.ResultListener<ArrayList<SceneBean>> listener) {
        asyncArrayList(AiStreamLogger.createWithGid(RULE_SIMPLE_QUERY, "4.0", true, homeId), SceneBean.class, listener);
    }

    /**
     * Home-scoped list from the auth child rule endpoint, parsed as SceneBean elements.
     */
    public void getAuthChildRules(long homeId, Business.ResultListener<ArrayList<SceneBean>> listener) {
        asyncArrayList(AiStreamLogger.createWithGid(AUTH_CHILD_RULE, "1.0", true, homeId), SceneBean.class, listener);
    }

    /**
     * Home-wide recommendations at version 3.0; the device-scoped variant further down uses
     * version 4.0 of the same endpoint with devId and size added.
     */
    public void getRecommendRules(long homeId, Business.ResultListener<ArrayList<SceneBean>> listener) {
        asyncArrayList(AiStreamLogger.createWithGid(RECOM_RULE_LIST, "3.0", true, homeId), SceneBean.class, listener);
    }

    /**
     * Lists the rules a device could be bound to, keyed only by devId.
     */
    public void getBindCandidates(String devId, Business.ResultListener<ArrayList<SceneBean>> listener) {
        asyncArrayList(AiStreamLogger.createWithPostData(RULE_BIND_CANDIDATES, "1.0", "devId", devId), SceneBean.class, listener);
    }


    /**
     * Posts the SceneBean object itself as ruleExpr and sets gid on the params, whereas
     * saveRuleSimple sends a fastjson string with an explicit id and no gid. The two paths leave
     * object serialization to different layers.
     */
    public void saveRule(long gid, SceneBean sceneBean, Business.ResultListener<SceneBean> listener) {
        ApiParams apiParams = new ApiParams(RULE_SAVE, "5.0");
        apiParams.putPostData("ruleExpr", sceneBean);
        apiParams.setGid(gid);
        apiParams.setSessionRequire(true);
        asyncRequest(apiParams, SceneBean.class, listener);
    }

    /**
     * The parameter is named recomRuleId, but it is posted under the key recommendId, which is
     * what this endpoint receives.
     */
    public void removeTopRecommendRule(long homeId, String recomRuleId, Business.ResultListener<Boolean> listener) {
        ApiParams  thingApiParams=new ApiParams(TOP_RECOMMEND_RULE_REMOVE, "1.0");
        thingApiParams.setGid(homeId);
        thingApiParams.setSessionRequire(true);
        thingApiParams.putPostData("recommendId", recomRuleId);
        asyncRequestBoolean(thingApiParams, listener);
    }

    /**
     * Serializes the whole bean to a JSON string with fastjson and also sends its id separately; a
     * null sceneBean throws a NullPointerException at getId before any request is made.
     */
    public void saveRuleSimple(SceneBean sceneBean, Business.ResultListener<SceneBean> listener) {
        ThingApiParams thingApiParams = AiStreamLogger.createWithSession(RULE_SAVE, "5.0", true);
        thingApiParams.putPostData("id", sceneBean.getId());
        thingApiParams.putPostData("ruleExpr", JSON.toJSONString(sceneBean));
        asyncRequest(thingApiParams, SceneBean.class, listener);
    }

    /**
     * When cleanGidSid is true, this repeats saveRuleSimple's payload and adds
     * needCleanGidSid=true. When false it delegates to saveRuleSimple, so the flag is never sent
     * as false. A change to saveRuleSimple's fields must be copied into this branch.
     */
    public void saveRuleOptionalCleanup(boolean cleanGidSid, SceneBean sceneBean, Business.ResultListener<SceneBean> listener) {
        if (cleanGidSid) {
            ThingApiParams thingApiParams = AiStreamLogger.createWithSession(RULE_SAVE, "5.0", true);
            thingApiParams.putPostData("id", sceneBean.getId());
            thingApiParams.putPostData("ruleExpr", JSON.toJSONString(sceneBean));
            thingApiParams.putPostData("needCleanGidSid", cleanGidSid);
            asyncRequest(thingApiParams, SceneBean.class, listener);
            return;
        }
        saveRuleSimple(sceneBean, listener);
    }


    public void setRuleEnabled(boolean enabled, String ruleId, Business.ResultListener<Boolean> listener) {
        // The flag selects between two endpoint names rather than being posted; both use version
        // 1.0, and the result is parsed with asyncRequest as Boolean.class.
        ApiParams  thingApiParams=new ApiParams(enabled ? "thing.m.linkage.rule.enable" : "thing.m.linkage.rule.disable", "1.0");
        thingApiParams.putPostData("ruleId", ruleId);
        asyncRequest(thingApiParams, Boolean.class, listener);
    }

    /**
     * Always uses the enable endpoint, at version 2.0, and adds the int time field; there is no
     * disable counterpart with a time.
     */
    public void setRuleEnabledWithTime(String ruleId, int time, Business.ResultListener<Boolean> listener) {
        ThingApiParams thingApiParams = AiStreamLogger.createWithPostData("thing.m.linkage.rule.enable", "2.0", "ruleId", ruleId);
        thingApiParams.putPostData("time", time);
        asyncRequest(thingApiParams, Boolean.class, listener);
    }

    /**
     * Posts the gateway id list as gwIds and gets back one SceneIdBean per allocated entry.
     */
    public void allocSceneGroup(List<String> list, Business.ResultListener<ArrayList<SceneIdBean>> listener) {
        ApiParams  apiParams=new ApiParams("thing.m.device.scene.group.alloc", "1.0");
        apiParams.putPostData("gwIds", list);
        asyncArrayList(apiParams, SceneIdBean.class, listener);
    }

    /**
     * Binds a rule to one datapoint of a device: devId, dpId, gwId, localSid and ruleId are all
     * posted, and the server reports success as a Boolean.
     */
    public void bindRuleToDevice(String deviceId, long dpId, String gwId, String localSid, String ruleId, Business.ResultListener<Boolean> listener) {
        ThingApiParams thingApiParams = AiStreamLogger.createWithPostData(RULE_BIND_SAVE, "1.0", "devId", deviceId);
        thingApiParams.putPostData("dpId", dpId);
        thingApiParams.putPostData("gwId", gwId);
        thingApiParams.putPostData("localSid", localSid);
        thingApiParams.putPostData("ruleId", ruleId);
        asyncRequestBoolean(thingApiParams, listener);
    }

    /**
     * Unbinding identifies the binding only by device and dpId, so it needs no rule id or gateway.
     */
    public void unbindRuleFromDevice(String deviceId, long dpId, Business.ResultListener<Boolean> listener) {
        ThingApiParams thingApiParams = AiStreamLogger.createWithPostData(RULE_BIND_REMOVE, "1.0", "devId", deviceId);
        thingApiParams.putPostData("dpId", dpId);
        asyncRequestBoolean(thingApiParams, listener);
    }

    public void getResCover(Business.ResultListener<SceneAppearance> listener) {
        asyncRequest(AiStreamLogger.createWithSession(RES_COVER_LIST, "2.0", true), SceneAppearance.class, listener);
    }

    @Deprecated
    public void getConditionEnv(boolean showFahrenheit, Business.ResultListener<ArrayList<ConditionRespBean>> listener) {
        // Posts only the temperature unit flag at version 2.0, with no home id, and returns a flat
        // list of condition beans.
        ThingApiParams thingApiParams = AiStreamLogger.createWithSession(CONDITION_ENV, "2.0", true);
        thingApiParams.putPostData("showFahrenheit", showFahrenheit);
        asyncArrayList(thingApiParams, ConditionRespBean.class, listener);
    }

    public void getAllConditions(long homeId, boolean showFahrenheit, String windSpeedUnit, Business.ResultListener<ConditionAllBean> listener) {
        ThingApiParams thingApiParams = AiStreamLogger.createWithGid(CONDITION_ALL, "3.0", true, homeId);
        // condAbility is always sent as the fixed value 6. windSpeedUnit is added only when
        // TextUtils.isEmpty is false, so null and "" both leave the key out for the server to
        // default.
        thingApiParams.putPostData("condAbility", 6L);
        thingApiParams.putPostData("showFahrenheit", showFahrenheit);
        if (!TextUtils.isEmpty(windSpeedUnit)) {
            thingApiParams.putPostData("windSpeedUnit", windSpeedUnit);
        }
        asyncRequest(thingApiParams, ConditionAllBean.class, listener);
    }

    public void getRecommendRulesByDevice(long homeId, String devId, int size, Business.ResultListener<ArrayList<SceneBean>> listener) {
        // Builds on the home-scoped factory at version 4.0, then adds devId and the requested size
        // through AiStreamLogger.putPostDataPair.
        ApiParams  thingApiParams=AiStreamLogger.createWithGid(RECOM_RULE_LIST, "4.0", true, homeId);
        AiStreamLogger.putPostDataPair(thingApiParams, "devId", devId, size, "size");
        asyncArrayList(thingApiParams, SceneBean.class, listener);
    }

    public void handleRecommendRule(long homeId, long recomRuleId, String action, SceneBean sceneBean, Business.ResultListener<Boolean> listener) {
        ApiParams  thingApiParams=new ApiParams(RECOM_RULE_HANDLE,"1.0");
        thingApiParams.setGid(homeId);
        thingApiParams.setSessionRequire(true);
        thingApiParams.putPostData("recomRuleId", recomRuleId);
        thingApiParams.putPostData("action", action);
        // ruleExpr is attached only when a bean is given, so an action such as ignore can be sent
        // with just recomRuleId and action.
        if (sceneBean != null) {
            thingApiParams.putPostData("ruleExpr", sceneBean);
        }
        asyncRequestBoolean(thingApiParams, listener);
    }

    /**
     * The int type is posted as given to filter which devices with datapoint conditions are
     * returned as id strings.
     */
    public void getCondDeviceIds(long homeId, int type, Business.ResultListener<ArrayList<String>> listener) {
        ThingApiParams thingApiParams = AiStreamLogger.createWithGid(COND_DEV_LIST, "1.0", true, homeId);
        thingApiParams.putPostData("type", type);
        asyncArrayList(thingApiParams, String.class, listener);
    }

    /**
     * Home-scoped list of the header recommendations; removeTopRecommendRule deletes entries from
     * it by id.
     */
    public void getTopRecommendRules(long homeId, Business.ResultListener<ArrayList<SceneBean>> listener) {
        asyncArrayList(AiStreamLogger.createWithGid(TOP_RECOMMEND_RULE_LIST, "1.0", true, homeId), SceneBean.class, listener);
    }

    public void getWeatherCityByPosition(String longitude, String latitude, Business.ResultListener<PlaceFacadeBean> listener) {
        ApiParams  thingApiParams=new ApiParams(WEATHER_CITY_INFO_POSITION, "1.0");
        // 经纬度保留4位小数
        thingApiParams.putPostData("lon", String.valueOf(roundDouble(Double.parseDouble(longitude), 4, 4)));
        thingApiParams.putPostData("lat", String.valueOf(roundDouble(Double.parseDouble(latitude), 4, 4)));
        asyncRequest(thingApiParams, PlaceFacadeBean.class, listener);
    }

    /**
     * Static so it can be used without an instance. BigDecimal.valueOf goes through
     * Double.toString, so 0.1 stays 0.1 rather than its long binary expansion. setScale applies
     * the given int rounding mode, and doubleValue converts the result back.
     */
    public static double roundDouble(double value, int scale, int roundingMode) {
        BigDecimal bigDecimal = BigDecimal.valueOf(value);
        return bigDecimal.setScale(scale, roundingMode).doubleValue();
    }

    public void getLogInfo(long homeId, long startTime, long endTime, int size, String lastId, long lastRecordTime, Business.ResultListener<SceneLogResBean> listener) {
        ThingApiParams  thingApiParams=AiStreamLogger.createWithGid(LINKAGE_LOG_INFO_QUERY, "1.0", true, homeId);
        thingApiParams.putPostData("startTime", startTime );
        thingApiParams.putPostData("endTime", endTime );
        thingApiParams.putPostData("size", size );
        // Cursor paging: lastId and lastRecordTime are sent only together, and only when lastId is
        // non-empty and the time is non-zero. A first page omits both, and lastId "a" with
        // lastRecordTime 0 also sends neither.
        if(!TextUtils.isEmpty(lastId) && lastRecordTime!=0){
            thingApiParams.putPostData("lastId", lastId );
            thingApiParams.putPostData("lastRecordTime", lastRecordTime );
        }
        asyncRequest(thingApiParams, SceneLogResBean.class, listener);
    }

    /**
     * Same time-window and cursor rules as getLogInfo, narrowed to one device by devId and scoped
     * by gid.
     */
    public void getDeviceLogInfo(long gid, String devId, long startTime, long endTime, int size, String lastId, long lastRecordTime, Business.ResultListener<SceneLogResBean> listener) {
        ThingApiParams thingApiParams = AiStreamLogger.createWithGid(LOG_INFO_DEV_QUERY, "1.0", true, gid);
        thingApiParams.putPostData("devId", devId);
        thingApiParams.putPostData("startTime", startTime);
        thingApiParams.putPostData("endTime", endTime);
        thingApiParams.putPostData("size", size);
        if(!TextUtils.isEmpty(lastId) && lastRecordTime!=0){
            thingApiParams.putPostData("lastId", lastId );
            thingApiParams.putPostData("lastRecordTime", lastRecordTime );
        }
        asyncRequest(thingApiParams, SceneLogResBean.class, listener);
    }
    /**
     * Detail lookup for one execution event; returnType is posted unchanged, and the result is a
     * list of SceneLogDetailBean.
     */
    public void getLogDetails(long homeId, String eventId, long startTime, long endTime, long returnType, Business.ResultListener<ArrayList<SceneLogDetailBean>> listener) {
        ThingApiParams  thingApiParams=AiStreamLogger.createWithGid(LOG_DETAIL_QUERY, "1.0", true, homeId);
        thingApiParams.putPostData("eventId", eventId );
        thingApiParams.putPostData("startTime", startTime );
        thingApiParams.putPostData("endTime", endTime );
        thingApiParams.putPostData("returnType", returnType );
        asyncArrayList(thingApiParams, SceneLogDetailBean.class, listener);
    }

    /**
     * Fetches one rule's full definition at version 2.0 within the home, parsed as a single
     * SceneBean.
     */
    public void getRuleDetail(long homeId, String ruleId, Business.ResultListener<SceneBean> listener) {
        ThingApiParams  thingApiParams=AiStreamLogger.createWithGid(RULE_DETAIL_FIND, "2.0", true, homeId);
        thingApiParams.putPostData("ruleId", ruleId);
        asyncRequest(thingApiParams, SceneBean.class, listener);
    }

    /**
     * Runs a rule once on demand by posting its ruleId at version 1.0.
     */
    public void triggerRule(String ruleId, Business.ResultListener<Boolean> listener) {
        asyncRequestBoolean(AiStreamLogger.createWithPostDataSession(RULE_TRIGGER, "1.0", "ruleId", ruleId, true), listener);
    }

    /**
     * The list order is the order sent as sortedRuleIds; no session flag is set here, and the
     * result is parsed via asyncRequest as Boolean.class.
     */
    public void sortRules(long gid, List<String> ruleIds, Business.ResultListener<Boolean> listener) {
        ApiParams  thingApiParams=new ApiParams("thing.m.linkage.rule.sort","1.0");
        thingApiParams.setGid(gid);
        thingApiParams.putPostData("sortedRuleIds", ruleIds);
        asyncRequest(thingApiParams, Boolean.class, listener);
    }

    /**
     * Version 1.0 of the library match call sends no cache field at all.
     */
    public void matchRecommendLibrary(long homeId, Business.ResultListener<Boolean> listener) {
        asyncRequestBoolean(AiStreamLogger.createWithGid(RECOM_LIBRARY_MATCH, "1.0", true, homeId), listener);
    }

    /**
     * Differs from matchRecommendLibrary only by version 2.0 and an explicit useCache=false post
     * field.
     */
    public void matchRecommendLibraryNoCache(long homeId, Business.ResultListener<Boolean> listener) {
        ThingApiParams apiParams = AiStreamLogger.createWithGid(RECOM_LIBRARY_MATCH, "2.0", true, homeId);
        apiParams.putPostData("useCache", Boolean.FALSE);
        asyncRequestBoolean(apiParams, listener);
    }
}
