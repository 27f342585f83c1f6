/*
 * Declares the Retrofit GET calls of the robot's local HTTP server, each returning the raw body so
 * callers can save it as text. Query parameters such as map_id are appended to the fixed path. The
 * leading slash makes every path resolve against the host root of the base url.
 */
package com.zensavo.dralalor.checkcheckmenu.report

import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Query

interface RetrofitCheckCheckMenuReportInterface {
    /**
     * The last_id=0 query is part of the fixed path, and callers cannot set it.
     */
    @GET("/get/event_log?last_id=0")
    fun getEventLog(): retrofit2.Call<ResponseBody>

    @GET("/get/statistics")
    fun getStatistics(): retrofit2.Call<ResponseBody>

    @GET("/get/protocol_version")
    fun getProtocolVersion(): retrofit2.Call<ResponseBody>

    @GET("/get/command_result")
    fun getCommandResult(): retrofit2.Call<ResponseBody>

    /**
     * map_id is sent as a query, so mapId 3 gives /get/n_n_polygons?map_id=3.
     */
    @GET("/get/n_n_polygons")
    fun getNPolygons(@Query("map_id") mapId: Int): retrofit2.Call<ResponseBody>

    @GET("/get/bug_report")
    fun getBugReport(): retrofit2.Call<ResponseBody>

    @GET("/get/rooms")
    fun getRooms(@Query("map_id") mapId: Int): retrofit2.Call<ResponseBody>

    @GET("/get/maps")
    fun getMaps(): retrofit2.Call<ResponseBody>

    @GET("/get/cleaning_parameter_set")
    fun getCleaningParameterSet(): retrofit2.Call<ResponseBody>

    @GET("/get/product_feature_set")
    fun getProductFeatureSet(): retrofit2.Call<ResponseBody>

    @GET("/get/safety_mcu_firmware_version")
    fun getSafetyMcuFirmwareVersion(): retrofit2.Call<ResponseBody>

    @GET("/get/ui_cmd_log")
    fun getUiCmdLog(): retrofit2.Call<ResponseBody>

    @GET("/get/wifi_status")
    fun getWifiStatus(): retrofit2.Call<ResponseBody>

    @GET("/get/map_status")
    fun getMapStatus(): retrofit2.Call<ResponseBody>

    /**
     * A GET under /control that sends the new env as a query, for example env=staging.
     */
    @GET("/control/set_iot_env")
    fun setIotEnv(@Query("env") env: String): retrofit2.Call<ResponseBody>

    @GET("/get/cleaning_grid_map")
    fun getCleaningGridMap(@Query("map_id") mapId: Int): retrofit2.Call<ResponseBody>

    @GET("/get/schedule")
    fun getSchedule(): retrofit2.Call<ResponseBody>

    @GET("/get/status")
    fun getStatus(): retrofit2.Call<ResponseBody>

    @GET("/get/feature_map")
    fun getFeatureMap(@Query("map_id") mapId: Int): retrofit2.Call<ResponseBody>

    @GET("/get/permanent_statistics")
    fun getPermanentStatistics(): retrofit2.Call<ResponseBody>

    @GET("/get/rob_pose")
    fun getRobPose(): retrofit2.Call<ResponseBody>

    @GET("/get/tile_map")
    fun getTileMap(@Query("map_id") mapId: Int): retrofit2.Call<ResponseBody>

    /**
     * Read through a /control path, unlike the other status calls, which sit under /get.
     */
    @GET("/control/iot_status")
    fun getIotStatus(): retrofit2.Call<ResponseBody>

    @GET("/get/seen_polygon")
    fun getSeenPolygon(@Query("map_id") mapId: Int): retrofit2.Call<ResponseBody>
}
