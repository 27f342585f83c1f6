/*
 * Holds compile-time string constants naming the remote endpoints for scene features: rule lists,
 * deletion, enable and disable, details, logs, condition and action devices, recommendations,
 * weather city lookup and reports. Most are dotted API names in two families, one prefixed thing.
 * and one prefixed m.scene., and a single slash-separated REST path sits at the end. Each is a
 * const val, so its value is copied into callers at compile time and a change needs those callers
 * rebuilt.
 */
package com.calverex.smart.scene.lib.constant

/**
 * Dotted name whose segments reappear as a path in RESTFUL_API_HOMEPAGE_SCENE_ALL.
 */
const val API_HOMEPAGE_SCENE_ALL: String = "m.scene.homepage.rule.list"

/**
 * 联动联动列表接口（新版本）
 */
@Deprecated("replace by API_SCENE_SIMPLE_ALL_V1")
const val API_SCENE_SIMPLE_ALL: String = "thing.m.linkage.rule.simple.query"

/**
 * 支持scene混合云自动化列表查询接口
 */
const val API_SCENE_SIMPLE_ALL_V1: String = "m.scene.rule.simple.query"

/**
 * 联动地址相关接口
 */
const val API_SCENE_LOCAL_BY_CITY: String = "thing.p.weather.city.info.id"

/**
 * City lookup comes in three forms under thing.p.weather.city.info: by id above, the full list
 * here, and by coordinate next.
 */
const val API_SCENE_LOCAL_CITY_ALL: String = "thing.p.weather.city.info.list"
const val API_SCENE_LOCAL_BY_COORDINATE: String = "thing.p.weather.city.info.position"

/**
 * 联动删除接口
 */
const val API_SCENE_DELETE: String = "thing.m.linkage.rule.remove"
/**
 * Batch form of API_SCENE_DELETE; only the last segment differs, removeBatch instead of remove.
 */
const val API_SCENE_DELETE_ALL: String = "thing.m.linkage.rule.removeBatch"

//启用联动
const val API_SCENE_ENABLE_AUTOMATION: String = "thing.m.linkage.rule.enable"
//禁用联动
const val API_SCENE_DISABLE_AUTOMATION: String = "thing.m.linkage.rule.disable"

/**
 * 获取推荐的自动化详情
 */
const val API_RECOMMEND_DETAIL: String = "thing.m.linkage.recommend.detail"

/**
 * 获取自动化详情(scene服务)
 */
const val API_SCENE_RULE_DETAIL: String = "m.scene.rule.detail"

/**
 * 联动详情查询接口（新版本）
 */
const val API_SCENE_DETAIL: String = "thing.m.linkage.rule.detail.find"

/**
 * 当前添加智能场景的有效次数
 */
const val API_SCENE_VOICE_LEFT_TIMES: String = "thing.m.mobile.voice.times.count"

/**
 * ai语音的配置信息接口
 */
const val API_SCENE_VOICE_INFO: String = "thing.m.linkage.voice.config.user.query"

/**
 * 获取云端数据库中对应的标准联动视图
 */
const val API_SCENE_STANDARD_INFO: String = "thing.m.device.scene.group.alloc"

/**
 * 联动日志相关接口
 */
const val API_SCENE_EXECUTE_LOG_ALL: String = "thing.m.linkage.log.info.query"
/**
 * Execute-log list, execute-log detail and per-device log list share the thing.m.linkage.log
 * prefix.
 */
const val API_SCENE_EXECUTE_LOG_DETAIL: String = "thing.m.linkage.log.detail.query"
const val API_SCENE_DEVICE_LOG_ALL: String = "thing.m.linkage.log.info.dev.query"

/**
 * This scene-service log pair uses the m.scene.log prefix instead of thing.m.linkage.log.
 */
const val API_SCENE_LOG_INFO_ALL: String = "m.scene.log.info.query"
const val API_SCENE_LOG_HAS: String = "m.scene.log.has"

const val API_SCENE_CONDITION_ALL: String = "thing.m.linkage.condition.all"

/**
 * 智能场景查询设备节点--添加智能场景
 */
const val API_SCENE_CONDITION_DP_ALL: String = "thing.m.linkage.condition.source"

/**
 * 镜像云/安防层混合查询设备节点--添加智能场景
 */
const val API_SCENE_CONDITION_DP_ALL_FUSION: String = "m.scene.condition.source"
/**
 * Linkage-side function list; API_SCENE_FUNCTION_ALL just below is the m.scene counterpart and
 * ends in the same function.list.
 */
const val API_SCENE_ACTION_DEVICE_DP_ALL: String = "thing.m.linkage.function.list"
const val API_SCENE_SECURITY_SWITCH: String = "m.scene.get.security.switch"
const val API_SCENE_FUNCTION_ALL: String = "m.scene.function.list"

/**
 * 混合云所有上下线设备
 */
const val API_SCENE_CONDITION_DEVICE_ALL: String = "thing.m.linkage.dev.list"
const val API_SCENE_RECOMMEND_DEV_LIST: String = "m.scene.recommend.dev.list"
/**
 * Ends in dev.group.list, unlike the dev.list of API_SCENE_CONDITION_DEVICE_ALL.
 */
