/*
 * Declares the robot's debug API as Retrofit GET calls, grouped into /control paths that query or
 * change the IoT environment and /get paths that read robot state. Each call returns an untyped
 * ResponseBody, so callers receive the raw bytes rather than parsed objects. Every path starts
 * with a slash, so Retrofit resolves it against the host of the base URL and drops any path
 * segment in that URL.
 */
package com.zensavo.dralalor.debug.report

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Retrofit endpoints of the robot's debug API.
 */
interface RetrofitDebugReportInterface {

    //environment
    @GET("/control/iot_status")
    fun getIotEnvironment(): Call<ResponseBody>

    /**
     * env is URL-encoded and appended as the env query parameter.
     */
    @GET("/control/set_iot_env")
    fun setIotEnvironment(@Query("env") env: String): Call<ResponseBody>

    //getter
    @GET("/get/product_feature_set")
    fun productFeatureSet(): Call<ResponseBody>

    @GET("/get/status")
    fun robotStatus(): Call<ResponseBody>

    @GET("/get/protocol_version")
    fun protocolVersion(): Call<ResponseBody>

    @GET("/get/safety_mcu_firmware_version")
    fun safetyMcuFirmwareVersion(): Call<ResponseBody>

    @GET("/get/wifi_status")
    fun wifiStatus(): Call<ResponseBody>

    @GET("/get/schedule")
    fun schedule(): Call<ResponseBody>

    /**
     * last_id=0 is fixed inside the path, so callers cannot ask for a different last_id.
     */
    @GET("/get/event_log?last_id=0")
    fun activityLog(): Call<ResponseBody>

    @GET("/get/cleaning_parameter_set")
    fun cleaningParameterSet(): Call<ResponseBody>

    @GET("/get/statistics")
    fun statistics(): Call<ResponseBody>

    @GET("/get/permanent_statistics")
    fun permanentStatistics(): Call<ResponseBody>

    @GET("/get/ui_cmd_log")
    fun uiCmdLog(): Call<ResponseBody>

    @GET("/get/command_result")
    fun commandResult(): Call<ResponseBody>

    @GET("/get/bug_report")
    fun bugReport(): Call<ResponseBody>

    /**
     * Map-scoped endpoints append the map id as map_id, so 7 gives
     * /get/cleaning_grid_map?map_id=7.
     */
    @GET("/get/cleaning_grid_map")
    fun cleaningGridMap(@Query("map_id") mapId: Int): Call<ResponseBody>

    /**
     * The method is named areas but reads the /get/rooms path.
     */
    @GET("/get/rooms")
    fun areas(@Query("map_id") mapId: Int): Call<ResponseBody>

    @GET("/get/feature_map")
    fun featureMap(@Query("map_id") mapId: Int): Call<ResponseBody>

    @GET("/get/n_n_polygons")
    fun nnPolygons(@Query("map_id") mapId: Int): Call<ResponseBody>

    @GET("/get/seen_polygon")
    fun seenPolygons(@Query("map_id") mapId: Int): Call<ResponseBody>

    @GET("/get/tile_map")
    fun tileMap(@Query("map_id") mapId: Int): Call<ResponseBody>

    @GET("/get/rob_pose")
    fun robPose(): Call<ResponseBody>

    @GET("/get/map_status")
    fun mapStatus(): Call<ResponseBody>

    @GET("/get/maps")
    fun maps(): Call<ResponseBody>
}
