/*
 * Sends a paged GET request for the automation rules of one genre and hands the parsed
 * FusionPageNormalScenes page to the listener through FusionBusiness.asyncRequest.
 */
package com.calverex.smart.scene.lib.service

import com.alibaba.fastjson.JSONObject
import com.calverex.smart.android.network.fusion.FusionApiParams
import com.calverex.smart.android.network.fusion.FusionBusiness
import com.calverex.smart.scene.model.FusionPageNormalScenes

class SceneFusionBusiness : FusionBusiness() {
    /**
     * 根据scene_type获取对应自动化列表
     */
    fun getHomeSceneListByType(
        relationId: Long,
        sceneType: Int,
        page: Int?,
        pageSize: Int?,
        listener: FusionBusiness.ResultListener<FusionPageNormalScenes?>
    ) {
        // The URL is the pair's second element followed by its first.
        val params =
            FusionApiParams(SceneRestfulUrlConfig.getHomeSceneAllByType.second + SceneRestfulUrlConfig.getHomeSceneAllByType.first)
        params.httpMethod = "GET"
        // A null page or pageSize is left out, so page null and pageSize 20 give rulePageQuery
        // {ruleGenre: sceneType, limit: 20}.
        val pageQueryMap = linkedMapOf<String, Any?>()
        pageQueryMap["ruleGenre"] = sceneType
        page?.let {
            pageQueryMap["offset"] = it
        }
        pageSize?.let {
            pageQueryMap["limit"] = it
        }
        val pageQueryObj = JSONObject(false)
        pageQueryObj.put("rulePageQuery", pageQueryMap)
        params.queryParams = pageQueryObj

        val headerParams = JSONObject(false)
        // relationId is sent as a header, not as a query field.
        headerParams["X-gid"] = relationId
        params.headerParams = headerParams

        asyncRequest(
            params,
            FusionPageNormalScenes::class.java, listener
        )
    }
}
