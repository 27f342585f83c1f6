package com.calverex.sdk.home

import com.zensavo.dralalor.idleUntil
import com.alibaba.fastjson.JSON
import com.calverex.sdk.home.bean.HomeResponseBean
import com.calverex.sdk.home.bean.ThingListDataBean
import com.calverex.sdk.home.cache.ThingHomeRelationCacheManager
import com.calverex.smart.android.base.utils.PreferencesUtil
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.home.sdk.bean.HomeBean
import com.calverex.smart.home.sdk.bean.RoomBean
import com.calverex.smart.interior.device.bean.DeviceRespBean
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class HomeCacheModelTest {

    private val model = HomeCacheModel(RuntimeEnvironment.getApplication())

    private class Recorder<T> : ResultCallback<T> {
        val results = mutableListOf<Any?>()
        override fun onSuccess(data: T) { results += data }
        override fun onFailure(errorCode: String, errorMsg: String) { results += errorCode }
    }

    /** Runs the main looper until the callback has heard its answer from the background threads. */
    private fun <T> answerOf(recorder: Recorder<T>): Any? {
        idleUntil { recorder.results.isNotEmpty() }
        return recorder.results.singleOrNull() ?: throw AssertionError("no answer")
    }

    private fun answer(gid: Long) = ThingListDataBean().apply {
        homeResponseBean = HomeResponseBean().apply {
            this.gid = gid
            name = "Flat"
            rooms = listOf(RoomBean().apply { roomId = 3 })
        }
        deviceRespBeen = listOf(DeviceRespBean().apply { devId = "d$gid" })
    }

    @Test
    fun cachedHomeDetailIsParsedForTheCallback() {
        PreferencesUtil.set(HomeCacheModel.HOME_DATA_V1_KEY + 42, JSON.toJSONString(answer(42)))
        val recorder = Recorder<HomeBean>()

        model.getHomeDataFromLocal(42, recorder)

        val home = answerOf(recorder) as HomeBean
        assertEquals(42L, home.homeId)
        assertEquals("Flat", home.name)
    }

    @Test
    fun parsedAnswerFillsTheHomeRelations() {
        val recorder = Recorder<HomeBean>()

        model.parseHomeDataCompat(answer(7), null, recorder)

        val home = answerOf(recorder) as HomeBean
        assertEquals(7L, home.homeId)
        assertEquals(listOf(3L), home.rooms.map { it.roomId })
        assertEquals(7L, ThingHomeRelationCacheManager.getInstance().getHomeIdByDevId("d7"))
    }

    @Test
    fun deviceListComposeReportsTheFailedListRequest() {
        val recorder = Recorder<Boolean>()

        model.reFreshHomeDeviceList(5, recorder)

        assertEquals(ThingHomeSdk.NO_CLOUD_CODE, answerOf(recorder))
    }
}