const val API_SCENE_ACTION_DEVICE_ALL: String = "thing.m.linkage.dev.group.list"
const val API_RECOMMEND_DISCOVER_ALL_LIST: String = "m.scene.recommend.discover.all.list"
const val API_SCENE_RECOMMEND_REQUIRE_MATCH: String = "thing.m.linkage.recom.library.match"
const val API_ADD_AIGC_RECOMMEND_SCENE: String = "m.scene.recommend.ai.add"
//同上批量的
const val API_BATCH_ADD_AIGC_RECOMMEND_SCENE: String = "m.scene.recommend.ai.add.batch"
const val API_AIGC_DEVICE_SCENE_RECOMMEND_ALL: String = "m.scene.recommend.ai.dev.list"
const val API_SCENE_HANDLE_RECOMMEND: String = "thing.m.linkage.recom.rule.handle"
const val API_SCENE_FACE_DEVICE_ALL: String = "thing.m.linkage.face.dev.list"
const val API_SCENE_FACE_MEMBER_ALL: String = "thing.m.ai.face.person.group.get"
const val API_SCENE_LOCK_OR_FACE_DEVICE_ALL: String = "thing.m.linkage.cond.dev.list"
const val API_SCENE_LOCK_MEMBER_ALL: String = "thing.m.group.member.get"
const val API_SCENE_DEVICE_LIST: String = "m.scene.device.list"
const val API_SCENE_FILTER_ALL: String = "thing.m.linkage.auth.child.rule"

/**
 * 联动标签子类目资源接口
 */
const val API_SCENE_COVER_ALL: String = "thing.m.linkage.res.cover.list"
const val API_SCENE_ADD_SERVICE_ALL: String = "thing.m.app.third.party.info"
const val API_SCENE_SORT_LIST: String = "thing.m.linkage.rule.sort"
const val API_SCENE_COUNT_LIMIT: String = "thing.m.linkage.rule.query.count"
/**
 * Both product URL names leave the linkage prefix and use thing.seller and thing.mall instead.
 */
const val API_SCENE_PRODUCT_URL: String = "thing.seller.commodity.url.get"
const val API_SCENE_OEM_PRODUCT_URL: String = "thing.mall.public.app.site.access"
/**
 * SMS usage and SMS remaining-times queries both sit under thing.m.notification.subscribe.
 */
const val API_SCENE_SMS_INFO: String = "thing.m.notification.subscribe.linkage.usage"
const val API_SCENE_SMS_LEFT_TIMES: String = "thing.m.notification.subscribe.info"
const val API_SCENE_HOME_RECOMMEND: String = "thing.m.linkage.top.recommend.rule.list"
const val API_SCENE_RECOMMEND_DISCOVER_LIST: String = "m.scene.recommend.discover.list"
const val API_RECOMMEND_SCENE_DISLIKE: String = "m.scene.recommend.dislike"
const val API_SCENE_RECOMMEND_ALL: String = "thing.m.linkage.recom.rule.list"
const val API_SCENE_BATCH_ROOM_MODIFY: String = "m.scene.multi.rule.room.save"
const val API_SCENE_BANNER_TIP_ALL: String = "thing.m.common.lead.tip"

/**
 * 使用Scene-Condition-Extend协议，获取联动扩展能力配置
 */
const val API_SCENE_EXTEND_CONDITIONS: String = "m.scene.condition.extend.config.get"

/**
 * 使用Scene-Action-Extend协议，获取联动扩展能力配置
 */
const val API_SCENE_EXTEND_ACTIONS: String = "m.scene.action.extend.config.get"
const val API_SCENE_LINK_LIGHT_SCENE: String = "thing.m.app.smart.scene.getBizEntryList"

/**
 * Position and fence reports share the thing.m.linkage.pass prefix.
 */
const val API_SCENE_POSITION_REPORT: String = "thing.m.linkage.pass.position.report"
const val API_SCENE_REPORT_FENCE: String = "thing.m.linkage.pass.fence.report"

/**
 * 自动化列表精简排序
 */
const val API_SCENE_ROOM_RULE_SORT: String = "thing.m.linkage.room.rule.sort"
/**
 * Pairs with API_SCENE_ROOM_RULE_SORT on the thing.m.linkage.room.rule prefix, ending in remove
 * instead of sort.
 */
const val API_SCENE_ROOM_RULE_REMOVE: String = "thing.m.linkage.room.rule.remove"
/**
 * Shares the thing.m.linkage.top.recommend.rule prefix with API_SCENE_HOME_RECOMMEND, ending in
 * remove where that one ends in list.
 */
const val API_SCENE_UNLIKE_RECOMMEND: String = "thing.m.linkage.top.recommend.rule.remove"

/**
 * 推荐的服务信息
 */
const val API_SCENE_RECOMMEND_BY_DEVICE: String = "thing.m.linkage.recommend.dev.list"

/**
 * Path form of API_HOMEPAGE_SCENE_ALL: a leading slash and slashes in place of dots turn
 * m.scene.homepage.rule.list into /m/scene/homepage/rule/list.
 */
const val RESTFUL_API_HOMEPAGE_SCENE_ALL: String = "/m/scene/homepage/rule/list"

/**
 * 已废弃
 */
@Deprecated("The business is offline and services are no longer provided.")
const val API_SCENE_COLLECT_ALL: String = "thing.m.linkage.recom.query.collection"
